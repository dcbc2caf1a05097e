/*
 * Binds the views of NewWebViewActivity's layout to its fields and click handler. bind looks up
 * each id in source, casts it to the field's type and stores it on target. For five ids it
 * attaches a listener that forwards the click to target.onClickView. unbind clears the same fields
 * again, so it belongs after bind.
 */
package com.wb.wbpoi3.action.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.wb.wbpoi3.R;

/**
 * Each field is bound with findRequiredView, which fails when the layout lacks that id. Every
 * clickable view routes to onClickView.
 */
public class NewWebViewActivity$$ViewBinder<T extends NewWebViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.input_content, "field 'input_content'");
    target.input_content = finder.castView(view, R.id.input_content, "field 'input_content'");
    view = finder.findRequiredView(source, R.id.edit_cancel, "field 'edit_cancel' and method 'onClickView'");
    target.edit_cancel = finder.castView(view, R.id.edit_cancel, "field 'edit_cancel'");
    // ButterKnife's DebouncingOnClickListener drops a second tap that arrives before the first has
    // been handled, so a quick double tap reaches onClickView only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.post_content, "field 'post_content' and method 'onClickView'");
    target.post_content = finder.castView(view, R.id.post_content, "field 'post_content'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_content, "field 'edit_content'");
    target.edit_content = finder.castView(view, R.id.edit_content, "field 'edit_content'");
    view = finder.findRequiredView(source, R.id.img_share, "field 'img_share' and method 'onClickView'");
    target.img_share = finder.castView(view, R.id.img_share, "field 'img_share'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // ch_collect is a CheckBox, so the tap has already toggled its checked state when onClickView
    // runs.
    view = finder.findRequiredView(source, R.id.ch_collect, "field 'ch_collect' and method 'onClickView'");
    target.ch_collect = finder.castView(view, R.id.ch_collect, "field 'ch_collect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // to_edit gets only a listener and no field, which is why unbind has nothing to reset for it.
    view = finder.findRequiredView(source, R.id.to_edit, "method 'onClickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  /**
   * Only the six fields are set to null; the listeners stay attached to the views until those
   * views are discarded.
   */
  @Override public void unbind(T target) {
    target.input_content = null;
    target.edit_cancel = null;
    target.post_content = null;
    target.edit_content = null;
    target.img_share = null;
    target.ch_collect = null;
  }
}
