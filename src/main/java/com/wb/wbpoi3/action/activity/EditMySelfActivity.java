/*
 * Lets the user edit the saved stock list: move rows up, select rows one by one or all at once,
 * and delete the selected rows or a swiped row. Loading and deleting each take one of two paths,
 * chosen by whether MApplication holds a non-empty token. With a token, the list lives on the
 * server and is read and changed through requests. Without one, it lives in a local xUtils
 * database built from daoConfig and is refreshed with quotes from the server. stockListVos is the
 * list shown; deleteStocks, rebuilt by showData from each row's selection flag, is what
 * deleteStock removes. Reordering is posted to the server by option_resort in both modes.
 */
package com.wb.wbpoi3.action.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.mobeta.android.dslv.DragSortController;
import com.mobeta.android.dslv.DragSortListView;
import com.wb.wbpoi3.BaseActivity;
import com.wb.wbpoi3.MApplication;
import com.wb.wbpoi3.R;
import com.wb.wbpoi3.adapter.MySelfEditAdapter;
import com.wb.wbpoi3.config.SysConstance;
import com.wb.wbpoi3.entity.RequestResponse;
import com.wb.wbpoi3.entity.StockListVo;
import com.wb.wbpoi3.event.HttpRequestResponse;
import com.wb.wbpoi3.event.ItemOnClickListener;
import com.wb.wbpoi3.event.Parse;
import com.wb.wbpoi3.http.HttpRequestImpl;
import com.wb.wbpoi3.parse.MySelfParse;
import com.wb.wbpoi3.parse.QuoteParse;
import com.wb.wbpoi3.util.Logger;
import com.wb.wbpoi3.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.xutils.DbManager;
import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.ex.DbException;
import org.xutils.x;

public class EditMySelfActivity extends BaseActivity {

    public static final String TAG = EditMySelfActivity.class.getSimpleName();

    @Bind(R.id.myself_plist)
    SwipeMenuListView pList;
    @Bind(R.id.p_scroll)
    PullToRefreshScrollView p_scoll;
    @Bind(R.id.delete_stock)
    TextView delete_stock;

    private MySelfEditAdapter mySelfEditAdapter;

    /**
     * Decides whether the next select-all tap sets or clears every row; it flips on each tap, and
     * single-row toggles do not change it.
     */
    private boolean isAll = false;

    /**
     * Rows shown by the adapter; loads replace this reference entirely rather than filling the
     * existing list.
     */
    private List<StockListVo> stockListVos = new ArrayList<StockListVo>();
    /**
     * Rows the next delete removes; showData refills it from the selection flags, and a swipe
     * delete replaces it with the swiped row alone.
     */
    private List<StockListVo> deleteStocks = new ArrayList<StockListVo>();

    /**
     * Settings for the local stock database used when there is no token; x.getDb opens it with
     * these settings, and write-ahead logging is switched on each time it opens.
     */
    DbManager.DaoConfig daoConfig = new DbManager.DaoConfig()
            .setDbName("MY_SELF_DB_STOCK.db")
            .setDbVersion(2)
            .setDbOpenListener(new DbManager.DbOpenListener() {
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myself);
        setTranslucent(this);
        ButterKnife.bind(this);

        // setViewContent installs the adapter before requestData, whose callbacks hand lists to
        // it.
        setViewContent();
        baseInitTitle(this);
        requestData();
    }

