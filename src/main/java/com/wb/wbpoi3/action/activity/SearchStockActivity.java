/*
 * Shows a searchable, paged list of stocks and lets the user open one or add it to their own stock
 * picks. Every change to the search box and every pull on the scroll view calls requestData. The
 * shared keywords and pageNo fields decide which page is asked for, and a reply either replaces or
 * extends stockVos before the adapter is given the list. Tapping a row opens StockDetailActivity
 * and reports the tap to the server. The adapter's item button adds the stock to the user's picks:
 * to a local database when the application has no token, otherwise through a server request.
 */
package com.wb.wbpoi3.action.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.wb.wbpoi3.BaseActivity;
import com.wb.wbpoi3.MApplication;
import com.wb.wbpoi3.R;
import com.wb.wbpoi3.adapter.SearchStockListAdapter;
import com.wb.wbpoi3.entity.RequestResponse;
import com.wb.wbpoi3.entity.StockListVo;
import com.wb.wbpoi3.entity.StockVo;
import com.wb.wbpoi3.event.HttpRequestResponse;
import com.wb.wbpoi3.event.ItemOnClickListener;
import com.wb.wbpoi3.event.Parse;
import com.wb.wbpoi3.http.HttpRequestImpl;
import com.wb.wbpoi3.parse.StockListParse;
import com.wb.wbpoi3.util.Logger;
import com.wb.wbpoi3.view.MyListView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.xutils.DbManager;
import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.ex.DbException;
import org.xutils.x;

/**
 * 搜索股票列表
 */
public class SearchStockActivity extends BaseActivity {

    public static final String TAG = SearchStockActivity.class.getSimpleName();

    @Bind(R.id.member_search)
    EditText member_search;
    @Bind(R.id.member_search_img)
    ImageView member_search_img;

    @Bind(R.id.member_plist)
    MyListView member_plist;
    @Bind(R.id.p_scroll)
    PullToRefreshScrollView p_scroll;

    /**
     * Created in initViewLayout; requestData hands it each new list, and both add paths call
     * notifyDataSetChanged on it.
     */
    SearchStockListAdapter stockListAdapter = null;

    /**
     * The latest search-box text; a reply whose request text no longer equals this value is
     * ignored.
     */
    private String keywords = "";

    /**
     * Page numbers start at 1. A new search text or a pull-down resets it to 1; a pull-up adds
     * one, which a failed request takes back.
     */
    private int pageNo = 1;

