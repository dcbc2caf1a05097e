/*
 * Binds the K-line detail screen's views to its activity's fields and sends clicks on the close
 * button and the five period tabs to one handler, onViewClick. bind looks up each id with
 * findRequiredView, which throws with the given description if the layout lacks that view, then
 * casts the view into its field. unbind clears every field that bind set. The tab array is filled
 * in the order tab_m, tab_five_date, tab_date, tab_week, tab_month, so the activity's tab indexes
 * follow that order.
 */
package com.wb.wbpoi3.action.activity.k_line;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.wb.wbpoi3.R;
import com.wb.wbpoi3.view.TabDetailView;

public class StockKlineDetailActivity$$ViewBinder<T extends com.wb.wbpoi3.action.activity.k_line.StockKlineDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.stock_name, "field 'stock_name'");
    target.stock_name = finder.castView(view, R.id.stock_name, "field 'stock_name'");
    view = finder.findRequiredView(source, R.id.stock_price, "field 'stock_price'");
    target.stock_price = finder.castView(view, R.id.stock_price, "field 'stock_price'");
    view = finder.findRequiredView(source, R.id.stock_vol, "field 'stock_vol'");
    target.stock_vol = finder.castView(view, R.id.stock_vol, "field 'stock_vol'");
    view = finder.findRequiredView(source, R.id.stock_time, "field 'stock_time'");
    target.stock_time = finder.castView(view, R.id.stock_time, "field 'stock_time'");
    // One lookup serves both the field and the click handler, so the description names both and
    // shows up in the exception if stock_close is missing.
    view = finder.findRequiredView(source, R.id.stock_close, "field 'stock_close' and method 'onViewClick'");
    target.stock_close = finder.castView(view, R.id.stock_close, "field 'stock_close'");
    // Debounced so a rapid second click does not run onViewClick twice, for example by calling
    // finish again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.time_info, "field 'time_info'");
    target.time_info = finder.castView(view, R.id.time_info, "field 'time_info'");
    view = finder.findRequiredView(source, R.id.stock_info_text, "field 'stock_info_text'");
    target.stock_info_text = finder.castView(view, R.id.stock_info_text, "field 'stock_info_text'");
    // The tab views get only a listener here; their field values come from the array built at the
    // end of bind, which looks each one up again.
    view = finder.findRequiredView(source, R.id.tab_m, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tab_five_date, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tab_date, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tab_week, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tab_month, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClick(p0);
      }
    });
    // Index 0 is tab_m and index 4 is tab_month; changeTab in the activity selects tabs by these
    // positions, so this order must match the ids in its @Bind array.
    target.tabDetailView = ButterKnife.Finder.arrayOf(new TabDetailView[]{(TabDetailView) finder.findRequiredView(source, R.id.tab_m, "field 'tabDetailView'"), (TabDetailView) finder.findRequiredView(source, R.id.tab_five_date, "field 'tabDetailView'"), (TabDetailView) finder.findRequiredView(source, R.id.tab_date, "field 'tabDetailView'"), (TabDetailView) finder.findRequiredView(source, R.id.tab_week, "field 'tabDetailView'"), (TabDetailView) finder.findRequiredView(source, R.id.tab_month, "field 'tabDetailView'")});
  }

  /**
   * Only the fields are nulled; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.stock_name = null;
    target.stock_price = null;
    target.stock_vol = null;
    target.stock_time = null;
    target.stock_close = null;
    target.time_info = null;
    target.stock_info_text = null;
    target.tabDetailView = null;
  }
}
