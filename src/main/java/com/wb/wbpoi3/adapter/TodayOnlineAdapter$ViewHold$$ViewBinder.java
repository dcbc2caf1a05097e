/*
 * Copies the four text views of a today-online row into a TodayOnlineAdapter.ViewHold: name, code,
 * zq and description. bind finds each id as a required view in the source and casts it to the
 * field's type, so a row layout missing any of the ids fails as soon as the row is bound. unbind
 * sets the same four fields back to null, so the holder stops pointing at that row's views.
 */
package com.wb.wbpoi3.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.wb.wbpoi3.R;

public class TodayOnlineAdapter$ViewHold$$ViewBinder<T extends TodayOnlineAdapter.ViewHold> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_today_online_name, "field 'item_today_online_name'");
    target.item_today_online_name = finder.castView(view, R.id.item_today_online_name, "field 'item_today_online_name'");
    view = finder.findRequiredView(source, R.id.item_today_online_code, "field 'item_today_online_code'");
    target.item_today_online_code = finder.castView(view, R.id.item_today_online_code, "field 'item_today_online_code'");
    view = finder.findRequiredView(source, R.id.item_today_online_zq, "field 'item_today_online_zq'");
    target.item_today_online_zq = finder.castView(view, R.id.item_today_online_zq, "field 'item_today_online_zq'");
    view = finder.findRequiredView(source, R.id.item_today_online_desc, "field 'item_today_online_desc'");
    target.item_today_online_desc = finder.castView(view, R.id.item_today_online_desc, "field 'item_today_online_desc'");
  }

  @Override public void unbind(T target) {
    target.item_today_online_name = null;
    target.item_today_online_code = null;
    target.item_today_online_zq = null;
    target.item_today_online_desc = null;
  }
}
