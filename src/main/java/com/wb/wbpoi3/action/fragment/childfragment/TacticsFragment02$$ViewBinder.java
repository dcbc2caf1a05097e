/*
 * Binds the pull-to-refresh list that TacticsFragment02 shows onto its field and clears that field
 * on unbind.
 */
package com.wb.wbpoi3.action.fragment.childfragment;

import android.view.View;

import butterknife.ButterKnife;

import com.wb.wbpoi3.R;

public class TacticsFragment02$$ViewBinder<T extends TacticsFragment02> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tactics_02_list, "field 'tactics_02_list'");
    target.tactics_02_list = finder.castView(view, R.id.tactics_02_list, "field 'tactics_02_list'");
  }

  @Override public void unbind(T target) {
    target.tactics_02_list = null;
  }
}
