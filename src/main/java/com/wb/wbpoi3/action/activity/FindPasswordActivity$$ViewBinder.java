/*
 * Connects FindPasswordActivity's view fields and click handler to its inflated layout. bind finds
 * each view by id in source, casts it to the field's type and stores it on the target. The code
 * button and the save button both forward clicks to the activity's single onClick, which tells
 * them apart by view id. unbind clears the five stored fields, so bind must run again before they
 * are used.
 */
package com.wb.wbpoi3.action.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.wb.wbpoi3.R;

public class FindPasswordActivity$$ViewBinder<T extends FindPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is not in source, and the quoted text names the field or
    // method in that failure.
    view = finder.findRequiredView(source, R.id.edit_phone, "field 'edit_phone'");
    target.edit_phone = finder.castView(view, R.id.edit_phone, "field 'edit_phone'");
    view = finder.findRequiredView(source, R.id.edit_code, "field 'edit_code'");
    target.edit_code = finder.castView(view, R.id.edit_code, "field 'edit_code'");
    view = finder.findRequiredView(source, R.id.edit_new_password, "field 'edit_new_password'");
    target.edit_new_password = finder.castView(view, R.id.edit_new_password, "field 'edit_new_password'");
    view = finder.findRequiredView(source, R.id.edit_con_password, "field 'edit_con_password'");
    target.edit_con_password = finder.castView(view, R.id.edit_con_password, "field 'edit_con_password'");
    view = finder.findRequiredView(source, R.id.findPassword_code_btn, "field 'findPassword_code_btn' and method 'onClick'");
    target.findPassword_code_btn = finder.castView(view, R.id.findPassword_code_btn, "field 'findPassword_code_btn'");
    // DebouncingOnClickListener drops taps that come in quick succession, so a burst of clicks on
    // the code button reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The save button has no field, only a listener, which is why unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.save_password_info, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.edit_phone = null;
    target.edit_code = null;
    target.edit_new_password = null;
    target.edit_con_password = null;
    target.findPassword_code_btn = null;
  }
}
