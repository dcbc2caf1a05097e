/*
 * Fills and clears the title and value fields of a StockUpAdapter row holder. Each view is found
 * by id as required and cast to the field's type, and unbind nulls both fields.
 */
package com.wb.wbpoi3.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.wb.wbpoi3.R;

public class StockUpAdapter$ViewHold$$ViewBinder<T extends StockUpAdapter.ViewHold> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.stock_up_title, "field 'stock_up_title'");
    target.stock_up_title = finder.castView(view, R.id.stock_up_title, "field 'stock_up_title'");
    view = finder.findRequiredView(source, R.id.stock_up_value, "field 'stock_up_value'");
    target.stock_up_value = finder.castView(view, R.id.stock_up_value, "field 'stock_up_value'");
  }

  @Override public void unbind(T target) {
    target.stock_up_title = null;
    target.stock_up_value = null;
  }
}
