/*
 * Binds six views from the layout by resource id into ThreeFragment's fields and clears them again
 * on unbind. bind looks each id up with findRequiredView, so a layout missing any of these ids
 * fails there rather than leaving a null field. castView converts the found View to the field's
 * declared type. unbind nulls the same six fields, which lets the views be released once the
 * fragment's view is gone.
 */
package com.wb.wbpoi3.action.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.wb.wbpoi3.R;
import com.wb.wbpoi3.view.MyListView;

public class ThreeFragment$$ViewBinder<T extends ThreeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.no_data, "field 'no_data'");
    target.no_data = finder.castView(view, R.id.no_data, "field 'no_data'");
    view = finder.findRequiredView(source, R.id.myself_plist, "field 'pList'");
    target.pList = finder.castView(view, R.id.myself_plist, "field 'pList'");
    view = finder.findRequiredView(source, R.id.p_scroll, "field 'p_scroll'");
    target.p_scroll = finder.castView(view, R.id.p_scroll, "field 'p_scroll'");
    view = finder.findRequiredView(source, R.id.to_login, "field 'to_login'");
    target.to_login = finder.castView(view, R.id.to_login, "field 'to_login'");
    view = finder.findRequiredView(source, R.id.add_myself, "field 'add_myself'");
    target.add_myself = finder.castView(view, R.id.add_myself, "field 'add_myself'");
    view = finder.findRequiredView(source, R.id.search_add, "field 'search_add'");
    target.search_add = finder.castView(view, R.id.search_add, "field 'search_add'");
  }

  @Override public void unbind(T target) {
    target.no_data = null;
    target.pList = null;
    target.p_scroll = null;
    target.to_login = null;
    target.add_myself = null;
    target.search_add = null;
  }
}
