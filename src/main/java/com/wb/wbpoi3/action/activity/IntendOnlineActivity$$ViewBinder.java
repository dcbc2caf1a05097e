/*
 * Looks up the four views that IntendOnlineActivity declares with @Bind and assigns them to its
 * fields, then clears them again on unbind. ButterKnife.bind(this) in the activity drives bind, so
 * the fields can be used only after that call.
 */
package com.wb.wbpoi3.action.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.wb.wbpoi3.R;
import com.wb.wbpoi3.view.MyListView;

public class IntendOnlineActivity$$ViewBinder<T extends IntendOnlineActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is not in the inflated layout,
    // and castView converts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.intend_search, "field 'intend_search'");
    target.intend_search = finder.castView(view, R.id.intend_search, "field 'intend_search'");
    view = finder.findRequiredView(source, R.id.intend_search_img, "field 'intend_search_img'");
    target.intend_search_img = finder.castView(view, R.id.intend_search_img, "field 'intend_search_img'");
    view = finder.findRequiredView(source, R.id.intend_plist, "field 'intend_plist'");
    target.intend_plist = finder.castView(view, R.id.intend_plist, "field 'intend_plist'");
    view = finder.findRequiredView(source, R.id.p_scroll, "field 'p_scroll'");
    target.p_scroll = finder.castView(view, R.id.p_scroll, "field 'p_scroll'");
  }

  /**
   * Nulls exactly the four fields set in bind, so the activity no longer holds the views.
   */
  @Override public void unbind(T target) {
    target.intend_search = null;
    target.intend_search_img = null;
    target.intend_plist = null;
    target.p_scroll = null;
  }
}
