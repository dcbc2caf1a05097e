/*
 * Assigns the single launcher_img view to LauncherActivity when ButterKnife.bind runs and clears
 * it on unbind. A layout without launcher_img makes bind fail.
 */
package com.wb.wbpoi3.action.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.wb.wbpoi3.R;

public class LauncherActivity$$ViewBinder<T extends LauncherActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.launcher_img, "field 'launcher_img'");
    target.launcher_img = finder.castView(view, R.id.launcher_img, "field 'launcher_img'");
  }

  @Override public void unbind(T target) {
    target.launcher_img = null;
  }
}
