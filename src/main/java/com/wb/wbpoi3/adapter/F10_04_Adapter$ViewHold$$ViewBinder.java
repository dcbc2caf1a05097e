/*
 * Binds the title and content text views of an F10_04_Adapter row holder from their required ids,
 * throwing if either is absent. unbind sets both back to null.
 */
package com.wb.wbpoi3.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.wb.wbpoi3.R;

public class F10_04_Adapter$ViewHold$$ViewBinder<T extends F10_04_Adapter.ViewHold> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
  }

  @Override public void unbind(T target) {
    target.title = null;
    target.content = null;
  }
}
