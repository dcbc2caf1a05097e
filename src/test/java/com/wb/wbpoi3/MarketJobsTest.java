/*
 * Robolectric tests for the market tab of the main activity and the ranking screen it opens,
 * checked against the local test server. openMarket starts the app, switches to the tab and waits
 * until the first index quote has text. page() finds a category page through FourFragment's child
 * fragment manager, and the tests poll it with await() because pages are created and filled
 * asynchronously. Shown names, colours and rows are compared with JSON that serverJson fetches
 * from the same endpoints the app calls. Every test starts the shared server in setUp and calls
 * HomeJobsTest.drain() afterwards.
 */
package com.wb.wbpoi3;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.wb.wbpoi3.action.activity.PHBActivity;
import com.wb.wbpoi3.action.fragment.FourFragment;
import com.wb.wbpoi3.action.fragment.childfragment.MarketFragmentChild;
import com.wb.wbpoi3.entity.MarketGridVo;
import com.wb.wbpoi3.entity.StockListVo;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.wb.wbpoi3.HomeJobsTest.await;
import static com.wb.wbpoi3.HomeJobsTest.serverJson;
import static com.wb.wbpoi3.ListJobsTest.assertOpensStock;
import static com.wb.wbpoi3.ListJobsTest.click;
import static com.wb.wbpoi3.ListJobsTest.list;
import static com.wb.wbpoi3.ListJobsTest.open;
import static com.wb.wbpoi3.ListJobsTest.pullUp;
import static com.wb.wbpoi3.ListJobsTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 13 and 14: the market tab and its rankings. */
@RunWith(RobolectricTestRunner.class)
public class MarketJobsTest {
    /**
     * The loop pairs pager index i with CATS[i], so this order has to match the page order of the
     * pager adapter, which holds five pages.
     */
    private static final String[] CATS = {"all", "cx", "jc", "zs", "xy"};

    @Before
    public void setUp() throws Exception {
        // Called before each test so the shared server is running before the app sends its first
        // request.
        TestServer.get();
    }

    @After
    public void drain() {
        HomeJobsTest.drain();
    }

    /**
     * Waiting for market_txt_01 to hold text shows that the index quotes have loaded, so callers
     * can read the tab's views at once.
     */
    private static MainActivity openMarket() {
        MainActivity main = HomeJobsTest.startApp();
        main.findViewById(R.id.tb_four).performClick();
        await(() -> ((TextView) main.findViewById(R.id.market_txt_01)).getText().length() > 0);
        return main;
    }

