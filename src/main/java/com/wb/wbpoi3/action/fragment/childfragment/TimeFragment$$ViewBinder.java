/*
 * Connects the views of an inflated layout to the fields of a TimeFragment, and later disconnects
 * them. bind looks up each view by its resource id through the Finder, casts it to the field's
 * declared type and assigns it to the target. unbind sets the same 23 fields back to null.
 * TimeFragment triggers bind through ButterKnife.bind(this, view), so the fields are only usable
 * after that call and before unbind.
 */
package com.wb.wbpoi3.action.fragment.childfragment;

import android.view.View;

import butterknife.ButterKnife;

import com.wb.wbpoi3.R;

/**
 * The type parameter lets the same binder fill any TimeFragment subclass, because every assignment
 * goes through the fields that TimeFragment declares.
 */
public class TimeFragment$$ViewBinder<T extends TimeFragment> implements ButterKnife.ViewBinder<T> {

    /**
     * Every lookup is required. A view missing from the layout, or one of the wrong type, stops
     * binding, and the quoted field description names the field in the resulting error.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Each view is found first and then cast, with the
        // same id and description passed to both steps so either failure reports the same field.
        View view = null;

        // The tick chart comes first, then the sale and saleNum pairs 1 to 5, then the buy and
        // buyNum pairs 1 to 5. This order does not affect the result, because each field is
        // assigned independently.
        view = finder.findRequiredView(source, R.id.my_fen_shi_view, "field 'mTickChart'");
        target.mTickChart = finder.castView(view, R.id.my_fen_shi_view, "field 'mTickChart'");
        view = finder.findRequiredView(source, R.id.sale1, "field 'sale1'");
        target.sale1 = finder.castView(view, R.id.sale1, "field 'sale1'");
        view = finder.findRequiredView(source, R.id.saleNum1, "field 'saleNum1'");
        target.saleNum1 = finder.castView(view, R.id.saleNum1, "field 'saleNum1'");
        view = finder.findRequiredView(source, R.id.sale2, "field 'sale2'");
        target.sale2 = finder.castView(view, R.id.sale2, "field 'sale2'");
        view = finder.findRequiredView(source, R.id.saleNum2, "field 'saleNum2'");
        target.saleNum2 = finder.castView(view, R.id.saleNum2, "field 'saleNum2'");
        view = finder.findRequiredView(source, R.id.sale3, "field 'sale3'");
        target.sale3 = finder.castView(view, R.id.sale3, "field 'sale3'");
        view = finder.findRequiredView(source, R.id.saleNum3, "field 'saleNum3'");
        target.saleNum3 = finder.castView(view, R.id.saleNum3, "field 'saleNum3'");
        view = finder.findRequiredView(source, R.id.sale4, "field 'sale4'");
        target.sale4 = finder.castView(view, R.id.sale4, "field 'sale4'");
        view = finder.findRequiredView(source, R.id.saleNum4, "field 'saleNum4'");
        target.saleNum4 = finder.castView(view, R.id.saleNum4, "field 'saleNum4'");
        view = finder.findRequiredView(source, R.id.sale5, "field 'sale5'");
        target.sale5 = finder.castView(view, R.id.sale5, "field 'sale5'");
        view = finder.findRequiredView(source, R.id.saleNum5, "field 'saleNum5'");
        target.saleNum5 = finder.castView(view, R.id.saleNum5, "field 'saleNum5'");
        view = finder.findRequiredView(source, R.id.buy1, "field 'buy1'");
        target.buy1 = finder.castView(view, R.id.buy1, "field 'buy1'");
        view = finder.findRequiredView(source, R.id.buyNum1, "field 'buyNum1'");
        target.buyNum1 = finder.castView(view, R.id.buyNum1, "field 'buyNum1'");
        view = finder.findRequiredView(source, R.id.buy2, "field 'buy2'");
        target.buy2 = finder.castView(view, R.id.buy2, "field 'buy2'");
        view = finder.findRequiredView(source, R.id.buyNum2, "field 'buyNum2'");
        target.buyNum2 = finder.castView(view, R.id.buyNum2, "field 'buyNum2'");
        view = finder.findRequiredView(source, R.id.buy3, "field 'buy3'");
        target.buy3 = finder.castView(view, R.id.buy3, "field 'buy3'");
        view = finder.findRequiredView(source, R.id.buyNum3, "field 'buyNum3'");
        target.buyNum3 = finder.castView(view, R.id.buyNum3, "field 'buyNum3'");
        view = finder.findRequiredView(source, R.id.buy4, "field 'buy4'");
        target.buy4 = finder.castView(view, R.id.buy4, "field 'buy4'");
        view = finder.findRequiredView(source, R.id.buyNum4, "field 'buyNum4'");
        target.buyNum4 = finder.castView(view, R.id.buyNum4, "field 'buyNum4'");
        view = finder.findRequiredView(source, R.id.buy5, "field 'buy5'");
        target.buy5 = finder.castView(view, R.id.buy5, "field 'buy5'");
        view = finder.findRequiredView(source, R.id.buyNum5, "field 'buyNum5'");
        target.buyNum5 = finder.castView(view, R.id.buyNum5, "field 'buyNum5'");
        // The two widgets after the price rows are the volume stick chart and the d_onck layout,
        // bound like the text views.
        view = finder.findRequiredView(source, R.id.coloredslipstickchart, "field 'coloredslipstickchart'");
        target.coloredslipstickchart = finder.castView(view, R.id.coloredslipstickchart, "field 'coloredslipstickchart'");
        view = finder.findRequiredView(source, R.id.d_onck, "field 'd_onck'");
        target.d_onck = finder.castView(view, R.id.d_onck, "field 'd_onck'");
    }

    /**
     * This clears exactly the fields that bind assigned, so the fragment stops holding the view
     * hierarchy once it is unbound.
     */
    @Override
    public void unbind(T target) {
        target.mTickChart = null;
        target.sale1 = null;
        target.saleNum1 = null;
        target.sale2 = null;
        target.saleNum2 = null;
        target.sale3 = null;
        target.saleNum3 = null;
        target.sale4 = null;
        target.saleNum4 = null;
        target.sale5 = null;
        target.saleNum5 = null;
        target.buy1 = null;
        target.buyNum1 = null;
        target.buy2 = null;
        target.buyNum2 = null;
        target.buy3 = null;
        target.buyNum3 = null;
        target.buy4 = null;
        target.buyNum4 = null;
        target.buy5 = null;
        target.buyNum5 = null;
        target.coloredslipstickchart = null;
        target.d_onck = null;
    }
}
