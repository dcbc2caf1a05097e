/*
 * Binds EditMySelfActivity's list, scroll container and delete button from the source view,
 * casting each to its field's type. Clicks on the delete button and on the select-all button both
 * go to the target's onClickView. The select-all view gets a listener but no field, and unbind
 * clears only the three fields.
 */
package com.wb.wbpoi3.action.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.wb.wbpoi3.R;

public class EditMySelfActivity$$ViewBinder<T extends EditMySelfActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.myself_plist, "field 'pList'");
    target.pList = finder.castView(view, R.id.myself_plist, "field 'pList'");
    view = finder.findRequiredView(source, R.id.p_scroll, "field 'p_scoll'");
    target.p_scoll = finder.castView(view, R.id.p_scroll, "field 'p_scoll'");
    view = finder.findRequiredView(source, R.id.delete_stock, "field 'delete_stock' and method 'onClickView'");
    target.delete_stock = finder.castView(view, R.id.delete_stock, "field 'delete_stock'");
    // DebouncingOnClickListener drops further clicks on debounced views until the next frame, so a
    // quick double tap reaches onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.select_all_stock, "method 'onClickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.pList = null;
    target.p_scoll = null;
    target.delete_stock = null;
  }
}
