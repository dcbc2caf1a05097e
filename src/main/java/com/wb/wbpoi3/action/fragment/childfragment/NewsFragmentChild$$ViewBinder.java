/*
 * Connects a NewsFragmentChild to its inflated layout. bind finds six views by id, casts each to
 * its field's type and stores it, failing with the quoted member name when an id is missing or the
 * type differs. unbind sets those six fields back to null.
 */
package com.wb.wbpoi3.action.fragment.childfragment;

import android.view.View;

import butterknife.ButterKnife;

import com.wb.wbpoi3.R;

public class NewsFragmentChild$$ViewBinder<T extends com.wb.wbpoi3.action.fragment.childfragment.NewsFragmentChild> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The lookups are independent of each other, so their order does not matter.
    view = finder.findRequiredView(source, R.id.p_scroll, "field 'p_scroll'");
    target.p_scroll = finder.castView(view, R.id.p_scroll, "field 'p_scroll'");
    view = finder.findRequiredView(source, R.id.new_list, "field 'new_list'");
    target.new_list = finder.castView(view, R.id.new_list, "field 'new_list'");
    view = finder.findRequiredView(source, R.id.top_img, "field 'top_img'");
    target.top_img = finder.castView(view, R.id.top_img, "field 'top_img'");
    view = finder.findRequiredView(source, R.id.top_text, "field 'top_text'");
    target.top_text = finder.castView(view, R.id.top_text, "field 'top_text'");
    view = finder.findRequiredView(source, R.id.new_top, "field 'new_top'");
    target.new_top = finder.castView(view, R.id.new_top, "field 'new_top'");
    view = finder.findRequiredView(source, R.id.no_data, "field 'no_data'");
    target.no_data = finder.castView(view, R.id.no_data, "field 'no_data'");
  }

  @Override public void unbind(T target) {
    target.p_scroll = null;
    target.new_list = null;
    target.top_img = null;
    target.top_text = null;
    target.new_top = null;
    target.no_data = null;
  }
}
