/*
 * Connects the fragment's view fields to their layout views and disconnects them again. bind looks
 * up each required view by id in the source and casts it into the matching field on the target;
 * the description string names that field if the lookup or cast fails.
 */
package com.wb.wbpoi3.action.fragment.childfragment.k_line;

import android.view.View;

import butterknife.ButterKnife;

import com.wb.wbpoi3.R;

public class DateLandscapeFragment$$ViewBinder<T extends DateLandscapeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ma_5, "field 'ma_5'");
    target.ma_5 = finder.castView(view, R.id.ma_5, "field 'ma_5'");
    view = finder.findRequiredView(source, R.id.ma_10, "field 'ma_10'");
    target.ma_10 = finder.castView(view, R.id.ma_10, "field 'ma_10'");
    view = finder.findRequiredView(source, R.id.ma_20, "field 'ma_20'");
    target.ma_20 = finder.castView(view, R.id.ma_20, "field 'ma_20'");
    view = finder.findRequiredView(source, R.id.bollma_slip_candle_stick_chart, "field 'mBollmaslipcandlestickchart'");
    target.mBollmaslipcandlestickchart = finder.castView(view, R.id.bollma_slip_candle_stick_chart, "field 'mBollmaslipcandlestickchart'");
    view = finder.findRequiredView(source, R.id.coloredslipstickchart, "field 'coloredslipstickchart'");
    target.coloredslipstickchart = finder.castView(view, R.id.coloredslipstickchart, "field 'coloredslipstickchart'");
  }

  /**
   * Clears every bound view field so the target no longer holds views from the discarded layout;
   * it expects bind to have run first.
   */
  @Override public void unbind(T target) {
    target.ma_5 = null;
    target.ma_10 = null;
    target.ma_20 = null;
    target.mBollmaslipcandlestickchart = null;
    target.coloredslipstickchart = null;
  }
}
