/*
 * Binds the title, content and date text views of an F10_03_Adapter row holder by id, each one
 * required. unbind nulls all three fields. Because that adapter inflates item_f10_01, that layout
 * must contain a date view or binding fails.
 */
package com.wb.wbpoi3.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.wb.wbpoi3.R;

public class F10_03_Adapter$ViewHold$$ViewBinder<T extends F10_03_Adapter.ViewHold> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.date, "field 'date'");
    target.date = finder.castView(view, R.id.date, "field 'date'");
  }

  @Override public void unbind(T target) {
    target.title = null;
    target.content = null;
    target.date = null;
  }
}
