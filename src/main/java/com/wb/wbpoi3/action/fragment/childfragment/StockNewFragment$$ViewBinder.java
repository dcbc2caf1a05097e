/*
 * Attaches the three views a StockNewFragment needs from its inflated layout, and detaches them
 * again. bind finds each view by resource id with findRequiredView, casts it to the field's type
 * and stores it on the target. unbind sets the same three fields back to null, so the fragment
 * keeps no reference to the released views.
 */
package com.wb.wbpoi3.action.fragment.childfragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.wb.wbpoi3.R;
import com.wb.wbpoi3.view.MyListView;

public class StockNewFragment$$ViewBinder<T extends StockNewFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string names the field in the error ButterKnife raises when the id is
        // missing from the layout.
        view = finder.findRequiredView(source, R.id.new_list, "field 'new_list'");
        target.new_list = finder.castView(view, R.id.new_list, "field 'new_list'");
        view = finder.findRequiredView(source, R.id.load_more_bottom, "field 'load_more_bottom'");
        target.load_more_bottom = finder.castView(view, R.id.load_more_bottom, "field 'load_more_bottom'");
        view = finder.findRequiredView(source, R.id.no_data, "field 'no_data'");
        target.no_data = finder.castView(view, R.id.no_data, "field 'no_data'");
    }

    @Override public void unbind(T target) {
        target.new_list = null;
        target.load_more_bottom = null;
        target.no_data = null;
    }
}
