/*
 * Fills DateFragment's two chart fields from the views with matching ids in source. It fails with
 * the given field description if a view is missing or of the wrong type. unbind clears both fields
 * so the fragment no longer holds the views.
 */
package com.wb.wbpoi3.action.fragment.childfragment;

import android.view.View;

import butterknife.ButterKnife;

import com.wb.wbpoi3.R;

public class DateFragment$$ViewBinder<T extends DateFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bollma_slip_candle_stick_chart, "field 'mBollmaslipcandlestickchart'");
    target.mBollmaslipcandlestickchart = finder.castView(view, R.id.bollma_slip_candle_stick_chart, "field 'mBollmaslipcandlestickchart'");
    view = finder.findRequiredView(source, R.id.coloredslipstickchart, "field 'coloredslipstickchart'");
    target.coloredslipstickchart = finder.castView(view, R.id.coloredslipstickchart, "field 'coloredslipstickchart'");
  }

  @Override public void unbind(T target) {
    target.mBollmaslipcandlestickchart = null;
    target.coloredslipstickchart = null;
  }
}
