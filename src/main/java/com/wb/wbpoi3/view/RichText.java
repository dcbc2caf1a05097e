/*
 * Renders an HTML string in a TextView and makes its links clickable without a movement method.
 * setRichText swaps each URLSpan for an inner LinkSpan that consults the listener first.
 * onTouchEvent maps the touch point to a character offset through findSpan; when a clickable span
 * lies there, it consumes the gesture and fires the span on ACTION_UP.
 */
package com.wb.wbpoi3.view;

import android.content.Context;
import android.text.Html;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * 显示 HTML 文本；点击其中的链接交给 OnURLClickListener（如 wabei://stock_代码），
 * 返回 false 或未设置监听时按普通链接打开。只在点中链接时消费触摸，列表行点击不受影响。
 */
public class RichText extends TextView {

    public interface OnURLClickListener {
        boolean urlClicked(String url);
    }

    private OnURLClickListener onURLClickListener;

    public RichText(Context context) {
        super(context);
    }

    public RichText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RichText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnURLClickListener(OnURLClickListener onURLClickListener) {
        this.onURLClickListener = onURLClickListener;
    }

    public void setRichText(String html) {
        // A null html string is treated as empty and gives empty text.
        Spanned spanned = Html.fromHtml(html == null ? "" : html);
        SpannableStringBuilder builder = new SpannableStringBuilder(spanned);
        // The spans are copied into a mutable builder because Spanned offers no removeSpan. Start,
        // end and flags are read before removal, since they can't be read afterwards.
        for (URLSpan span : builder.getSpans(0, builder.length(), URLSpan.class)) {
            int start = builder.getSpanStart(span);
            int end = builder.getSpanEnd(span);
            int flags = builder.getSpanFlags(span);
            builder.removeSpan(span);
            builder.setSpan(new LinkSpan(span.getURL()), start, end, flags);
        }
        setText(builder);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        ClickableSpan span = findSpan(event);
        if (span == null) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            span.onClick(this);
        }
        // Returning true on DOWN is what lets the view receive the later UP; the click fires only
        // on UP.
        return true;
    }

    private ClickableSpan findSpan(MotionEvent event) {
        CharSequence text = getText();
        Layout layout = getLayout();
        if (!(text instanceof Spanned) || layout == null) {
            return null;
        }
        // Converts view coordinates into layout coordinates by subtracting the padding and adding
        // the scroll offset.
        int x = (int) event.getX() - getTotalPaddingLeft() + getScrollX();
        int y = (int) event.getY() - getTotalPaddingTop() + getScrollY();
        int line = layout.getLineForVertical(y);
        // Rejects taps left or right of the text on that line. Otherwise getOffsetForHorizontal
        // would snap to the nearest character, and blank space could hit a link at the end of a
        // line.
        if (x < layout.getLineLeft(line) || x > layout.getLineRight(line)) {
            return null;
        }
        int offset = layout.getOffsetForHorizontal(line, x);
        // A zero-length range returns spans covering the offset; if several overlap, the first one
        // returned wins.
        ClickableSpan[] spans = ((Spanned) text).getSpans(offset, offset, ClickableSpan.class);
        return spans.length > 0 ? spans[0] : null;
    }

    private class LinkSpan extends URLSpan {

        LinkSpan(String url) {
            super(url);
        }

        @Override
        public void onClick(View widget) {
            if (onURLClickListener == null || !onURLClickListener.urlClicked(getURL())) {
                super.onClick(widget);
            }
        }
    }
}
