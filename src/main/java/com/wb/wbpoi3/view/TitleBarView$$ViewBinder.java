/*
 * Looks up each title bar view by id in the source and assigns it to the matching field of a
 * TitleBarView, then sets those fields back to null on unbind.
 */
package com.wb.wbpoi3.view;

import android.view.View;

import butterknife.ButterKnife;

import com.wb.wbpoi3.R;

public class TitleBarView$$ViewBinder<T extends com.wb.wbpoi3.view.TitleBarView> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is found by id with findRequiredView, then castView converts it to the field's
   * declared type. The quoted string names the field in the error raised when the id is missing or
   * the view has another type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btn_back'");
    target.btn_back = finder.castView(view, R.id.btn_back, "field 'btn_back'");
    view = finder.findRequiredView(source, R.id.title_back_img, "field 'title_back_img'");
    target.title_back_img = finder.castView(view, R.id.title_back_img, "field 'title_back_img'");
    view = finder.findRequiredView(source, R.id.title_back_name, "field 'title_back_name'");
    target.title_back_name = finder.castView(view, R.id.title_back_name, "field 'title_back_name'");
    view = finder.findRequiredView(source, R.id.btn_more, "field 'btn_more'");
    target.btn_more = finder.castView(view, R.id.btn_more, "field 'btn_more'");
    view = finder.findRequiredView(source, R.id.title_more_img, "field 'title_more_img'");
    target.title_more_img = finder.castView(view, R.id.title_more_img, "field 'title_more_img'");
    view = finder.findRequiredView(source, R.id.title_more_name, "field 'title_more_name'");
    target.title_more_name = finder.castView(view, R.id.title_more_name, "field 'title_more_name'");
    view = finder.findRequiredView(source, R.id.title_name, "field 'title_name'");
    target.title_name = finder.castView(view, R.id.title_name, "field 'title_name'");
  }

  /**
   * Clears all seven fields so the target no longer holds references to the views.
   */
  @Override public void unbind(T target) {
    target.btn_back = null;
    target.title_back_img = null;
    target.title_back_name = null;
    target.btn_more = null;
    target.title_more_img = null;
    target.title_more_name = null;
    target.title_name = null;
  }
}
