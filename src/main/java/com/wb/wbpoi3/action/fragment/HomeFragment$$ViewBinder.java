/*
 * Connects HomeFragment's view fields and click handling to the views of an inflated layout,
 * finding each view by its resource id. bind first fills fifteen fields of the target with their
 * views, each cast to the field's type. It then attaches a debouncing click listener to nine more
 * views, and every one of those listeners forwards to target.viewOnClick. unbind only sets the
 * fifteen fields back to null; the click listeners added in bind stay on their views.
 */
package com.wb.wbpoi3.action.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.wb.wbpoi3.R;

/**
 * Binder for one HomeFragment type; the generic bound lets the same code serve subclasses of
 * HomeFragment.
 */
public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the layout root passed to ButterKnife.bind, and finder knows how to search it;
   * target receives the views.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so ButterKnife fails the whole bind when an id is absent from the
    // layout, and the quoted description names the field in that error; castView then picks the
    // field's declared type.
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
    view = finder.findRequiredView(source, R.id.hot_list, "field 'hot_list'");
    target.hot_list = finder.castView(view, R.id.hot_list, "field 'hot_list'");
    view = finder.findRequiredView(source, R.id.home_new_title_count, "field 'home_new_title_count'");
    target.home_new_title_count = finder.castView(view, R.id.home_new_title_count, "field 'home_new_title_count'");
    view = finder.findRequiredView(source, R.id.new_list, "field 'new_list'");
    target.new_list = finder.castView(view, R.id.new_list, "field 'new_list'");
    view = finder.findRequiredView(source, R.id.customer_module, "field 'customer_module'");
    target.customer_module = finder.castView(view, R.id.customer_module, "field 'customer_module'");
    view = finder.findRequiredView(source, R.id.pull_refresh_scrollview, "field 'pull_refresh_scrollview'");
    target.pull_refresh_scrollview = finder.castView(view, R.id.pull_refresh_scrollview, "field 'pull_refresh_scrollview'");
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btn_back'");
    target.btn_back = finder.castView(view, R.id.btn_back, "field 'btn_back'");
    view = finder.findRequiredView(source, R.id.btn_more, "field 'btn_more'");
    target.btn_more = finder.castView(view, R.id.btn_more, "field 'btn_more'");
    view = finder.findRequiredView(source, R.id.msg_count, "field 'msg_count'");
    target.msg_count = finder.castView(view, R.id.msg_count, "field 'msg_count'");
    // From here on no field is set; each view only gets a listener, and the description names the
    // handler method for a missing-view error.
    view = finder.findRequiredView(source, R.id.home_up, "method 'viewOnClick'");
    // DebouncingOnClickListener drops a click that arrives while another debounced click is still
    // pending, so a fast double tap does not start two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // All nine ids share one handler; viewOnClick tells them apart by view.getId().
        target.viewOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.today_online, "method 'viewOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.viewOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.like_up, "method 'viewOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.viewOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.create_new, "method 'viewOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.viewOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.industry_select, "method 'viewOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.viewOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tactics_select, "method 'viewOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.viewOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.home_hot_more_btn, "method 'viewOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.viewOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.home_new_more_btn, "method 'viewOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.viewOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.home_center_more_btn, "method 'viewOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.viewOnClick(p0);
      }
    });
  }

  /**
   * Clears the same fields bind set, so the fragment stops holding views after its layout goes
   * away; listing a new field in bind without clearing it here would keep that view alive.
   */
  @Override public void unbind(T target) {
    target.home_sum_title_time = null;
    target.sum_01 = null;
    target.sum_02 = null;
    target.sum_03 = null;
    target.sum_04 = null;
    target.sum_05 = null;
    target.sum_06 = null;
    target.hot_list = null;
    target.home_new_title_count = null;
    target.new_list = null;
    target.customer_module = null;
    target.pull_refresh_scrollview = null;
    target.btn_back = null;
    target.btn_more = null;
    target.msg_count = null;
  }
}
