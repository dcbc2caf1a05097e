/*
 * A detail tab made of a text label and an underline. The label and both colors come from tabBar
 * attributes. When selected, the label and underline use the selected color and the underline is
 * shown. When not selected, both use the default color and the underline is removed from layout.
 * setSelect stores the state and redraws through changeTab.
 */
package com.wb.wbpoi3.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wb.wbpoi3.R;

/**
 * 详情tab自定义控件
 *
 */
public class TabDetailView extends LinearLayout {

    private View mView;
    private TextView tab_name;

    private View bottom_line;

    private String tabNameStr;
    private int tab_default_color,tab_select_color;

    private boolean isSelect;

    public TabDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // In the layout editor nothing is inflated and init is skipped.
        if (!isInEditMode()) {
            // Inflating with this as root adds the layout's views as children of this view.
            mView = LayoutInflater.from(context).inflate(R.layout.layout_detail_tab, this);
            tab_name = (TextView) mView.findViewById(R.id.tab_name);
            bottom_line = (View) mView.findViewById(R.id.tab_bottom_line);
            init(attrs);
        }
    }

    private void init(AttributeSet attributes) {
        TypedArray ta = getContext().obtainStyledAttributes(attributes, R.styleable.tabBar);
        tabNameStr = ta.getString(R.styleable.tabBar_tabName);
        // c_404040 and c_tab_select are used when the color attributes are missing.
        tab_default_color = ta.getColor(R.styleable.tabBar_tabName_color_default, getResources().getColor(R.color.c_404040));
        tab_select_color = ta.getColor(R.styleable.tabBar_tabName_color_select, getResources().getColor(R.color.c_tab_select));
        // The TypedArray is released here and must not be read afterwards.
        ta.recycle();

        // isSelect is still false here, so the tab first shows its unselected look.
        changeTab();
    }

    public void changeTab(){
        // A missing tabName attribute gives null, which TextView shows as empty text.
        tab_name.setText(tabNameStr);
        if (isSelect){
            tab_name.setTextColor(tab_select_color);
            bottom_line.setBackgroundColor(tab_select_color);
            // The underline is shown only for the selected tab. GONE in the else branch also frees
            // its space in the layout.
            bottom_line.setVisibility(VISIBLE);
        }else{
            tab_name.setTextColor(tab_default_color);
            bottom_line.setBackgroundColor(tab_default_color);
            bottom_line.setVisibility(GONE);
        }
    }

    /**
     * 设置是否被选中
     * @param isSelect
     */
    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
        changeTab();
    }
}
