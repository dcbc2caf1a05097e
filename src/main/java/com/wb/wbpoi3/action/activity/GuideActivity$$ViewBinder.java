/*
 * Attaches GuideActivity's ViewPager field to the view with id guide_page in source, and fails
 * with the field named in the message if it is missing; unbind clears the field.
 */
package com.wb.wbpoi3.action.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.wb.wbpoi3.R;

public class GuideActivity$$ViewBinder<T extends GuideActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.guide_page, "field 'guide_page'");
    target.guide_page = finder.castView(view, R.id.guide_page, "field 'guide_page'");
  }

  @Override public void unbind(T target) {
    target.guide_page = null;
  }
}
