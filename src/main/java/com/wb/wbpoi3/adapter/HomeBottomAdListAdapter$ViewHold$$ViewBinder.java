/*
 * Binds the single image view of a HomeBottomAdListAdapter row holder from its required id,
 * failing if the row lacks it. unbind sets the field back to null.
 */
package com.wb.wbpoi3.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.wb.wbpoi3.R;

public class HomeBottomAdListAdapter$ViewHold$$ViewBinder<T extends HomeBottomAdListAdapter.ViewHold> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.home_bottom_image, "field 'home_bottom_image'");
    target.home_bottom_image = finder.castView(view, R.id.home_bottom_image, "field 'home_bottom_image'");
  }

  @Override public void unbind(T target) {
    target.home_bottom_image = null;
  }
}
