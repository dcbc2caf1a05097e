/*
 * Butter Knife binder for ModifyPasswordActivity. It fills the phone label and the three password
 * inputs from required views, and wires the save button to the activity's no-argument onClick.
 */
package com.wb.wbpoi3.action.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.wb.wbpoi3.R;

// Generated code from Butter Knife. Do not modify!
public class ModifyPasswordActivity$$ViewBinder<T extends com.wb.wbpoi3.action.activity.ModifyPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_phone, "field 'text_phone'");
    target.text_phone = finder.castView(view, R.id.text_phone, "field 'text_phone'");
    view = finder.findRequiredView(source, R.id.edit_password, "field 'edit_password'");
    target.edit_password = finder.castView(view, R.id.edit_password, "field 'edit_password'");
    view = finder.findRequiredView(source, R.id.edit_new_password, "field 'edit_new_password'");
    target.edit_new_password = finder.castView(view, R.id.edit_new_password, "field 'edit_new_password'");
    view = finder.findRequiredView(source, R.id.edit_con_password, "field 'edit_con_password'");
    target.edit_con_password = finder.castView(view, R.id.edit_con_password, "field 'edit_con_password'");
    view = finder.findRequiredView(source, R.id.save_password_info, "method 'onClick'");
    // DebouncingOnClickListener drops further clicks posted in the same frame, so a quick double
    // tap on save runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick();
      }
    });
  }

  /**
   * Only the four fields are cleared; the click listener stays attached to the save button view.
   */
  @Override public void unbind(T target) {
    target.text_phone = null;
    target.edit_password = null;
    target.edit_new_password = null;
    target.edit_con_password = null;
  }
}
