/*
 * Wires the three views of a HomeBottomListSingeAdapter row holder: bind looks up each view by its
 * resource id in the source and casts it into the matching holder field, and unbind sets those
 * same fields back to null.
 */
package com.wb.wbpoi3.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.wb.wbpoi3.R;

public class HomeBottomListSingeAdapter$ViewHold$$ViewBinder<T extends HomeBottomListSingeAdapter.ViewHold> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws with the quoted field description if the id is not in the
        // source, so the row layout must contain all three ids.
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
