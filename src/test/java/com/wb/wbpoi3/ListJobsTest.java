/*
 * Opens each list screen reachable from the home tab, starting from HomeJobsTest.startApp and a
 * tap on a home entry. Rows, counts and the intents started by taps are compared with JSON fetched
 * straight from the server via serverJson. The helpers hide list details: list unwraps a
 * pull-to-refresh to its ListView, rows leaves out header views, click shifts by those headers and
 * returns the next started activity, and pullUp scrolls to the end and drags up to trigger load
 * more. Several tests point HttpConfig at an unreachable base URL so that one page fails, then
 * call TestServer.get() and pull again. Waiting uses HomeJobsTest.await, and HomeJobsTest.drain
 * runs after each test.
 */
package com.wb.wbpoi3;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.wb.wbpoi3.action.activity.CompanyDetailActivity;
import com.wb.wbpoi3.action.activity.PDFViewerActivity;
import com.wb.wbpoi3.action.activity.StockDetailActivity;
import com.wb.wbpoi3.action.activity.TacticsDetailActivity;
import com.wb.wbpoi3.entity.CompanyAllListVo;
import com.wb.wbpoi3.entity.HomeStockDealListVo;
import com.wb.wbpoi3.entity.HomeStockHotListVo;
import com.wb.wbpoi3.entity.StockListVo;
import com.wb.wbpoi3.http.HttpConfig;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;
import java.util.HashSet;
import java.util.Set;

import static com.wb.wbpoi3.HomeJobsTest.await;
import static com.wb.wbpoi3.HomeJobsTest.serverJson;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 21-26: the lists opened from the home tab. */
@RunWith(RobolectricTestRunner.class)
public class ListJobsTest {

    @Before
    public void setUp() throws Exception {
        // Makes sure the server is up and the base URL points at it before each test.
        TestServer.get();
    }

    @After
    public void drain() {
        HomeJobsTest.drain();
    }

    /** From the app's start, taps a home entry and shows the screen it starts. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T openFromHome(int entry) throws Exception {
        // Starts the main screen and builds the activity its tapped entry starts; the cast is
        // unchecked, so a wrong T fails only where the caller uses the result.
        MainActivity main = HomeJobsTest.startApp();
        return (T) open(HomeJobsTest.tap(main, entry));
    }

    static Activity open(Intent intent) throws Exception {
        // The activity class is resolved by name from the intent's component, then built with that
        // intent through setup.
        Class<? extends Activity> c = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(c, intent).setup().get();
    }

    /** Rows of a list, without the pull-to-refresh header. */
    static int rows(ListView l) {
        ListAdapter a = l.getAdapter();
        // A missing adapter counts as zero rows; otherwise header views are not counted, so 11
        // adapter items with one header make 10 rows.
        return a == null ? 0 : a.getCount() - l.getHeaderViewsCount();
    }

    static ListView list(Activity a, int id) {
        View v = a.findViewById(id);
        // A PullToRefreshBase gives back its inner ListView; any other view with that id must
        // itself be a ListView, or the cast fails.
        return v instanceof PullToRefreshBase ? (ListView) ((PullToRefreshBase<?>) v).getRefreshableView() : (ListView) v;
    }

