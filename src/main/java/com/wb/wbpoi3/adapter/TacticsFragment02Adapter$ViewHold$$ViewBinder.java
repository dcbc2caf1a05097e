/*
 * Binds the three views of a tactics row into a TacticsFragment02Adapter.ViewHold: the icon, the
 * name and the count. bind finds each id as a required view in the source and casts it into the
 * matching field, so a layout without one of these ids fails during binding. unbind clears the
 * same three fields.
 */
package com.wb.wbpoi3.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.wb.wbpoi3.R;

public class TacticsFragment02Adapter$ViewHold$$ViewBinder<T extends TacticsFragment02Adapter.ViewHold> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ic_tactics_img, "field 'ic_tactics_img'");
    target.ic_tactics_img = finder.castView(view, R.id.ic_tactics_img, "field 'ic_tactics_img'");
    view = finder.findRequiredView(source, R.id.tactics_name, "field 'tactics_name'");
    target.tactics_name = finder.castView(view, R.id.tactics_name, "field 'tactics_name'");
    view = finder.findRequiredView(source, R.id.tactics_count, "field 'tactics_count'");
    target.tactics_count = finder.castView(view, R.id.tactics_count, "field 'tactics_count'");
  }

  @Override public void unbind(T target) {
    target.ic_tactics_img = null;
    target.tactics_name = null;
    target.tactics_count = null;
  }
}
