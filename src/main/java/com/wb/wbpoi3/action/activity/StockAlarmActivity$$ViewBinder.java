/*
 * Copies eight views of a StockAlarmActivity layout into that activity's fields: the alert switch,
 * three input boxes and four text labels. bind finds each view by id in the given source, requires
 * it to exist and casts it to the field's type. unbind sets the same fields back to null.
 */
package com.wb.wbpoi3.action.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.wb.wbpoi3.R;

public class StockAlarmActivity$$ViewBinder<T extends StockAlarmActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each quoted field name is the text used in the error when a view cannot be found or has the
     * wrong type.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.swit_alram, "field 'swit_alram'");
        target.swit_alram = finder.castView(view, R.id.swit_alram, "field 'swit_alram'");
        view = finder.findRequiredView(source, R.id.ed_01, "field 'ed_01'");
        target.ed_01 = finder.castView(view, R.id.ed_01, "field 'ed_01'");
        view = finder.findRequiredView(source, R.id.ed_02, "field 'ed_02'");
        target.ed_02 = finder.castView(view, R.id.ed_02, "field 'ed_02'");
        view = finder.findRequiredView(source, R.id.ed_03, "field 'ed_03'");
        target.ed_03 = finder.castView(view, R.id.ed_03, "field 'ed_03'");
        view = finder.findRequiredView(source, R.id.stock_name, "field 'stock_name'");
        target.stock_name = finder.castView(view, R.id.stock_name, "field 'stock_name'");
        view = finder.findRequiredView(source, R.id.stock_code, "field 'stock_code'");
        target.stock_code = finder.castView(view, R.id.stock_code, "field 'stock_code'");
        view = finder.findRequiredView(source, R.id.stock_price, "field 'stock_price'");
        target.stock_price = finder.castView(view, R.id.stock_price, "field 'stock_price'");
        view = finder.findRequiredView(source, R.id.hot_item_title_tag, "field 'hot_item_title_tag'");
        target.hot_item_title_tag = finder.castView(view, R.id.hot_item_title_tag, "field 'hot_item_title_tag'");
    }

    /**
     * Clears each field bound above, so the activity no longer holds those views.
     */
    @Override public void unbind(T target) {
        target.swit_alram = null;
        target.ed_01 = null;
        target.ed_02 = null;
        target.ed_03 = null;
        target.stock_name = null;
        target.stock_code = null;
        target.stock_price = null;
        target.hot_item_title_tag = null;
    }
}
