package com.wb.wbpoi3.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.wb.wbpoi3.R;

/**
 * Looks up the title and date views by id. Both are required, so a layout missing either one fails
 * binding.
 */
public class CompanyDetailAdapter$ViewHold$$ViewBinder<T extends CompanyDetailAdapter.ViewHold> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.new_title, "field 'new_title'");
        target.new_title = finder.castView(view, R.id.new_title, "field 'new_title'");
        view = finder.findRequiredView(source, R.id.new_from, "field 'new_from'");
        target.new_from = finder.castView(view, R.id.new_from, "field 'new_from'");
    }

    @Override
    public void unbind(T target) {
        target.new_title = null;
        target.new_from = null;
    }
}
