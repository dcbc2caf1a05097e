/*
 * Checks the full-screen K-line screen, the day chart and the notices list against what the
 * server's kline and notice_list endpoints return for one stock code. Expected values are read
 * straight from the server with StockDetailJobsTest.api. The bars helper splits a kline answer
 * into newest-first rows of comma-separated fields. Screens are opened and tapped through the
 * StockDetailJobsTest helpers, and charts get synthetic MotionEvents from touch. Every wait goes
 * through TestServer.waitFor, and HomeJobsTest.drain runs after each test.
 */
package com.wb.wbpoi3;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.chart.kline.entity.DateValueEntity;
import com.chart.kline.entity.LineEntity;
import com.chart.kline.view.MASlipCandleStickChart;
import com.wb.wbpoi3.action.activity.StockDetailActivity;
import com.wb.wbpoi3.action.activity.k_line.StockKlineDetailActivity;
import com.wb.wbpoi3.entity.KlineDateVo;
import com.wb.wbpoi3.entity.RequestResponse;
import com.wb.wbpoi3.event.HttpRequestResponse;
import com.wb.wbpoi3.http.HttpConfig;
import com.wb.wbpoi3.http.HttpRequestImpl;
import com.wb.wbpoi3.parse.KDateParse;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.wb.wbpoi3.StockDetailJobsTest.api;
import static com.wb.wbpoi3.StockDetailJobsTest.next;
import static com.wb.wbpoi3.StockDetailJobsTest.openDetail;
import static com.wb.wbpoi3.StockDetailJobsTest.tap;
import static com.wb.wbpoi3.StockDetailJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 16 (full-screen K-line and its readouts), the day chart's data path, and the notices' load-more rule. */
@RunWith(RobolectricTestRunner.class)
public class KlineJobsTest {

    /**
     * Every request and screen in this class uses this one code.
     */
    private static final String CODE = "430003"; // 康润医疗, 做市

    @Before
    public void server() {
        // Makes sure the server is up before each test; the notices test calls it again after
        // pointing the base URL elsewhere.
        TestServer.get();
    }

    @After
    public void drain() {
        HomeJobsTest.drain();
    }

