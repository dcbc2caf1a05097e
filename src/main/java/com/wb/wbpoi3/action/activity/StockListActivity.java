/*
 * Shows a searchable list of stocks kept in a local xUtils SQLite database and returns the picked
 * stock to the caller. On create it reads the first 20 stored rows. When that read is empty, null
 * or fails, it downloads the list, replaces the table and reads the first 20 again. Each edit of
 * the search box resets paging and runs a LIKE query over four columns. Loading, search and item
 * clicks all share the stockVos list, and each load passes the new list to the adapter.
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
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.wb.wbpoi3.BaseActivity;
import com.wb.wbpoi3.R;
import com.wb.wbpoi3.adapter.StockListAdapter;
import com.wb.wbpoi3.entity.RequestResponse;
import com.wb.wbpoi3.entity.StockVo;
import com.wb.wbpoi3.event.HttpRequestResponse;
import com.wb.wbpoi3.parse.StockListParse;
import com.wb.wbpoi3.util.Logger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.DbManager;
import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.ex.DbException;
import org.xutils.x;

/**
*@描述 股票列表
 */
public class StockListActivity extends BaseActivity {
    public static final String TAG = StockListActivity.class.getSimpleName();
    @Bind(R.id.member_search)
    EditText member_search;
    @Bind(R.id.member_search_img)
    ImageView member_search_img;
    @Bind(R.id.member_plist)
    ListView member_plist;
    /**
     * Rows now on screen. Item clicks index into this list by position, so it must be the same
     * list the adapter was given.
     */
    List<StockVo> stockVos;
    StockListAdapter stockListAdapter = null;
    /**
     * Current search text, matched as a substring by requestBySqlite.
     */
    private String keywords = "";
    /**
     * Zero-based page of 20 rows; the query offset is pageNo*20.
     */
    private int pageNo = 0;
    /**
     * Settings for the local stock database at schema version 2; the open and upgrade listeners
     * have empty bodies.
     */
    DbManager.DaoConfig daoConfig = new DbManager.DaoConfig()
            .setDbName("ALL_STOCK.db")
            .setDbVersion(2)
            .setDbOpenListener(new DbManager.DbOpenListener() {
                @Override
                public void onDbOpened(DbManager db) {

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
        setContentView(R.layout.activity_member_list);
        setTranslucent(mContext);
        // Fields must be bound before initTitle runs, because its call to initViewLayout uses
        // them.
        ButterKnife.bind(this);
        initTitle();
        // Runs after initViewLayout has created stockListAdapter, which requestData fills.
        requestData();
    }
    private void initTitle() {
        try {
            super.baseInitTitle(this);
            titleBarView.setTitleValue(R.mipmap.ic_title_back, "", "股票列表", 0, "");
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
        initViewLayout();

    }
    private void initViewLayout() {
        member_search_img.setImageResource(R.mipmap.ic_intend_search);
        stockListAdapter = new StockListAdapter(mContext);
        member_plist.setAdapter(stockListAdapter);
        member_plist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Wraps name and code in dollar signs; for example, name A and code 000001 give
                // "$A(000001)$".
                String nick_name="$"+stockVos.get(position).getStockName()+"("+stockVos.get(position).getStockCode()+")"+"$";
                Intent intent=new Intent();
                intent.putExtra("stock_name",nick_name);
                // Hands the string back under extra stock_name with result code 1012 and closes
                // the picker.
                setResult(1012,intent);
                finish();
            }
        });
        member_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                keywords = s.toString();
                // A new keyword restarts at page 0, so requestBySqlite replaces the list instead
                // of appending to it.
                pageNo = 0;
                requestBySqlite();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public void requestData() {
        Map<String, String> params = new HashMap<String, String>();
        try {
            DbManager db = x.getDb(daoConfig);
            // Local cache first: up to 20 rows with no filter.
            stockVos = db.selector(StockVo.class).limit(20).findAll();
            if(stockVos!=null&&stockVos.size()>0){
                stockListAdapter.setStockVos(stockVos);
                // A non-empty cache skips the network request entirely. An empty result, null or a
                // DbException falls through to the download.
                return;
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
        // The request sends no parameters; StockListParse turns the reply into the List<StockVo>
        // read in onSuccess.
        httpRequest.doGet(params, new HttpRequestResponse() {
            @Override
            public void onSuccess(RequestResponse response) {
                stockVos = (List<StockVo>) response.getObj();
                Logger.d(TAG,"本地获取成功");
                final DbManager db = x.getDb(daoConfig);
                // The old table is dropped only when the download returned rows, so an empty reply
                // leaves the existing cache in place.
                if(stockVos!=null&&stockVos.size()>0) {
                    try {
                        db.executeUpdateDelete("drop table StockVo");
                    }catch (Exception e){
                        e.printStackTrace();
                        Logger.d(TAG,"执行sql异常");
                    }
                }
                try {
                    // Saves the downloaded rows, then reads back the first 20 so the screen shows
                    // what the database holds.
                    db.save(stockVos);
                    stockVos = db.selector(StockVo.class).limit(20).findAll();
                    stockListAdapter.setStockVos(stockVos);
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
                return showNetTips(super.isNet(mContext));
            }

            @Override
            public void onFinish() {
                Logger.d(TAG,"本地获取结束");
            }
        }, false, new StockListParse());
    }
    public void requestBySqlite(){
        DbManager db = x.getDb(daoConfig);
        try {
            // Matches the keyword anywhere in stockCode, stockChars, stockName or stockChar. For
            // example, keyword 60 with pageNo 1 returns matching rows 21 to 40 (offset 20, limit
            // 20). An empty keyword gives the pattern %%.
            List<StockVo> stockVosTmp =db.selector(StockVo.class).
                    where(WhereBuilder.b("stockCode", "like", "%" + keywords + "%")
                    .or("stockChars","like", "%" + keywords + "%").or("stockName", "like", "%" + keywords + "%")
                    .or("stockChar","like", "%" + keywords + "%")).limit(20).offset(pageNo*20).findAll();
            // Page 0 replaces the list; later pages append to it.
            if(pageNo==0){
                stockVos = stockVosTmp;
            }else{
                stockVos.addAll(stockVosTmp);
            }
            stockListAdapter.setStockVos(stockVos);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }
}
