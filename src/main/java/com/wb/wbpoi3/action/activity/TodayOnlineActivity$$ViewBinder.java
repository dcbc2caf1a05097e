/*
 * Connects the five annotated view fields of TodayOnlineActivity to views found in the given
 * source, and clears them again on unbind.
 */
package com.wb.wbpoi3.action.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.wb.wbpoi3.R;

public class TodayOnlineActivity$$ViewBinder<T extends com.wb.wbpoi3.action.activity.TodayOnlineActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with the quoted field description if the id is absent, then casts the view
    // to the field's declared type; line is a plain View, so it is assigned without a cast.
    view = finder.findRequiredView(source, R.id.today_online_time_count, "field 'today_online_time_count'");
    target.today_online_time_count = finder.castView(view, R.id.today_online_time_count, "field 'today_online_time_count'");
    view = finder.findRequiredView(source, R.id.t_o_list, "field 't_o_list'");
    target.t_o_list = finder.castView(view, R.id.t_o_list, "field 't_o_list'");
    view = finder.findRequiredView(source, R.id.t_o_pull, "field 't_o_pull'");
    target.t_o_pull = finder.castView(view, R.id.t_o_pull, "field 't_o_pull'");
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.line = view;
    view = finder.findRequiredView(source, R.id.today_list_title_bottom, "field 'mBuyLayout'");
    target.mBuyLayout = finder.castView(view, R.id.today_list_title_bottom, "field 'mBuyLayout'");
  }

  @Override public void unbind(T target) {
    // Nulling every bound field drops the activity's references to the released views.
    target.today_online_time_count = null;
    target.t_o_list = null;
    target.t_o_pull = null;
    target.line = null;
    target.mBuyLayout = null;
  }
}