    /**
     * The list on screen, null until the first successful reply; row positions and adapter item
     * codes are used directly as indexes into it.
     */
    List<StockVo> stockVos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_list);
        setTranslucent(mContext);
        // Must come after setContentView so the bound views exist, and before initTitle, whose
        // setup uses them.
        ButterKnife.bind(this);
        initTitle();
    }

    private void initTitle(){
        try {
            // If the title bar fails, the error is only logged; initViewLayout below still runs,
            // so the list works without a back button.
            super.baseInitTitle(this);
            titleBarView.setTitleValue(R.mipmap.ic_title_back,"","股票列表", 0, "");
            titleBarView.btn_back.setOnClickListener(new View.OnClickListener() {//BACK
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        } catch (Exception e) {
            Logger.e(TAG, getStr(R.string.e_init_title));
            e.printStackTrace();
        }
        initViewLayout();
    }

    private void initViewLayout(){
        //初始化搜索框
        member_search_img.setImageResource(R.mipmap.ic_intend_search);
        //初始化列表
        stockListAdapter = new SearchStockListAdapter(mContext);
        stockListAdapter.setItemOnClickListener(new ItemOnClickListener() {
            @Override
            public void onClick(int code, Object obj) {

                // The adapter passes the row position as code, so it indexes the same list the
                // adapter was given.
                StockVo vo = stockVos.get(code);
                vo.setStockOptionFlag("1");
                // An empty token sends the stock to the local database; any other token posts it
                // to the server instead.
                if(MApplication.getInstance().getToken().length() <= 0){
                    saveMySelf(vo);
                }else{
                    requestMyself(vo.getStockCode());
                }
            }
        });
        member_plist.setAdapter(stockListAdapter);
        member_plist.setOnItemClickListener (new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //去股票详情
                Intent intent = new Intent(mContext, StockDetailActivity.class);
                intent.putExtra("stockCode", stockVos.get(position).getStockCode());
                startActivity(intent);
                // The detail screen is started first; the tap report runs on its own, and its
                // reply is ignored.
                stockOnClick(stockVos.get(position).getStockCode());
            }
        });

        member_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Each keystroke starts a new search from page 1; earlier replies still in flight
                // are dropped in requestData because the text no longer matches.
                keywords = s.toString();
                pageNo = 1;
                requestData();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //上拉下拉
        p_scroll.setMode(PullToRefreshBase.Mode.BOTH);
        p_scroll.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                pageNo = 1;
                requestData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // For example, with pages 1 to 3 loaded, a pull-up asks for page 4; if it fails,
                // pageNo goes back to 3, so the next pull-up asks for page 4 again.
                pageNo ++;
                requestData();
            }
        });
        // Starts the refresh control once as the list is set up.
        p_scroll.autoRefresh();
    }

    /**
     * Sends the current keywords and pageNo. Both fields are read when the request is built, and
     * the answer is handled with those same values.
     */
    public void requestData(){
        //请求数据
        final String key = keywords;
        final int page = pageNo;
        Map<String, String> params  = new HashMap<>();
        // Reads the same field values that were copied into key and page just above, so the
        // request and its handling agree.
        params.put("stockCode", keywords);
        params.put("page", String.valueOf(pageNo));

        httpRequest.doGet(params, new HttpRequestResponse() {
            @Override
            public void onSuccess(RequestResponse entity) {
                // An answer for a search text that has since changed is stale and dropped.
                if(!key.equals(keywords)){
                    return;
                }
                // The list object built by StockListParse for this reply.
                List<StockVo> tmp = (List<StockVo>) entity.getObj();
                // Page 1 of the request replaces the whole list, as does any page while no list
                // has loaded yet; any other page is appended to it.
                if(page == 1 || stockVos == null){
                    stockVos = tmp;
                }else{
                    stockVos.addAll(tmp);
                }
                stockListAdapter.setStockVos(stockVos);
            }

            @Override
            public void onFailed(String msg) {
                showMsg(msg);
                // Undoes a pull-up increment so a failed page is not skipped; page 1 is never
                // lowered.
                if(pageNo > 1) pageNo--;
            }

            @Override
            public boolean isNet(Context context) {
                // Checks the network with the activity's own context and lets showNetTips decide
                // the result.
                return showNetTips(super.isNet(mContext));
            }

            @Override
            public void onFinish() {
                Logger.d(TAG, "本地获取结束");
                // Ends the pull-to-refresh indicator when the request finishes.
                p_scroll.onRefreshComplete();
            }
        }, false, new StockListParse());
    }

    //自选股
    public void requestMyself(String stockCode){
        // Uses a new HttpRequestImpl for this request rather than the shared httpRequest field.
        HttpRequestImpl httpRequest=new HttpRequestImpl(mContext);

        //请求数据
        Map<String, String> params  = new HashMap<>();
        params.put("stockCode", stockCode);

        httpRequest.doPost(params, new HttpRequestResponse() {
            @Override
            public void onSuccess(RequestResponse entity) {
                showMsg("加入自选成功");
                // Redraws the rows so the flag set on the clicked item is shown.
                stockListAdapter.notifyDataSetChanged();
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
                Logger.d(TAG,"加入自选股结束");
            }
        }, false, new Parse() {
            @Override
            public RequestResponse parse(String reslut) throws Exception {
                JSONObject obj = new JSONObject(reslut);
                return requestResponse(obj);
            }

            @Override
            public String getUrl() {
                // Path of the add-to-picks service; the reply only goes through requestResponse,
                // with no list parsing.
                return "/service/stock/option_add";
            }
        });
    }

    //保存到数据库里
    private void saveMySelf(StockVo stockVo){
        // Picks database settings: the file name, version 2, write-ahead logging switched on each
        // time it opens, and an upgrade step that does nothing.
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
        DbManager db    = x.getDb(daoConfig);
        StockListVo stockListVo = new StockListVo();
        // Rows are tagged with this device's JPush registration ID and hold only the stock code.
        stockListVo.setUuid(JPushInterface.getRegistrationID(mContext));
        stockListVo.setStockCode(stockVo.getStockCode());
        try {
            // Looks for an existing row with the same stock code, so a stock is stored at most
            // once.
            List<StockListVo> stockListVos = db.selector(StockListVo.class).where(WhereBuilder.b("stockCode", "=", stockVo.getStockCode())).findAll();
            if(stockListVos == null || stockListVos.size() <= 0){
                db.save(stockListVo);
                stockListAdapter.notifyDataSetChanged();
                showMsg("加入自选成功");
                //发送广播
                Intent it = new Intent();
                // Tells any registered receiver of this action that the saved picks changed; it is
                // sent only when a new row was saved.
                it.setAction("com.wb.wbpo3.MODIFY_MYSELF");
                mContext.sendBroadcast(it);
            }else{
                // The stock is already stored, so nothing is written; only a message is shown.
                showMsg("加入成功");
            }
        } catch (DbException e) {
            // A database error is only printed, so the user gets no message.
            e.printStackTrace();
        }
    }

    /**
     * 点击股票调用此接口
     * @param stockCode
     */
    private void stockOnClick(String stockCode){
        HttpRequestImpl httpRequestImpl = new HttpRequestImpl(mContext);

        //请求数据
        Map<String, String> params  = new HashMap<>();
        params.put("stockCode", stockCode);

        // Reports the tapped stock to the search-click service; every callback is empty, so
        // success and failure look the same to the user.
        httpRequestImpl.doGet(params, new HttpRequestResponse() {
            @Override
            public void onSuccess(RequestResponse entity) {

            }

            @Override
            public void onFailed(String msg) {

            }

            @Override
            public void onFinish() {

            }
        }, false, new Parse() {
            @Override
            public RequestResponse parse(String result) throws Exception {
                JSONObject obj = new JSONObject(result);
                return requestResponse(obj);
            }

            @Override
            public String getUrl() {
                return "/service/stock/search_click";
            }
        });
    }
}
