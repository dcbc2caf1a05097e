/*
 * Fills the search screen's four view fields from the inflated layout by id and nulls them on
 * unbind. Each lookup is required, so a layout missing any of these ids makes bind fail with a
 * message that names the quoted field; this must run before the activity touches those fields.
 */
package com.wb.wbpoi3.action.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.wb.wbpoi3.R;

public class NewSearchActivity$$ViewBinder<T extends NewSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.new_search, "field 'new_search'");
    target.new_search = finder.castView(view, R.id.new_search, "field 'new_search'");
    view = finder.findRequiredView(source, R.id.member_search_img, "field 'member_search_img'");
    target.member_search_img = finder.castView(view, R.id.member_search_img, "field 'member_search_img'");
    view = finder.findRequiredView(source, R.id.new_list, "field 'new_list'");
    target.new_list = finder.castView(view, R.id.new_list, "field 'new_list'");
    view = finder.findRequiredView(source, R.id.p_scroll, "field 'p_scroll'");
    target.p_scroll = finder.castView(view, R.id.p_scroll, "field 'p_scroll'");
  }

  /**
   * Releases every field that bind set, in the same set of four, so the views are not held after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.new_search = null;
    target.member_search_img = null;
    target.new_list = null;
    target.p_scroll = null;
  }
}
