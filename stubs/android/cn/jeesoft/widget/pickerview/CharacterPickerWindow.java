// Stand-in for CharacterPickerView (cn.jeesoft): a bottom window with 取消/确定 over the picker.
// 确定 reports the selected positions; 取消 or any other dismissal reports -1, -1, -1.
package cn.jeesoft.widget.pickerview;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

public class CharacterPickerWindow extends PopupWindow {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }

    private final CharacterPickerView pickerView;
    private OnOptionsSelectListener optionsSelectListener;
    private boolean confirmed;

    public CharacterPickerWindow(Activity activity) {
        super(activity);
        pickerView = new CharacterPickerView(activity);

        LinearLayout bar = new LinearLayout(activity);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancel = button(activity, "取消");
        TextView submit = button(activity, "确定");
        bar.addView(cancel);
        bar.addView(new View(activity), new LinearLayout.LayoutParams(0, 1, 1f));
        bar.addView(submit);

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(pickerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmed = true;
                report(pickerView.getOption1(), pickerView.getOption2());
                dismiss();
            }
        });
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (!confirmed) {
                    report(-1, -1);
                }
                confirmed = false;
            }
        });
    }

    public CharacterPickerView getPickerView() {
        return pickerView;
    }

    public void setSelectOptions(int option1, int option2) {
        pickerView.select(option1, option2);
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        optionsSelectListener = listener;
    }

    public void setOnOptionChangedListener(CharacterPickerView.OnOptionChangedListener listener) {
        pickerView.setOnOptionChangedListener(listener);
    }

    private void report(int option1, int option2) {
        if (optionsSelectListener != null) {
            // The third position is always -1 here because this stub links only two levels, unlike
            // the library's three-level picker.
            optionsSelectListener.onOptionsSelect(option1, option2, -1);
        }
    }

    private static TextView button(Activity activity, String text) {
        int padding = (int) (12 * activity.getResources().getDisplayMetrics().density);
        TextView button = new TextView(activity);
        button.setText(text);
        button.setTextColor(0xff333333);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setGravity(Gravity.CENTER);
        button.setPadding(padding, padding, padding, padding);
        return button;
    }
}
