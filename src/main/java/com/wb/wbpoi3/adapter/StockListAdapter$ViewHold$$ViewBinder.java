/*
 * Fills and clears the name and code fields of a StockListAdapter row holder. Each view is looked
 * up by id as a required view and then cast to its field type.
 */
package com.wb.wbpoi3.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.wb.wbpoi3.R;

public class StockListAdapter$ViewHold$$ViewBinder<T extends StockListAdapter.ViewHold> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.stock_name, "field 'stock_name'");
    target.stock_name = finder.castView(view, R.id.stock_name, "field 'stock_name'");
    view = finder.findRequiredView(source, R.id.stock_code, "field 'stock_code'");
    target.stock_code = finder.castView(view, R.id.stock_code, "field 'stock_code'");
  }

  /**
   * Nulls both fields, the opposite of bind.
   */
  @Override public void unbind(T target) {
    target.stock_name = null;
    target.stock_code = null;
  }
}
