/*
 * Binds the pull-to-refresh list with id p_list into PHBActivity.p_list, failing if the layout
 * lacks it; unbind sets that field back to null.
 */
package com.wb.wbpoi3.action.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.wb.wbpoi3.R;

public class PHBActivity$$ViewBinder<T extends PHBActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.p_list, "field 'p_list'");
    target.p_list = finder.castView(view, R.id.p_list, "field 'p_list'");
  }

  @Override public void unbind(T target) {
    target.p_list = null;
  }
}
