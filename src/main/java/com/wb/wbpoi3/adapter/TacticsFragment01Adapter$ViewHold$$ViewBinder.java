/*
 * Fills and clears the name and grid fields of a TacticsFragment01Adapter row holder. Each view is
 * looked up by id as required and cast to its field type. The grid field receives the grid view
 * class the holder declares.
 */
package com.wb.wbpoi3.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.wb.wbpoi3.R;

public class TacticsFragment01Adapter$ViewHold$$ViewBinder<T extends TacticsFragment01Adapter.ViewHold> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_name, "field 'item_name'");
    target.item_name = finder.castView(view, R.id.item_name, "field 'item_name'");
    view = finder.findRequiredView(source, R.id.tactics_grid, "field 'tactics_grid'");
    target.tactics_grid = finder.castView(view, R.id.tactics_grid, "field 'tactics_grid'");
  }

  @Override public void unbind(T target) {
    target.item_name = null;
    target.tactics_grid = null;
  }
}
