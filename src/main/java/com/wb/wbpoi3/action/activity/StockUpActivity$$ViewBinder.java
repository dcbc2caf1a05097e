package com.wb.wbpoi3.action.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.wb.wbpoi3.R;
import com.wb.wbpoi3.view.MyListView;

/**
 * Binds the seven StockUpActivity views and routes the back and share clicks to onClickView.
 * findRequiredView throws if any id is absent from the layout.
 */
public class StockUpActivity$$ViewBinder<T extends StockUpActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.detail_title_code, "field 'detail_title_code'");
    target.detail_title_code = finder.castView(view, R.id.detail_title_code, "field 'detail_title_code'");
    view = finder.findRequiredView(source, R.id.detail_title_state, "field 'detail_title_state'");
    target.detail_title_state = finder.castView(view, R.id.detail_title_state, "field 'detail_title_state'");
    view = finder.findRequiredView(source, R.id.detail_title_name, "field 'detail_title_name'");
    target.detail_title_name = finder.castView(view, R.id.detail_title_name, "field 'detail_title_name'");
    view = finder.findRequiredView(source, R.id.rzje, "field 'rzje'");
    target.rzje = finder.castView(view, R.id.rzje, "field 'rzje'");
    // Layout id crgf feeds the field named crfg. Keep the annotation and this binding in step if
    // either is renamed.
    view = finder.findRequiredView(source, R.id.crgf, "field 'crfg'");
    target.crfg = finder.castView(view, R.id.crgf, "field 'crfg'");
    view = finder.findRequiredView(source, R.id.jg, "field 'jg'");
    target.jg = finder.castView(view, R.id.jg, "field 'jg'");
    view = finder.findRequiredView(source, R.id.list_rzgk, "field 'list_rzgk'");
    target.list_rzgk = finder.castView(view, R.id.list_rzgk, "field 'list_rzgk'");
    // Both click targets call the same onClickView, which branches on the clicked view's id.
    view = finder.findRequiredView(source, R.id.detail_back, "method 'onClickView'");
    // DebouncingOnClickListener drops further clicks that arrive before it resets, so a double tap
    // does not call onClickView twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.detail_title_share, "method 'onClickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickView(p0);
      }
    });
  }

  /**
   * Only the fields are cleared. The click listeners set in bind stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.detail_title_code = null;
    target.detail_title_state = null;
    target.detail_title_name = null;
    target.rzje = null;
    target.crfg = null;
    target.jg = null;
    target.list_rzgk = null;
  }
}
