/*
 * Fills the four view fields of a SearchStockListAdapter row holder from a row view and clears
 * them again. bind finds each view by its id as a required view, then casts it to the field's
 * type. The quoted field name identifies the field if a lookup or cast fails. unbind sets the same
 * four fields back to null.
 */
package com.wb.wbpoi3.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.wb.wbpoi3.R;

public class SearchStockListAdapter$ViewHold$$ViewBinder<T extends SearchStockListAdapter.ViewHold> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs once per new row view, when the ViewHold constructor calls ButterKnife.bind.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.stock_name, "field 'stock_name'");
    target.stock_name = finder.castView(view, R.id.stock_name, "field 'stock_name'");
    view = finder.findRequiredView(source, R.id.stock_code, "field 'stock_code'");
    target.stock_code = finder.castView(view, R.id.stock_code, "field 'stock_code'");
    view = finder.findRequiredView(source, R.id.add_myself, "field 'add_myself'");
    target.add_myself = finder.castView(view, R.id.add_myself, "field 'add_myself'");
    view = finder.findRequiredView(source, R.id.text_add_myself, "field 'text_add_myself'");
    target.text_add_myself = finder.castView(view, R.id.text_add_myself, "field 'text_add_myself'");
  }

  @Override public void unbind(T target) {
    target.stock_name = null;
    target.stock_code = null;
    target.add_myself = null;
    target.text_add_myself = null;
  }
}
