/*
 * Shows the user's watchlist of stocks in a pull-to-refresh list, with an empty-state panel and
 * buttons that open search, edit, login and detail screens. requestData picks the source by login
 * token: with a token it loads the list from the server through MySelfParse. Without one it reads
 * locally stored stock rows, asks the server for quotes on their codes through QuoteParse, and
 * rewrites the local table with the result. showData updates the title, the empty panel and the
 * adapter from the shared stockListVos field. A broadcast receiver, registered from onCreateView
 * until onDestroyView, either reloads the list or uploads the local codes and then clears the
 * local table.
 */
package com.wb.wbpoi3.action.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.wb.wbpoi3.BaseFragment;
import com.wb.wbpoi3.MApplication;
import com.wb.wbpoi3.R;
import com.wb.wbpoi3.action.activity.EditMySelfActivity;
import com.wb.wbpoi3.action.activity.LoginActivity;
import com.wb.wbpoi3.action.activity.SearchStockActivity;
import com.wb.wbpoi3.action.activity.StockDetailActivity;
import com.wb.wbpoi3.adapter.MySelfAdapter;
import com.wb.wbpoi3.config.SysConstance;
import com.wb.wbpoi3.entity.RequestResponse;
import com.wb.wbpoi3.entity.StockListVo;
import com.wb.wbpoi3.event.HttpRequestResponse;
import com.wb.wbpoi3.event.Parse;
import com.wb.wbpoi3.http.HttpRequestImpl;
import com.wb.wbpoi3.parse.MySelfParse;
import com.wb.wbpoi3.parse.QuoteParse;
import com.wb.wbpoi3.util.Logger;
import com.wb.wbpoi3.view.MyListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.xutils.DbManager;
import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.ex.DbException;
import org.xutils.x;

public class ThreeFragment extends BaseFragment {

    private static final String TAG = ThreeFragment.class.getSimpleName();

    /**
     * Shown by showData when the current list is null or empty, hidden otherwise.
     */
    @Bind(R.id.no_data)
    LinearLayout no_data;

    @Bind(R.id.myself_plist)
    MyListView pList;
    @Bind(R.id.p_scroll)
    PullToRefreshScrollView p_scroll;

    @Bind(R.id.to_login)
    RelativeLayout to_login;
    @Bind(R.id.add_myself)
    RelativeLayout add_myself;
    @Bind(R.id.search_add)
    ImageView search_add;

    /**
     * Created in setViewContent, which runs from initTitle during onCreateView; showData
     * dereferences it, so it must exist before any response arrives.
     */
    private MySelfAdapter mySelfAdapter;
    /**
     * Replaced, not mutated, by each load; list item clicks and the edit button read it, so it
     * always reflects the last completed load.
     */
    List<StockListVo> stockListVos = new ArrayList<StockListVo>();
    List<StockListVo> deleteStocks = new ArrayList<StockListVo>();

    private boolean isLogin = true;

    /**
     * Non-null while the receiver is registered: from onCreateView to onDestroyView.
     */
    ModifySelf myModifySelf = null;

