/*
 * Attaches the seven text views of a deal row to an UpFragment01Adapter.ViewHold. bind repeats one
 * step per id: it finds the required view in the source, then casts it into the holder field of
 * the same name. Any id absent from the layout therefore stops binding with an error that names
 * that field. unbind sets all seven fields back to null, so the holder drops its references to the
 * row.
 */
package com.wb.wbpoi3.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.wb.wbpoi3.R;

public class UpFragment01Adapter$ViewHold$$ViewBinder<T extends UpFragment01Adapter.ViewHold> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text passed with each id only names the field in the error raised when the view
    // is missing or has the wrong type.
    view = finder.findRequiredView(source, R.id.up_item_title_tag, "field 'up_item_title_tag'");
    target.up_item_title_tag = finder.castView(view, R.id.up_item_title_tag, "field 'up_item_title_tag'");
    view = finder.findRequiredView(source, R.id.up_item_name, "field 'up_item_name'");
    target.up_item_name = finder.castView(view, R.id.up_item_name, "field 'up_item_name'");
    view = finder.findRequiredView(source, R.id.up_item_code, "field 'up_item_code'");
    target.up_item_code = finder.castView(view, R.id.up_item_code, "field 'up_item_code'");
    view = finder.findRequiredView(source, R.id.up_item_count, "field 'up_item_count'");
    target.up_item_count = finder.castView(view, R.id.up_item_count, "field 'up_item_count'");
    view = finder.findRequiredView(source, R.id.up_item_time_text, "field 'up_item_time_text'");
    target.up_item_time_text = finder.castView(view, R.id.up_item_time_text, "field 'up_item_time_text'");
    view = finder.findRequiredView(source, R.id.up_item_price_text, "field 'up_item_price_text'");
    target.up_item_price_text = finder.castView(view, R.id.up_item_price_text, "field 'up_item_price_text'");
    view = finder.findRequiredView(source, R.id.up_item_state_text, "field 'up_item_state_text'");
    target.up_item_state_text = finder.castView(view, R.id.up_item_state_text, "field 'up_item_state_text'");
  }

  @Override public void unbind(T target) {
    target.up_item_title_tag = null;
    target.up_item_name = null;
    target.up_item_code = null;
    target.up_item_count = null;
    target.up_item_time_text = null;
    target.up_item_price_text = null;
    target.up_item_state_text = null;
  }
}
