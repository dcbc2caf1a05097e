/*
 * Builds a horizontally scrolling row of TextView tabs from a ViewPager adapter's page titles and
 * paints an underline that follows the pager. setViewPager must come first: it registers the inner
 * PageListener and calls notifyDataSetChanged, which rebuilds the tabs. Scroll and selection
 * events then update currentPosition and currentPositionOffset, and onDraw reads these to slide
 * the underline between two tabs. A tab click either changes the page or, on the current tab,
 * calls the reselect listener, and every pager event is passed on to an optional delegate
 * listener.
 */
package com.wb.wbpoi3.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wb.wbpoi3.R;

/**
 * ViewPager 的标签条：标签取适配器的页标题，当前页标签选中并在下方画指示线，点击标签切页，
 * 再次点击当前标签回调 OnTabReselectedListener。
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    public interface OnTabReselectedListener {
        void onTabReselected(int position);
    }

    /**
     * Sole child of the scroll view. A child's index here equals its page index, which onDraw and
     * scrollToChild rely on.
     */
    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager pager;
    private ViewPager.OnPageChangeListener delegatePageListener;
    private OnTabReselectedListener tabReselectedListener;
    private ColorStateList textColor;
    private int indicatorHeight;
    private int tabPadding;
    /**
     * Page index and the 0..1 fraction toward the next page, as last reported by the pager; onDraw
     * places the underline from these two values.
     */
    private int currentPosition = 0;
    private float currentPositionOffset = 0f;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Fill viewport stretches the container to at least the strip's width, so weight-1 tabs
        // share spare space when the titles are short. setWillNotDraw(false) is needed because a
        // ViewGroup otherwise skips onDraw, where the underline is painted.
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
        tabPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        indicatorPaint.setColor(getResources().getColor(R.color.c_tab_select));
        // The selected set must come first: ColorStateList uses the first matching state set, and
        // the empty set matches everything.
        int[][] states = {new int[]{android.R.attr.state_selected}, new int[]{}};
        int[] colors = {getResources().getColor(R.color.c_tab_select), getResources().getColor(R.color.c_404040)};
        textColor = new ColorStateList(states, colors);
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        pager.addOnPageChangeListener(new PageListener());
        // Requires a non-null pager, because notifyDataSetChanged dereferences it.
        notifyDataSetChanged();
    }

    /** 适配器的页数或标题变化后调用，重建标签 */
    public void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        // An adapter of null counts as zero pages and leaves the strip empty.
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            addTab(i, adapter.getPageTitle(i));
        }
        // Clamps the pager's current item into 0..count-1. With zero tabs it becomes 0, and onDraw
        // returns early because there is no child. Example: current item 5 with 3 tabs gives 2.
        currentPosition = Math.min(pager.getCurrentItem(), Math.max(count - 1, 0));
        currentPositionOffset = 0f;
        updateSelected();
    }

    private void addTab(final int position, CharSequence title) {
        TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine();
        tab.setPadding(tabPadding, 0, tabPadding, 0);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tab.setTextColor(textColor);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Compares against the pager's live current item rather than currentPosition,
                // which holds the left page while a swipe is in progress.
                if (pager.getCurrentItem() == position) {
                    if (tabReselectedListener != null) {
                        tabReselectedListener.onTabReselected(position);
                    }
                } else {
                    pager.setCurrentItem(position);
                }
            }
        });
        // WRAP_CONTENT with weight 1 lets each tab keep its text width and share leftover space
        // equally. When the titles are wider than the strip, the scroll view scrolls instead.
        tabsContainer.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1f));
    }

    private void updateSelected() {
        // Selection follows the pager's current item. With no pager (-1), or an item past the tab
        // count, every tab is left unselected.
        int selected = pager == null ? -1 : pager.getCurrentItem();
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            tabsContainer.getChildAt(i).setSelected(i == selected);
        }
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.delegatePageListener = listener;
    }

    public void setOnTabReselectedListener(OnTabReselectedListener listener) {
        this.tabReselectedListener = listener;
    }

    public void setIndicatorColor(int color) {
        indicatorPaint.setColor(color);
        invalidate();
    }

    public void setTextColor(ColorStateList color) {
        // The list is also stored so that tabs rebuilt later by notifyDataSetChanged get the same
        // colors. The cast holds because addTab adds only TextViews.
        this.textColor = color;
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            ((TextView) tabsContainer.getChildAt(i)).setTextColor(color);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (tabsContainer.getChildCount() == 0) {
            return;
        }
        // currentPosition is always below the child count here: notifyDataSetChanged clamps it,
        // and the page listener stores only positions that have a tab.
        View tab = tabsContainer.getChildAt(currentPosition);
        float left = tab.getLeft();
        float right = tab.getRight();
        // Moves both edges toward the next tab by the scroll fraction. Example: the current tab
        // spans 0..100, the next spans 100..250, and offset 0.4 gives left 40 and right 160.
        if (currentPositionOffset > 0f && currentPosition < tabsContainer.getChildCount() - 1) {
            View next = tabsContainer.getChildAt(currentPosition + 1);
            left = left + (next.getLeft() - left) * currentPositionOffset;
            right = right + (next.getRight() - right) * currentPositionOffset;
        }
        int height = getHeight();
        // Tab edges are relative to the container, which sits at x 0 inside the scroll view. The
        // canvas is already offset by the scroll position, so the bar lands under the tab at the
        // strip's bottom edge.
        canvas.drawRect(left, height - indicatorHeight, right, height, indicatorPaint);
    }

    private void scrollToChild(int position) {
        if (position < tabsContainer.getChildCount()) {
            View tab = tabsContainer.getChildAt(position);
            // Centers the tab. Example: strip width 400, tab left 500 and tab width 100 give a
            // scroll x of 500 - 150 = 350. smoothScrollTo clamps values outside the scrollable
            // range.
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
    }

    private class PageListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // A position with no matching tab is not stored, which keeps onDraw's child lookup
            // valid; the event is still forwarded to the delegate.
            if (position < tabsContainer.getChildCount()) {
                currentPosition = position;
                currentPositionOffset = positionOffset;
                invalidate();
            }
            if (delegatePageListener != null) {
                delegatePageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            if (position < tabsContainer.getChildCount()) {
                currentPosition = position;
                currentPositionOffset = 0f;
                invalidate();
            }
            // Runs even when the position has no tab, so the highlight always mirrors the pager's
            // current item; scrollToChild does its own bounds check.
            updateSelected();
            scrollToChild(position);
            if (delegatePageListener != null) {
                delegatePageListener.onPageSelected(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (delegatePageListener != null) {
                delegatePageListener.onPageScrollStateChanged(state);
            }
        }
    }
}
