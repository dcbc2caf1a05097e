/*
 * Runs a self-advancing ad banner. onCreateView reads the screen size and installs a single
 * placeholder page. Subclasses later pass a list of AdInfo to showAd, which builds one page per
 * entry and starts a Timer. Every three seconds the Timer thread posts a message to mHandler,
 * which moves the pager forward one page, wrapping to the first. AdPagerListener keeps the
 * indicator in step, holds back ticks during a drag and restarts the countdown after a settle.
 * mContext comes from onAttach, which must run before any page is inflated.
 */
package com.wb.wbpoi3.action.fragment.childfragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.wb.wbpoi3.BaseFragment;
import com.wb.wbpoi3.R;
import com.wb.wbpoi3.adapter.AdAdapter;
import com.wb.wbpoi3.entity.AdInfo;
import com.wb.wbpoi3.view.ViewPagerStateView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public abstract class AdPagerFragment extends BaseFragment {

	/**
	 * Marker placed in Message.arg1 so mHandler can tell an autoplay tick from other messages.
	 */
	final static int SCROLL_AD_BAR = 1001;

	protected ViewPager ad_pager;

	protected RelativeLayout pager_parent;
	protected ViewPagerStateView stateView;
	protected List<View> mAdViews = new ArrayList<View>();
	protected List<AdInfo> mAds = new ArrayList<AdInfo>();
	protected Context mContext;
	protected Activity mActivity;
	protected AdAdapter mAdAdapter;;

	protected Timer mAdTimer;
	/**
	 * Set by AdPagerListener: false while a drag is in progress, true once released or idle. Timer
	 * ticks are skipped while it is false. It starts true, as no drag is in progress.
	 */
	private boolean misScrolled = true;
	/**
	 * Only read in this class: when false, adTimerInit schedules nothing and scheduled ticks post
	 * no message.
	 */
	protected boolean isScrolled = true;

	protected int defaultImg = R.mipmap.home_ad_default;

	protected int width;
	protected int height;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.layout_ad_fragment, container, false);
		mActivity = getActivity();
		initView(v);
		adInfoInit();
		return v;
	}

	protected void initView(View v) {
		pager_parent = (RelativeLayout) v.findViewById(R.id.pager_parent);
		ad_pager = (ViewPager) v.findViewById(R.id.pager);
		stateView = (ViewPagerStateView) v.findViewById(R.id.view_state);
		DisplayMetrics localDisplayMetrics = new DisplayMetrics();
		mActivity.getWindowManager().getDefaultDisplay().getMetrics(localDisplayMetrics);
		height = localDisplayMetrics.heightPixels;
		width = localDisplayMetrics.widthPixels;
	}

	/**
	 * Until showAd runs, the pager holds one page with the default image and the indicator is set
	 * to one view at index 0; no timer is started here.
	 */
	protected void adInfoInit() {
		ad_pager.setOnPageChangeListener(new AdPagerListener());
		mAdViews.clear();
		View v = LayoutInflater.from(mContext).inflate(R.layout.layout_ad_item, null);
		ImageView img = (ImageView) v.findViewById(R.id.img_main_ad_item_icon);
		img.setImageResource(defaultImg);
		mAdViews.add(v);
		mAdAdapter = new AdAdapter(mContext, mAdViews, mAds);
		ad_pager.setAdapter(mAdAdapter);
		stateView.setViewNum(1, 0);
	}

	/**
	 * Any previous Timer is cancelled before a new one is scheduled, so repeated calls never leave
	 * two timers ticking, and each call restarts the three-second delay.
	 */
	private void adTimerInit() {
		if (isScrolled) {
			if (mAdTimer != null) {
				mAdTimer.cancel();
				mAdTimer = null;
			}
			mAdTimer = new Timer();
			mAdTimer.schedule(new TimerTask() {

				@Override
				public void run() {
					// Runs on the Timer's own thread, so it only posts a message; the page change
					// itself happens in mHandler.
					if (mHandler != null && misScrolled && isScrolled) {
						Message msg = new Message();
						msg.arg1 = SCROLL_AD_BAR;
						mHandler.sendMessage(msg);
					}
				}
			}, 3000, 3000);
		}
	}

	/**
	 * Rebuilds every page from scratch: one view per AdInfo, each starting with the default image.
	 * It then builds a new adapter over the given list rather than mAds, resets the indicator to
	 * mAdViews.size() pages at index 0, and restarts the timer.
	 */
	protected void showAd(List<AdInfo> adInfos) {
		mAdViews.clear();
		for (AdInfo info : adInfos) {
			View v = LayoutInflater.from(mContext).inflate(R.layout.layout_ad_item, null);
			ImageView img = (ImageView) v.findViewById(R.id.img_main_ad_item_icon);
			img.setImageResource(defaultImg);
			mAdViews.add(v);
		}
		mAdAdapter = new AdAdapter(mContext, mAdViews, adInfos);

		ad_pager.setAdapter(mAdAdapter);
		stateView.setViewNum(mAdViews.size(), 0);
		adTimerInit();
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		mContext = activity;
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onDestroy() {
		// Cancelling stops the Timer thread, which would otherwise keep posting ticks after the
		// fragment is destroyed.
		super.onDestroy();
		if (mAdTimer != null) {
			mAdTimer.cancel();
			mAdTimer = null;
		}
	}

	class AdPagerListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int state) {
			// 0为静止;1为正在滑动;2为已经松开手指（未静止状态）
			switch (state) {
				// After a settle, the timer restarts so the next tick is three seconds away. A
				// drag that reaches IDLE without passing through SETTLING leaves misScrolled
				// false. In that case the last page jumps to the first, and the first jumps to the
				// last, both without animation.
				case ViewPager.SCROLL_STATE_IDLE: {
					if (misScrolled)
						adTimerInit();
					if (ad_pager.getCurrentItem() == ad_pager.getAdapter().getCount() - 1 && !misScrolled) {
						ad_pager.setCurrentItem(0, false);
						stateView.setCurState(0);
					} else if (ad_pager.getCurrentItem() == 0 && !misScrolled) {
						ad_pager.setCurrentItem(ad_pager.getAdapter().getCount() - 1, false);
						stateView.setCurState(ad_pager.getAdapter().getCount() - 1);
					}
					misScrolled = true;
					break;
				}
				case ViewPager.SCROLL_STATE_DRAGGING: {
					misScrolled = false;
					break;
				}
				case ViewPager.SCROLL_STATE_SETTLING: {
					misScrolled = true;
					break;
				}
			}

		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

		}

		@Override
		public void onPageSelected(int position) {
			stateView.setCurState(position);
		}

	}

	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.arg1) {

				case SCROLL_AD_BAR: {
					int p = ad_pager.getCurrentItem();
					p++;
					// With three pages, a tick on index 2 gives p = 3, which equals the size, so
					// the pager returns to index 0 without animation.
					if (p == mAdViews.size()) {
						p = 0;
					}
					ad_pager.setCurrentItem(p, false);
					break;
				}
				default: {
					break;
				}
			}
		}
	};

	protected abstract void parseData(String jsonStr);

	protected abstract void requestAdInfo();

}
