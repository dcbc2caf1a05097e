/*
 * Subclasses PopupWindow, inflates share_pop_view and sends clicks from the four share items and
 * the cancel view to one onClick. An item's index in ITEM_IDS becomes the callback position, so
 * reordering the array changes what each target reports. Every click, matched or not, then
 * dismisses the window.
 */
package com.wb.wbpoi3.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

import com.wb.wbpoi3.R;
import com.wb.wbpoi3.event.ItemOnClickListener;

/**
 * 分享面板：微信、朋友圈、新浪微博、QQ 依次回调 0..3，然后关闭
 */
public class SharePopView extends PopupWindow implements View.OnClickListener {

    private static final int[] ITEM_IDS = {R.id.share_pop_weixin, R.id.share_pop_circle,
            R.id.share_pop_sina, R.id.share_pop_qq};

    private ItemOnClickListener itemOnClickListener;

    public SharePopView(Activity context, ItemOnClickListener itemOnClickListener) {
        super(context);
        this.itemOnClickListener = itemOnClickListener;
        View rootView = LayoutInflater.from(context).inflate(R.layout.share_pop_view, null);
        setContentView(rootView);
        setWidth(LayoutParams.MATCH_PARENT);
        setHeight(LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0xffffffff));
        setAnimationStyle(R.style.j_timepopwindow_anim_style);
        for (int id : ITEM_IDS) {
            rootView.findViewById(id).setOnClickListener(this);
        }
        // Cancel has no entry in ITEM_IDS, so its click only dismisses the window.
        rootView.findViewById(R.id.cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < ITEM_IDS.length; i++) {
            if (v.getId() == ITEM_IDS[i] && itemOnClickListener != null) {
                // The second argument is always null here; only the index carries meaning.
                itemOnClickListener.onClick(i, null);
            }
        }
        dismiss();
    }
}
