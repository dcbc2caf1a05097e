/*
 * Tests the watchlist through the main screen's third tab, the edit screen, stock search and
 * login, and checks both where the list lives and what the user sees. Logged in, the list lives on
 * the test server and is read and set through its market.options map, always under the store's
 * lock. Logged out, it lives in the app's local xUtils table of StockListVo, which setUp empties
 * before each test. Tests seed one side or both, drive the screens, and wait with
 * TestServer.waitFor on the rows drawn, read through texts.
 */
package com.wb.wbpoi3;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.wb.wbpoi3.action.activity.EditMySelfActivity;
import com.wb.wbpoi3.action.activity.LoginActivity;
import com.wb.wbpoi3.action.activity.SearchStockActivity;
import com.wb.wbpoi3.action.activity.StockDetailActivity;
import com.wb.wbpoi3.action.fragment.ThreeFragment;
import com.wb.wbpoi3.entity.RequestResponse;
import com.wb.wbpoi3.entity.StockListVo;
import com.wb.wbpoi3.entity.StockVo;
import com.wb.wbpoi3.event.HttpRequestResponse;
import com.wb.wbpoi3.event.Parse;
import com.wb.wbpoi3.http.HttpConfig;
import com.wb.wbpoi3.http.HttpRequestImpl;
import com.wb.wbpoi3.parse.MySelfParse;
import com.wb.wbpoi3.util.MD5Util;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.xutils.DbManager;
import org.xutils.x;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubserver.Member;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 9–12: the watchlist tab, editing it, stock search, and the sync after login; and the server path of issue 4. */
@RunWith(RobolectricTestRunner.class)
public class WatchlistJobsTest {

