/*
 * Wires the six views of a HomeHotAdapter row holder: bind looks up each one by resource id in the
 * source and casts it into its holder field, and unbind sets all six back to null.
 */
package com.wb.wbpoi3.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.wb.wbpoi3.R;

public class HomeHotAdapter$ViewHold$$ViewBinder<T extends HomeHotAdapter.ViewHold> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup is required, so item_home_hot, the layout HomeHotAdapter inflates, must
        // contain all six ids; otherwise binding throws with the quoted field description.
        view = finder.findRequiredView(source, R.id.hot_item_title_tag, "field 'hot_item_title_tag'");
        target.hot_item_title_tag = finder.castView(view, R.id.hot_item_title_tag, "field 'hot_item_title_tag'");
        view = finder.findRequiredView(source, R.id.hot_item_name, "field 'hot_item_name'");
        target.hot_item_name = finder.castView(view, R.id.hot_item_name, "field 'hot_item_name'");
        view = finder.findRequiredView(source, R.id.hot_item_code, "field 'hot_item_code'");
        target.hot_item_code = finder.castView(view, R.id.hot_item_code, "field 'hot_item_code'");
        view = finder.findRequiredView(source, R.id.hot_item_count, "field 'hot_item_count'");
        target.hot_item_count = finder.castView(view, R.id.hot_item_count, "field 'hot_item_count'");
        // wbzs_02 is bound before wbzs_01; if both ids are absent, the order only decides which
        // one is reported first.
        view = finder.findRequiredView(source, R.id.wbzs_02, "field 'wbzs_02'");
        target.wbzs_02 = finder.castView(view, R.id.wbzs_02, "field 'wbzs_02'");
        view = finder.findRequiredView(source, R.id.wbzs_01, "field 'wbzs_01'");
        target.wbzs_01 = finder.castView(view, R.id.wbzs_01, "field 'wbzs_01'");
    }

    @Override public void unbind(T target) {
        target.hot_item_title_tag = null;
        target.hot_item_name = null;
        target.hot_item_code = null;
        target.hot_item_count = null;
        target.wbzs_02 = null;
        target.wbzs_01 = null;
    }
}
