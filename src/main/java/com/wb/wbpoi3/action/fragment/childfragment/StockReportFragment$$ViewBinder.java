/*
 * Binds the three views StockReportFragment uses (the report list, the load-more row and the
 * empty-state layout) from the inflated layout onto its fields, and clears them again on unbind.
 */
package com.wb.wbpoi3.action.fragment.childfragment;

import android.view.View;

import butterknife.ButterKnife;

import com.wb.wbpoi3.R;

public class StockReportFragment$$ViewBinder<T extends StockReportFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.new_list, "field 'new_list'");
    target.new_list = finder.castView(view, R.id.new_list, "field 'new_list'");
    view = finder.findRequiredView(source, R.id.load_more_bottom, "field 'load_more_bottom'");
    target.load_more_bottom = finder.castView(view, R.id.load_more_bottom, "field 'load_more_bottom'");
    view = finder.findRequiredView(source, R.id.no_data, "field 'no_data'");
    target.no_data = finder.castView(view, R.id.no_data, "field 'no_data'");
  }

  /**
   * Nulls each field bind set, so the fragment keeps no references to the old views after its view
   * is torn down.
   */
  @Override public void unbind(T target) {
    target.new_list = null;
    target.load_more_bottom = null;
    target.no_data = null;
  }
}
