/*
 * Binds UpFragment02's pull-to-refresh list from the inflated layout, naming the field in the
 * error if the id is missing; unbind clears that field again.
 */
package com.wb.wbpoi3.action.fragment.childfragment;

import android.view.View;

import butterknife.ButterKnife;

import com.wb.wbpoi3.R;

public class UpFragment02$$ViewBinder<T extends com.wb.wbpoi3.action.fragment.childfragment.UpFragment02> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.up_02_plist, "field 'up_02_plist'");
    target.up_02_plist = finder.castView(view, R.id.up_02_plist, "field 'up_02_plist'");
  }

  @Override
  public void unbind(T target) {
    target.up_02_plist = null;
  }
}
