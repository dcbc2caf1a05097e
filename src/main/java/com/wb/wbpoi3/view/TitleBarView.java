/*
 * Holds the seven views of a title bar and fills them in one call: a back button, a more button,
 * each with an icon and a label, and a title. Either constructor looks the views up by id, in a
 * custom view or in an activity's content. setTitleValue or setTitle_back_name then decides for
 * each part whether it is shown. The layout must contain every id before the setters are called.
 */
package com.wb.wbpoi3.view;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.wb.wbpoi3.R;

/**
 * 标题栏控件
 */
public class TitleBarView {
    @Bind(R.id.btn_back)
    public LinearLayout btn_back;      //返回按钮

    @Bind(R.id.title_back_img)
    public ImageView title_back_img;  //返回按钮-图标

    @Bind(R.id.title_back_name)
    public TextView title_back_name;  //返回按钮-文字

    @Bind(R.id.btn_more)
    public RelativeLayout btn_more;   //更多按钮

    @Bind(R.id.title_more_img)
    public ImageView title_more_img;  //更多按钮-图标

    @Bind(R.id.title_more_name)
    public TextView title_more_name;  //更多按钮-文字

    @Bind(R.id.title_name)
    public TextView title_name;       //标题名称

    /**
     * Searches only inside the given view's hierarchy. An id that is not found leaves its field
     * null, and a later setter call on that part throws NullPointerException.
     */
    public TitleBarView(View customView) {
        this.title_back_img = (ImageView) customView.findViewById(R.id.title_back_img);
        this.btn_back = (LinearLayout) customView.findViewById(R.id.btn_back);
        this.title_back_name = (TextView) customView.findViewById(R.id.title_back_name);

        this.btn_more = (RelativeLayout) customView.findViewById(R.id.btn_more);
        this.title_more_name = (TextView) customView.findViewById(R.id.title_more_name);
        this.title_more_img = (ImageView) customView.findViewById(R.id.title_more_img);

        this.title_name = (TextView) customView.findViewById(R.id.title_name);
    }

    /**
     * Does the same lookups as the other constructor, but against the activity's current content,
     * so that content must already be set.
     */
    public TitleBarView(Activity activity) {
        this.title_back_img = (ImageView) activity.findViewById(R.id.title_back_img);
        this.btn_back = (LinearLayout) activity.findViewById(R.id.btn_back);
        this.title_back_name = (TextView) activity.findViewById(R.id.title_back_name);

        this.btn_more = (RelativeLayout) activity.findViewById(R.id.btn_more);
        this.title_more_name = (TextView) activity.findViewById(R.id.title_more_name);
        this.title_more_img = (ImageView) activity.findViewById(R.id.title_more_img);

        this.title_name = (TextView) activity.findViewById(R.id.title_name);
    }

    /**
     * 设置标题栏显示
     * 图片传入0可以隐藏对应图标，文字传入null或空字符串可以隐藏对应TextView；标题超过5个字符时截断并加"..."
     * @param back_img
     * @param back_name
     * @param title_name
     * @param more_img
     * @param more_name
     */
    public void setTitleValue(int back_img, String back_name,String title_name, int more_img, String more_name) {
        // Zero is never a valid resource id, so it is used as the signal to hide the icon instead
        // of loading one.
        if (back_img == 0) {
            title_back_img.setVisibility(View.GONE);
        } else {
            title_back_img.setVisibility(View.VISIBLE);
            title_back_img.setImageResource(back_img);
        }
        if (more_img == 0) {
            title_more_img.setVisibility(View.GONE);
        } else {
            title_more_img.setVisibility(View.VISIBLE);
            title_more_img.setImageResource(more_img);
        }
        // Null and the empty string are treated alike: both hide the label rather than show an
        // empty one.
        if(back_name==null || back_name.length()==0){
            title_back_name.setVisibility(View.GONE);
        }else{
            title_back_name.setText(back_name);
            title_back_name.setVisibility(View.VISIBLE);
        }
        if(title_name==null || title_name.length()==0){
            // The parameter shadows the TextView field, so the field is reached as
            // this.title_name.
            this.title_name.setVisibility(View.GONE);
        }else{
            // Only the first five characters are kept. For example, "Hello World" (11 characters)
            // becomes "Hello...", while "Hello" stays as it is.
            if(title_name!=null&&title_name.length()>5){
                title_name=title_name.substring(0, 5)+"...";
            }
            this.title_name.setText(title_name);
            this.title_name.setVisibility(View.VISIBLE);
        }
        if(more_name==null || more_name.length()==0){
            title_more_name.setVisibility(View.GONE);
        }else{
            title_more_name.setText(more_name);
            title_more_name.setVisibility(View.VISIBLE);
        }
    }



    /**
     * 设置标题栏文字的显示，如果是null，则不显示
     * @param back_name
     */
    public void setTitle_back_name(String back_name){
        // Follows the same rule as the back label in setTitleValue, so the back text can change
        // without touching the icons or the title.
        if(back_name==null || back_name.length()==0){
            title_back_name.setVisibility(View.GONE);
        }else{
            title_back_name.setText(back_name);
            title_back_name.setVisibility(View.VISIBLE);
        }
    }
}
