/*
 * Wires the post-editing screen's views into BBSEditTiziActivity. bind looks up each view by id in
 * source and casts it into the matching field, and attaches debounced click listeners that all
 * forward to the same onClickView method. unbind clears only the five fields, while the click
 * listeners set in bind stay attached to their views.
 */
package com.wb.wbpoi3.action.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.wb.wbpoi3.R;

public class BBSEditTiziActivity$$ViewBinder<T extends BBSEditTiziActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the given description when an id is absent from source, so the
   * layout must contain all eight ids used below.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_content, "field 'edit_content'");
    target.edit_content = finder.castView(view, R.id.edit_content, "field 'edit_content'");
    view = finder.findRequiredView(source, R.id.image_content, "field 'image_content'");
    target.image_content = finder.castView(view, R.id.image_content, "field 'image_content'");
    // edit_emoj is both stored in a field and made clickable, so the same looked-up view is reused
    // for the listener after the cast.
    view = finder.findRequiredView(source, R.id.edit_emoj, "field 'edit_emoj' and method 'onClickView'");
    target.edit_emoj = finder.castView(view, R.id.edit_emoj, "field 'edit_emoj'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClickView(view);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_input, "field 'edit_input' and method 'onClickView'");
    target.edit_input = finder.castView(view, R.id.edit_input, "field 'edit_input'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClickView(view);
      }
    });
    view = finder.findRequiredView(source, R.id.emoj_grid, "field 'emoj_grid'");
    target.emoj_grid = finder.castView(view, R.id.emoj_grid, "field 'emoj_grid'");
    // The camera, @-member and stock buttons only get click handlers; no field holds them, so they
    // are looked up but not stored.
    view = finder.findRequiredView(source, R.id.edit_camera, "method 'onClickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClickView(view);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_at_member, "method 'onClickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClickView(view);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_select_stock, "method 'onClickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClickView(view);
      }
    });
  }

  /**
   * The three button-only views have no fields, so there is nothing to clear for them here.
   */
  @Override public void unbind(T target) {
    target.edit_content = null;
    target.image_content = null;
    target.edit_emoj = null;
    target.edit_input = null;
    target.emoj_grid = null;
  }
}
