/*
 * ButterKnife view binder for TimeLandscapeFragment: bind looks up each required view by id in the
 * given source, casts it to the field's declared type and assigns it to the target fragment.
 * unbind nulls the same fields again. The fragment calls ButterKnife.bind right after inflating
 * its layout, so every bound field is set before any of its loading code reads it. The quoted
 * "field '...'" text only feeds ButterKnife's error message when an id is absent from the layout
 * or the cast fails.
 */
package com.wb.wbpoi3.action.fragment.childfragment.k_line;

import android.view.View;

import butterknife.ButterKnife;

import com.wb.wbpoi3.R;

/**
 * The bound on T lets this binder also serve subclasses of the fragment, since it only touches
 * fields declared by TimeLandscapeFragment.
 */
public class TimeLandscapeFragment$$ViewBinder<T extends TimeLandscapeFragment>
    implements ButterKnife.ViewBinder<T> {
  /**
   * source is the inflated root view; each pair of lines first finds the view, failing with an
   * exception if the id is missing, then casts and stores it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The tick chart is bound first; the ordering has no effect on behaviour, since each field is
    // independent.
    view = finder.findRequiredView(source, R.id.my_fen_shi_view, "field 'mTickChart'");
    target.mTickChart = finder.castView(view, R.id.my_fen_shi_view, "field 'mTickChart'");
    // Five ask levels follow, each as a price view (saleN) and a size view (saleNumN), matched one
    // to one with ids of the same name.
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
    // Five bid levels, laid out exactly like the ask levels above.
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
    // The volume stick chart is the last of the 22 bound fields.
    view = finder.findRequiredView(source, R.id.coloredslipstickchart, "field 'coloredslipstickchart'");
    target.coloredslipstickchart = finder.castView(view, R.id.coloredslipstickchart, "field 'coloredslipstickchart'");
  }

  /**
   * Clears all 22 fields bound above so the fragment no longer holds its views; any field added to
   * bind must also be nulled here.
   */
  @Override public void unbind(T target) {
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
  }
}
