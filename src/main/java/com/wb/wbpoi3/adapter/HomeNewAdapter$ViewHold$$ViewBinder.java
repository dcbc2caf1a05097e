/*
 * Fills and clears the six TextView fields of HomeNewAdapter.ViewHold. When the holder's
 * constructor calls ButterKnife.bind, bind looks up each id in the inflated row and casts the view
 * to the field's type, failing with the quoted field name if an id is absent; unbind sets every
 * field back to null.
 */
package com.wb.wbpoi3.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.wb.wbpoi3.R;

public class HomeNewAdapter$ViewHold$$ViewBinder<T extends HomeNewAdapter.ViewHold> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.new_item_title_tag, "field 'new_item_title_tag'");
    target.new_item_title_tag = finder.castView(view, R.id.new_item_title_tag, "field 'new_item_title_tag'");
    view = finder.findRequiredView(source, R.id.new_item_name, "field 'new_item_name'");
    target.new_item_name = finder.castView(view, R.id.new_item_name, "field 'new_item_name'");
    view = finder.findRequiredView(source, R.id.new_item_time, "field 'new_item_time'");
    target.new_item_time = finder.castView(view, R.id.new_item_time, "field 'new_item_time'");
    view = finder.findRequiredView(source, R.id.new_item_count, "field 'new_item_count'");
    target.new_item_count = finder.castView(view, R.id.new_item_count, "field 'new_item_count'");
    view = finder.findRequiredView(source, R.id.new_item_count_name, "field 'new_item_count_name'");
    target.new_item_count_name = finder.castView(view, R.id.new_item_count_name, "field 'new_item_count_name'");
    view = finder.findRequiredView(source, R.id.new_item_code, "field 'new_item_code'");
    target.new_item_code = finder.castView(view, R.id.new_item_code, "field 'new_item_code'");
  }

  /**
   * Nulls the fields so the holder stops referring to the row's views; the views themselves are
   * left unchanged.
   */
  @Override public void unbind(T target) {
    target.new_item_title_tag = null;
    target.new_item_name = null;
    target.new_item_time = null;
    target.new_item_count = null;
    target.new_item_count_name = null;
    target.new_item_code = null;
  }
}
