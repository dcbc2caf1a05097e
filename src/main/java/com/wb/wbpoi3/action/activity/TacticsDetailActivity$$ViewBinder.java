/*
 * Binds TacticsDetailActivity's list, pull-to-refresh scroll view and three header text views by
 * looking each up by id and casting it into its field. unbind nulls all five. No listeners are set
 * here, because the activity attaches its own.
 */
package com.wb.wbpoi3.action.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.wb.wbpoi3.R;
import com.wb.wbpoi3.view.MyListView;

/**
 * Auto-generated file created by ViewBinder
 */
public class TacticsDetailActivity$$ViewBinder<T extends TacticsDetailActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tactics_detail_list, "field 'tactics_detail_list'");
    target.tactics_detail_list = finder.castView(view, R.id.tactics_detail_list, "field 'tactics_detail_list'");
    // The layout id is p_scroll but the field is p_scoll. The quoted text names the field, so it
    // follows the field's spelling.
    view = finder.findRequiredView(source, R.id.p_scroll, "field 'p_scoll'");
    target.p_scoll = finder.castView(view, R.id.p_scroll, "field 'p_scoll'");
    view = finder.findRequiredView(source, R.id.detail_count, "field 'detail_count'");
    target.detail_count = finder.castView(view, R.id.detail_count, "field 'detail_count'");
    view = finder.findRequiredView(source, R.id.detail_desc, "field 'detail_desc'");
    target.detail_desc = finder.castView(view, R.id.detail_desc, "field 'detail_desc'");
    view = finder.findRequiredView(source, R.id.detail_time, "field 'detail_time'");
    target.detail_time = finder.castView(view, R.id.detail_time, "field 'detail_time'");
  }

  @Override public void unbind(T target) {
    target.tactics_detail_list = null;
    target.p_scoll = null;
    target.detail_count = null;
    target.detail_desc = null;
    target.detail_time = null;
  }
}
