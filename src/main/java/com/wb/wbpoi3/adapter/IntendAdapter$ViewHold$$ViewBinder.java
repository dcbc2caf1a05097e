/*
 * Fills and clears the three view fields of IntendAdapter.ViewHold. bind runs when the holder
 * calls ButterKnife.bind; it looks up each required id in the row and casts it to the field's
 * type, and unbind sets the fields back to null.
 */
package com.wb.wbpoi3.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.wb.wbpoi3.R;

public class IntendAdapter$ViewHold$$ViewBinder<T extends IntendAdapter.ViewHold> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The background layout is required like the two texts, so the row layout must contain
    // item_intend_bg or bind fails.
    view = finder.findRequiredView(source, R.id.item_intend_bg, "field 'item_intend_bg'");
    target.item_intend_bg = finder.castView(view, R.id.item_intend_bg, "field 'item_intend_bg'");
    view = finder.findRequiredView(source, R.id.item_intend_title, "field 'item_intend_title'");
    target.item_intend_title = finder.castView(view, R.id.item_intend_title, "field 'item_intend_title'");
    view = finder.findRequiredView(source, R.id.item_intend_time, "field 'item_intend_time'");
    target.item_intend_time = finder.castView(view, R.id.item_intend_time, "field 'item_intend_time'");
  }

  @Override public void unbind(T target) {
    target.item_intend_bg = null;
    target.item_intend_title = null;
    target.item_intend_time = null;
  }
}
