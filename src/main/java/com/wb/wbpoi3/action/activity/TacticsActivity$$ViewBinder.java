/*
 * Binds TacticsActivity's tab strip and view pager by id in bind and clears both fields in unbind.
 * No click listeners are attached here, so unbind has nothing else to undo.
 */
package com.wb.wbpoi3.action.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.wb.wbpoi3.R;
import com.wb.wbpoi3.view.PagerSlidingTabStrip;

/**
 * Auto-generated file created by ViewBinder
 */
public class TacticsActivity$$ViewBinder<T extends TacticsActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id stops binding with a failure that names the quoted field.
    view = finder.findRequiredView(source, R.id.tactics_tabs, "field 'tactics_tabs'");
    target.tactics_tabs = finder.castView(view, R.id.tactics_tabs, "field 'tactics_tabs'");
    view = finder.findRequiredView(source, R.id.tactics_pager, "field 'tactics_pager'");
    target.tactics_pager = finder.castView(view, R.id.tactics_pager, "field 'tactics_pager'");
  }

  @Override public void unbind(T target) {
    target.tactics_tabs = null;
    target.tactics_pager = null;
  }
}
