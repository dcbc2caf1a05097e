/*
 * Shows a titled screen with a tab strip over a view pager that holds a single page. onCreate
 * binds the views and calls initTitle, which also runs initViewLayout to attach a MyPagerAdapter
 * to the pager and link the strip to the pager. The fragment list is filled only after that.
 * MyPagerAdapter takes its page count and titles from its TITLES array and its pages from the
 * activity's fragments list.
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
import com.wb.wbpoi3.action.fragment.childfragment.UpFragment01;
import com.wb.wbpoi3.util.Logger;
import com.wb.wbpoi3.view.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

/**
 * 定向增发
 */
public class UpActivity extends BaseActivity {
    private final String TAG = UpActivity.class.getSimpleName();

    @Bind(R.id.up_tabs)
    PagerSlidingTabStrip up_tab;
    @Bind(R.id.up_pager)
    ViewPager up_pager;

    private MyPagerAdapter adapter;
    List<Fragment> fragments = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_up);
        setTranslucent(this);
        ButterKnife.bind(this);
        initTitle();
        // Filled after the adapter is attached; getItem reads this list only when the pager asks
        // for a page.
        fragments = new ArrayList<Fragment>();
        fragments.add(new UpFragment01());
    }

    /**
     * 初始化上方标题栏
     */
    private void initTitle() {
        try {
            super.baseInitTitle(this);
            titleBarView.setTitleValue(R.mipmap.ic_title_back, "", "定向增发", 0, "");
            titleBarView.btn_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        } catch (Exception e) {
            Logger.e(TAG, getStr(R.string.e_init_title));
            e.printStackTrace();
        }
        // Runs even if title setup throws, so the pager and tab strip are always connected.
        initViewLayout();
    }

    /**
     * 加载布局
     */
    private void initViewLayout() {
        adapter = new MyPagerAdapter(getSupportFragmentManager());
        up_pager.setAdapter(adapter);
        up_tab.setViewPager(up_pager);
    }

    /**
     * viewpager适配
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {

        /**
         * Its length sets the page count, so each title needs a fragment at the same index in
         * fragments, or getItem fails.
         */
        private final String[] TITLES = {"定向增发"};

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TITLES[position];
        }

        @Override
        public int getCount() {
            return TITLES.length;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

    }

}
