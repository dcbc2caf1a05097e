/*
 * Fills and clears the four TextView fields of MarketListAdapter.ViewHold. bind runs from
 * ButterKnife.bind in the holder's constructor; it looks up the name, code, count and avg views in
 * the row and casts each to TextView. unbind nulls them.
 */
package com.wb.wbpoi3.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.wb.wbpoi3.R;

public class MarketListAdapter$ViewHold$$ViewBinder<T extends MarketListAdapter.ViewHold> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required: a row layout lacking one of these ids makes bind fail with a
    // message naming the field.
    view = finder.findRequiredView(source, R.id.market_list_name, "field 'market_list_name'");
    target.market_list_name = finder.castView(view, R.id.market_list_name, "field 'market_list_name'");
    view = finder.findRequiredView(source, R.id.market_list_code, "field 'market_list_code'");
    target.market_list_code = finder.castView(view, R.id.market_list_code, "field 'market_list_code'");
    view = finder.findRequiredView(source, R.id.market_list_count, "field 'market_list_count'");
    target.market_list_count = finder.castView(view, R.id.market_list_count, "field 'market_list_count'");
    view = finder.findRequiredView(source, R.id.market_list_avg, "field 'market_list_avg'");
    target.market_list_avg = finder.castView(view, R.id.market_list_avg, "field 'market_list_avg'");
  }

  @Override public void unbind(T target) {
    target.market_list_name = null;
    target.market_list_code = null;
    target.market_list_count = null;
    target.market_list_avg = null;
  }
}
