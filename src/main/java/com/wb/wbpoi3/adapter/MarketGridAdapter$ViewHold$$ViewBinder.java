/*
 * Fills and clears the four TextView fields of MarketGridAdapter.ViewHold. bind runs from
 * ButterKnife.bind in the holder's constructor; it finds each required id in the inflated grid
 * cell and casts it to TextView, failing with the quoted field name if one is missing. unbind sets
 * all four back to null so the holder drops its view references.
 */
package com.wb.wbpoi3.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.wb.wbpoi3.R;

public class MarketGridAdapter$ViewHold$$ViewBinder<T extends MarketGridAdapter.ViewHold> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.market_gird_item_text, "field 'market_gird_item_text'");
    target.market_gird_item_text = finder.castView(view, R.id.market_gird_item_text, "field 'market_gird_item_text'");
    view = finder.findRequiredView(source, R.id.market_gird_item_text2, "field 'market_gird_item_text2'");
    target.market_gird_item_text2 = finder.castView(view, R.id.market_gird_item_text2, "field 'market_gird_item_text2'");
    view = finder.findRequiredView(source, R.id.market_gird_item_text3, "field 'market_gird_item_text3'");
    target.market_gird_item_text3 = finder.castView(view, R.id.market_gird_item_text3, "field 'market_gird_item_text3'");
    view = finder.findRequiredView(source, R.id.market_gird_item_text4, "field 'market_gird_item_text4'");
    target.market_gird_item_text4 = finder.castView(view, R.id.market_gird_item_text4, "field 'market_gird_item_text4'");
  }

  /**
   * After this runs, any setText on these fields from getView would throw a NullPointerException.
   */
  @Override public void unbind(T target) {
    target.market_gird_item_text = null;
    target.market_gird_item_text2 = null;
    target.market_gird_item_text3 = null;
    target.market_gird_item_text4 = null;
  }
}
