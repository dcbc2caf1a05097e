/*
 * Looks up the required create_new_list view in the source when the activity is bound and stores
 * it in the target's field, cast to that field's type. Unbinding clears the field again.
 */
package com.wb.wbpoi3.action.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.wb.wbpoi3.R;

public class CreateNewActivity$$ViewBinder<T extends CreateNewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.create_new_list, "field 'create_new_list'");
    target.create_new_list = finder.castView(view, R.id.create_new_list, "field 'create_new_list'");
  }

  @Override public void unbind(T target) {
    target.create_new_list = null;
  }
}
