/*
 * Binds the search box, the search icon and the member list from source to the target's fields by
 * resource id, casting each one. unbind sets those three fields back to null.
 */
package com.wb.wbpoi3.action.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.wb.wbpoi3.R;

public class MemberListActivity$$ViewBinder<T extends MemberListActivity> implements ButterKnife.ViewBinder<T> {
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.member_search, "field 'member_search'");
		target.member_search = finder.castView(view, R.id.member_search, "field 'member_search'");
		view = finder.findRequiredView(source, R.id.member_search_img, "field 'member_search_img'");
		target.member_search_img = finder.castView(view, R.id.member_search_img, "field 'member_search_img'");
		view = finder.findRequiredView(source, R.id.member_plist, "field 'member_plist'");
		target.member_plist = finder.castView(view, R.id.member_plist, "field 'member_plist'");
	}

	@Override public void unbind(T target) {
		target.member_search = null;
		target.member_search_img = null;
		target.member_plist = null;
	}
}
