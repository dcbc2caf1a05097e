/*
 * Tests the stock detail screen and the screens it opens (price alert, remark, placement, notices,
 * reports and PDF viewer) against the test server. Most tests open the detail through openDetail,
 * drive it with tap, next and latestPopup, and compare what the app shows with the server's own
 * JSON, read separately through api. Every test starts by calling TestServer.get(), which restores
 * the server's base URL and ButterKnife's click switch. Every test ends by draining leftover work,
 * so the shared server, static click state and preferences begin each test in the same condition.
 */
package com.wb.wbpoi3;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.umeng.socialize.ShareAction;
import com.wb.wbpoi3.action.activity.CompanyDetailActivity;
import com.wb.wbpoi3.action.activity.PDFViewerActivity;
import com.wb.wbpoi3.action.activity.StockAlarmActivity;
import com.wb.wbpoi3.action.activity.StockDetailActivity;
import com.wb.wbpoi3.action.activity.StockRemarkActivity;
import com.wb.wbpoi3.action.activity.StockUpActivity;
import com.wb.wbpoi3.action.activity.WebViewActivity;
import com.wb.wbpoi3.action.fragment.childfragment.TimeFragment;
import com.wb.wbpoi3.entity.NoticeVo;
import com.wb.wbpoi3.http.HttpConfig;
import com.wb.wbpoi3.view.SlideSwitch;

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

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.net.URL;
import java.util.Scanner;

import co.lujun.androidtagview.TagContainerLayout;
import stubserver.Member;
import stubserver.StubServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 15 (stock detail), 17 (price alert), 18 (remark), 19 (placement detail) and 20 (notices and reports as PDF,
 * company notices).
 */
@RunWith(RobolectricTestRunner.class)
public class StockDetailJobsTest {

    /**
     * Most tests use this code; the name, layer tag and placement id they assert come from the
     * server's data for it.
     */
    private static final String CODE = "430001"; // 星河软件: 创新层, 做市, placement 2001

    @Before
    public void server() {
        // This also points the app back at the live server, after a test that set a dead base URL.
        TestServer.get();
    }

    @After
    public void drain() {
        // Lets answers still on their way land within this test rather than in the next one.
        HomeJobsTest.drain();
    }

    /** The server's answer to a GET, read apart from the app. */
    static JSONObject api(String pathAndQuery) throws Exception {
        // The body is read with the delimiter "\A", so next() returns the whole stream as one
        // string. An empty body would make next() throw rather than return "".
        try (InputStream in = new URL(TestServer.get().getBaseUrl() + pathAndQuery).openStream()) {
            return new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        }
    }

