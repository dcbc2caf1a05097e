/*
 * Binds the six view fields of a NewCollectAdapter.ViewHold, including the delete icon, to the
 * views of one inflated row, and clears them in unbind. The ids must match the @Bind declarations
 * in NewCollectAdapter.ViewHold.
 */
package com.wb.wbpoi3.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.wb.wbpoi3.R;

public class NewCollectAdapter$ViewHold$$ViewBinder<T extends NewCollectAdapter.ViewHold>
    implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up by id under the row view and cast to its field's type. A missing id,
   * such as new_delete in a layout without it, makes the finder fail and report the quoted field
   * description.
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
    view = finder.findRequiredView(source, R.id.new_delete, "field 'new_delete'");
    target.new_delete = finder.castView(view, R.id.new_delete, "field 'new_delete'");
  }

  /**
   * Clears all six references so the holder no longer keeps the row's views reachable.
   */
  @Override public void unbind(T target) {
    target.new_title = null;
    target.new_from = null;
    target.new_write = null;
    target.new_date = null;
    target.new_img = null;
    target.new_delete = null;
  }
}
