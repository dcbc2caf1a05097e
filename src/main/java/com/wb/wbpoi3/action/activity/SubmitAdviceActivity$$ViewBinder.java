/*
 * Wires the feedback screen's four text fields and its submit button to a SubmitAdviceActivity
 * instance. bind looks up each view by id in the source and casts it into the matching field.
 * unbind clears those fields so the activity stops holding the views.
 */
package com.wb.wbpoi3.action.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.wb.wbpoi3.R;

/**
 * Auto-generated file created by ViewBinder
 */
public class SubmitAdviceActivity$$ViewBinder<T extends SubmitAdviceActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is not in the inflated layout, and the quoted text names
    // the field in that failure message.
    view = finder.findRequiredView(source, R.id.edit_content, "field 'edit_content'");
    target.edit_content = finder.castView(view, R.id.edit_content, "field 'edit_content'");
    view = finder.findRequiredView(source, R.id.edit_phone, "field 'edit_phone'");
    target.edit_phone = finder.castView(view, R.id.edit_phone, "field 'edit_phone'");
    view = finder.findRequiredView(source, R.id.edit_name, "field 'edit_name'");
    target.edit_name = finder.castView(view, R.id.edit_name, "field 'edit_name'");
    view = finder.findRequiredView(source, R.id.edit_email, "field 'edit_email'");
    target.edit_email = finder.castView(view, R.id.edit_email, "field 'edit_email'");
    // The submit button is not kept in a field. Only a debouncing listener is attached, and it
    // forwards taps to onClickView. unbind leaves the listener in place.
    view = finder.findRequiredView(source, R.id.save_advice_info, "method 'onClickView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClickView();
        }
      });
  }

  @Override public void unbind(T target) {
    target.edit_content = null;
    target.edit_phone = null;
    target.edit_name = null;
    target.edit_email = null;
  }
}
