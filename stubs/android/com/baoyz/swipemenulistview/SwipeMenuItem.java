// Stand-in for SwipeMenuListView (com.baoyz.swipemenulistview): one menu button.
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

public class SwipeMenuItem {
    Drawable background;
    String title;
    int titleColor = Color.BLACK;
    int titleSize = 14;
    int width;

    /**
     * The context is ignored in this stub; the library keeps it for its resource-id setters.
     */
    public SwipeMenuItem(Context context) {
    }

    public void setBackground(Drawable background) {
        this.background = background;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    /** In sp. */
    public void setTitleSize(int titleSize) {
        this.titleSize = titleSize;
    }

    /** In pixels. */
    public void setWidth(int width) {
        this.width = width;
    }
}
