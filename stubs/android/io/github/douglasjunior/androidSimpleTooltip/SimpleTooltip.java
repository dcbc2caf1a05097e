// Stand-in for android-simple-tooltip (io.github.douglasjunior.androidSimpleTooltip): the text in a
// PopupWindow below the anchor view, with an arrow pointing up at the anchor's middle.
package io.github.douglasjunior.androidSimpleTooltip;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

public class SimpleTooltip {

    public interface OnDismissListener {
        void onDismiss(SimpleTooltip tooltip);
    }

    public interface OnShowListener {
        void onShow(SimpleTooltip tooltip);
    }

    private final View anchorView;
    private final PopupWindow popup;
    private final OnShowListener onShowListener;

    private SimpleTooltip(Builder builder) {
        anchorView = builder.anchorView;
        onShowListener = builder.onShowListener;
        final OnDismissListener onDismissListener = builder.onDismissListener;
        Context context = builder.context;
        float density = context.getResources().getDisplayMetrics().density;

        TextView content = builder.contentView != null ? builder.contentView : new TextView(context);
        content.setText(builder.text);
        content.setTextColor(builder.textColor);
        content.setBackgroundColor(builder.backgroundColor);
        int padding = (int) (8 * density);
        content.setPadding(padding, padding, padding, padding);
        if (builder.maxWidth > 0) {
            content.setMaxWidth(builder.maxWidth);
        }

        int arrowWidth = (int) (builder.arrowWidth > 0 ? builder.arrowWidth : 12 * density);
        ArrowView arrow = new ArrowView(context, builder.arrowColor);
        LinearLayout.LayoutParams arrowParams = new LinearLayout.LayoutParams(arrowWidth, arrowWidth / 2);
        arrowParams.leftMargin = Math.max(0, anchorView.getWidth() / 2 - arrowWidth / 2);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(arrow, arrowParams);
        root.addView(content);

        popup = new PopupWindow(root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setOutsideTouchable(true);
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (onDismissListener != null) {
                    onDismissListener.onDismiss(SimpleTooltip.this);
                }
            }
        });
    }

    /**
     * Shows the popup at once as a drop-down below the anchor and calls the show listener before
     * returning. The library instead posts the showing to the anchor's root view and calls onShow
     * only after the tooltip has been laid out.
     */
    public void show() {
        popup.showAsDropDown(anchorView);
        if (onShowListener != null) {
            onShowListener.onShow(this);
        }
    }

    public void dismiss() {
        popup.dismiss();
    }

    public boolean isShowing() {
        return popup.isShowing();
    }

    private static class ArrowView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();

        ArrowView(Context context, int color) {
            super(context);
            paint.setColor(color);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            path.reset();
            path.moveTo(0, getHeight());
            path.lineTo(getWidth() / 2f, 0);
            path.lineTo(getWidth(), getHeight());
            path.close();
            canvas.drawPath(path, paint);
        }
    }

    public static class Builder {
        private final Context context;
        private View anchorView;
        private String text;
        private int arrowColor = Color.BLACK;
        private int backgroundColor = Color.BLACK;
        private int textColor = Color.WHITE;
        private float arrowWidth;
        private int maxWidth;
        private TextView contentView;
        private OnDismissListener onDismissListener;
        private OnShowListener onShowListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder anchorView(View anchorView) {
            this.anchorView = anchorView;
            return this;
        }

        public Builder text(String text) {
            this.text = text;
            return this;
        }

        /** The tooltip always opens below the anchor (Gravity.BOTTOM, the one the app uses). */
        public Builder gravity(int gravity) {
            return this;
        }

        public Builder arrowColor(int arrowColor) {
            this.arrowColor = arrowColor;
            return this;
        }

        /** No overlay is drawn either way. */
        public Builder transparentOverlay(boolean transparentOverlay) {
            return this;
        }

        public Builder backgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public Builder textColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        /** In pixels. */
        public Builder arrowWidth(float arrowWidth) {
            this.arrowWidth = arrowWidth;
            return this;
        }

        /** In pixels. */
        public Builder maxWidth(int maxWidth) {
            this.maxWidth = maxWidth;
            return this;
        }

        public Builder contentView(TextView contentView) {
            this.contentView = contentView;
            return this;
        }

        public Builder onDismissListener(OnDismissListener listener) {
            this.onDismissListener = listener;
            return this;
        }

        public Builder onShowListener(OnShowListener listener) {
            this.onShowListener = listener;
            return this;
        }

        /**
         * The library's build throws IllegalArgumentException when no context or anchor view was
         * given, but this stub checks neither. A missing one fails with a NullPointerException in
         * the constructor instead.
         */
        public SimpleTooltip build() {
            return new SimpleTooltip(this);
        }
    }
}
