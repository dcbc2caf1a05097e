/*
 * Attaches the detail screen's views and click handling to a StockDetailActivity. bind looks up
 * each required view in the source by resource id and casts it into the matching field of the
 * target. It also attaches debounced click listeners that all forward to the target's single
 * onClickView, which then branches on the view id. The five period tabs are click sources and are
 * also collected at the end into tabDetailView, whose order the activity's index-based tab
 * selection relies on. unbind nulls every field that bind assigned, so the activity stops holding
 * references to those views.
 */
package com.wb.wbpoi3.action.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.wb.wbpoi3.R;
import com.wb.wbpoi3.view.TabDetailView;

/**
 * The type bound T extends StockDetailActivity, so one binder serves the activity and any
 * subclass; every field it touches must stay non-private in the activity for these direct
 * assignments to compile.
 */
public class StockDetailActivity$$ViewBinder<T extends StockDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView throws when the id is missing from the source layout, so a layout
   * without any of these ids fails here instead of leaving a null field; the quoted text names the
   * field or method in that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.detail_title_code, "field 'detail_title_code'");
    target.detail_title_code = finder.castView(view, R.id.detail_title_code, "field 'detail_title_code'");
    view = finder.findRequiredView(source, R.id.detail_title_state, "field 'detail_title_state'");
    target.detail_title_state = finder.castView(view, R.id.detail_title_state, "field 'detail_title_state'");
    view = finder.findRequiredView(source, R.id.detail_title_name, "field 'detail_title_name'");
    target.detail_title_name = finder.castView(view, R.id.detail_title_name, "field 'detail_title_name'");
    view = finder.findRequiredView(source, R.id.detail_price, "field 'detail_price'");
    target.detail_price = finder.castView(view, R.id.detail_price, "field 'detail_price'");
    view = finder.findRequiredView(source, R.id.detail_price_small, "field 'detail_price_small'");
    target.detail_price_small = finder.castView(view, R.id.detail_price_small, "field 'detail_price_small'");
    view = finder.findRequiredView(source, R.id.detail_price_small_avg, "field 'detail_price_small_avg'");
    target.detail_price_small_avg = finder.castView(view, R.id.detail_price_small_avg, "field 'detail_price_small_avg'");
    view = finder.findRequiredView(source, R.id.detail_time, "field 'detail_time'");
    target.detail_time = finder.castView(view, R.id.detail_time, "field 'detail_time'");
    // detail_dz_btn is the only view that is both stored in a field and given a click listener,
    // which is why its description names both.
    view = finder.findRequiredView(source, R.id.detail_dz_btn, "field 'detail_dz_btn' and method 'onClickView'");
    target.detail_dz_btn = finder.castView(view, R.id.detail_dz_btn, "field 'detail_dz_btn'");
    // A DebouncingOnClickListener ignores a tap that arrives while a previous one is still
    // pending, which keeps double taps from starting two activities or two watchlist requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.detail_grid, "field 'detail_grid'");
    target.detail_grid = finder.castView(view, R.id.detail_grid, "field 'detail_grid'");
    view = finder.findRequiredView(source, R.id.img_myself, "field 'img_myself'");
    target.img_myself = finder.castView(view, R.id.img_myself, "field 'img_myself'");
    view = finder.findRequiredView(source, R.id.text_myself, "field 'text_myself'");
    target.text_myself = finder.castView(view, R.id.text_myself, "field 'text_myself'");
    view = finder.findRequiredView(source, R.id.tag_info, "field 'tag_info'");
    target.tag_info = finder.castView(view, R.id.tag_info, "field 'tag_info'");
    view = finder.findRequiredView(source, R.id.scrollview_stock, "field 'scrollview_stock'");
    target.scrollview_stock = finder.castView(view, R.id.scrollview_stock, "field 'scrollview_stock'");
    // The field up_tab is bound to the id detail_tabs (and up_pager to detail_pager below); the
    // description quotes the field name, not the id.
    view = finder.findRequiredView(source, R.id.detail_tabs, "field 'up_tab'");
    target.up_tab = finder.castView(view, R.id.detail_tabs, "field 'up_tab'");
    view = finder.findRequiredView(source, R.id.detail_pager, "field 'up_pager'");
    target.up_pager = finder.castView(view, R.id.detail_pager, "field 'up_pager'");
    view = finder.findRequiredView(source, R.id.wbzs_01, "field 'wbzs_01'");
    target.wbzs_01 = finder.castView(view, R.id.wbzs_01, "field 'wbzs_01'");
    view = finder.findRequiredView(source, R.id.wbzs_03, "field 'wbzs_03'");
    target.wbzs_03 = finder.castView(view, R.id.wbzs_03, "field 'wbzs_03'");
    view = finder.findRequiredView(source, R.id.wbzs_02, "field 'wbzs_02'");
    target.wbzs_02 = finder.castView(view, R.id.wbzs_02, "field 'wbzs_02'");
    view = finder.findRequiredView(source, R.id.wbzs_04, "field 'wbzs_04'");
    target.wbzs_04 = finder.castView(view, R.id.wbzs_04, "field 'wbzs_04'");
    // Views from here to wbzs_help are bound only for clicks and are not kept in fields, so unbind
    // has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.detail_back, "method 'onClickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.detail_title_refresh, "method 'onClickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bottom_myself, "method 'onClickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bottom_ft, "method 'onClickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bottom_share, "method 'onClickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bottom_more, "method 'onClickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // The five period tabs get their click listeners here and are looked up a second time at the
    // end to fill the array.
    view = finder.findRequiredView(source, R.id.tab_m, "method 'onClickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tab_five_date, "method 'onClickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tab_date, "method 'onClickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tab_week, "method 'onClickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tab_month, "method 'onClickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.wbzs_help, "method 'onClickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // Array order is minute, five-day, day, week, month, so index 0 is the minute tab. changeTab
    // in the activity selects by this index: for example, index 3 highlights the week tab.
    target.tabDetailView = ButterKnife.Finder.arrayOf(finder.<TabDetailView>findRequiredView(source, R.id.tab_m, "field 'tabDetailView'"), finder.<TabDetailView>findRequiredView(source, R.id.tab_five_date, "field 'tabDetailView'"), finder.<TabDetailView>findRequiredView(source, R.id.tab_date, "field 'tabDetailView'"), finder.<TabDetailView>findRequiredView(source, R.id.tab_week, "field 'tabDetailView'"), finder.<TabDetailView>findRequiredView(source, R.id.tab_month, "field 'tabDetailView'"));
  }

  /**
   * Clears the same 20 fields that bind assigned; the click listeners stay attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.detail_title_code = null;
    target.detail_title_state = null;
    target.detail_title_name = null;
    target.detail_price = null;
    target.detail_price_small = null;
    target.detail_price_small_avg = null;
    target.detail_time = null;
    target.detail_dz_btn = null;
    target.detail_grid = null;
    target.img_myself = null;
    target.text_myself = null;
    target.tag_info = null;
    target.scrollview_stock = null;
    target.up_tab = null;
    target.up_pager = null;
    target.wbzs_01 = null;
    target.wbzs_03 = null;
    target.wbzs_02 = null;
    target.wbzs_04 = null;
    target.tabDetailView = null;
  }
}
