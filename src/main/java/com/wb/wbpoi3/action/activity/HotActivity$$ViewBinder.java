/*
 * Attaches HotActivity's pull-to-refresh list field to the view with id hot_plist in source, and
 * fails with the field named in the message if it is absent; unbind clears it.
 */
package com.wb.wbpoi3.action.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.wb.wbpoi3.R;

public class HotActivity$$ViewBinder<T extends HotActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.hot_plist, "field 'hot_plist'");
    target.hot_plist = finder.castView(view, R.id.hot_plist, "field 'hot_plist'");
  }

  @Override public void unbind(T target) {
    target.hot_plist = null;
  }
}
