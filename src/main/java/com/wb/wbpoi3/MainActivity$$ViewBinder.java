/*
 * Wires MainActivity's five bottom tabs for ButterKnife. bind attaches a click listener to each
 * view id, each forwarding to tabOnClick, then gathers the same five views into tabBottomViews.
 * unbind clears that array.
 */
package com.wb.wbpoi3;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.wb.wbpoi3.view.TabBottomView;

/**
 * 自动生成
 */
public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that names tabOnClick when the layout lacks this id, so
    // all five views must be present.
    view = finder.findRequiredView(source, 2131493085, "method 'tabOnClick'");
    // The debouncing listener drops clicks that come too quickly after one another, so a fast
    // double tap reaches tabOnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.tabOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131493086, "method 'tabOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.tabOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131493087, "method 'tabOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.tabOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131493088, "method 'tabOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.tabOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131493089, "method 'tabOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.tabOnClick(p0);
      }
    });
    // The array follows the order of the lookups listed here. The activity indexes it by tab
    // position 0 to 4.
    target.tabBottomViews = finder.arrayOf(
            finder.<TabBottomView>findRequiredView(source, 2131493085, "field 'tabBottomViews'"),
            finder.<TabBottomView>findRequiredView(source, 2131493086, "field 'tabBottomViews'"),
            finder.<TabBottomView>findRequiredView(source, 2131493087, "field 'tabBottomViews'"),
            finder.<TabBottomView>findRequiredView(source, 2131493088, "field 'tabBottomViews'"),
            finder.<TabBottomView>findRequiredView(source, 2131493089, "field 'tabBottomViews'"));
  }

  @Override public void unbind(T target) {
    // Only the array is cleared; the click listeners stay on the views.
    target.tabBottomViews = null;
  }
}
