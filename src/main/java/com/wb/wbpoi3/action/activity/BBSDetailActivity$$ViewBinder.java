/*
 * Binds the views of the post detail screen to the activity's fields and routes six clickable
 * views to its single onClickView handler. bind looks up each view in the given source, stores
 * eleven of them in fields, and gives six of them a click listener. unbind clears those eleven
 * fields again. bind must run before the activity touches any bound field.
 */
package com.wb.wbpoi3.action.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.wb.wbpoi3.R;

public class BBSDetailActivity$$ViewBinder<T extends com.wb.wbpoi3.action.activity.BBSDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the source, so
    // every view listed here must exist in the layout.
    view = finder.findRequiredView(source, R.id.bbs_act, "field 'bbs_act'");
    target.bbs_act = finder.castView(view, R.id.bbs_act, "field 'bbs_act'");
    view = finder.findRequiredView(source, R.id.img_content, "field 'img_content' and method 'onClickView'");
    target.img_content = finder.castView(view, R.id.img_content, "field 'img_content'");
    // The debouncing listener collapses rapid repeated taps, and all six click targets share
    // onClickView, which tells them apart by view id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClickView(view);
        }
      });
    view = finder.findRequiredView(source, R.id.writer_name, "field 'writer_name'");
    target.writer_name = finder.castView(view, R.id.writer_name, "field 'writer_name'");
    view = finder.findRequiredView(source, R.id.write_time, "field 'write_time'");
    target.write_time = finder.castView(view, R.id.write_time, "field 'write_time'");
    view = finder.findRequiredView(source, R.id.img_delete, "field 'img_delete' and method 'onClickView'");
    target.img_delete = finder.castView(view, R.id.img_delete, "field 'img_delete'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClickView(view);
        }
      });
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.bbs_pl_count, "field 'bbs_pl_count'");
    target.bbs_pl_count = finder.castView(view, R.id.bbs_pl_count, "field 'bbs_pl_count'");
    view = finder.findRequiredView(source, R.id.bbs_zf_count, "field 'bbs_zf_count'");
    target.bbs_zf_count = finder.castView(view, R.id.bbs_zf_count, "field 'bbs_zf_count'");
    view = finder.findRequiredView(source, R.id.pl_list, "field 'pl_list'");
    target.pl_list = finder.castView(view, R.id.pl_list, "field 'pl_list'");
    view = finder.findRequiredView(source, R.id.load_more_bottom, "field 'load_more_bottom'");
    target.load_more_bottom = finder.castView(view, R.id.load_more_bottom, "field 'load_more_bottom'");
    view = finder.findRequiredView(source, R.id.no_data, "field 'no_data'");
    target.no_data = finder.castView(view, R.id.no_data, "field 'no_data'");
    // The four bottom-bar views are only given a listener; no field keeps them, so unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.bottom_ft, "method 'onClickView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClickView(view);
        }
      });
    view = finder.findRequiredView(source, R.id.bottom_share, "method 'onClickView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClickView(view);
        }
      });
    view = finder.findRequiredView(source, R.id.bottom_more, "method 'onClickView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClickView(view);
        }
      });
    view = finder.findRequiredView(source, R.id.bottom_up, "method 'onClickView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClickView(view);
        }
      });
  }

  /**
   * Only the eleven stored fields are nulled; the click listeners stay attached to their views.
   */
  @Override
  public void unbind(T target) {
    target.bbs_act = null;
    target.img_content = null;
    target.writer_name = null;
    target.write_time = null;
    target.img_delete = null;
    target.content = null;
    target.bbs_pl_count = null;
    target.bbs_zf_count = null;
    target.pl_list = null;
    target.load_more_bottom = null;
    target.no_data = null;
  }
}
