/*
 * Fills and clears the title and time fields of a TacticsAdapter row holder. bind finds each view
 * by id as required and casts it to the field's type. unbind sets both fields back to null.
 */
package com.wb.wbpoi3.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.wb.wbpoi3.R;

public class TacticsAdapter$ViewHold$$ViewBinder<T extends TacticsAdapter.ViewHold> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tactics_item_title, "field 'tactics_item_title'");
    target.tactics_item_title = finder.castView(view, R.id.tactics_item_title, "field 'tactics_item_title'");
    view = finder.findRequiredView(source, R.id.tactics_item_time, "field 'tactics_item_time'");
    target.tactics_item_time = finder.castView(view, R.id.tactics_item_time, "field 'tactics_item_time'");
  }

  @Override public void unbind(T target) {
    target.tactics_item_title = null;
    target.tactics_item_time = null;
  }
}
