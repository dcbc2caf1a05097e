/*
 * Connects a DetailGridAdapter row holder to its row. bind finds the name and value views by id in
 * the row and casts each into the holder's matching field. unbind sets both fields back to null so
 * the holder no longer references them.
 */
package com.wb.wbpoi3.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.wb.wbpoi3.R;

public class DetailGridAdapter$ViewHold$$ViewBinder<T extends DetailGridAdapter.ViewHold> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_detail_name, "field 'item_detail_name'");
    target.item_detail_name = finder.castView(view, R.id.item_detail_name, "field 'item_detail_name'");
    view = finder.findRequiredView(source, R.id.item_detail_value, "field 'item_detail_value'");
    target.item_detail_value = finder.castView(view, R.id.item_detail_value, "field 'item_detail_value'");
  }

  @Override public void unbind(T target) {
    target.item_detail_name = null;
    target.item_detail_value = null;
  }
}
