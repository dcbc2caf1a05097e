/*
 * Copies the three views the activity needs into its fields, found by id in the inflated layout,
 * and nulls them again on unbind. Each lookup is required, so an id absent from the layout makes
 * bind fail, naming the quoted field in the message.
 */
package com.wb.wbpoi3.action.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.wb.wbpoi3.R;

public class NewCollectActivity$$ViewBinder<T extends NewCollectActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.p_scroll, "field 'p_scroll'");
    target.p_scroll = finder.castView(view, R.id.p_scroll, "field 'p_scroll'");
    view = finder.findRequiredView(source, R.id.new_list, "field 'new_list'");
    target.new_list = finder.castView(view, R.id.new_list, "field 'new_list'");
    view = finder.findRequiredView(source, R.id.no_data, "field 'no_data'");
    target.no_data = finder.castView(view, R.id.no_data, "field 'no_data'");
  }

  /**
   * Clears the same three fields that bind set, so the views are not held after unbinding.
   */
  @Override public void unbind(T target) {
    target.p_scroll = null;
    target.new_list = null;
    target.no_data = null;
  }
}
