/*
 * Binds the five stock-row views of MySelfAdapter.ViewHold by id with required lookups and casts.
 * unbind nulls each of them again. Every id must exist in the item layout, and the list must match
 * the holder's @Bind fields.
 */
package com.wb.wbpoi3.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.wb.wbpoi3.R;

public class MySelfAdapter$ViewHold$$ViewBinder<T extends MySelfAdapter.ViewHold> implements ButterKnife.ViewBinder<T> {
  /**
   * Any id missing from source makes the bind fail, naming the quoted field in the error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_myself_name, "field 'item_myself_name'");
    target.item_myself_name = finder.castView(view, R.id.item_myself_name, "field 'item_myself_name'");
    view = finder.findRequiredView(source, R.id.item_myself_code, "field 'item_myself_code'");
    target.item_myself_code = finder.castView(view, R.id.item_myself_code, "field 'item_myself_code'");
    view = finder.findRequiredView(source, R.id.item_myslf_price, "field 'item_myslf_price'");
    target.item_myslf_price = finder.castView(view, R.id.item_myslf_price, "field 'item_myslf_price'");
    view = finder.findRequiredView(source, R.id.item_myself_vag, "field 'item_myself_vag'");
    target.item_myself_vag = finder.castView(view, R.id.item_myself_vag, "field 'item_myself_vag'");
    view = finder.findRequiredView(source, R.id.item_myself_bg, "field 'item_myself_bg'");
    target.item_myself_bg = finder.castView(view, R.id.item_myself_bg, "field 'item_myself_bg'");
  }

  /**
   * Clears every field set by bind, so the holder no longer points at the row's views.
   */
  @Override public void unbind(T target) {
    target.item_myself_name = null;
    target.item_myself_code = null;
    target.item_myslf_price = null;
    target.item_myself_vag = null;
    target.item_myself_bg = null;
  }
}
