// Stand-in for AndroidTagView (co.lujun.androidtagview): one tag, a rounded label; selected tags are filled.
package co.lujun.androidtagview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

public class TagView extends TextView {

    public interface OnTagClickListener {
        void onTagClick(int position, String text);

        void onTagLongClick(int position, String text);
    }

    /**
     * The colour is fixed here, unlike the library, where tag colours, corner radius and text size
     * come from TagContainerLayout attributes.
     */
    private static final int COLOR = 0xff4a90e2;

    TagView(Context context, String text) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        setText(text);
        setGravity(Gravity.CENTER);
        setSingleLine(true);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        setPadding((int) (8 * density), (int) (3 * density), (int) (8 * density), (int) (3 * density));
        setSelected(false);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        float density = getResources().getDisplayMetrics().density;
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(10 * density);
        background.setStroke(Math.max(1, (int) density), COLOR);
        background.setColor(selected ? COLOR : Color.TRANSPARENT);
        setBackground(background);
        setTextColor(selected ? Color.WHITE : COLOR);
    }
}