    /**
     * The shared test server; its store object is the lock for every read or write of its maps.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.get();
        // Every test starts with an empty local watchlist, whatever the previous test left behind.
        localDb().delete(StockListVo.class);
    }

    @After
    public void drain() {
        // Answers still on their way land here, not in the next test.
        HomeJobsTest.drain();
    }

    @Test
    public void loggedInTabShowsTheMembersStocksInOrderReloadsAndOpensAStock() throws Exception {
        // A local row while logged in: the tab must ignore it and show only the server's two
        // stocks.
        saveLocal("430009");
        Member m = TestServer.signIn("13800030001", "123456");
        // Server order 430003, 430001 is the order the names must appear in.
        setOptions(m, "430003", "430001");
        ActivityController<MainActivity> main = openTab();
        ListView list = tab(main).findViewById(R.id.myself_plist);
        TestServer.waitFor(() -> texts(list, R.id.item_myself_name).size() == 2);
        assertEquals(Arrays.asList("康润医疗", "星河软件"), texts(list, R.id.item_myself_name));
        // Logged in, the login prompt is hidden.
        assertEquals(View.GONE, tab(main).findViewById(R.id.to_login).getVisibility());

        setOptions(m, "430003", "430001", "430002");
        ((PullToRefreshScrollView) tab(main).findViewById(R.id.p_scroll)).autoRefresh();
        TestServer.waitFor(() -> texts(list, R.id.item_myself_name).size() == 3);

        // Row 1 is 430001, the second in server order, so the detail opens with that code.
        list.performItemClick(list.getChildAt(1), 1, 1);
        Intent detail = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(StockDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("430001", detail.getStringExtra("stockCode"));
    }

    @Test
    public void loggedOutTabShowsLocalStocksWithServerQuotesOrTheAddPrompt() throws Exception {
        ActivityController<MainActivity> main = openTab();
        TestServer.settle(300);
        // With an empty local table, the empty-state view shows.
        assertEquals(View.VISIBLE, tab(main).findViewById(R.id.no_data).getVisibility());
        PullToRefreshScrollView pull = tab(main).findViewById(R.id.p_scroll);
        pull.autoRefresh();
        // The pull must end even though there is nothing to load.
        TestServer.waitFor(() -> !pull.isRefreshing());
        tab(main).findViewById(R.id.add_myself).performClick();
        assertEquals(SearchStockActivity.class.getName(), shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());

        saveLocal("430005", "430002");
        // Pausing and resuming makes the tab read the table again.
        main.pause().resume();
        ListView list = tab(main).findViewById(R.id.myself_plist);
        TestServer.waitFor(() -> texts(list, R.id.item_myself_name).size() == 2);
        // The names follow the order the rows were saved, not code order.
        assertEquals(Arrays.asList("金石装备", "天成科技"), texts(list, R.id.item_myself_name));
        assertEquals(View.GONE, tab(main).findViewById(R.id.no_data).getVisibility());
        assertEquals(View.VISIBLE, tab(main).findViewById(R.id.to_login).getVisibility());
        // The price comes from the server's quotes, with two decimals, such as "6.20".
        assertTrue(texts(list, R.id.item_myslf_price).get(0).matches("\\d+\\.\\d\\d"));
        // Rows were saved with only a code, so a name here shows the quotes' answer wrote names
        // back into the table.
        assertEquals("金石装备", localDb().selector(StockListVo.class).findFirst().getStockName());
        // let any quotes' answer still on its way rewrite the table now, not in the next test
        HomeJobsTest.drain();
    }

    @Test
    public void loggedInEditDeletesSelectedRowsMovesUpAndTheTabShowsIt() {
        Member m = TestServer.signIn("13800030002", "123456");
        // Four stocks on the server; rows 0 and 2, that is 430001 and 430003, get deleted below.
        setOptions(m, "430001", "430002", "430003", "430004");
        ActivityController<MainActivity> main = openTab();
        ListView tab = tab(main).findViewById(R.id.myself_plist);
        TestServer.waitFor(() -> texts(tab, R.id.item_myself_name).size() == 4);
        // On the tab, btn_back opens the edit screen.
        tab(main).findViewById(R.id.btn_back).performClick();
        Intent edit = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(EditMySelfActivity.class.getName(), edit.getComponent().getClassName());

        Activity a = Robolectric.buildActivity(EditMySelfActivity.class, edit).setup().get();
        ListView list = a.findViewById(R.id.myself_plist);
        TestServer.waitFor(() -> texts(list, R.id.item_myself_edit_code).size() == 4);
        list.getChildAt(0).findViewById(R.id.item_myself_edit_state).performClick();
        list.getChildAt(2).findViewById(R.id.item_myself_edit_state).performClick();
        a.findViewById(R.id.delete_stock).performClick();
        TestServer.waitFor(() -> texts(list, R.id.item_myself_edit_code).size() == 2);
        // Deleting rows 0 and 2 leaves 430002 and 430004 on the server, in that order.
        assertEquals(Arrays.asList("430002", "430004"), options(m));

        // Moving row 1 up swaps it above row 0, and the server order becomes 430004, 430002.
        list.getChildAt(1).findViewById(R.id.item_myself_edit_up).performClick();
        TestServer.waitFor(() -> options(m).equals(Arrays.asList("430004", "430002")));
        // On the edit screen, each code is shown in parentheses.
        assertEquals(Arrays.asList("(430004)", "(430002)"), texts(list, R.id.item_myself_edit_code));

        main.pause().resume();
        // Back on the tab, the names follow the new order.
        TestServer.waitFor(() -> texts(tab, R.id.item_myself_name).equals(Arrays.asList("蓝海传媒", "天成科技")));
    }

    @Test
    public void loggedOutEditDeletesSelectedAndSwipedRowsFromTheLocalDatabase() throws Exception {
        saveLocal("430001", "430002", "430003");
        ActivityController<MainActivity> main = openTab();
        ListView tab = tab(main).findViewById(R.id.myself_plist);
        TestServer.waitFor(() -> texts(tab, R.id.item_myself_name).size() == 3);
        tab(main).findViewById(R.id.btn_back).performClick();
        Activity a = Robolectric.buildActivity(EditMySelfActivity.class, shadowOf(main.get()).getNextStartedActivity()).setup().get();
        ListView list = a.findViewById(R.id.myself_plist);
        // the rows come from the table at once; the quotes' answer (with the names) rewrites the table, so wait for it
        TestServer.waitFor(() -> texts(list, R.id.item_myself_edit_code).size() == 3
                && !texts(list, R.id.item_myself_edit_name).contains(""));

        // Selects row 1, 430002, and deletes it from the local table only.
        list.getChildAt(1).findViewById(R.id.item_myself_edit_state).performClick();
        a.findViewById(R.id.delete_stock).performClick();
        TestServer.settle(100);
        assertEquals(Arrays.asList("430001", "430003"), localCodes());

        View row = list.getChildAt(1);
        // A leftward swipe from x 300 to 100 across the middle of row 1 (now 430003) exposes its
        // delete control, which clickText then taps by its text.
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 200, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, y, 0));
        TestServer.settle(100);
        clickText(list.getChildAt(1), "删除");
        TestServer.settle(100);
        // After both deletions only 430001 is left in the table and on screen.
        assertEquals(Arrays.asList("430001"), localCodes());
        assertEquals(Arrays.asList("(430001)"), texts(list, R.id.item_myself_edit_code));

        main.pause().resume();
        TestServer.waitFor(() -> texts(tab, R.id.item_myself_name).equals(Arrays.asList("星河软件")));
    }

    @Test
    public void loggedOutEditBeforeAnyLocalStockEndsItsPullAndSelectsAll() throws Exception {
        localDb().dropTable(StockListVo.class); // first use: the table is not made yet
        Activity a = Robolectric.buildActivity(EditMySelfActivity.class).setup().get();
        // Select-all and a pull, made before the table exists, must not leave the pull spinning.
        a.findViewById(R.id.select_all_stock).performClick();
        PullToRefreshScrollView pull = a.findViewById(R.id.p_scroll);
        pull.autoRefresh();
        TestServer.settle(200);
        assertFalse(pull.isRefreshing());
    }

    @Test
    public void loggedOutSearchFindsByCodeNameOrInitialsPagesAddsLocallyAndOpensAStock() throws Exception {
        saveLocal("430001");
        ActivityController<MainActivity> main = openTab();
        // the tab's quotes answer rewrites the table: let it land before the search adds to it
        TestServer.waitFor(() -> texts(tab(main).findViewById(R.id.myself_plist), R.id.item_myself_name).size() == 1);
        tab(main).findViewById(R.id.add_myself).performClick();
        Activity a = Robolectric.buildActivity(SearchStockActivity.class, shadowOf(main.get()).getNextStartedActivity()).setup().get();
        ListView list = a.findViewById(R.id.member_plist);
        // The first page holds ten rows. Row 0 is marked as added because of the local stock; row
        // 1 is not.
        TestServer.waitFor(() -> texts(list, R.id.stock_name).size() == 10);
        assertEquals(Arrays.asList("已加入自选", "+加入自选"), texts(list, R.id.text_add_myself).subList(0, 2));
        PullToRefreshScrollView scroll = a.findViewById(R.id.p_scroll);
        // Scrolling to the bottom and dragging up 200 pixels asks for the next page, which brings
        // the list to twenty rows.
        scroll.getRefreshableView().scrollTo(0, 100000);
        long t = SystemClock.uptimeMillis();
        scroll.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
        scroll.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 200, 0));
        scroll.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 200, 0));
        TestServer.waitFor(() -> texts(list, R.id.stock_name).size() == 20);

        EditText box = a.findViewById(R.id.member_search);
        // Each case is a query and the single name it must yield: by initials, by part of the
        // name, and by code.
        String[][] cases = {{"KRYL", "康润医疗"}, {"星河", "星河软件"}, {"430010", "中科微电"}};
        for (String[] c : cases) {
            box.setText(c[0]);
            TestServer.waitFor(() -> texts(list, R.id.stock_name).equals(Arrays.asList(c[1])));
        }
        assertEquals(Arrays.asList("+加入自选"), texts(list, R.id.text_add_myself));
        list.getChildAt(0).findViewById(R.id.add_myself).performClick();
        assertEquals("加入自选成功", ShadowToast.getTextOfLatestToast());
        // The add goes to the local table after the existing row, and the tab shows both names.
        assertEquals(Arrays.asList("430001", "430010"), localCodes());
        TestServer.waitFor(() -> texts(list, R.id.text_add_myself).equals(Arrays.asList("已加入自选")));
        ListView tabList = tab(main).findViewById(R.id.myself_plist);
        TestServer.waitFor(() -> texts(tabList, R.id.item_myself_name).equals(Arrays.asList("星河软件", "中科微电")));

        // The server's open count for this code is read before the click, so the wait can expect
        // exactly one more.
        int clicks = clicks("430010");
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(StockDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("430010", detail.getStringExtra("stockCode"));
        TestServer.waitFor(() -> clicks("430010") == clicks + 1);
    }

    @Test
    public void loggedInSearchAddsToTheServerListOnlyAndMarksListedStocks() throws Exception {
        Member m = TestServer.signIn("13800030003", "123456");
        // The server list already holds 430001, so row 0 of the search is marked as added.
        setOptions(m, "430001");
        Activity a = Robolectric.buildActivity(SearchStockActivity.class).setup().get();
        ListView list = a.findViewById(R.id.member_plist);
        EditText box = a.findViewById(R.id.member_search);
        // the first page (asked for on start) must land before the search, or it could replace the search's answer
        TestServer.waitFor(() -> texts(list, R.id.stock_name).size() == 10);
        box.setText("43000");
        // The query "43000" yields nine rows.
        TestServer.waitFor(() -> texts(list, R.id.stock_name).size() == 9);
        assertEquals("已加入自选", texts(list, R.id.text_add_myself).get(0));
        assertEquals("+加入自选", texts(list, R.id.text_add_myself).get(1));
        list.getChildAt(1).findViewById(R.id.add_myself).performClick();
        TestServer.waitFor(() -> "加入自选成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Arrays.asList("430001", "430002"), options(m));
        // Logged in, adding must not touch the local table.
        assertEquals(new ArrayList<String>(), localCodes());
    }

    /** Search paging: an answer that lands after the search text changed is dropped, not shown or mixed in. */
    @Test
    public void searchDropsTheAnswerToAnEarlierText() throws Exception {
        Activity a = Robolectric.buildActivity(SearchStockActivity.class).setup().get();
        ListView list = a.findViewById(R.id.member_plist);
        TestServer.waitFor(() -> list.getAdapter().getCount() == 10);
        Object first = list.getAdapter().getItem(0);
        // the user pulls up and types before page 2 has come back; the server answers the two in turn
        synchronized (server.store) {
            NewsJobsTest.pullUp(a.findViewById(R.id.p_scroll));
            TestServer.awaitHeldRequest();
            ((EditText) a.findViewById(R.id.member_search)).setText("KRYL");
            // Runs the text change's work, so the new search request is sent before the lock is
            // released.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // answer by answer: the old text's page 2 neither replaces nor joins the list
        long end = System.currentTimeMillis() + 10000;
        // Runs one main-looper task at a time until the new text's single row shows. After each
        // task, the list must still be the original first page, with ten rows and the same item
        // object, so the old page 2 never replaced or joined it.
        while (!(list.getAdapter().getCount() == 1 && "康润医疗".equals(((StockVo) list.getAdapter().getItem(0)).getStockName()))) {
            assertTrue(list.getAdapter().getCount() == 10 && list.getAdapter().getItem(0) == first && System.currentTimeMillis() < end);
            if (shadowOf(Looper.getMainLooper()).isIdle()) {
                Thread.sleep(10);
            } else {
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
        }
        TestServer.waitFor(() -> texts(list, R.id.stock_name).equals(Arrays.asList("康润医疗")));
    }

    /** Search paging: when the first page failed, the next page to load starts the list. */
    @Test
    public void searchListStartsWithAPageLoadedAfterAFailedFirstPage() {
        // A dead port makes the first page fail.
        HttpConfig.setBaseUrl("http://127.0.0.1:1");
        Activity a = Robolectric.buildActivity(SearchStockActivity.class).setup().get();
        PullToRefreshScrollView p = a.findViewById(R.id.p_scroll);
        TestServer.waitFor(() -> !p.isRefreshing());
        // Points the app back at the live server before the next page is asked for.
        TestServer.get();
        NewsJobsTest.pullUp(p);
        ListView list = a.findViewById(R.id.member_plist);
        // The page loaded after the failure fills the list with ten rows, as a first page would.
        TestServer.waitFor(() -> list.getAdapter().getCount() == 10);
    }

    @Test
    public void loginSendsTheLocalStocksToTheServerAndEmptiesTheLocalTable() throws Exception {
        Member m;
        synchronized (server.store) {
            // The member exists only on the server; the app is still logged out, so the local rows
            // show.
            m = server.store.addMember("13800030004", MD5Util.getMD5Values("654321"));
        }
        setOptions(m, "430003");
        saveLocal("430001", "430002");
        ActivityController<MainActivity> main = openTab();
        ListView tabList = tab(main).findViewById(R.id.myself_plist);
        TestServer.waitFor(() -> texts(tabList, R.id.item_myself_name).size() == 2);
        tab(main).findViewById(R.id.to_login).performClick();
        Intent login = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        Activity a = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        ((EditText) a.findViewById(R.id.edit_phone)).setText("13800030004");
        ((EditText) a.findViewById(R.id.edit_password)).setText("654321");
        a.findViewById(R.id.login_btn).performClick();
        // After login, the local codes are appended after the server's own 430003, in saved order.
        TestServer.waitFor(() -> options(m).equals(Arrays.asList("430003", "430001", "430002")));
        TestServer.waitFor(() -> texts(tabList, R.id.item_myself_name).equals(Arrays.asList("康润医疗", "星河软件", "天成科技")));
        assertEquals("自选股同步成功", ShadowToast.getTextOfLatestToast());
        // The local table is emptied once the stocks are on the server.
        assertEquals(new ArrayList<String>(), localCodes());
        assertEquals(View.GONE, tab(main).findViewById(R.id.to_login).getVisibility());
    }

    /** Issue 4: a member's watchlist add, resort and delete, read back through MySelfParse. */
    @Test
    public void serverKeepsTheMembersAddsResortAndDeleteInOrder() {
        TestServer.signIn("13800030005", "123456");
        for (String c : new String[]{"430007", "430008", "430009"}) {
            // Adds three stocks, one request each; every call waits for its answer before the next
            // is sent.
            call("/service/stock/option_add", "stockCode", c);
        }
        call("/service/stock/option_resort", "stockCode", "430009,430007,430008,");
        call("/service/stock/option_del", "stockCode", "430007,");
        List<String> codes = new ArrayList<>();
        new HttpRequestImpl(RuntimeEnvironment.getApplication()).doGet(new HashMap<String, String>(), new HttpRequestResponse() {
            @Override
            public void onSuccess(RequestResponse r) {
                for (StockListVo vo : (List<StockListVo>) r.getObj()) {
                    codes.add(vo.getStockCode());
                }
            }

            @Override
            public void onFailed(String msg) {
            }
        }, false, new MySelfParse());
        TestServer.waitFor(() -> codes.size() > 0);
        // 430007 was deleted, so what is left keeps the resorted order, 430009 before 430008.
        assertEquals(Arrays.asList("430009", "430008"), codes);
    }

    /**
     * Opens the main screen and switches to the third tab, then gives its first load a short time.
     */
    private ActivityController<MainActivity> openTab() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.tb_three).performClick();
        TestServer.settle(100);
        return main;
    }

