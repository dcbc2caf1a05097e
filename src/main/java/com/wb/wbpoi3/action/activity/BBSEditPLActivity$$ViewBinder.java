/*
 * Wires BBSEditPLActivity's views for ButterKnife. bind looks up each view by id in source and
 * stores three of them in the target's fields. It also sends clicks on the emoji button, the
 * @-member button and the stock button to the target's onClickView. unbind clears only the three
 * stored fields.
 */
package com.wb.wbpoi3.action.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.wb.wbpoi3.R;

public class BBSEditPLActivity$$ViewBinder<T extends BBSEditPLActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when an id is missing from the layout, and the description string
    // names the field in that error, so the layout must contain every id bound here.
    view = finder.findRequiredView(source, R.id.edit_content, "field 'edit_content'");
    target.edit_content = finder.castView(view, R.id.edit_content, "field 'edit_content'");
    view = finder.findRequiredView(source, R.id.edit_emoj, "field 'edit_emoj' and method 'onClickView'");
    target.edit_emoj = finder.castView(view, R.id.edit_emoj, "field 'edit_emoj'");
    // The debouncing listener ignores repeated clicks in quick succession, so a fast double tap
    // opens a picker only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.emoj_grid, "field 'emoj_grid'");
    target.emoj_grid = finder.castView(view, R.id.emoj_grid, "field 'emoj_grid'");
    view = finder.findRequiredView(source, R.id.edit_at_member, "method 'onClickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_select_stock, "method 'onClickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.edit_content = null;
    target.edit_emoj = null;
    target.emoj_grid = null;
  }
}
