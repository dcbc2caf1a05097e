/*
 * Fills and clears the three view fields of HomeItemButtomGridAdapter.ViewHold. When the holder's
 * constructor calls ButterKnife.bind, that call reaches bind, which looks up each id in the
 * inflated cell and casts it to the field's type; unbind sets the same fields back to null.
 */
package com.wb.wbpoi3.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.wb.wbpoi3.R;

public class HomeItemButtomGridAdapter$ViewHold$$ViewBinder<T extends HomeItemButtomGridAdapter.ViewHold> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name in its message when the cell layout lacks
    // this id, so a layout edit that drops or renames the id breaks at bind time.
    view = finder.findRequiredView(source, R.id.industry_item_img_01, "field 'industry_item_img_01'");
    target.industry_item_img_01 = finder.castView(view, R.id.industry_item_img_01, "field 'industry_item_img_01'");
    view = finder.findRequiredView(source, R.id.industry_item_txt_01, "field 'industry_item_txt_01'");
    target.industry_item_txt_01 = finder.castView(view, R.id.industry_item_txt_01, "field 'industry_item_txt_01'");
    view = finder.findRequiredView(source, R.id.industry_item_state_01, "field 'industry_item_state_01'");
    target.industry_item_state_01 = finder.castView(view, R.id.industry_item_state_01, "field 'industry_item_state_01'");
  }

  @Override public void unbind(T target) {
    target.industry_item_img_01 = null;
    target.industry_item_txt_01 = null;
    target.industry_item_state_01 = null;
  }
}