    /** The market tab's category page showing level cat. */
    private static MarketFragmentChild page(MainActivity main, String cat) {
        // A null result means the tab fragment or the requested page is not attached yet, which
        // lets await() keep polling until it is.
        Fragment four = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof FourFragment) {
                four = f;
            }
        }
        if (four == null) {
            return null;
        }
        for (Fragment f : four.getChildFragmentManager().getFragments()) {
            if (f instanceof MarketFragmentChild && cat.equals(f.getArguments().getString("position"))) {
                return (MarketFragmentChild) f;
            }
        }
        return null;
    }

    /**
     * Resolves a colour resource to its ARGB int so it can be compared directly with
     * getCurrentTextColor().
     */
    private static int colour(int id) {
        return RuntimeEnvironment.getApplication().getResources().getColor(id);
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    @Test
    public void marketTabShowsIndexesCategoriesAndStatistics() throws Exception {
        MainActivity main = openMarket();
        JSONObject quotes = serverJson("/service/quote/list?level=all");
        // The first name slot shows quote stock002 and the second shows stock001, the reverse of
        // the key order.
        assertEquals(quotes.getJSONObject("stock002").getString("stockName"), text(main.findViewById(R.id.market_txt_name_01)));
        assertEquals(quotes.getJSONObject("stock001").getString("stockName"), text(main.findViewById(R.id.market_txt_name_02)));
        for (int[] q : new int[][]{{R.id.market_txt_01, R.id.market_price_vag_01}, {R.id.market_txt_02, R.id.market_price_vag_02}}) {
            // A change text that starts with "-" expects c_05c028. Any other text, including zero,
            // expects c_ff3f3b, so "-0.5" and "0.5" get different colours.
            boolean fall = text(main.findViewById(q[1])).startsWith("-");
            assertEquals(colour(fall ? R.color.c_05c028 : R.color.c_ff3f3b), ((TextView) main.findViewById(q[0])).getCurrentTextColor());
        }

        // the five category pages, each with its gainers, losers and turnover lists
        ViewPager pager = main.findViewById(R.id.market_pager);
        assertEquals(5, pager.getAdapter().getCount());
        for (int i = 0; i < CATS.length; i++) {
            pager.setCurrentItem(i);
            String cat = CATS[i];
            // page() is called again inside the lambda because the page may only be created after
            // setCurrentItem. The condition is true only once the gainers and turnover lists both
            // have rows.
            await(() -> page(main, cat) != null && rows(page(main, cat).market_child_list_01) > 0
                    && rows(page(main, cat).market_child_list_03) > 0);
            MarketFragmentChild p = page(main, cat);
            StockListVo top = (StockListVo) p.market_child_list_01.getAdapter().getItem(0);
            StockListVo bottom = (StockListVo) p.market_child_list_02.getAdapter().getItem(0);
            // After stripping "%", the first gainer must be at least the first loser, for example
            // "3.5%" gives 3.5, which is at least -2.1 from "-2.1%".
            assertTrue(Double.parseDouble(top.getZhangFu().replace("%", "")) >= Double.parseDouble(bottom.getZhangFu().replace("%", "")));
        }
        // "more" of the losers opens the ranking of the page's category
        shadowOf(Looper.getMainLooper()).idle();
        page(main, "xy").getView().findViewById(R.id.fragment_list_btn_02).performClick();
        Intent more = shadowOf(main).getNextStartedActivity();
        assertEquals(PHBActivity.class.getName(), more.getComponent().getClassName());
        assertEquals("xy", more.getStringExtra("level"));
        // The losers button sends sub "df" together with the level of the page it sits on, here
        // "xy".
        assertEquals("df", more.getStringExtra("sub"));

        // the statistics toggle shows the grid instead of the pages
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.hq_tj_btn).performClick();
        assertEquals(View.VISIBLE, main.findViewById(R.id.grid_area).getVisibility());
        assertEquals(View.GONE, pager.getVisibility());
        ListView grid = main.findViewById(R.id.market_child_grid);
        // The statistics grid is filled from the server, so the test waits until exactly five rows
        // are present.
        await(() -> rows(grid) == 5);
        JSONObject stat = serverJson("/service/quote/stat?level=mtj").getJSONObject("stockQuoteInfo");
        MarketGridVo traded = (MarketGridVo) grid.getAdapter().getItem(1);
        assertEquals("成交股票数", traded.getData());
        // The count of traded stocks in row 1 must equal stockMarketNumAll from the mtj statistics
        // response.
        assertEquals(stat.getString("stockMarketNumAll"), traded.getData4());
        assertEquals("做市转让", ((MarketGridVo) grid.getAdapter().getItem(0)).getData2());
        shadowOf(Looper.getMainLooper()).idle();
        // A second press of the same toggle shows the pager again.
        main.findViewById(R.id.hq_tj_btn).performClick();
        assertEquals(View.VISIBLE, pager.getVisibility());
    }

    @Test
    public void rankingPagesOnPullUpAndOpensStock() throws Exception {
        MainActivity main = openMarket();
        await(() -> page(main, "all") != null && rows(page(main, "all").market_child_list_03) > 0);
        MarketFragmentChild all = page(main, "all");
        // The turnover list's "more" button opens the ranking with sub "cj", which the two server
        // pages below describe.
        all.getView().findViewById(R.id.fragment_list_btn_03).performClick();
        Activity phb = open(shadowOf(main).getNextStartedActivity());
        ListView l = list(phb, R.id.p_list);
        int total = serverJson("/service/quote/sub_list?level=all&sub=cj&page=1").getJSONArray("stockQuoteList").length()
                + serverJson("/service/quote/sub_list?level=all&sub=cj&page=2").getJSONArray("stockQuoteList").length();
        // More than ten stocks over the two pages are needed, so a pull-up has a second page to
        // append after the first ten rows.
        assertTrue(total > 10);
        await(() -> rows(l) == 10);
        pullUp(phb.findViewById(R.id.p_list));
        await(() -> rows(l) == total);
        // Adapter position total is the last stock when one header precedes the rows, while click
        // is given the row index total - 1.
        StockListVo last = (StockListVo) l.getAdapter().getItem(total);
        assertOpensStock(click(phb, l, total - 1), last.getStockCode());
    }

    @Test
    public void marketRowsAreColouredByRiseOrFall() {
        MainActivity main = openMarket();
        await(() -> page(main, "all") != null && rows(page(main, "all").market_child_list_02) > 0);
        MarketFragmentChild all = page(main, "all");
        for (ListView l : new ListView[]{all.market_child_list_01, all.market_child_list_02, all.market_child_list_03}) {
            for (int i = 0; i < rows(l); i++) {
                String rate = ((StockListVo) l.getAdapter().getItem(i)).getZhangFu();
                View row = l.getAdapter().getView(i, null, l);
                // The expected colour follows the rate text: "-1.20%" gives c_1dc83d, "0.00%"
                // gives c_838383 and "1.20%" gives c_ff3e3e. The rate is passed as the message so
                // a failure names the row.
                int expected = colour(rate.startsWith("-") ? R.color.c_1dc83d : rate.startsWith("0.00") ? R.color.c_838383 : R.color.c_ff3e3e);
                assertEquals(rate, expected, ((TextView) row.findViewById(R.id.market_list_count)).getCurrentTextColor());
            }
        }
    }
}
