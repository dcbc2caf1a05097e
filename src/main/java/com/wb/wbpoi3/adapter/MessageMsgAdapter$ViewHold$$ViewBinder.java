/*
 * Binds the three message-row views to MessageMsgAdapter.ViewHold by id with required lookups, and
 * unbind nulls them. The ids must match the holder's @Bind annotations and exist in the row
 * layout.
 */
package com.wb.wbpoi3.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.wb.wbpoi3.R;

public class MessageMsgAdapter$ViewHold$$ViewBinder<T extends MessageMsgAdapter.ViewHold> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.msg_item_title, "field 'msg_item_title'");
    target.msg_item_title = finder.castView(view, R.id.msg_item_title, "field 'msg_item_title'");
    view = finder.findRequiredView(source, R.id.msg_item_time, "field 'msg_item_time'");
    target.msg_item_time = finder.castView(view, R.id.msg_item_time, "field 'msg_item_time'");
    view = finder.findRequiredView(source, R.id.msg_statue, "field 'msg_statue'");
    target.msg_statue = finder.castView(view, R.id.msg_statue, "field 'msg_statue'");
  }

  /**
   * Releases the view references; the holder is unusable until bound again.
   */
  @Override public void unbind(T target) {
    target.msg_item_title = null;
    target.msg_item_time = null;
    target.msg_statue = null;
  }
}