    /**
     * Waits for the price text and the parsed detail together, so a caller can read
     * detailStockInfoVo at once. If either is missing after ten seconds, waitFor fails the test.
     */
    static StockDetailActivity openDetail(String code) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), StockDetailActivity.class).putExtra("stockCode", code);
        StockDetailActivity a = Robolectric.buildActivity(StockDetailActivity.class, i).setup().get();
        TextView price = a.findViewById(R.id.detail_price);
        TestServer.waitFor(() -> price.getText().length() > 0 && a.detailStockInfoVo != null);
        return a;
    }

    static Intent next(Activity a, Class<?> cls) {
        // Each call takes the oldest intent not yet taken, so successive calls walk through the
        // started activities in order. If nothing was started, next is null and the following line
        // throws.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return next;
    }

    /** A click; then the main looper runs, so ButterKnife's debounce lets the next click through. */
    static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static PopupWindow latestPopup() {
        // Returns null when no popup has been shown; a test below relies on that.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void detailShowsQuoteFiguresTagsAndTheFivePages() throws Exception {
        // This is read before the screen opens, so it can be compared with what the screen later
        // shows.
        JSONObject info = api("/service/stock/index?stockCode=" + CODE).getJSONObject("stockInfo");
        StockDetailActivity a = openDetail(CODE);
        // prices follow the clock: read the server again when its minute has moved on
        if (!info.getString("ShiJian").equals(a.detailStockInfoVo.getShiJian())) {
            info = api("/service/stock/index?stockCode=" + CODE).getJSONObject("stockInfo");
        }
        assertEquals("星河软件", text(a, R.id.detail_title_name));
        assertEquals(info.getString("ZuiXinJia"), text(a, R.id.detail_price));
        assertEquals(info.getString("ZhangFu"), text(a, R.id.detail_price_small_avg));
        assertEquals("市", text(a, R.id.detail_title_state));

        GridView grid = a.findViewById(R.id.detail_grid);
        // The grid holds ten figures; position 5 is the cell for the day's high.
        assertEquals(10, grid.getAdapter().getCount());
        // A null convertView makes the adapter inflate a fresh cell, independent of what the grid
        // has drawn.
        View cell = grid.getAdapter().getView(5, null, grid);
        assertTrue(((TextView) cell.findViewById(R.id.item_detail_name)).getText().toString().contains("最高"));
        assertEquals(info.getString("ZuiGaoJia"), ((TextView) cell.findViewById(R.id.item_detail_value)).getText().toString());

        // tag 0 is the layer (a web page), the others show their info in a tooltip
        JSONArray tags = info.getJSONArray("stockTagList");
        TagContainerLayout tagView = a.findViewById(R.id.tag_info);
        assertEquals(tags.length() + 1, tagView.getmChildViews().size());
        tagView.getmChildViews().get(2).performClick();
        PopupWindow tip = latestPopup();
        assertTrue(tip.isShowing());
        assertTrue(viewText(tip.getContentView()).contains(tags.getJSONObject(1).getString("tagInfo")));
        // Child 0 is the layer tag; tapping it opens a web page titled with the layer name instead
        // of a tooltip.
        tagView.getmChildViews().get(0).performClick();
        assertEquals("创新层", next(a, WebViewActivity.class).getStringExtra("title"));

        // forum, news, notices, reports, F10
        ViewPager pager = a.findViewById(R.id.detail_pager);
        // These are the list ids for pages 0 to 4, in order. The three middle pages share
        // new_list.
        int[] lists = {R.id.item_list, R.id.new_list, R.id.new_list, R.id.new_list, R.id.company_info_list};
        for (int p = 0; p < 5; p++) {
            pager.setCurrentItem(p);
            // instantiateItem hands back the page's fragment, so the wait can inspect its view.
            Fragment f = (Fragment) pager.getAdapter().instantiateItem(pager, p);
            int id = lists[p];
            // The wait needs a view, an adapter and at least one row; an empty list would time
            // out.
            TestServer.waitFor(() -> f.getView() != null && ((ListView) f.getView().findViewById(id)).getAdapter() != null
                    && ((ListView) f.getView().findViewById(id)).getAdapter().getCount() > 0);
        }
    }

    /**
     * Text of a view tree: a TextView gives its text, and a group joins its children's texts with
     * a newline after each. Any other view gives "".
     */
    static String viewText(View v) {
        if (v instanceof TextView) {
            return ((TextView) v).getText().toString();
        }
        StringBuilder sb = new StringBuilder();
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                sb.append(viewText(g.getChildAt(i))).append('\n');
            }
        }
        return sb.toString();
    }

    @Test
    public void watchlistButtonAddsAndRemovesOnServerWhenLoggedInAndLocallyWhenNot() {
        // Logged out, so the button works on the local list only; checkStockAleary reports
        // membership there.
        StockDetailActivity out = openDetail("430004");
        TextView label = out.findViewById(R.id.text_myself);
        assertEquals("加入自选", label.getText().toString());
        tap(out.findViewById(R.id.bottom_myself));
        assertEquals("加入自选成功", ShadowToast.getTextOfLatestToast());
        assertEquals("取消自选", label.getText().toString());
        assertTrue(out.checkStockAleary());
        // Lets the add's background work run out before the second tap.
        TestServer.settle(100);
        tap(out.findViewById(R.id.bottom_myself));
        assertFalse(out.checkStockAleary());
        assertEquals("加入自选", label.getText().toString());

        Member m = TestServer.signIn("13800040001", "abc123");
        StubServer s = TestServer.get();
        StockDetailActivity in = openDetail("430004");
        TextView label2 = in.findViewById(R.id.text_myself);
        Object before = in.detailStockInfoVo;
        tap(in.findViewById(R.id.bottom_myself));
        TestServer.waitFor(() -> "取消自选".equals(label2.getText().toString()));
        assertTrue(s.market.options.get(m.memberId).contains("430004"));
        // Logged in, the add goes to the server, so the local check stays false.
        assertFalse(in.checkStockAleary());
        // the add is followed by a reload of the detail: wait for it, so it cannot land after the removal
        TestServer.waitFor(() -> in.detailStockInfoVo != before && "1".equals(in.detailStockInfoVo.getStockOptionFlag()));
        tap(in.findViewById(R.id.bottom_myself));
        TestServer.waitFor(() -> "加入自选".equals(label2.getText().toString()));
        assertFalse(s.market.options.get(m.memberId).contains("430004"));
    }

    /** Before the detail has loaded (here its request failed), a logged-in tap on the watchlist or more button does nothing. */
    @Test
    public void watchlistAndMoreButtonsWaitForTheDetail() {
        Member m = TestServer.signIn("13800040002", "abc123");
        // Port 1 on loopback refuses the connection, so the detail request fails and
        // detailStockInfoVo stays unset.
        HttpConfig.setBaseUrl("http://127.0.0.1:1");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), StockDetailActivity.class).putExtra("stockCode", "430004");
        StockDetailActivity a = Robolectric.buildActivity(StockDetailActivity.class, i).setup().get();
        TestServer.waitFor(() -> "网络请求失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        // The base URL is live again here, so any request the taps sent would reach the server.
        // That makes the two null checks below meaningful.
        StubServer s = TestServer.get();
        tap(a.findViewById(R.id.bottom_myself));
        tap(a.findViewById(R.id.bottom_more));
        TestServer.settle(200);
        // Null means the server never got a watchlist for this member.
        assertEquals(null, s.market.options.get(m.memberId));
        assertEquals(null, latestPopup());
    }

    @Test
    public void refreshShareAndMoreMenu() throws Exception {
        StockDetailActivity a = openDetail(CODE);
        // A one-element array lets the lambda store the fragment it found.
        Fragment[] chart = new Fragment[1];
        TestServer.waitFor(() -> (chart[0] = a.getSupportFragmentManager().findFragmentById(R.id.k_line)) != null);
        tap(a.findViewById(R.id.detail_title_refresh));
        TestServer.settle(300);
        // Switching tabs shows a TimeFragment other than the one in k_line; the loop keeps the
        // last visible TimeFragment.
        tap(a.findViewById(R.id.tab_m));
        TestServer.settle(300);
        Fragment shown = null;
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof TimeFragment && f.isVisible()) {
                shown = f;
            }
        }
        assertTrue(shown != null && shown != chart[0]);
        TextView sale1 = shown.getView().findViewById(R.id.sale1);
        TestServer.waitFor(() -> sale1.getText().length() > 0);

        // The expected title and link come straight from the server's share endpoint for this
        // stock.
        JSONObject share = api("/service/sys/share?shareType=stock&shareValue=" + CODE).getJSONObject("shareInfo");
        tap(a.findViewById(R.id.bottom_share));
        latestPopup().getContentView().findViewById(R.id.share_pop_qq).performClick();
        // Waits until the share action has recorded a share, then compares it with the server's
        // answer.
        TestServer.waitFor(() -> ShareAction.getLastShare() != null);
        assertEquals(share.getString("shareTitle"), ShareAction.getLastShare().getTitle());
        assertEquals(share.getString("shareLink"), ShareAction.getLastShare().getTargetUrl());

        tap(a.findViewById(R.id.bottom_more));
        // The more menu's alert item starts the alert screen with the same stock code.
        latestPopup().getContentView().findViewById(R.id.stock_alarm).performClick();
        assertEquals(CODE, next(a, StockAlarmActivity.class).getStringExtra("stockCode"));
    }

    @Test
    public void priceAlertIsSetAndReadBackAfterReopening() {
        Member m = TestServer.signIn("13800040002", "abc123");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), StockAlarmActivity.class).putExtra("stockCode", CODE);
        Activity a = Robolectric.buildActivity(StockAlarmActivity.class, i).setup().get();
        TestServer.waitFor(() -> "星河软件".equals(text(a, R.id.stock_name)));
        SlideSwitch sw = a.findViewById(R.id.swit_alram);
        // The switch starts out not slideable for a member without an alert.
        assertFalse(sw.getSlideable());
        ((EditText) a.findViewById(R.id.ed_01)).setText("6.80");
        ((EditText) a.findViewById(R.id.ed_02)).setText("4.50");
        ((EditText) a.findViewById(R.id.ed_03)).setText("5");
        // The switch is turned on after the three fields are filled, and only then is the form
        // sent with btn_more.
        sw.performClick();
        tap(a.findViewById(R.id.btn_more));
        TestServer.waitFor(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        // The server stores the rise price as the string typed, "6.80", not a reformatted number.
        assertEquals("6.80", TestServer.get().market.alerts.get(m.memberId).get(CODE).get("risePrice"));

        // A second activity with the same intent must fetch the saved alert: all three fields and
        // the switch state come back from the server.
        Activity again = Robolectric.buildActivity(StockAlarmActivity.class, i).setup().get();
        TestServer.waitFor(() -> "6.80".equals(text(again, R.id.ed_01)));
        assertEquals("4.50", text(again, R.id.ed_02));
        assertEquals("5", text(again, R.id.ed_03));
        assertTrue(((SlideSwitch) again.findViewById(R.id.swit_alram)).getSlideable());
    }

    @Test
    public void remarkIsSavedOnTheServerAndShownOnTheDetail() {
        Member m = TestServer.signIn("13800040003", "abc123");
        StockDetailActivity a = openDetail(CODE);
        tap(a.findViewById(R.id.bottom_more));
        latestPopup().getContentView().findViewById(R.id.stock_remark).performClick();
        Intent req = next(a, StockRemarkActivity.class);
        // The remark screen is built from the very intent the detail started, so it gets the same
        // extras.
        Activity remark = Robolectric.buildActivity(StockRemarkActivity.class, req).setup().get();
        ((EditText) remark.findViewById(R.id.edit_remark)).setText("关注定增进度");
        tap(remark.findViewById(R.id.btn_more));
        TestServer.waitFor(remark::isFinishing);
        assertEquals("关注定增进度", TestServer.get().market.remarks.get(m.memberId).get(CODE));

        // The remark screen's result is fed back to the detail, as the system would. After that,
        // the more menu shows the saved remark without reopening the detail.
        shadowOf(a).receiveResult(req, shadowOf(remark).getResultCode(), shadowOf(remark).getResultIntent());
        TestServer.settle(200);
        tap(a.findViewById(R.id.bottom_more));
        assertEquals("关注定增进度", ((TextView) latestPopup().getContentView().findViewById(R.id.edit_remark)).getText().toString());
    }

    @Test
    public void placementDetailShowsTheDealAndShares() throws Exception {
        StockDetailActivity a = openDetail(CODE);
        // The placement button is visible only for a stock with a placement; this code has
        // placement 2001.
        View dz = a.findViewById(R.id.detail_dz_btn);
        assertEquals(View.VISIBLE, dz.getVisibility());
        tap(dz);
        Activity up = Robolectric.buildActivity(StockUpActivity.class, next(a, StockUpActivity.class)).setup().get();
        TestServer.waitFor(() -> text(up, R.id.jg).length() > 0);
        // The expected strings show the app's formatting: two decimals, and the units 万 and 万股.
        assertEquals("6.20", text(up, R.id.jg));
        assertEquals("9300.00万", text(up, R.id.rzje));
        assertEquals("1500.00万股", text(up, R.id.crgf));
        ListView rows = up.findViewById(R.id.list_rzgk);
        // Six rows; the last names the subscribers.
        assertEquals(6, rows.getAdapter().getCount());
        assertTrue(viewText(rows.getAdapter().getView(5, null, rows)).contains("公司核心员工及合格投资者"));

        JSONObject share = api("/service/sys/share?shareType=deal&shareValue=2001").getJSONObject("shareInfo");
        // The tap is repeated on every poll until a popup is showing, so a tap that opens nothing
        // yet doesn't fail the test.
        TestServer.waitFor(() -> {
            tap(up.findViewById(R.id.detail_title_share));
            return latestPopup() != null && latestPopup().isShowing();
        });
        latestPopup().getContentView().findViewById(R.id.share_pop_weixin).performClick();
        TestServer.waitFor(() -> ShareAction.getLastShare() != null);
        assertEquals(share.getString("shareTitle"), ShareAction.getLastShare().getTitle());
    }

    @Test
    public void noticesReportsAndCompanyNoticesOpenTheServersPdfOrWebPage() throws Exception {
        StockDetailActivity a = openDetail(CODE);
        ViewPager pager = a.findViewById(R.id.detail_pager);
        // Page 2 is notices and page 3 is reports.
        for (int p = 2; p <= 3; p++) {
            pager.setCurrentItem(p);
            Fragment f = (Fragment) pager.getAdapter().instantiateItem(pager, p);
            TestServer.waitFor(() -> f.getView() != null && ((ListView) f.getView().findViewById(R.id.new_list)).getCount() > 0);
            ListView list = f.getView().findViewById(R.id.new_list);
            if (p == 2) {
                // the notices page: a web page opens in the web view, a PDF in the viewer
                int web = 0;
                // Walks to the first notice whose URL ends in .html; with no such row, getItem
                // would run past the end.
                while (!((NoticeVo) list.getAdapter().getItem(web)).getNoticeUrl().endsWith(".html")) {
                    web++;
                }
                list.performItemClick(null, web, web);
                assertTrue(next(a, WebViewActivity.class).getStringExtra("url").endsWith(".html"));
            }
            // On the notices page, row 0 is used when its URL ends in .pdf, else row 1. On the
            // reports page, row 0 is always used.
            int row = p == 2 && !((NoticeVo) list.getAdapter().getItem(0)).getNoticeUrl().endsWith(".pdf") ? 1 : 0;
            list.performItemClick(null, row, row);
            Intent pdf = next(a, PDFViewerActivity.class);
            // The PDF link must lead to the test server, so the viewer downloads the server's
            // file.
            assertTrue(pdf.getStringExtra("pdfUrl").startsWith(TestServer.get().getBaseUrl()));
            assertPdfShown(pdf);
        }

        Intent i = new Intent(RuntimeEnvironment.getApplication(), CompanyDetailActivity.class)
                .putExtra("companyId", "1001").putExtra("title", "北京华辰信息技术股份有限公司");
        Activity c = Robolectric.buildActivity(CompanyDetailActivity.class, i).setup().get();
        ListView list = c.findViewById(R.id.company_info_list);
        // The company's notice list has four rows; row 2 is the audit report, titled with the
        // company name.
        TestServer.waitFor(() -> list.getAdapter() != null && list.getCount() == 4);
        list.performItemClick(null, 2, 2);
        Intent pdf = next(c, PDFViewerActivity.class);
        assertEquals("北京华辰信息技术股份有限公司审计报告", pdf.getStringExtra("title"));
        assertPdfShown(pdf);
    }

    /** The viewer fetches the server's document and lists its two pages, each drawn with its line of text. */
    private static void assertPdfShown(Intent pdf) throws Exception {
        Activity v = Robolectric.buildActivity(PDFViewerActivity.class, pdf).setup().get();
        ListView pages = v.findViewById(R.id.pdf_viewer_list);
        TestServer.waitFor(() -> pages.getAdapter() != null || "文档加载失败".equals(text(v, R.id.pdf_viewer_state)));
        String url = pdf.getStringExtra("pdfUrl");
        // This mirrors the viewer's cache name: "pdf_" plus the URL's hash in hex. A hash of -1,
        // for example, gives "pdf_ffffffff.pdf", because toHexString writes negatives in two's
        // complement.
        File file = new File(v.getCacheDir(), "pdf_" + Integer.toHexString(url.hashCode()) + ".pdf");
        // The cached bytes must equal the server's doc.pdf exactly.
        assertArrayEquals(TestServer.get().store.file("doc.pdf"), Files.readAllBytes(file.toPath()));
        assertEquals(2, pages.getAdapter().getCount());
        // This is the second page's rendered bitmap.
        Bitmap page = ((BitmapDrawable) ((ImageView) pages.getAdapter().getView(1, null, pages)).getDrawable()).getBitmap();
        int[] pixels = new int[page.getWidth() * page.getHeight()];
        page.getPixels(pixels, 0, page.getWidth(), 0, 0, page.getWidth(), page.getHeight());
        int ink = 0;
        for (int px : pixels) {
            ink += px != Color.WHITE ? 1 : 0;
        }
        // Some pixels but under a tenth of them are not white: the page has a line of text and is
        // neither blank nor flooded. A 1000×1000 page, for example, must have between 1 and 99,999
        // such pixels.
        assertTrue(ink > 0 && ink < pixels.length / 10);
    }
}
