/*
 * Looks up the required edit_remark view and casts it into StockRemarkActivity's field on bind,
 * then nulls that field on unbind. A missing id makes findRequiredView throw.
 */
package com.wb.wbpoi3.action.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.wb.wbpoi3.R;

public class StockRemarkActivity$$ViewBinder<T extends StockRemarkActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_remark, "field 'edit_remark'");
    target.edit_remark = finder.castView(view, R.id.edit_remark, "field 'edit_remark'");
  }

  @Override public void unbind(T target) {
    target.edit_remark = null;
  }
}
