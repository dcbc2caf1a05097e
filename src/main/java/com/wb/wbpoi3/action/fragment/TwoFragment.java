/*
 * News tab. onCreateView builds a title bar whose right button opens NewSearchActivity, and binds
 * a CustomViewPager to a PagerSlidingTabStrip through MyPagerAdapter. When no categories are held
 * it requests them. A successful reply replaces catalogs and hands the list to the adapter, which
 * makes one NewsFragmentChild per category and titles each tab with catName. catalogs outlives the
 * view, so a rebuilt view reuses it and skips the request.
 */
package com.wb.wbpoi3.action.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wb.wbpoi3.BaseFragment;
import com.wb.wbpoi3.R;
import com.wb.wbpoi3.action.activity.NewSearchActivity;
import com.wb.wbpoi3.action.fragment.childfragment.NewsFragmentChild;
import com.wb.wbpoi3.config.SysConstance;
import com.wb.wbpoi3.entity.CatListVo;
import com.wb.wbpoi3.entity.RequestResponse;
import com.wb.wbpoi3.event.HttpRequestResponse;
import com.wb.wbpoi3.http.HttpRequestImpl;
import com.wb.wbpoi3.parse.NewParse;
import com.wb.wbpoi3.util.Logger;
import com.wb.wbpoi3.view.CustomViewPager;
import com.wb.wbpoi3.view.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 资讯：新闻分类标签（/service/news/list 的 catList），每个分类一页 NewsFragmentChild
 */
public class TwoFragment extends BaseFragment {
    private final String TAG = TwoFragment.class.getSimpleName();

    PagerSlidingTabStrip new_tabs;
    CustomViewPager new_pager;
    private MyPagerAdapter adapter;
    private List<CatListVo> catalogs = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_two, null);
        new_tabs = (PagerSlidingTabStrip) v.findViewById(R.id.new_tabs);
        new_pager = (CustomViewPager) v.findViewById(R.id.new_pager);
        initTitle(v);
        // The child fragment manager makes the page fragments belong to this fragment rather than
        // to the activity.
        adapter = new MyPagerAdapter(getChildFragmentManager());
        adapter.setCatalogs(catalogs);
        new_pager.setAdapter(adapter);
        new_tabs.setViewPager(new_pager);
        // Only an empty list triggers the request; categories that already arrived show at once
        // when the view is rebuilt.
        if (catalogs.size() == 0) {
            requestCatList();
        }
        return v;
    }

    private void initTitle(View view) {
        try {
            super.baseInitTitle(this, view);
            titleBarView.setTitleValue(0, "", "资讯", R.mipmap.ic_home_title_search, "");
            titleBarView.btn_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, NewSearchActivity.class);
                    startActivity(intent);
                }
            });
        } catch (Exception e) {
            Logger.e(TAG, getStr(R.string.e_init_title));
            e.printStackTrace();
        }
    }

    /**
     * 读取新闻分类，每个分类生成一页
     */
    private void requestCatList() {
        // A fresh HttpRequestImpl replaces the one BaseFragment.onAttach created.
        httpRequest = new HttpRequestImpl(mContext);
        Map<String, String> params = new HashMap<>();
        params.put("page", "1");
        httpRequest.doGet(params, new HttpRequestResponse() {
            @Override
            public void onSuccess(RequestResponse response) {
                // Any other code is dropped without a message. Otherwise obj is cast to a map, and
                // its "catList" entry is cast to the category list.
                if (response.getCode() == SysConstance.SUCCESS) {
                    Map<String, Object> objectMap = (Map<String, Object>) response.getObj();
                    List<CatListVo> catListVos = (List<CatListVo>) objectMap.get("catList");
                    // A null or empty list keeps the current tabs.
                    if (catListVos != null && catListVos.size() > 0 && new_tabs != null) {
                        catalogs = catListVos;
                        adapter.setCatalogs(catalogs);
                        // setCatalogs already notifies the adapter; the tab strip needs its own
                        // call to rebuild its tabs from the new titles.
                        new_tabs.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailed(String msg) {
                showMsg(msg);
            }

            @Override
            public boolean isNet(Context context) {
                // Shows the no-network toast through showNetTips when the base check fails, and
                // passes that same result back.
                return TwoFragment.this.showNetTips(super.isNet(context));
            }

            @Override
            public void onFinish() {
                Logger.d(TAG, "请求分类结束");
            }
        }, true, new NewParse());
    }

    public class MyPagerAdapter extends FragmentPagerAdapter {
        /**
         * Separate from the fragment's catalogs field. It starts empty, so getCount is 0 until
         * setCatalogs supplies a list, and then it holds that same list object.
         */
        private List<CatListVo> catalogs = new ArrayList<>();

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public void setCatalogs(List<CatListVo> vos) {
            if (vos != null) {
                catalogs = vos;
                notifyDataSetChanged();
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return catalogs.get(position).getCatName();
        }

        @Override
        public int getCount() {
            return catalogs.size();
        }

        /**
         * NewsFragmentChild reads its catId in onCreate, so a page is made the visible one only once
         * it is added; the next populate (on layout) does it.
         */
        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            if (((Fragment) object).isAdded()) {
                super.setPrimaryItem(container, position, object);
            }
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when no fragment is stored under the position's
            // item id, which by default is the position.
            return NewsFragmentChild.newInstance(catalogs.get(position).getCatId());
        }
    }
}