    //我的自选数据库
    DbManager.DaoConfig daoConfig = new DbManager.DaoConfig()
            .setDbName("MY_SELF_DB_STOCK.db")
            .setDbVersion(2)
            .setDbOpenListener(new DbManager.DbOpenListener() {
                // Runs each time the database is opened and turns on write-ahead logging for it.
                @Override
                public void onDbOpened(DbManager db) {
                    // 开启WAL
                    db.getDatabase().enableWriteAheadLogging();
                }
            })
            .setDbUpgradeListener(new DbManager.DbUpgradeListener() {
                @Override
                public void onUpgrade(DbManager db, int oldVersion, int newVersion) {
                }
            });


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the root's layout params are not resolved against the
        // container.
        View v = inflater.inflate(R.layout.fragment_three, null);
        // Must run before initTitle, which attaches listeners to the bound views.
        ButterKnife.bind(this, v);
        initTitle(v);
        // The receiver is registered here only while the field is null; onDestroyView clears it.
        if (myModifySelf == null) {
            // These are the two actions ModifySelf dispatches on.
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.wb.wbpo3.MODIFY_MYSELF");
            intentFilter.addAction("com.wb.wbpo3.ASYNC_MYSELF");
            myModifySelf = new ModifySelf();
            mContext.registerReceiver(myModifySelf, intentFilter);
        }


        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onCreateView; nulling the field lets the next
        // onCreateView register a fresh receiver.
        mContext.unregisterReceiver(myModifySelf);
        myModifySelf = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is reloaded on every resume, so changes made while other screens were in front
        // show up here.
        requestData();
    }

    /**
     * 请求关注数据
     */
    public void requestData() {
        // A new request object is created on each call and stored in the base class field.
        super.httpRequest = new HttpRequestImpl(mContext);
        final Map<String, String> params = new HashMap<String, String>();

        // A non-empty token selects the server watchlist; an empty one selects the locally stored
        // stocks.
        if (MApplication.getInstance().getToken().length() > 0) {
            to_login.setVisibility(View.GONE);
            super.httpRequest.doGet(params, new HttpRequestResponse() {
                @Override
                public void onSuccess(RequestResponse response) {
                    // Only a SUCCESS code replaces the list; any other code leaves the previous
                    // list and screen unchanged.
                    if (response.getCode() == SysConstance.SUCCESS) {
                        stockListVos = (List<StockListVo>) response.getObj();
                        showData();
                    }
                }

                @Override
                public void onFailed(String msg) {
                    showMsg(msg);
                }

                @Override
                public boolean isNet(Context context) {
                    return showNetTips(super.isNet(context));
                }

                @Override
                public void onFinish() {
                    Logger.d(TAG, "请求结束");
                    // The refresh indicator is cleared here rather than in onSuccess or onFailed,
                    // so it stops in both cases.
                    if (p_scroll.isRefreshing()) p_scroll.onRefreshComplete();
                }
            }, false, new MySelfParse());

        } else {
            try {
                final DbManager db = x.getDb(daoConfig);
                // Rows whose stockCode is empty are excluded from the local list.
                stockListVos = db.selector(StockListVo.class).where(WhereBuilder.b("stockCode", "!=", "")).findAll();
                // With no local stocks no request is sent, so the indicator is stopped here; no
                // onFinish will run for this call.
                if (stockListVos == null || stockListVos.size() == 0) {
                    //显示没有数据的界面
                    showData();
                    if (p_scroll.isRefreshing()) p_scroll.onRefreshComplete();
                    return;
                }
                // For codes 600000 and 000001 this sends "600000,000001," with a trailing comma.
                params.put("stockCode", getStockCode(stockListVos));

                super.httpRequest.doGet(params, new HttpRequestResponse() {
                    @Override
                    public void onSuccess(RequestResponse response) {

                        // The field is overwritten with the parsed result before it is checked, so
                        // a null or empty quote list keeps the old table but is then re-read
                        // below.
                        stockListVos = (List<StockListVo>) response.getObj();
                        try {
                            if(stockListVos!=null&& stockListVos.size()>0){
                                // The whole table is cleared and the returned rows saved, so the
                                // stored rows become exactly the latest quote result.
                                db.delete(StockListVo.class);
                                db.save(stockListVos);
                            }

                            // Re-reading applies the same non-empty-code filter, so the screen
                            // shows what is actually stored.
                            stockListVos = db.selector(StockListVo.class).where(WhereBuilder.b("stockCode", "!=", "")).findAll();
                            if(stockListVos!=null&&stockListVos.size()>0){
                                // The login prompt is shown only while a logged-out user has local
                                // stocks.
                                to_login.setVisibility(View.VISIBLE);
                            }else {
                                to_login.setVisibility(View.GONE);
                            }
                            showData();
                        } catch (DbException e) {
                            // On a database error showData is skipped and the screen keeps its
                            // previous state.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailed(String msg) {
                        showMsg(msg);
                    }

                    @Override
                    public boolean isNet(Context context) {
                        return showNetTips(super.isNet(context));
                    }

                    @Override
                    public void onFinish() {
                        Logger.d(TAG, "quote请求结束");
                        if (p_scroll.isRefreshing()) p_scroll.onRefreshComplete();
                    }
                }, false, new QuoteParse());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 初始化 titile
     */
    private void initTitle(View view) {
        try {
            super.baseInitTitle(this, view);
            // The initial title has no left icon; showData later sets the edit icon once stocks
            // exist.
            super.titleBarView.setTitleValue(0, "", "我的自选",
                    R.mipmap.ic_home_title_search, null);

            // The back button acts as the edit button and opens the edit screen only while the
            // list is non-empty.
            super.titleBarView.btn_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (stockListVos.size() != 0) {
                        Intent intent = new Intent(mContext, EditMySelfActivity.class);
                        startActivity(intent);
                    }
                }
            });


            super.titleBarView.btn_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, SearchStockActivity.class);
                    startActivity(intent);
                }
            });

            to_login.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    // LoginActivity receives a type extra of 1.
                    intent.putExtra("type", 1);
                    startActivity(intent);
                }
            });

            search_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, SearchStockActivity.class);
                    startActivity(intent);
                }
            });

            add_myself.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, SearchStockActivity.class);
                    startActivity(intent);
                }
            });

            // Called here so the adapter and refresh listener are in place before onResume
            // triggers the first load.
            setViewContent();
        } catch (Exception e) {
            // Any exception during setup is logged and the remaining listeners are not attached.
            Logger.e(TAG, getStr(R.string.e_init_title));
            e.printStackTrace();
        }
    }

    /**
     * 刷新界面
     */
    private void showData() {
        // Null and empty are treated alike: the empty panel is shown and the title's left icon is
        // removed.
        if (stockListVos == null || stockListVos.size() == 0) {
            super.titleBarView.setTitleValue(0, "", "我的自选",
                    R.mipmap.ic_home_title_search, "");
            no_data.setVisibility(View.VISIBLE);
        } else {
            super.titleBarView.setTitleValue(R.mipmap.ic_myself_edit_, "", "我的自选",
                    R.mipmap.ic_home_title_search, "");
            no_data.setVisibility(View.GONE);
        }

        // The adapter receives the same list reference held in the field, possibly null.
        mySelfAdapter.setMySelfVos(stockListVos);
    }

    /**
     * 获取股票代码，拼接
     */
    private String getStockCode(List<StockListVo> stockList) {
        // A null list yields an empty string; otherwise each code is followed by a comma,
        // including the last.
        StringBuffer sb = new StringBuffer();
        if (stockList == null) return sb.toString();
        for (StockListVo stockListVo : stockList) {
            sb.append(stockListVo.getStockCode());
            sb.append(",");
        }

        return sb.toString();
    }

    /***
     * 设置自选列表，点击跳转到股票详情
     */
    public void setViewContent() {
        mySelfAdapter = new MySelfAdapter(mContext);
        pList.setAdapter(mySelfAdapter);

        // Only pull-from-start is enabled, so loading happens on pull-down; the pull-up handler
        // just ends the refresh after 2000 ms.
        p_scroll.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        p_scroll.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                requestData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                pList.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        p_scroll.onRefreshComplete();
                    }
                }, 2000);
            }
        });

        pList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // The bounds check guards against a click on a row from a list that has since been
                // replaced by a shorter one.
                if (stockListVos != null && stockListVos.size() > position) {
                    Intent intent = new Intent(mContext, StockDetailActivity.class);
                    intent.putExtra("stockCode", stockListVos.get(position).getStockCode());
                    startActivity(intent);
                }
            }
        });
    }

    class ModifySelf extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("com.wb.wbpo3.MODIFY_MYSELF".equals(action)) {
                requestData();
            } else if ("com.wb.wbpo3.ASYNC_MYSELF".equals(action)) {
                try {
                    requestMyself();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 同步自选股
     */
    public void requestMyself() throws Exception {
        // Uploads all locally stored codes, and on success clears the local table and reloads. For
        // a logged-out user the reload then finds no local rows and shows the empty panel.
        final DbManager db = x.getDb(daoConfig);
        // This local list shadows the field, so the displayed list is unchanged until requestData
        // runs.
        List<StockListVo> stockListVos = db.selector(StockListVo.class).where(WhereBuilder.b("stockCode", "!=", "")).findAll();
        // Nothing is sent when there are no local stocks.
        if (stockListVos == null || stockListVos.size() == 0) return;
        StringBuffer sb = new StringBuffer();
        for (StockListVo stockListVo : stockListVos) {
            sb.append(stockListVo.getStockCode() + ",");
        }
        new HttpRequestImpl(mContext);
        HttpRequestImpl httpRequest = new HttpRequestImpl(mContext);
        Map<String, String> params = new HashMap<String, String>();
        // Codes are joined with a trailing comma, as in getStockCode, but sent under the
        // stockCodes key.
        params.put("stockCodes", sb.toString());


        httpRequest.doPost(params, new HttpRequestResponse() {
            @Override
            public void onSuccess(RequestResponse response) {
                // onSuccess does not check the response code, so any parsed response leads to the
                // local table being cleared.
                showMsg("自选股同步成功");
                try {
                    db.delete(StockListVo.class);
                } catch (DbException e) {
                    e.printStackTrace();
                }
                // Reloading after the delete makes the screen reflect the emptied local table or
                // the server list.
                requestData();
            }

            @Override
            public void onFailed(String msg) {
                showMsg(msg);
            }

            @Override
            public boolean isNet(Context context) {
                return showNetTips(super.isNet(mContext));
            }

            @Override
            public void onFinish() {
                Logger.d(TAG, "自选股同步失败");
            }
        }, false, new Parse() {
            @Override
            public RequestResponse parse(String jsonStr) throws Exception {
                JSONObject jsonObject = new JSONObject(jsonStr);
                // The whole JSON object is handed to the base requestResponse helper to build the
                // result.
                return requestResponse(jsonObject);
            }

            @Override
            public String getUrl() {
                // Relative service path that the request object resolves for this POST.
                return "/service/stock/options_add";
            }
        });
    }


}
