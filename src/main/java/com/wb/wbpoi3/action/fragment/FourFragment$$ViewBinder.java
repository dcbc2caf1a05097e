/*
 * Connects FourFragment's view fields to the views of its inflated layout, wires one click
 * handler, and later releases those fields. bind looks up each id in source through the finder,
 * casts the view to the field's declared type and stores it on target. A missing id or a view of
 * the wrong type makes the finder throw, and the quoted description names the field or method
 * involved. unbind sets each bound field back to null so the fragment stops holding the old view
 * tree.
 */
package com.wb.wbpoi3.action.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.wb.wbpoi3.R;
import com.wb.wbpoi3.view.CustomViewPager;
import com.wb.wbpoi3.view.MyListView;
import com.wb.wbpoi3.view.PagerSlidingTabStrip;

/**
 * The bound T extends FourFragment lets one binder serve FourFragment and any subclass, since
 * every field is reached through target.
 */
public class FourFragment$$ViewBinder<T extends FourFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root view passed to ButterKnife.bind(this, v) in onCreateView. The one local
   * view is reused for every lookup. Each pair of lines must use the same id in both calls so that
   * an error message matches the field being filled.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.market_tabs, "field 'market_tabs'");
    target.market_tabs = finder.castView(view, R.id.market_tabs, "field 'market_tabs'");
    view = finder.findRequiredView(source, R.id.market_pager, "field 'market_pager'");
    target.market_pager = finder.castView(view, R.id.market_pager, "field 'market_pager'");
    view = finder.findRequiredView(source, R.id.chbox_tj, "field 'chbox_tj'");
    target.chbox_tj = finder.castView(view, R.id.chbox_tj, "field 'chbox_tj'");
    view = finder.findRequiredView(source, R.id.market_txt_01, "field 'market_txt_01'");
    target.market_txt_01 = finder.castView(view, R.id.market_txt_01, "field 'market_txt_01'");
    view = finder.findRequiredView(source, R.id.market_txt_02, "field 'market_txt_02'");
    target.market_txt_02 = finder.castView(view, R.id.market_txt_02, "field 'market_txt_02'");
    view = finder.findRequiredView(source, R.id.market_txt_name_01, "field 'market_txt_name_01'");
    target.market_txt_name_01 = finder.castView(view, R.id.market_txt_name_01, "field 'market_txt_name_01'");
    view = finder.findRequiredView(source, R.id.market_txt_name_02, "field 'market_txt_name_02'");
    target.market_txt_name_02 = finder.castView(view, R.id.market_txt_name_02, "field 'market_txt_name_02'");
    view = finder.findRequiredView(source, R.id.market_price_01, "field 'market_price_01'");
    target.market_price_01 = finder.castView(view, R.id.market_price_01, "field 'market_price_01'");
    view = finder.findRequiredView(source, R.id.market_price_02, "field 'market_price_02'");
    target.market_price_02 = finder.castView(view, R.id.market_price_02, "field 'market_price_02'");
    view = finder.findRequiredView(source, R.id.market_price_vag_01, "field 'market_price_vag_01'");
    target.market_price_vag_01 = finder.castView(view, R.id.market_price_vag_01, "field 'market_price_vag_01'");
    view = finder.findRequiredView(source, R.id.market_price_vag_02, "field 'market_price_vag_02'");
    target.market_price_vag_02 = finder.castView(view, R.id.market_price_vag_02, "field 'market_price_vag_02'");
    view = finder.findRequiredView(source, R.id.xsbtj, "field 'xsbtj'");
    target.xsbtj = finder.castView(view, R.id.xsbtj, "field 'xsbtj'");
    view = finder.findRequiredView(source, R.id.market_child_grid, "field 'market_child_grid'");
    target.market_child_grid = finder.castView(view, R.id.market_child_grid, "field 'market_child_grid'");
    view = finder.findRequiredView(source, R.id.p_scroll, "field 'p_scroll'");
    target.p_scroll = finder.castView(view, R.id.p_scroll, "field 'p_scroll'");
    view = finder.findRequiredView(source, R.id.home_sum_title_time, "field 'home_sum_title_time'");
    target.home_sum_title_time = finder.castView(view, R.id.home_sum_title_time, "field 'home_sum_title_time'");
    view = finder.findRequiredView(source, R.id.sum_01, "field 'sum_01'");
    target.sum_01 = finder.castView(view, R.id.sum_01, "field 'sum_01'");
    view = finder.findRequiredView(source, R.id.sum_02, "field 'sum_02'");
    target.sum_02 = finder.castView(view, R.id.sum_02, "field 'sum_02'");
    view = finder.findRequiredView(source, R.id.sum_03, "field 'sum_03'");
    target.sum_03 = finder.castView(view, R.id.sum_03, "field 'sum_03'");
    view = finder.findRequiredView(source, R.id.sum_04, "field 'sum_04'");
    target.sum_04 = finder.castView(view, R.id.sum_04, "field 'sum_04'");
    view = finder.findRequiredView(source, R.id.sum_05, "field 'sum_05'");
    target.sum_05 = finder.castView(view, R.id.sum_05, "field 'sum_05'");
    view = finder.findRequiredView(source, R.id.sum_06, "field 'sum_06'");
    target.sum_06 = finder.castView(view, R.id.sum_06, "field 'sum_06'");
    view = finder.findRequiredView(source, R.id.grid_area, "field 'grid_area'");
    target.grid_area = finder.castView(view, R.id.grid_area, "field 'grid_area'");
    // hq_tj_btn is looked up only to attach a listener and has no field, so unbind has nothing to
    // clear for it. The description says method rather than field, so a missing id names the
    // handler in the error.
    view = finder.findRequiredView(source, R.id.hq_tj_btn, "method 'onClickView'");
    // DebouncingOnClickListener drops repeat taps until the first one has been dispatched. doClick
    // then forwards the clicked view to onClickView, which switches on its id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClickView(p0);
        }
      });
  }

  /**
   * Clears exactly the 22 fields that bind filled. chbox_tj_w and the other fields of FourFragment
   * that bind does not set are left as they are.
   */
  @Override public void unbind(T target) {
    target.market_tabs = null;
    target.market_pager = null;
    target.chbox_tj = null;
    target.market_txt_01 = null;
    target.market_txt_02 = null;
    target.market_txt_name_01 = null;
    target.market_txt_name_02 = null;
    target.market_price_01 = null;
    target.market_price_02 = null;
    target.market_price_vag_01 = null;
    target.market_price_vag_02 = null;
    target.xsbtj = null;
    target.market_child_grid = null;
    target.p_scroll = null;
    target.home_sum_title_time = null;
    target.sum_01 = null;
    target.sum_02 = null;
    target.sum_03 = null;
    target.sum_04 = null;
    target.sum_05 = null;
    target.sum_06 = null;
    target.grid_area = null;
  }
}