    /**
     * Sends one touch of the given action at horizontal position x and half the view's height,
     * with down time and event time both now; the event is recycled after dispatch.
     */
    private static void touch(View v, int action, float x) {
        long t = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(t, t, action, x, v.getHeight() / 2f, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    /** The server's bars for a K-line type, newest first, as date,open,close,high,low,volume rows. */
    private static String[] bars(String type) throws Exception {
        // Rows are separated by '|' in the klineInfo data string; each row is split on commas by
        // the caller, so field 0 is the date and field 2 the close.
        return api("/service/stock/kline?klineType=" + type + "&stockCode=" + CODE).getJSONObject("klineInfo").getString("data").split("\\|");
    }

    @Test
    public void doubleTapOpensTheFullScreenChartsWithTheirReadouts() throws Exception {
        // The intraday data (type 1) gives the newest tick, expected in the price readouts, and
        // the oldest tick, expected when the left edge is read out.
        JSONObject intraday = api("/service/stock/kline?klineType=1&stockCode=" + CODE).getJSONObject("klineInfo");
        String[] ticks = intraday.getString("data").split("\\|");
        String[] newest = ticks[0].split(","), oldest = ticks[ticks.length - 1].split(",");

        StockDetailActivity detail = openDetail(CODE);
        View chart = detail.findViewById(R.id.my_fen_shi_view);
        // Two ACTION_DOWN events in a row act as a double tap on the intraday chart, which must
        // start StockKlineDetailActivity.
        touch(chart, MotionEvent.ACTION_DOWN, 10);
        touch(chart, MotionEvent.ACTION_DOWN, 10);
        Intent intent = next(detail, StockKlineDetailActivity.class);
        assertEquals("康润医疗", intent.getStringExtra("stockName"));

        // The started intent is built into a real activity, then the test waits until both the
        // price and the first sell field are filled.
        StockKlineDetailActivity k = Robolectric.buildActivity(StockKlineDetailActivity.class, intent).setup().get();
        TestServer.waitFor(() -> text(k, R.id.stock_price).length() > 0 && ((TextView) k.findViewById(R.id.sale1)).getText().length() > 0);
        assertEquals(newest[0], text(k, R.id.stock_time));
        // Compared as floats within 0.001, so a price shown as 12.5 still matches a server text of
        // 12.50.
        assertEquals(Float.parseFloat(newest[1]), Float.parseFloat(text(k, R.id.stock_price)), 0.001f);

        // a long press at the left edge reads out the session's first minute; lifting the finger hides it
        View tick = k.findViewById(R.id.my_fen_shi_view);
        touch(tick, MotionEvent.ACTION_DOWN, 0);
        TestServer.waitFor(() -> k.time_info.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, k.time_info.getVisibility());
        // The readout begins with the oldest tick's time, two spaces, the current-price label and
        // the price as Java prints the parsed float, for example 12.5 rather than 12.50.
        assertTrue(text(k, R.id.stock_info_text), text(k, R.id.stock_info_text).startsWith(oldest[0] + "  当前价:" + Float.parseFloat(oldest[1])));
        // The readout is hidden right after ACTION_UP, with no wait, so the hide happens while the
        // touch is handled.
        touch(tick, MotionEvent.ACTION_UP, 0);
        assertEquals(View.GONE, k.time_info.getVisibility());

        // day K-line: a touch on the right edge of the 30 shown days reads out that day's moving averages
        String[] days = bars("3");
        tap(k.findViewById(R.id.tab_date));
        MASlipCandleStickChart candles = k.findViewById(R.id.bollma_slip_candle_stick_chart);
        // The chart's lines are filled asynchronously; a touch before getLinesData is set would
        // have nothing to read out.
        TestServer.waitFor(() -> candles.getLinesData() != null);
        touch(candles, MotionEvent.ACTION_DOWN, candles.getWidth() - 1);
        double sum5 = 0;
        // days is newest first, so days[length - 1 - i] walks the oldest 30 days from oldest up,
        // and the right edge is i = 29; its MA5 averages i = 25 to 29, which with 50 bars are
        // days[24] down to days[20].
        for (int i = 25; i < 30; i++) {
            sum5 += Float.parseFloat(days[days.length - 1 - i].split(",")[2]) * 100;
        }
        String ma5 = text(k, R.id.ma_5);
        // Closes are scaled by 100 and the sum divided back by 500; the number after "MA5: " must
        // match within 0.01, while MA20 is only checked for its label.
        assertEquals(ma5, sum5 / 5 / 100f, Float.parseFloat(ma5.substring("MA5: ".length())), 0.01);
        assertTrue(text(k, R.id.ma_20).startsWith("MA20: "));
    }

    @Test
    public void dayChartPagesTheNewestFiftyBarsOldestFirst() throws Exception {
        String[] days = bars("3");
        // A one-element array lets the anonymous callback hand the parsed list back out to the
        // test.
        List<?>[] got = new List<?>[1];
        Map<String, String> params = new HashMap<>();
        params.put("klineType", "3");
        params.put("stockCode", CODE);
        // Loads the day bars directly through KDateParse without the cache, so the list is exactly
        // what the parse builds from the server's rows.
        new HttpRequestImpl(RuntimeEnvironment.getApplication()).doGet(params, new HttpRequestResponse() {
            @Override
            public void onSuccess(RequestResponse r) {
                got[0] = (List<?>) r.getObj();
            }

            @Override
            public void onFailed(String msg) {
            }

            @Override
            public void onFinish() {
            }
        }, false, new KDateParse());
        TestServer.waitFor(() -> got[0] != null);
        List<?> list = got[0];
        // One item per server row, and strictly increasing dates, so the parse reverses the
        // server's newest-first order.
        assertEquals(days.length, list.size());
        for (int i = 1; i < list.size(); i++) {
            assertTrue(((KlineDateVo) list.get(i - 1)).getShiJian().compareTo(((KlineDateVo) list.get(i)).getShiJian()) < 0);
        }
        KlineDateVo last = (KlineDateVo) list.get(list.size() - 1);
        assertEquals(days[0].split(",")[0], last.getShiJian());
        // Closes are held times 100: a second-newest close of 12.34 must read as 1234.
        assertEquals(Float.parseFloat(days[1].split(",")[2]) * 100, ((KlineDateVo) list.get(list.size() - 2)).getShouPanJia(), 0.01);

        // the day tab draws the newest fifty of them, oldest first
        StockDetailActivity detail = openDetail(CODE);
        tap(detail.findViewById(R.id.tab_date));
        MASlipCandleStickChart[] c = new MASlipCandleStickChart[1];
        // The candle chart lives in whichever fragment is visible, so each pass searches the
        // fragments and stops once the found chart's lines are set.
        TestServer.waitFor(() -> {
            for (Fragment x : detail.getSupportFragmentManager().getFragments()) {
                if (x.isVisible() && x.getView() != null && x.getView().findViewById(R.id.bollma_slip_candle_stick_chart) != null) {
                    c[0] = x.getView().findViewById(R.id.bollma_slip_candle_stick_chart);
                }
            }
            return c[0] != null && c[0].getLinesData() != null;
        });
        List<DateValueEntity> ma5 = ((LineEntity<DateValueEntity>) c[0].getLinesData().get(0)).getLineData();
        // At most 50 bars are drawn: with 80 server rows the MA5 line has 50 points, the last
        // dated days[0] and the first dated days[49].
        assertEquals(Math.min(50, days.length), ma5.size());
        assertEquals(days[0].split(",")[0], ma5.get(ma5.size() - 1).getDate());
        assertEquals(days[ma5.size() - 1].split(",")[0], ma5.get(0).getDate());
    }

    @Test
    public void noticesShowLoadMoreAfterAFullPageAndRetryAFailedPage() throws Exception {
        // Page 1 must be full at 10 notices and page 2 partial, so load more shows after page 1
        // and hides after page 2.
        int count = api("/service/stock/notice_list?page=1&stockCode=" + CODE).getJSONArray("noticeList").length();
        int more = api("/service/stock/notice_list?page=2&stockCode=" + CODE).getJSONArray("noticeList").length();
        assertTrue(count == 10 && more > 0 && more < 10);
        StockDetailActivity a = openDetail(CODE);
        ViewPager pager = a.findViewById(R.id.detail_pager);
        // Pager position 2 holds the notices; instantiateItem returns the adapter's fragment for
        // that position.
        pager.setCurrentItem(2);
        Fragment f = (Fragment) pager.getAdapter().instantiateItem(pager, 2);
        TestServer.waitFor(() -> f.getView() != null && ((android.widget.ListView) f.getView().findViewById(R.id.new_list)).getCount() > 0);
        android.widget.ListView list = f.getView().findViewById(R.id.new_list);
        View loadMore = f.getView().findViewById(R.id.load_more_bottom);
        assertEquals(count, list.getCount());
        assertEquals(View.VISIBLE, loadMore.getVisibility());

        // page 2 fails once (no server), then the user taps again and gets page 2, the last
        HttpConfig.setBaseUrl("http://127.0.0.1:1");
        tap(loadMore);
        // Draining lets the failed request finish before the server comes back, so the second tap
        // is a retry of page 2 and not a second request overlapping the first.
        HomeJobsTest.drain();
        TestServer.get();
        tap(loadMore);
        // Waits for either sign of the second answer, then requires both: all notices are listed
        // and load more is gone after the short page.
        TestServer.waitFor(() -> list.getCount() > count || loadMore.getVisibility() == View.GONE);
        assertEquals(count + more, list.getCount());
        assertEquals(View.GONE, loadMore.getVisibility());
    }
}
