/*
 * Wires the seven list views of StockF10Fragment from an inflated layout and releases them again.
 * bind looks up each id in the source view, requires that it exists, casts it to the field's
 * declared list type and stores it on the target. unbind sets the same seven fields back to null.
 */
package com.wb.wbpoi3.action.fragment.childfragment;

import android.view.View;

import butterknife.ButterKnife;

import com.wb.wbpoi3.R;
import com.wb.wbpoi3.view.MyListView;

public class StockF10Fragment$$ViewBinder<T extends StockF10Fragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup throws, with the quoted field name in its message, if the layout lacks that id, so
   * a layout edit that drops one of these views fails here rather than later in initView.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.important_list, "field 'important_list'");
    target.important_list = finder.castView(view, R.id.important_list, "field 'important_list'");
    view = finder.findRequiredView(source, R.id.company_info_list, "field 'company_info_list'");
    target.company_info_list = finder.castView(view, R.id.company_info_list, "field 'company_info_list'");
    view = finder.findRequiredView(source, R.id.stock_list, "field 'stock_list'");
    target.stock_list = finder.castView(view, R.id.stock_list, "field 'stock_list'");
    view = finder.findRequiredView(source, R.id.stock_person_list, "field 'stock_person_list'");
    target.stock_person_list = finder.castView(view, R.id.stock_person_list, "field 'stock_person_list'");
    view = finder.findRequiredView(source, R.id.finance_list_01, "field 'finance_list_01'");
    target.finance_list_01 = finder.castView(view, R.id.finance_list_01, "field 'finance_list_01'");
    view = finder.findRequiredView(source, R.id.finance_list_02, "field 'finance_list_02'");
    target.finance_list_02 = finder.castView(view, R.id.finance_list_02, "field 'finance_list_02'");
    view = finder.findRequiredView(source, R.id.finance_list_03, "field 'finance_list_03'");
    target.finance_list_03 = finder.castView(view, R.id.finance_list_03, "field 'finance_list_03'");
  }

  /**
   * Clears only the fields that bind set; the fragment's adapter fields are left untouched.
   */
  @Override public void unbind(T target) {
    target.important_list = null;
    target.company_info_list = null;
    target.stock_list = null;
    target.stock_person_list = null;
    target.finance_list_01 = null;
    target.finance_list_02 = null;
    target.finance_list_03 = null;
  }
}
