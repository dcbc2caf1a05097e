/*
 * Butter Knife binder for MessageActivity: bind looks up the required message_plist view in the
 * source and casts it into the target field, and unbind sets that field back to null.
 */
package com.wb.wbpoi3.action.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.wb.wbpoi3.R;

// Generated code from Butter Knife. Do not modify!
public class MessageActivity$$ViewBinder<T extends com.wb.wbpoi3.action.activity.MessageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.message_plist, "field 'message_plist'");
    target.message_plist = finder.castView(view, R.id.message_plist, "field 'message_plist'");
  }

  @Override public void unbind(T target) {
    target.message_plist = null;
  }
}
