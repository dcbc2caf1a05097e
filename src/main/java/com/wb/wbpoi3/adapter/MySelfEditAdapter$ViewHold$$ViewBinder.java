/*
 * Binds the five view fields of a MySelfEditAdapter.ViewHold to the views inside one inflated row,
 * and clears them again. When the holder's constructor calls ButterKnife.bind, that call reaches
 * bind here. The ids and field names must match the @Bind declarations in
 * MySelfEditAdapter.ViewHold. unbind is the matching teardown.
 */
package com.wb.wbpoi3.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.wb.wbpoi3.R;

public class MySelfEditAdapter$ViewHold$$ViewBinder<T extends MySelfEditAdapter.ViewHold>
    implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is looked up by its id under source (the row view) and then cast to the field's
   * declared type. If an id is missing or a view has the wrong type, the finder fails and reports
   * the quoted field description. A layout change that drops any of these ids therefore breaks
   * every row.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_myself_edit_name, "field 'item_myself_edit_name'");
    target.item_myself_edit_name = finder.castView(view, R.id.item_myself_edit_name, "field 'item_myself_edit_name'");
    view = finder.findRequiredView(source, R.id.item_myself_edit_code, "field 'item_myself_edit_code'");
    target.item_myself_edit_code = finder.castView(view, R.id.item_myself_edit_code, "field 'item_myself_edit_code'");
    view = finder.findRequiredView(source, R.id.item_myself_edit_state, "field 'item_myself_edit_state'");
    target.item_myself_edit_state = finder.castView(view, R.id.item_myself_edit_state, "field 'item_myself_edit_state'");
    view = finder.findRequiredView(source, R.id.item_myself_edit_touch, "field 'item_myself_edit_touch'");
    target.item_myself_edit_touch = finder.castView(view, R.id.item_myself_edit_touch, "field 'item_myself_edit_touch'");
    view = finder.findRequiredView(source, R.id.item_myself_edit_up, "field 'item_myself_edit_up'");
    target.item_myself_edit_up = finder.castView(view, R.id.item_myself_edit_up, "field 'item_myself_edit_up'");
  }

  /**
   * Sets all five references to null so the holder no longer keeps the row's views reachable.
   */
  @Override public void unbind(T target) {
    target.item_myself_edit_name = null;
    target.item_myself_edit_code = null;
    target.item_myself_edit_state = null;
    target.item_myself_edit_touch = null;
    target.item_myself_edit_up = null;
  }
}
