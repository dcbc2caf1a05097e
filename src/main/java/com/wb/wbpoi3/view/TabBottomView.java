/*
 * A bottom-bar tab that combines an icon, a name and a numeric badge. The name, the two icons and
 * the two text colors are read once from tabBar attributes. Each setter stores its value and calls
 * changeTab, which picks the selected or default icon and color based on isSelect. The badge is
 * separate and changes only through setState.
 */
package com.wb.wbpoi3.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wb.wbpoi3.R;

/**
 * 底部tab自定义控件
 *
 */
public class TabBottomView extends LinearLayout{

    private View mView;

    private ImageView tab_img;
    private TextView tab_name;
    private TextView state;//消息提示

    private String tabNameStr;
    /**
     * These hold drawable resource ids, not drawables.
     */
    private int tabSelectImg,tabDefaultImg;
    /**
     * These hold resolved ARGB color values.
     */
    private int tabSelectColor,tabDefaultColor;
    /**
     * Defaults to false, so a tab shows its default look until setSelect(true) is called.
     */
    private boolean isSelect;

    public TabBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // In the layout editor nothing is inflated and init is skipped, so the views and
        // attributes stay unset there.
        if (!isInEditMode()) {
            // Inflating with this as root attaches the layout's views as children of this
            // LinearLayout.
            mView = LayoutInflater.from(context).inflate(R.layout.tab_view, this);
            tab_img = (ImageView) mView.findViewById(R.id.img_tab_ic);
            tab_name = (TextView) mView.findViewById(R.id.text_tab_name);
            state = (TextView) mView.findViewById(R.id.text_tab_state);

            // The badge stays hidden until setState gets a positive number.
            state.setVisibility(GONE);

            init(attrs);
        }
    }


    private void init(AttributeSet attributes) {
        TypedArray ta = getContext().obtainStyledAttributes(attributes, R.styleable.tabBar);
        tabNameStr = ta.getString(R.styleable.tabBar_tabName);
        // ic_launcher is the fallback when an icon attribute is missing.
        tabDefaultImg = ta.getResourceId(R.styleable.tabBar_tabImg_default, R.mipmap.ic_launcher);
        tabSelectImg = ta.getResourceId(R.styleable.tabBar_tabImg_select, R.mipmap.ic_launcher);
        tabDefaultColor = ta.getColor(R.styleable.tabBar_tabName_color_default, getResources().getColor(R.color.c_000000));
        tabSelectColor = ta.getColor(R.styleable.tabBar_tabName_color_select, getResources().getColor(R.color.c_ffffff));
        // The TypedArray is returned to the system here, so it must not be read after this line.
        ta.recycle();

        // A default icon equal to the fallback marks a tab with no icon, and the image is hidden.
        // Only the default icon is checked, and setImageResource does not make the image visible
        // again.
        if (tabDefaultImg == R.mipmap.ic_launcher){
            tab_img.setVisibility(GONE);
        }
        changeTab();
    }

    public void changeTab(){

        tab_name.setText(tabNameStr);
        // An empty or missing name hides the label. Nothing here makes it visible again, even
        // after a non-empty setText.
        if (TextUtils.isEmpty(tabNameStr)){
            tab_name.setVisibility(GONE);
        }

        if (isSelect){
            tab_img.setImageResource(tabSelectImg);
            tab_name.setTextColor(tabSelectColor);
        }else{
            tab_img.setImageResource(tabDefaultImg);
            tab_name.setTextColor(tabDefaultColor);
        }
    }
    /**
     * 更换图片
     * @param selectImage
     * @param defaultImg
     */
    public void setImageResource(int selectImage, int defaultImg) {
        this.tabSelectImg = selectImage;
        this.tabDefaultImg = defaultImg;
        // The new icons take effect at once, for whichever selection state is current.
        changeTab();
    }
    /**
     * 设置是否被选中
     * @param isSelect
     */
    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
        changeTab();
    }
    /**
     * 传入String字符串，修改状态名称
     *
     */
    public void setText(String tabNameStr) {
        this.tabNameStr = tabNameStr;
        changeTab();
    }
    /**
     * 传入int 进行状态显示
     */
    public void setState(int num) {
        // A count of 3 shows "3". A count of zero or less clears the badge text and hides it.
        if (0 < num) {
            state.setText(String.valueOf(num));
            state.setVisibility(View.VISIBLE);
        } else {
            state.setText("");
            state.setVisibility(View.GONE);
        }
    }


}
