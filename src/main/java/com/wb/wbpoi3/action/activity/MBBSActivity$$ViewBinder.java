/*
 * Wires the activity's views and click handlers once its layout is in place. bind looks up each
 * required view in source by resource id, casts it and stores it on the matching target field. It
 * then gives the two sort tabs debounced click listeners that forward to onClickView. unbind
 * clears the seven stored fields so the target drops its view references; the listeners stay on
 * the views.
 */
package com.wb.wbpoi3.action.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.wb.wbpoi3.R;

public class MBBSActivity$$ViewBinder<T extends MBBSActivity> implements ButterKnife.ViewBinder<T> {
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.item_list, "field 'item_list'");
		target.item_list = finder.castView(view, R.id.item_list, "field 'item_list'");
		view = finder.findRequiredView(source, R.id.no_data, "field 'no_data'");
		target.no_data = finder.castView(view, R.id.no_data, "field 'no_data'");
		view = finder.findRequiredView(source, R.id.load_more_bottom, "field 'load_more_bottom'");
		target.load_more_bottom = finder.castView(view, R.id.load_more_bottom, "field 'load_more_bottom'");
		view = finder.findRequiredView(source, R.id.order_hot_text, "field 'order_hot_text'");
		target.order_hot_text = finder.castView(view, R.id.order_hot_text, "field 'order_hot_text'");
		view = finder.findRequiredView(source, R.id.order_new_text, "field 'order_new_text'");
		target.order_new_text = finder.castView(view, R.id.order_new_text, "field 'order_new_text'");
		view = finder.findRequiredView(source, R.id.order_new_img, "field 'order_new_img'");
		target.order_new_img = finder.castView(view, R.id.order_new_img, "field 'order_new_img'");
		view = finder.findRequiredView(source, R.id.order_hot_img, "field 'order_hot_img'");
		target.order_hot_img = finder.castView(view, R.id.order_hot_img, "field 'order_hot_img'");
		// The two tabs are looked up only to receive listeners and are not stored on the target.
		// Butter Knife's debouncing listener ignores a click that follows another one too closely.
		view = finder.findRequiredView(source, R.id.order_hot, "method 'onClickView'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(
				View p0
			) {
				target.onClickView(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.order_new, "method 'onClickView'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(
				View p0
			) {
				target.onClickView(p0);
			}
		});
	}

	/**
	 * Only fields are cleared here; the listeners set in bind are left on the views.
	 */
	@Override public void unbind(T target) {
		target.item_list = null;
		target.no_data = null;
		target.load_more_bottom = null;
		target.order_hot_text = null;
		target.order_new_text = null;
		target.order_new_img = null;
		target.order_hot_img = null;
	}
}
