/*
 * Copies four views of a SearchStockActivity layout into that activity's fields. bind finds each
 * view by id in the given source, requires it to exist and casts it to the field's type. The
 * quoted field name is the text used in the error when a view is missing or has the wrong type.
 * unbind clears the same fields.
 */
package com.wb.wbpoi3.action.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.wb.wbpoi3.R;

public class SearchStockActivity$$ViewBinder<T extends SearchStockActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.member_search, "field 'member_search'");
        target.member_search = finder.castView(view, R.id.member_search, "field 'member_search'");
        view = finder.findRequiredView(source, R.id.member_search_img, "field 'member_search_img'");
        target.member_search_img = finder.castView(view, R.id.member_search_img, "field 'member_search_img'");
        view = finder.findRequiredView(source, R.id.member_plist, "field 'member_plist'");
        target.member_plist = finder.castView(view, R.id.member_plist, "field 'member_plist'");
        view = finder.findRequiredView(source, R.id.p_scroll, "field 'p_scroll'");
        target.p_scroll = finder.castView(view, R.id.p_scroll, "field 'p_scroll'");
    }

    /**
     * Clears every field that bind set, so the target no longer holds those views.
     */
    @Override public void unbind(T target) {
        target.member_search = null;
        target.member_search_img = null;
        target.member_plist = null;
        target.p_scroll = null;
    }
}
