/*
 * Binds the five view fields of a NoticeAdapter.ViewHold to the views of one inflated news row,
 * and clears them in unbind. The ids must match the @Bind declarations in NoticeAdapter.ViewHold.
 */
package com.wb.wbpoi3.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.wb.wbpoi3.R;

public class NoticeAdapter$ViewHold$$ViewBinder<T extends NoticeAdapter.ViewHold>
    implements ButterKnife.ViewBinder<T> {
  /**
   * Every view is found by id under the row view and cast to its field's type. If a layout lacks
   * one of these ids, the finder fails with the quoted description, even for views the adapter
   * later hides.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.new_title, "field 'new_title'");
    target.new_title = finder.castView(view, R.id.new_title, "field 'new_title'");
    view = finder.findRequiredView(source, R.id.new_from, "field 'new_from'");
    target.new_from = finder.castView(view, R.id.new_from, "field 'new_from'");
    view = finder.findRequiredView(source, R.id.new_write, "field 'new_write'");
    target.new_write = finder.castView(view, R.id.new_write, "field 'new_write'");
    view = finder.findRequiredView(source, R.id.new_date, "field 'new_date'");
    target.new_date = finder.castView(view, R.id.new_date, "field 'new_date'");
    view = finder.findRequiredView(source, R.id.new_img, "field 'new_img'");
    target.new_img = finder.castView(view, R.id.new_img, "field 'new_img'");
  }

  /**
   * Clears the five references so the holder no longer keeps the row views reachable.
   */
  @Override public void unbind(T target) {
    target.new_title = null;
    target.new_from = null;
    target.new_write = null;
    target.new_date = null;
    target.new_img = null;
  }
}
