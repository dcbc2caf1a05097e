/*
 * Connects a FiveFragment to the views of its inflated layout. bind looks up each required view by
 * resource id in the source and stores seven of them into the fragment's fields. It also attaches
 * a click listener to ten of them, and each listener forwards to onClickView. person_item_01 and
 * person_item_09 get both a field and a listener, while the other clickable ids get only the
 * listener. unbind nulls the same seven fields and leaves the listeners on the views.
 */
package com.wb.wbpoi3.action.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.wb.wbpoi3.R;

public class FiveFragment$$ViewBinder<T extends FiveFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field or method that needed this id, so a missing view can
    // be reported against its use.
    view = finder.findRequiredView(source, R.id.person_item_01, "field 'person_item_01' and method 'onClickView'");
    target.person_item_01 = finder.castView(view, R.id.person_item_01, "field 'person_item_01'");
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the current one has
    // been handled, so a quick double tap calls onClickView only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.person_item_08, "field 'person_item_08'");
    target.person_item_08 = finder.castView(view, R.id.person_item_08, "field 'person_item_08'");
    view = finder.findRequiredView(source, R.id.person_act, "field 'person_act'");
    target.person_act = finder.castView(view, R.id.person_act, "field 'person_act'");
    view = finder.findRequiredView(source, R.id.person_name, "field 'person_name'");
    target.person_name = finder.castView(view, R.id.person_name, "field 'person_name'");
    view = finder.findRequiredView(source, R.id.person_phone, "field 'person_phone'");
    target.person_phone = finder.castView(view, R.id.person_phone, "field 'person_phone'");
    view = finder.findRequiredView(source, R.id.person_item_09, "field 'person_item_09' and method 'onClickView'");
    target.person_item_09 = finder.castView(view, R.id.person_item_09, "field 'person_item_09'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_version, "field 'text_version'");
    target.text_version = finder.castView(view, R.id.text_version, "field 'text_version'");
    // From here on each id is looked up only to attach a listener and no field receives it, but a
    // missing id still makes bind fail.
    view = finder.findRequiredView(source, R.id.person_item_02, "method 'onClickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.person_item_03, "method 'onClickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.person_item_04, "method 'onClickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.person_item_05, "method 'onClickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.person_item_06, "method 'onClickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.person_item_07, "method 'onClickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.register_btn, "method 'onClickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_btn, "method 'onClickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  /**
   * Only the fields that bind assigned are cleared; the listeners stay on the views and keep
   * referencing the target for as long as those views live.
   */
  @Override public void unbind(T target) {
    target.person_item_01 = null;
    target.person_item_08 = null;
    target.person_act = null;
    target.person_name = null;
    target.person_phone = null;
    target.person_item_09 = null;
    target.text_version = null;
  }
}
