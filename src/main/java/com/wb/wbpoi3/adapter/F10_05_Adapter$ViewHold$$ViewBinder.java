/*
 * Binds an F10_05_Adapter row holder: the name text view, the two value text views and the row's
 * background layout. Each is looked up by required id and cast to the field's type, so item_bg
 * must be a LinearLayout in the row layout or binding fails. unbind nulls all four fields,
 * releasing the views.
 */
package com.wb.wbpoi3.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.wb.wbpoi3.R;

public class F10_05_Adapter$ViewHold$$ViewBinder<T extends F10_05_Adapter.ViewHold> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nb_name, "field 'nb_name'");
    target.nb_name = finder.castView(view, R.id.nb_name, "field 'nb_name'");
    view = finder.findRequiredView(source, R.id.nb_value_02, "field 'nb_value_02'");
    target.nb_value_02 = finder.castView(view, R.id.nb_value_02, "field 'nb_value_02'");
    view = finder.findRequiredView(source, R.id.nb_value_01, "field 'nb_value_01'");
    target.nb_value_01 = finder.castView(view, R.id.nb_value_01, "field 'nb_value_01'");
    view = finder.findRequiredView(source, R.id.item_bg, "field 'item_bg'");
    target.item_bg = finder.castView(view, R.id.item_bg, "field 'item_bg'");
  }

  @Override public void unbind(T target) {
    target.nb_name = null;
    target.nb_value_02 = null;
    target.nb_value_01 = null;
    target.item_bg = null;
  }
}