    @Override
    protected void baseInitTitle(Activity activity) {
        // An exception while setting up the title bar is printed, and the activity carries on
        // without the rest of the title setup.
        try {
            super.baseInitTitle(activity);
            titleBarView.setTitleValue(R.mipmap.ic_title_back, "", "编辑自选", 0, "");
            titleBarView.btn_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
            titleBarView.btn_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setViewContent() {

        mySelfEditAdapter = new MySelfEditAdapter(mContext);
        pList.setAdapter(mySelfEditAdapter);
        // The adapter reports row actions by code: 0 asks to move the row at the given position
        // up, and 1 toggles its selection; listItemOnClick handles both.
        mySelfEditAdapter.setItemOnClickListener(new ItemOnClickListener() {
            @Override
            public void onClick(int code, Object object) {
                listItemOnClick(code, object);
            }
        });

        // Only pull-down is enabled; it reloads the whole list through requestData.
        p_scoll.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        p_scoll.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                requestData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // A pull-up loads nothing; the indicator is only closed after 2000 ms.
                p_scoll.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        p_scoll.onRefreshComplete();
                    }
                }, 2000);
            }
        });

        initSwipeListView();
        initDrapListView();
        // Delete starts unclickable, and showData turns it on once a row is selected.
        delete_stock.setClickable(false);
    }


    private void initSwipeListView() {
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
                // create "delete" item
                // set item background
                SwipeMenuItem deleteItem = new SwipeMenuItem(
                        getApplicationContext());
                // Each swipe menu holds this single delete item, so the click listener below sees
                // it as index 0.
                deleteItem.setBackground(new ColorDrawable(Color.rgb(0xff, 0xff,
                        0xff)));
                // set item title
                deleteItem.setTitle("删除");
                deleteItem.setTitleColor(getResources().getColor(R.color.c_999999));
                // set item title fontsize
                deleteItem.setTitleSize(Utils.dip2px(mContext, 6));
                // set item width
                deleteItem.setWidth(Utils.dip2px(mContext, 50));
                // add to menu
                menu.addMenuItem(deleteItem);

            }
        };


        // set creator
        pList.setMenuCreator(creator);

        pList.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                switch (index) {
                    case 0:
                        // Only the swiped row is deleted, whatever else is selected; the next
                        // showData rebuilds deleteStocks from the selection flags.
                        deleteStocks.clear();
                        deleteStocks.add(stockListVos.get(position));
                        deleteStock();
                        break;
                }
                // Returning false lets the swipe menu close after the click.
                return false;
            }
        });

        pList.setOnSwipeListener(new SwipeMenuListView.OnSwipeListener() {
            @Override
            public void onSwipeStart(int position) {

            }

            @Override
            public void onSwipeEnd(int position) {

            }
        });

        pList.setOnMenuStateChangeListener(new SwipeMenuListView.OnMenuStateChangeListener() {
            @Override
            public void onMenuOpen(int position) {

            }

            @Override
            public void onMenuClose(int position) {

            }
        });
    }


    private void initDrapListView() {
    }


    private void listItemOnClick(int code, Object object) {
        if (code == 0) {
            // Moves the row up one place. Position 3 is removed and reinserted at index 2, so rows
            // 2 and 3 trade places. Row 0 cannot move and sends nothing. After a move, the list is
            // redrawn and the whole new order is posted.
            int position = (Integer) object;
            if (position > 0) {
                StockListVo stockListVo = stockListVos.get(position);
                stockListVos.remove(position);
                stockListVos.add(position - 1, stockListVo);
                showData();
                option_resort();
            }

        } else if (code == 1) {
            int position = (Integer) object;
            // Flips the row's selection and redraws, which also refreshes deleteStocks and the
            // delete button.
            stockListVos.get(position).setIsSelect(!stockListVos.get(position).isSelect());
            showData();
        }

    }

    @OnClick({R.id.delete_stock, R.id.select_all_stock})
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.select_all_stock:
                // The first tap selects every row and the next clears them all; showData then
                // fills or empties deleteStocks to match.
                isAll = !isAll;
                for (StockListVo stock : stockListVos) {
                    stock.setIsSelect(isAll);
                }
                showData();
                break;
            case R.id.delete_stock:
                deleteStock();
                break;
        }
    }

    //删除
    private void deleteStock() {

        // With a token, the codes in deleteStocks are posted as one comma-joined string, for
        // example "A1,B2,", to option_del.
        if (MApplication.getInstance().getToken().length() > 0 ) {
            httpRequest = new HttpRequestImpl(mContext);
            Map<String, String> params = new HashMap<String, String>();
            params.put("stockCode", getStockCode(deleteStocks));

            httpRequest.doPost(params, new HttpRequestResponse() {
                        @Override
                        public void onSuccess(RequestResponse response) {
                            Logger.d(TAG, "删除成功");
                            // Rows leave the shown list only after the server reports success;
                            // removeAll matches them by equals.
                            stockListVos.removeAll(deleteStocks);
                            mySelfEditAdapter.notifyDataSetChanged();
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
                            Logger.d(TAG, "删除自选股结束");
                        }
                    }, false,
                    new Parse() {
                        @Override
                        public RequestResponse parse(String jsonStr) throws Exception {//json解析
                            JSONObject jsonObject = new JSONObject(jsonStr);
                            // requestResponse turns the JSON object into the RequestResponse
                            // handed to the callbacks, and getUrl below gives the endpoint path.
                            return requestResponse(jsonObject);
                        }

                        @Override
                        public String getUrl() {
                            return "/service/stock/option_del";
                        }
                    }
            );
        } else {
            try {
                // Without a token, the rows are first deleted from the local table; if that
                // throws, removeAll is never reached and the shown list stays as it was.
                DbManager db = x.getDb(daoConfig);
                db.delete(deleteStocks);
                stockListVos.removeAll(deleteStocks);
                mySelfEditAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    public void requestData() {
        httpRequest = new HttpRequestImpl(mContext);
        Map<String, String> params = new HashMap<String, String>();

        // With a token, the saved list comes from the server through MySelfParse with no
        // parameters; a reply whose code is not SysConstance.SUCCESS leaves the shown list
        // unchanged.
        if (MApplication.getInstance().getToken().length() > 0) {
            httpRequest.doGet(params, new HttpRequestResponse() {
                        @Override
                        public void onSuccess(RequestResponse response) {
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
                            // The check skips closing the indicator when the load came from
                            // onCreate rather than from a pull.
                            if (p_scoll.isRefreshing()) {
                                p_scoll.onRefreshComplete();
                            }
                        }
                    }, false,
                    new MySelfParse());
        } else {
            try {
                final DbManager db = x.getDb(daoConfig);
                // Every locally saved stock with a non-empty code. Before the first save the table
                // does not exist and the query gives null, kept as an empty list. An empty result
                // sends no quote request.
                stockListVos = db.selector(StockListVo.class).where(WhereBuilder.b("stockCode", "!=", "")).findAll();
                if (stockListVos == null) stockListVos = new ArrayList<StockListVo>();
                // The stored rows are shown at once, before any quote arrives.
                mySelfEditAdapter.setMySelfVos(stockListVos);
                if (stockListVos != null && stockListVos.size() != 0) {
                    params.put("stockCode", getStockCode(stockListVos));
                    httpRequest.doGet(params, new HttpRequestResponse() {
                                @Override
                                public void onSuccess(RequestResponse response) {
                                    // A non-empty quote reply replaces every stored row with the
                                    // fresh ones, while an empty or null reply keeps the table.
                                    // Either way the list is read back from the database, so what
                                    // is shown matches what is stored.
                                    stockListVos = (List<StockListVo>) response.getObj();

                                    try {
                                        if (stockListVos != null && stockListVos.size() > 0) {
                                            db.delete(StockListVo.class);
                                            db.save(stockListVos);
                                        }
                                        stockListVos = db.selector(StockListVo.class)
                                                .where(WhereBuilder.b("stockCode", "!=", "")).findAll();
                                        showData();
                                    } catch (DbException e) {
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
                                    if (p_scoll.isRefreshing()) {
                                        p_scoll.onRefreshComplete();
                                    }
                                }
                            }, false,
                            new QuoteParse());
                } else if (p_scoll.isRefreshing()) {
                    // No request is sent, so no onFinish will close the pull indicator.
                    p_scoll.onRefreshComplete();
                }
            } catch (Exception e) {
                e.printStackTrace();
                // A database failure also ends a pull in progress, since no request callback will
                // do it.
                if (p_scoll.isRefreshing()) {
                    p_scoll.onRefreshComplete();
                }
            }
        }

    }

    private void option_resort() {
        httpRequest = new HttpRequestImpl(mContext);
        Map<String, String> params = new HashMap<String, String>();
        // The body carries every code in the current order, for example "A1,B2,C3,", so the server
        // gets the full new order, not just the moved row.
        params.put("stockCode", getStockCode(stockListVos));

        httpRequest.doPost(params, new HttpRequestResponse() {
                    @Override
                    public void onSuccess(RequestResponse response) {
                        Logger.d(TAG, "排序保存成功");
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
                        Logger.d(TAG, "排序保存完成");
                    }
                }, false,
                new Parse() {
                    @Override
                    public RequestResponse parse(String jsonStr) throws Exception {//json解析
                        JSONObject jsonObject = new JSONObject(jsonStr);
                        return requestResponse(jsonObject);
                    }

                    @Override
                    public String getUrl() {
                        return "/service/stock/option_resort";
                    }
                }
        );
    }

    private String getStockCode(List<StockListVo> stockList) {
        // Each code is followed by a comma, the last one included: codes A1 and B2 give "A1,B2,".
        // A null or empty list gives an empty string.
        StringBuffer sb = new StringBuffer();
        if (stockList == null) {
            return sb.toString();
        }
        for (StockListVo stockListVo : stockList) {
            sb.append(stockListVo.getStockCode());
            sb.append(",");
        }

        return sb.toString();
    }

    private void showData() {

        // Right after this loop, deleteStocks holds exactly the selected rows, in list order.
        deleteStocks.clear();
        for (StockListVo stock : stockListVos) {
            if (stock.isSelect()) {
                deleteStocks.add(stock);
            }
        }

        mySelfEditAdapter.setMySelfVos(stockListVos);

        // Any selected row makes delete clickable and colours it with c_tab_select; with none
        // selected it is made unclickable again.
        if (deleteStocks.size() > 0) {
            delete_stock.setClickable(true);
            delete_stock.setTextColor(getResources().getColor(R.color.c_tab_select));
        } else {
            delete_stock.setClickable(false);
        }
    }


    /**
     * Builds a controller that starts drags from the view with id item_myself_edit_touch, allows
     * reordering and turns off drag-to-remove.
     */
    public DragSortController buildController(DragSortListView dslv) {
        DragSortController controller = new DragSortController(dslv);
        controller.setDragHandleId(R.id.item_myself_edit_touch);
        controller.setRemoveEnabled(false);
        controller.setSortEnabled(true);
        controller.setDragInitMode(0);
        return controller;
    }
}
