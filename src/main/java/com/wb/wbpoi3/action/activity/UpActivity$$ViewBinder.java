/*
 * Connects the tab strip and pager fields of UpActivity to views found in the given source, and
 * clears them on unbind.
 */
package com.wb.wbpoi3.action.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.wb.wbpoi3.R;

public class UpActivity$$ViewBinder<T extends com.wb.wbpoi3.action.activity.UpActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Field up_tab is bound to id up_tabs; each lookup fails with the quoted description if the
    // view is missing.
    view = finder.findRequiredView(source, R.id.up_tabs, "field 'up_tab'");
    target.up_tab = finder.castView(view, R.id.up_tabs, "field 'up_tab'");
    view = finder.findRequiredView(source, R.id.up_pager, "field 'up_pager'");
    target.up_pager = finder.castView(view, R.id.up_pager, "field 'up_pager'");
  }

  @Override public void unbind(T target) {
    target.up_tab = null;
    target.up_pager = null;
  }
}
