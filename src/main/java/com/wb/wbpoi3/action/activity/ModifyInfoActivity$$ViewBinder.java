/*
 * Connects ModifyInfoActivity to its layout. bind looks up each annotated view by resource id,
 * casts it to the field's type and stores it on the target. It then routes taps on the save button
 * and on three list rows to target.onClickView. unbind clears only the view fields; the click
 * listeners stay attached to their views. bind must run before any of these fields is read.
 */
package com.wb.wbpoi3.action.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.wb.wbpoi3.R;

public class ModifyInfoActivity$$ViewBinder<T extends com.wb.wbpoi3.action.activity.ModifyInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // In ButterKnife, findRequiredView throws when the id is missing from source, and puts the
    // quoted description in the message. A layout without one of these ids therefore fails inside
    // bind, not later with a null field.
    view = finder.findRequiredView(source, R.id.select_city, "field 'select_city'");
    target.select_city = finder.castView(view, R.id.select_city, "field 'select_city'");
    view = finder.findRequiredView(source, R.id.select_company_type, "field 'select_company_type'");
    target.select_company_type = finder.castView(view, R.id.select_company_type, "field 'select_company_type'");
    view = finder.findRequiredView(source, R.id.office_post, "field 'office_post'");
    target.office_post = finder.castView(view, R.id.office_post, "field 'office_post'");
    view = finder.findRequiredView(source, R.id.company_name, "field 'company_name'");
    target.company_name = finder.castView(view, R.id.company_name, "field 'company_name'");
    view = finder.findRequiredView(source, R.id.real_name, "field 'real_name'");
    target.real_name = finder.castView(view, R.id.real_name, "field 'real_name'");
    view = finder.findRequiredView(source, R.id.nick_name, "field 'nick_name'");
    target.nick_name = finder.castView(view, R.id.nick_name, "field 'nick_name'");
    view = finder.findRequiredView(source, R.id.desc, "field 'desc'");
    target.desc = finder.castView(view, R.id.desc, "field 'desc'");
    view = finder.findRequiredView(source, R.id.modify_act, "field 'modify_act'");
    target.modify_act = finder.castView(view, R.id.modify_act, "field 'modify_act'");
    view = finder.findRequiredView(source, R.id.save_modify_info, "method 'onClickView'");
    // DebouncingOnClickListener ignores further clicks on these views until the main thread
    // re-enables it. A quick double tap on save therefore calls onClickView once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClickView(p0);
        }
      });
    // The avatar, city and company-type rows share onClickView with the save button; onClickView
    // tells them apart by view id.
    view = finder.findRequiredView(source, R.id.modify_item_01, "method 'onClickView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClickView(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.modify_item_06, "method 'onClickView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClickView(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.modify_item_08, "method 'onClickView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClickView(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Clears the eight bound view fields. The listeners set in bind are left on their views.
    target.select_city = null;
    target.select_company_type = null;
    target.office_post = null;
    target.company_name = null;
    target.real_name = null;
    target.nick_name = null;
    target.desc = null;
    target.modify_act = null;
  }
}
