/*
 * Connects a MarketFragmentChild to its inflated layout. bind looks up three list views by id and
 * stores them in the fragment's fields, then attaches the fragment's onViewClick to three buttons.
 * unbind clears the stored list fields.
 */
package com.wb.wbpoi3.action.fragment.childfragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.wb.wbpoi3.R;

public class MarketFragmentChild$$ViewBinder<T extends com.wb.wbpoi3.action.fragment.childfragment.MarketFragmentChild> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted text names the
    // member in that failure message. castView then casts the view to the field's type.
    view = finder.findRequiredView(source, R.id.market_child_list_01, "field 'market_child_list_01'");
    target.market_child_list_01 = finder.castView(view, R.id.market_child_list_01, "field 'market_child_list_01'");
    view = finder.findRequiredView(source, R.id.market_child_list_02, "field 'market_child_list_02'");
    target.market_child_list_02 = finder.castView(view, R.id.market_child_list_02, "field 'market_child_list_02'");
    view = finder.findRequiredView(source, R.id.market_child_list_03, "field 'market_child_list_03'");
    target.market_child_list_03 = finder.castView(view, R.id.market_child_list_03, "field 'market_child_list_03'");
    view = finder.findRequiredView(source, R.id.fragment_list_btn_01, "method 'onViewClick'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // reaches onViewClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.fragment_list_btn_02, "method 'onViewClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.fragment_list_btn_03, "method 'onViewClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClick(p0);
        }
      });
  }

  /**
   * Only the three list fields are cleared here; the click listeners stay on their buttons.
   */
  @Override public void unbind(T target) {
    target.market_child_list_01 = null;
    target.market_child_list_02 = null;
    target.market_child_list_03 = null;
  }
}
