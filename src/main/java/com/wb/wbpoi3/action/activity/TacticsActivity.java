/*
 * Hosts two stock-picking pages in a ViewPager with a tab strip above it. onCreate binds the views
 * and fills the fragment list, then calls initTitle. initTitle sets the title bar and calls
 * initViewLayout, which attaches the adapter, links the tabs and picks the starting page. The
 * inner adapter takes titles from its own array and pages from the activity's list, so the two
 * must keep the same length and order.
 */
package com.wb.wbpoi3.action.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.wb.wbpoi3.BaseActivity;
import com.wb.wbpoi3.R;
import com.wb.wbpoi3.action.fragment.childfragment.TacticsFragment01;
import com.wb.wbpoi3.action.fragment.childfragment.TacticsFragment02;
import com.wb.wbpoi3.util.Logger;
import com.wb.wbpoi3.view.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

/**
 * 行业选股和策略选股
 */
public class TacticsActivity extends BaseActivity {
    private final String TAG = TacticsActivity.class.getSimpleName();

    /**
     * Index 0 is shown under the title 行业选股 and index 1 under 策略选股. The list is filled in onCreate
     * before the adapter is created.
     */
    private List<Fragment> fragments = null;
    @Bind(R.id.tactics_tabs)
    PagerSlidingTabStrip tactics_tabs;
    @Bind(R.id.tactics_pager)
    ViewPager tactics_pager;

    private MyPagerAdapter adapter;
    /**
     * Starting tab, read from the intent extra "type".
     */
    private int type = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tactics);
        setTranslucent(mContext);

        ButterKnife.bind(this);

        // The list must be filled before initTitle, since initViewLayout's adapter reads it
        // through getItem.
        fragments = new ArrayList<>();
        fragments.add(new TacticsFragment01());
        fragments.add(new TacticsFragment02());

        initTitle();
    }

    /**
     * 初始化标题
     */
    private void initTitle() {
        try {
            super.baseInitTitle(this);
            titleBarView.setTitleValue(R.mipmap.ic_title_back, "", "选股", 0, "");
            titleBarView.btn_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    finish();
                }
            });

        } catch (Exception e) {
            // A title setup exception is logged and swallowed, and initViewLayout still runs
            // afterwards.
            Logger.e(TAG, getStr(R.string.e_init_title));
            e.printStackTrace();
        }

        initViewLayout();
    }

    /**
     * 初始化布局
     */
    private void initViewLayout() {
        adapter = new MyPagerAdapter(getSupportFragmentManager());

        tactics_pager.setAdapter(adapter);

        tactics_tabs.setViewPager(tactics_pager);

        type = getIntent().getIntExtra("type", 0);

        // Example: when the screen is launched with type=1, the pager opens on 策略选股. With no
        // extra, getIntExtra returns 0 and the first page stays.
        if (type == 1) {
            tactics_pager.setCurrentItem(1);
        }
    }

    public class MyPagerAdapter extends FragmentPagerAdapter {

        private final String[] TITLES = {"行业选股", "策略选股"};

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // position comes from the pager and runs from 0 to getCount()-1.
            return TITLES[position];
        }

        @Override
        public int getCount() {
            // The page count follows TITLES, not fragments, so getItem relies on the list having
            // at least as many entries.
            return TITLES.length;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

    }
}
