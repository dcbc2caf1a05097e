/*
 * Wires the ten views of a HomeCustomerModleAdapter module holder. bind fetches each view by its
 * resource id from the source and casts it to the type of the holder field that stores it, and
 * unbind sets every one of those fields back to null.
 */
package com.wb.wbpoi3.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.wb.wbpoi3.R;

public class HomeCustomerModleAdapter$ViewHold$$ViewBinder<T extends HomeCustomerModleAdapter.ViewHold> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Every lookup is required, so the module layout must contain all ten ids. If one is
        // missing, binding throws at that point with the quoted field description, and the fields
        // after it are left unset.
        view = finder.findRequiredView(source, R.id.item_customer_title_rl, "field 'item_customer_title_rl'");
        // castView casts to the declared type of the field, so an id that points at a view of
        // another class fails here, with a message naming the field, rather than later when the
        // adapter uses the view.
        target.item_customer_title_rl = finder.castView(view, R.id.item_customer_title_rl, "field 'item_customer_title_rl'");
        view = finder.findRequiredView(source, R.id.ic_industry, "field 'ic_industry'");
        target.ic_industry = finder.castView(view, R.id.ic_industry, "field 'ic_industry'");
        view = finder.findRequiredView(source, R.id.text_industry, "field 'text_industry'");
        target.text_industry = finder.castView(view, R.id.text_industry, "field 'text_industry'");
        view = finder.findRequiredView(source, R.id.home_industry_more_btn, "field 'home_industry_more_btn'");
        target.home_industry_more_btn = finder.castView(view, R.id.home_industry_more_btn, "field 'home_industry_more_btn'");
        view = finder.findRequiredView(source, R.id.home_bottom_grid, "field 'home_bottom_grid'");
        target.home_bottom_grid = finder.castView(view, R.id.home_bottom_grid, "field 'home_bottom_grid'");
        // The single-line list and the ad list are two separate views of the same holder type, and
        // each is bound by its own id.
        view = finder.findRequiredView(source, R.id.item_bottom_list_signe, "field 'item_bottom_list_signe'");
        target.item_bottom_list_signe = finder.castView(view, R.id.item_bottom_list_signe, "field 'item_bottom_list_signe'");
        view = finder.findRequiredView(source, R.id.item_bottom_list_ad, "field 'item_bottom_list_ad'");
        target.item_bottom_list_ad = finder.castView(view, R.id.item_bottom_list_ad, "field 'item_bottom_list_ad'");
        view = finder.findRequiredView(source, R.id.myself_bar_normal, "field 'myself_bar_normal'");
        target.myself_bar_normal = finder.castView(view, R.id.myself_bar_normal, "field 'myself_bar_normal'");
        view = finder.findRequiredView(source, R.id.item_bottom_list, "field 'item_bottom_list'");
        target.item_bottom_list = finder.castView(view, R.id.item_bottom_list, "field 'item_bottom_list'");
        view = finder.findRequiredView(source, R.id.item_bottom_list_ll, "field 'item_bottom_list_ll'");
        target.item_bottom_list_ll = finder.castView(view, R.id.item_bottom_list_ll, "field 'item_bottom_list_ll'");
    }

    /**
     * Clearing all ten references removes the holder's hold on the row's views.
     */
    @Override public void unbind(T target) {
        target.item_customer_title_rl = null;
        target.ic_industry = null;
        target.text_industry = null;
        target.home_industry_more_btn = null;
        target.home_bottom_grid = null;
        target.item_bottom_list_signe = null;
        target.item_bottom_list_ad = null;
        target.myself_bar_normal = null;
        target.item_bottom_list = null;
        target.item_bottom_list_ll = null;
    }
}
