/*
 * Binds CompanyDetailActivity's notice list and title views by id into its fields, failing if
 * either id is missing from source; unbind clears both fields again.
 */
package com.wb.wbpoi3.action.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.wb.wbpoi3.R;

public class CompanyDetailActivity$$ViewBinder<T extends CompanyDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * No click listeners are set here; the activity attaches its item click listener itself.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.company_info_list, "field 'company_info_list'");
    target.company_info_list = finder.castView(view, R.id.company_info_list, "field 'company_info_list'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
  }

  @Override public void unbind(T target) {
    target.company_info_list = null;
    target.title = null;
  }
}