    /**
     * The third tab's view, found by fragment type; null when no ThreeFragment is attached.
     */
    private static View tab(ActivityController<MainActivity> main) {
        for (Fragment f : main.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof ThreeFragment) {
                return f.getView();
            }
        }
        return null;
    }

    private void setOptions(Member m, String... codes) {
        synchronized (server.store) {
            // Replaces the member's list with a fresh mutable copy, so the server can edit it
            // later.
            server.market.options.put(m.memberId, new ArrayList<>(Arrays.asList(codes)));
        }
    }

    private List<String> options(Member m) {
        synchronized (server.store) {
            // A copy is returned, or an empty list when the member has none, so the caller
            // compares a snapshot while server threads go on editing.
            List<String> l = server.market.options.get(m.memberId);
            return l == null ? new ArrayList<String>() : new ArrayList<>(l);
        }
    }

    private int clicks(String code) {
        synchronized (server.store) {
            Integer c = server.market.clicks.get(code);
            // Times this code's detail was opened on the server; 0 when never.
            return c == null ? 0 : c;
        }
    }

    /** Posts through the app's HttpRequestImpl and waits for a 0 answer. */
    private static void call(String url, String key, String value) {
        Map<String, String> params = new HashMap<>();
        params.put(key, value);
        // A one-element array lets the callback set the flag the wait reads.
        boolean[] ok = new boolean[1];
        new HttpRequestImpl(RuntimeEnvironment.getApplication()).doPost(params, new HttpRequestResponse() {
            @Override
            public void onSuccess(RequestResponse r) {
                ok[0] = true;
            }

            @Override
            public void onFailed(String msg) {
            }
        }, false, new Parse() {
            @Override
            public RequestResponse parse(String json) throws Exception {
                // The answer goes through Parse's own requestResponse, so only a 0 answer reaches
                // onSuccess.
                return requestResponse(new JSONObject(json));
            }

            @Override
            public String getUrl() {
                return url;
            }
        });
        // A failed call is ignored by the callback, so it surfaces only as the wait's ten-second
        // timeout.
        TestServer.waitFor(() -> ok[0]);
    }

    private static DbManager localDb() {
        // Opens the database by name and version on every call.
        return x.getDb(new DbManager.DaoConfig().setDbName("MY_SELF_DB_STOCK.db").setDbVersion(2));
    }

    private static void saveLocal(String... codes) throws Exception {
        for (String c : codes) {
            StockListVo vo = new StockListVo();
            // Only the code is set; the app fills in names and prices later.
            vo.setStockCode(c);
            localDb().save(vo);
        }
    }

    private static List<String> localCodes() throws Exception {
        List<String> out = new ArrayList<>();
        // findAll can return null, for instance on an empty table, so the null check yields an
        // empty list.
        List<StockListVo> all = localDb().selector(StockListVo.class).findAll();
        if (all != null) {
            for (StockListVo vo : all) {
                out.add(vo.getStockCode());
            }
        }
        return out;
    }

    private static void clickText(View v, String text) {
        // Clicks every shown TextView in the tree whose text matches exactly; hidden matches are
        // skipped.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.isShown()) {
            v.performClick();
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                clickText(((ViewGroup) v).getChildAt(i), text);
            }
        }
    }

    /** The texts of the given view in each row the list now draws. */
    private static List<String> texts(ViewGroup list, int id) {
        List<String> out = new ArrayList<>();
        // Only rows the list currently has as children are read, so off-screen rows are left out.
        // Rows without the view are skipped.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(id);
            if (t != null) {
                out.add(t.getText().toString());
            }
        }
        return out;
    }
}
