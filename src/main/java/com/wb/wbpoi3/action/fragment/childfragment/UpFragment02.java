/*
 * Shows a pull-to-refresh list backed by UpFragment2Adapter without making any data requests.
 * onCreateView inflates the layout, binds the list and then sets it up. Both pull directions only
 * end the refresh indicator after two seconds, so this class never gives the adapter new data.
 */
package com.wb.wbpoi3.action.fragment.childfragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.wb.wbpoi3.BaseFragment;
import com.wb.wbpoi3.R;
import com.wb.wbpoi3.adapter.UpFragment2Adapter;

public class UpFragment02 extends BaseFragment {
    @Bind(R.id.up_02_plist)
    PullToRefreshListView up_02_plist;
    private UpFragment2Adapter upFragment2Adapter = null;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_up_02, null);
        // Binding must come first, because initView calls methods on up_02_plist and would fail on
        // a null field.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        upFragment2Adapter = new UpFragment2Adapter(mContext);
        up_02_plist.setAdapter(upFragment2Adapter);
        up_02_plist.setMode(PullToRefreshBase.Mode.BOTH);
        up_02_plist.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // No request is made here; the delayed post alone dismisses the indicator 2000 ms
                // after the pull.
                up_02_plist.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        up_02_plist.onRefreshComplete();
                    }
                }, 2000);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-up behaves the same way: no next page is fetched, and only the indicator is
                // ended after 2000 ms.
                up_02_plist.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        up_02_plist.onRefreshComplete();
                    }
                }, 2000);
            }
        });
    }
}
