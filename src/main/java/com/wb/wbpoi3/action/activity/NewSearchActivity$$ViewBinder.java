package com.wb.wbpoi3.action.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.wb.wbpoi3.R;
import com.wb.wbpoi3.view.MyListView;

/**
 * Assigns the views straight onto the activity, so the bound fields in NewSearchActivity must stay
 * non-private; any missing id throws at bind time.
 */
public class NewSearchActivity$$ViewBinder<T extends NewSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.new_search, "field 'new_search'");
    target.new_search = (EditText) finder.castView(view, R.id.new_search, "field 'new_search'");
    view = (View) finder.findRequiredView(source, R.id.member_search_img, "field 'member_search_img'");
    target.member_search_img = (ImageView) finder.castView(view, R.id.member_search_img, "field 'member_search_img'");
    view = (View) finder.findRequiredView(source, R.id.new_list, "field 'new_list'");
    target.new_list = (MyListView) finder.castView(view, R.id.new_list, "field 'new_list'");
    view = (View) finder.findRequiredView(source, R.id.p_scroll, "field 'p_scroll'");
    target.p_scroll = (PullToRefreshScrollView) finder.castView(view, R.id.p_scroll, "field 'p_scroll'");
  }

  /**
   * Nulls every bound field so the activity holds no views after unbinding.
   */
  @Override public void unbind(T target) {
    target.new_search = null;
    target.member_search_img = null;
    target.new_list = null;
    target.p_scroll = null;
  }
}
