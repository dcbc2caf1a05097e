/*
 * Wires RegisterActivity's layout views into its fields and routes clicks to its onClick method.
 * bind looks up each view in source by id, where ButterKnife fails if a required view is missing,
 * and casts it into the matching target field. For four ids it also attaches a
 * DebouncingOnClickListener that forwards to target.onClick. unbind nulls the seven view fields so
 * the activity stops holding its views; listeners set in bind stay on the views.
 */
package com.wb.wbpoi3.action.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.wb.wbpoi3.R;

public class RegisterActivity$$ViewBinder<T extends com.wb.wbpoi3.action.activity.RegisterActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The single view variable is reused: each listener is attached to the view just found, before
   * the next lookup overwrites it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_phone, "field 'edit_phone'");
    target.edit_phone = finder.castView(view, R.id.edit_phone, "field 'edit_phone'");
    view = finder.findRequiredView(source, R.id.edit_password, "field 'edit_password'");
    target.edit_password = finder.castView(view, R.id.edit_password, "field 'edit_password'");
    view = finder.findRequiredView(source, R.id.edit_code, "field 'edit_code'");
    target.edit_code = finder.castView(view, R.id.edit_code, "field 'edit_code'");
    view = finder.findRequiredView(source, R.id.register_btn, "field 'register_btn' and method 'onClick'");
    target.register_btn = finder.castView(view, R.id.register_btn, "field 'register_btn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ch_register_, "field 'ch_register_'");
    target.ch_register_ = finder.castView(view, R.id.ch_register_, "field 'ch_register_'");
    view = finder.findRequiredView(source, R.id.register_code_btn, "field 'register_code_btn' and method 'onClick'");
    target.register_code_btn = finder.castView(view, R.id.register_code_btn, "field 'register_code_btn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.regist_xy, "field 'regist_xy'");
    target.regist_xy = finder.castView(view, R.id.regist_xy, "field 'regist_xy'");
    // register_title_back and login_btn have no field on the activity; they are looked up only to
    // receive the click listener.
    view = finder.findRequiredView(source, R.id.register_title_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the seven stored fields are cleared; the two listener-only views were never assigned to
   * target.
   */
  @Override public void unbind(T target) {
    target.edit_phone = null;
    target.edit_password = null;
    target.edit_code = null;
    target.register_btn = null;
    target.ch_register_ = null;
    target.register_code_btn = null;
    target.regist_xy = null;
  }
}
