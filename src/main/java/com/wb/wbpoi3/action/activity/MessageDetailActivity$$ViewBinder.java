/*
 * Butter Knife binder for MessageDetailActivity that fills its title, time and content fields from
 * required views found in the source, and clears all three in unbind.
 */
package com.wb.wbpoi3.action.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.wb.wbpoi3.R;

// Generated code from Butter Knife. Do not modify!
public class MessageDetailActivity$$ViewBinder<T extends com.wb.wbpoi3.action.activity.MessageDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.msg_detail_title, "field 'msg_detail_title'");
    target.msg_detail_title = finder.castView(view, R.id.msg_detail_title, "field 'msg_detail_title'");
    view = finder.findRequiredView(source, R.id.msg_detail_time, "field 'msg_detail_time'");
    target.msg_detail_time = finder.castView(view, R.id.msg_detail_time, "field 'msg_detail_time'");
    // The view is cast to the field's declared type, RichText, so a view of another type under
    // msg_detail_content makes castView fail.
    view = finder.findRequiredView(source, R.id.msg_detail_content, "field 'msg_detail_content'");
    target.msg_detail_content = finder.castView(view, R.id.msg_detail_content, "field 'msg_detail_content'");
  }

  @Override public void unbind(T target) {
    target.msg_detail_title = null;
    target.msg_detail_time = null;
    target.msg_detail_content = null;
  }
}