    /** A user scrolls to the end and drags up: the pull-to-refresh's load more. */
    static void pullUp(PullToRefreshBase<?> p) {
        View v = p.getRefreshableView();
        // A ListView is scrolled by selecting its last item; any other refreshable view, such as a
        // scroll view, is scrolled far past its content height.
        if (v instanceof ListView) {
            ((ListView) v).setSelection(((ListView) v).getCount() - 1);
        } else {
            v.scrollTo(0, 1000000);
        }
        // The main looper is idled so the scroll takes effect before the drag, which starts at y
        // 400 and moves up to y 100 within 20 ms.
        shadowOf(Looper.getMainLooper()).idle();
        long t = SystemClock.uptimeMillis();
        p.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 400, 0));
        p.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 50, 100, 0));
        p.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 50, 100, 0));
    }

    /** Taps row i (0-based, past any header) and returns the screen it starts. */
    static Intent click(Activity a, ListView l, int i) {
        // Adapter positions include headers, so with one header row 0 is position 1; the item id
        // is taken from the adapter for that position.
        int pos = i + l.getHeaderViewsCount();
        l.performItemClick(null, pos, l.getAdapter().getItemId(pos));
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * A stock row must start StockDetailActivity with that stock's code in the stockCode extra.
     */
    static void assertOpensStock(Intent i, String code) {
        assertEquals(StockDetailActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(code, i.getStringExtra("stockCode"));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void todayListingsShowTodaysStocks() throws Exception {
        Activity today = openFromHome(R.id.today_online);
        ListView l = list(today, R.id.t_o_list);
        // The expected count and time text come from the same endpoint the screen loads.
        JSONObject info = serverJson("/service/stock/today_list").getJSONObject("stockTodayInfo");
        int n = info.getJSONArray("stockTodayList").length();
        assertTrue(n > 0);
        await(() -> rows(l) == n);
        // The heading is the listing time, then the label, then the count; for 3 stocks it ends in
        // 新增挂牌3家.
        assertEquals(info.getString("stockTodayTime") + "新增挂牌" + n + "家", text(today, R.id.today_online_time_count));
        assertOpensStock(click(today, l, n - 1), info.getJSONArray("stockTodayList").getJSONObject(n - 1).getString("stockCode"));
    }

    @Test
    public void hotStocksPageOnPullUp() throws Exception {
        Activity hot = openFromHome(R.id.home_hot_more_btn);
        ListView l = list(hot, R.id.hot_plist);
        // Page 1 holds 10 rows; getItem(1) is the first row because position 0 is the header.
        await(() -> rows(l) == 10);
        String first = ((HomeStockHotListVo) l.getAdapter().getItem(1)).getStockCode();
        // a failed pull up: the next one asks for page 2 again
        PullToRefreshBase<?> pull = hot.findViewById(R.id.hot_plist);
        HttpConfig.setBaseUrl("http://127.0.0.1:1");
        pullUp(pull);
        // The failed pull must end its refreshing state; once the server is back, the next pull
        // must fetch page 2, not page 3.
        await(() -> !pull.isRefreshing());
        TestServer.get();
        pullUp(pull);
        await(() -> rows(l) == 20);
        // Item 11 is row 10, the first of page 2, and all 20 codes differ, so no page was added
        // twice.
        assertEquals(serverJson("/service/stock/hot_list?page=2").getJSONArray("stockHotList").getJSONObject(0).getString("stockCode"),
                ((HomeStockHotListVo) l.getAdapter().getItem(11)).getStockCode());
        Set<String> codes = new HashSet<>();
        for (int i = 1; i <= 20; i++) {
            codes.add(((HomeStockHotListVo) l.getAdapter().getItem(i)).getStockCode());
        }
        assertEquals(20, codes.size());
        assertOpensStock(click(hot, l, 0), first);
    }

    @Test
    public void placementsFollowPeriodTabs() throws Exception {
        Activity up = openFromHome(R.id.home_up);
        ListView l = list(up, R.id.up_o1_plist);
        JSONObject month = serverJson("/service/deal/list?period=1&page=1");
        int n = month.getJSONArray("stockDealList").length();
        await(() -> rows(l) == n && n > 0);
        // The count text comes from stockDealInfo, not from the number of rows.
        assertEquals(month.getJSONObject("stockDealInfo").getString("stockDealNum"), text(up, R.id.up_item_count_05));
        // the tag follows the deal type: "2" is 做市
        for (int i = 0; i < n; i++) {
            // i + 1 skips the header, and getView builds the row so its tag text can be read.
            HomeStockDealListVo d = (HomeStockDealListVo) l.getAdapter().getItem(i + 1);
            View row = l.getAdapter().getView(i + 1, null, l);
            assertEquals("2".equals(d.getStockDealType()) ? "做市" : "协议", ((TextView) row.findViewById(R.id.up_item_title_tag)).getText());
        }
        // 近五日 (period 2): the rows and the count of the last five days
        JSONObject five = serverJson("/service/deal/list?period=2&page=1");
        int m = five.getJSONArray("stockDealList").length();
        assertTrue(m < n);
        // The five-day period has fewer rows than the month, so rows left from the month would
        // show up as a wrong count.
        up.findViewById(R.id.tab_five_date).performClick();
        l.scrollListBy(l.getHeight()); // the user swipes the list before the answer arrives
        // Both the rows and the count text must show the five-day answer, even though the list was
        // scrolled while it loaded.
        await(() -> rows(l) == m && text(up, R.id.up_item_count_05).equals(String.valueOf(m)));
        assertOpensStock(click(up, l, 0), five.getJSONArray("stockDealList").getJSONObject(0).getString("stockCode"));
    }

    @Test
    public void aLateLoadMoreAnswerLeavesTheNewPeriodAlone() throws Exception {
        Activity up = openFromHome(R.id.home_up);
        PullToRefreshBase<?> pull = up.findViewById(R.id.up_o1_plist);
        ListView l = list(up, R.id.up_o1_plist);
        int n = serverJson("/service/deal/list?period=1&page=1").getJSONArray("stockDealList").length();
        int m = serverJson("/service/deal/list?period=2&page=1").getJSONArray("stockDealList").length();
        // The first load must have ended its refresh before the tabs are switched.
        await(() -> rows(l) == n && !pull.isRefreshing());
        up.findViewById(R.id.tab_five_date).performClick();
        await(() -> rows(l) == m);
        // Back on the month tab the list shows the month's rows again, so the next pull up asks
        // for the month's page 2.
        up.findViewById(R.id.tab_m).performClick();
        await(() -> rows(l) == n);
        // the server holds the last month's next page until the user has switched to 近五日 (answered from the cache)
        synchronized (TestServer.get().store) {
            // The pull up and the tab switch both happen while the lock is held, and the looper is
            // idled inside, so the five-day answer is shown before the month's page can arrive.
            pullUp(pull);
            up.findViewById(R.id.tab_five_date).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        HomeJobsTest.drain();
        // After draining, the late month page must not have been added: rows and count still match
        // the five-day answer.
        assertEquals(m, rows(l));
        assertEquals(String.valueOf(m), text(up, R.id.up_item_count_05));
    }

    @Test
    public void companiesToListSearchPageAndOpenNotices() throws Exception {
        Activity intend = openFromHome(R.id.like_up);
        ListView l = list(intend, R.id.intend_plist);
        // The companies span two pages, more than 10 in total, so one pull up must list all of
        // them.
        int all = serverJson("/service/company/list?page=1").getJSONArray("companyList").length()
                + serverJson("/service/company/list?page=2").getJSONArray("companyList").length();
        assertTrue(all > 10);
        await(() -> rows(l) == 10);
        // Load more for companies is on the outer p_scroll pull-to-refresh, not on the list
        // itself.
        pullUp(intend.findViewById(R.id.p_scroll));
        await(() -> rows(l) == all);

        CompanyAllListVo c = (CompanyAllListVo) l.getAdapter().getItem(all - 1);
        // The first two characters of the last company's name are the search key; the server's
        // search answer for that key gives the expected rows.
        String key = c.getCompanyName().substring(0, 2);
        JSONArray found = serverJson("/service/company/list?page=1&companyName=" + URLEncoder.encode(key, "UTF-8")).getJSONArray("companyList");
        ((EditText) intend.findViewById(R.id.intend_search)).setText(key);
        await(() -> rows(l) == found.length());
        // getItem(i) is used here with no header shift, as at all - 1 above, so every listed name
        // must contain the key.
        for (int i = 0; i < rows(l); i++) {
            assertTrue(((CompanyAllListVo) l.getAdapter().getItem(i)).getCompanyName().contains(key));
        }

        Intent detail = click(intend, l, 0);
        // The tapped row passes its company id, and the detail screen is then built from that
        // intent.
        assertEquals(found.getJSONObject(0).getString("companyId"), detail.getStringExtra("companyId"));
        Activity company = open(detail);
        assertEquals(CompanyDetailActivity.class, company.getClass());
        ListView notices = list(company, R.id.company_info_list);
        await(() -> rows(notices) > 0);
        assertEquals(found.getJSONObject(0).getString("companyName"), text(company, R.id.title));
        // Tapping a notice opens PDFViewerActivity with a pdfUrl ending in .pdf.
        Intent pdf = click(company, notices, 0);
        assertEquals(PDFViewerActivity.class.getName(), pdf.getComponent().getClassName());
        assertTrue(pdf.getStringExtra("pdfUrl").endsWith(".pdf"));
    }

    @Test
    public void innovationLayerListsItsStocks() throws Exception {
        Activity cx = openFromHome(R.id.create_new);
        ListView l = list(cx, R.id.create_new_list);
        JSONArray page1 = serverJson("/service/stock/cx_list?page=1").getJSONArray("stockList");
        await(() -> rows(l) == page1.length() && rows(l) > 0);
        pullUp(cx.findViewById(R.id.create_new_list));
        HomeJobsTest.drain(); // the (empty) second page's answer
        int total = page1.length() + serverJson("/service/stock/cx_list?page=2").getJSONArray("stockList").length();
        // The total adds page 2, which is empty here, so the rows stay at page 1's count.
        await(() -> rows(l) == total);
        assertOpensStock(click(cx, l, 0), page1.getJSONObject(0).getString("stockCode"));
    }

    @Test
    public void stockPickingOpensModulesAndTheirStocks() throws Exception {
        MainActivity main = HomeJobsTest.startApp();
        // 行业选股: an industry of the first group opens its stocks
        Activity tactics = open(HomeJobsTest.tap(main, R.id.industry_select));
        ListView groups = list(tactics, R.id.tactics_01_list);
        // The first group is child 1 because child 0 is the header; the wait also needs that row
        // to be laid out.
        await(() -> rows(groups) > 0 && groups.getChildCount() > 1);
        AdapterView<?> grid = groups.getChildAt(1).findViewById(R.id.tactics_grid);
        // Taps the first industry of that group's grid; industry module ids start with ind_.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        Intent industry = shadowOf(tactics).getNextStartedActivity();
        assertEquals(TacticsDetailActivity.class.getName(), industry.getComponent().getClassName());
        assertTrue(industry.getStringExtra("stockModuleId").startsWith("ind_"));

        // 策略选股: a strategy comment opens its stocks, paged, and a stock
        Activity tactics2 = open(HomeJobsTest.tap(main, R.id.tactics_select));
        ListView comments = list(tactics2, R.id.tactics_02_list);
        await(() -> rows(comments) > 0);
        Intent strategy = click(tactics2, comments, 0);
        String module = strategy.getStringExtra("stockModuleId");
        Activity detail = open(strategy);
        JSONObject info = serverJson("/service/picker/stock_list?page=1&stockModuleId=" + module).getJSONObject("stockPickerInfo");
        // stockListCount arrives as a string; the list shows at most 10 rows per page, so 23
        // stocks show 10 at first.
        int count = Integer.parseInt(info.getJSONObject("stockListCat").getString("stockListCount"));
        ListView l = list(detail, R.id.tactics_detail_list);
        await(() -> rows(l) == Math.min(10, count) && count > 0);
        assertEquals("下面是我们为您筛选出的" + count + "个投资机会", text(detail, R.id.detail_count));
        // A second page is loaded only when the count is more than one page.
        if (count > 10) {
            pullUp(detail.findViewById(R.id.p_scroll));
            await(() -> rows(l) == Math.min(20, count));
        }
        assertOpensStock(click(detail, l, rows(l) - 1), ((StockListVo) l.getAdapter().getItem(rows(l) - 1)).getStockCode());
    }

    @Test
    public void pullDownStartsOverAndPullUpStopsAtTheEnd() throws Exception {
        MainActivity main = HomeJobsTest.startApp();
        Activity hot = open(HomeJobsTest.tap(main, R.id.home_hot_more_btn));
        PullToRefreshBase<?> hotPull = hot.findViewById(R.id.hot_plist);
        ListView l = list(hot, R.id.hot_plist);
        await(() -> rows(l) == 10);
        pullUp(hotPull);
        await(() -> rows(l) == 20 && !hotPull.isRefreshing());
        // autoRefresh acts as a pull down: it starts over at page 1 and replaces the 20 rows with
        // 10.
        hotPull.autoRefresh();
        await(() -> rows(l) == 10 && !hotPull.isRefreshing());

        // placements of the last month fit one page: the next page is empty, and after it a pull up only tells so
        Activity up = open(HomeJobsTest.tap(main, R.id.home_up));
        PullToRefreshBase<?> upPull = up.findViewById(R.id.up_o1_plist);
        ListView deals = list(up, R.id.up_o1_plist);
        int n = serverJson("/service/deal/list?period=1&page=1").getJSONArray("stockDealList").length();
        await(() -> rows(deals) == n && !upPull.isRefreshing());
        // The month's placements fit one page, so this pull up gets an empty page and the row
        // count stays n.
        pullUp(upPull);
        await(() -> !upPull.isRefreshing());
        assertEquals(n, rows(deals));
        pullUp(upPull);
        // Once the end is known, the next pull up shows the no-more-data toast at once, with no
        // wait for an answer.
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());
    }

    /** Picked stocks: a failed pull up asks for the same page again; a pull down after the end turns pull up back on. */
    @Test
    public void stockPickingPagesAgainAfterAFailedPageAndAfterTheEnd() throws Exception {
        // Opened straight from an intent carrying the module id and title extras, not through the
        // home tab.
        Activity detail = open(new Intent(RuntimeEnvironment.getApplication(), TacticsDetailActivity.class)
                .putExtra("stockModuleId", "st_pe").putExtra("titleName", "低市盈率"));
        JSONObject info = serverJson("/service/picker/stock_list?page=2&stockModuleId=st_pe").getJSONObject("stockPickerInfo");
        JSONArray page2 = info.getJSONArray("stockPickerList");
        // The page count rounds up at 10 per page: a count of 23 gives (23 + 9) / 10 = 3 pages.
        int pages = (Integer.parseInt(info.getJSONObject("stockListCat").getString("stockListCount")) + 9) / 10;
        PullToRefreshBase<?> p = detail.findViewById(R.id.p_scroll);
        ListView l = list(detail, R.id.tactics_detail_list);
        await(() -> rows(l) == 10 && page2.length() > 0 && !p.isRefreshing());
        // An unreachable base URL makes page 2 fail; after TestServer.get() the next pull must
        // still ask for page 2, so item 10 is page 2's first stock.
        HttpConfig.setBaseUrl("http://127.0.0.1:1");
        pullUp(p);
        await(() -> !p.isRefreshing());
        TestServer.get();
        pullUp(p);
        await(() -> rows(l) > 10 && !p.isRefreshing());
        assertEquals(page2.getJSONObject(0).getString("stockCode"), ((StockListVo) l.getAdapter().getItem(10)).getStockCode());

        // on to the empty page past the last
        for (int i = 2; i <= pages; i++) {
            pullUp(p);
            await(() -> !p.isRefreshing());
        }
        // A pull down reloads page 1 and clears the end state, so the pull up after it adds rows
        // again.
        p.autoRefresh();
        await(() -> rows(l) == 10 && !p.isRefreshing());
        pullUp(p);
        await(() -> rows(l) > 10);
    }
}
