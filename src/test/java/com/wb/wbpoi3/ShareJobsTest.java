/*
 * Robolectric tests for the share panel, the push alias and RichText link taps. share() opens a
 * screen's share popup, taps one target and waits for both a new toast and a new
 * ShareAction.getLastShare(), whose platform, title, text and target URL are then checked. The
 * news page comes from NewsJobsTest.openNews, while the stock and deal screens are built from
 * intents with their extras. tap() turns a character offset of a RichText into a down and up touch
 * over that glyph.
 */
package com.wb.wbpoi3;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.text.Layout;
import android.view.MotionEvent;
import android.widget.PopupWindow;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.wb.wbpoi3.action.activity.StockDetailActivity;
import com.wb.wbpoi3.action.activity.StockUpActivity;
import com.wb.wbpoi3.view.RichText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 40 (share: the panel's targets hand the share text to the Umeng stand-in, whose result the
 * screen shows), job 41 (push alias) and the rich-text link rule.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareJobsTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = TestServer.get();
    }

    @After
    public void drain() {
        HomeJobsTest.drain();
    }

    @Test
    public void sharePanelTargetsShareTheNewsStockAndDealTexts() {
        String title = server.store.news("101").newsTitle;
        Activity web = NewsJobsTest.openNews("101");
        // Targets are listed in the order of SHARE_MEDIA.values(), so target i must share to
        // platform i.
        int[] items = {R.id.share_pop_weixin, R.id.share_pop_circle, R.id.share_pop_sina, R.id.share_pop_qq};
        for (int i = 0; i < items.length; i++) {
            ShareAction done = share(web, R.id.img_share, items[i]);
            assertEquals(SHARE_MEDIA.values()[i], done.getPlatform());
            assertEquals(title, done.getTitle());
            assertEquals("分享一条资讯：" + title, done.getText());
            assertEquals(server.getBaseUrl() + "/files/news_101.html", done.getTargetUrl());
        }

        Intent stock = new Intent(RuntimeEnvironment.getApplication(), StockDetailActivity.class).putExtra("stockCode", "430001");
        Activity detail = Robolectric.buildActivity(StockDetailActivity.class, stock).setup().get();
        ShareAction done = share(detail, R.id.bottom_share, R.id.share_pop_sina);
        // The stock screen's share title is the stock name followed by the code in parentheses.
        assertEquals(server.market.stockName("430001") + "(430001)", done.getTitle());

        Intent deal = new Intent(RuntimeEnvironment.getApplication(), StockUpActivity.class).putExtra("deal_id", "2001")
                .putExtra("stock_code", "430001").putExtra("stock_name", server.market.stockName("430001"));
        Activity up = Robolectric.buildActivity(StockUpActivity.class, deal).setup().get();
        done = share(up, R.id.detail_title_share, R.id.share_pop_qq);
        assertEquals(SHARE_MEDIA.QQ, done.getPlatform());
        // The deal screen's title is built from the deal_id extra.
        assertEquals("定增方案 2001", done.getTitle());
    }

    @Test
    public void mainScreenSetsThePushAlias() {
        Robolectric.buildActivity(MainActivity.class).setup();
        final SharedPreferences jpush = RuntimeEnvironment.getApplication().getSharedPreferences("jpush", 0);
        // The wait checks the alias key in the jpush preferences for the value wb.
        TestServer.waitFor(() -> "wb".equals(jpush.getString("alias", null)));
    }

    /** Rule: a tap on a link in a RichText hands its address to the OnURLClickListener; other text does not. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void richTextLinkReachesItsListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RichText text = new RichText(activity);
        final List<String> urls = new ArrayList<>();
        text.setOnURLClickListener(url -> urls.add(url));
        // "看看 " takes offsets 0 to 2, so the anchor text 股票甲 spans offsets 3 to 5: a tap at offset
        // 4 hits the link and one at 0 hits plain text.
        text.setRichText("看看 <a href=\"wabei://stock_430001\">股票甲</a> 的行情");
        activity.setContentView(text);
        // getLayout() is null until the view is laid out, so the settle comes before any tap reads
        // glyph positions.
        TestServer.settle(100);
        tap(text, 4);
        tap(text, 0);
        assertEquals(Arrays.asList("wabei://stock_430001"), urls);
    }

    /** Opens the share panel (once the screen has its share text) and taps one target; returns the share made. */
    private static ShareAction share(Activity activity, int button, int item) {
        // Compared by identity, so any new ShareAction ends the wait, even one for the same
        // platform.
        final ShareAction before = ShareAction.getLastShare();
        final PopupWindow[] panel = new PopupWindow[1];
        // The button is clicked again on each check, since the popup appears only once the screen
        // has its share text.
        TestServer.waitFor(() -> {
            NewsJobsTest.click(activity.findViewById(button));
            panel[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return panel[0] != null && panel[0].isShowing();
        });
        // Counted before the tap, so only a toast raised by this share ends the wait.
        final int toasts = ShadowToast.shownToastCount();
        NewsJobsTest.click(panel[0].getContentView().findViewById(item));
        TestServer.waitFor(() -> ShadowToast.shownToastCount() > toasts && ShareAction.getLastShare() != before);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        return ShareAction.getLastShare();
    }

    private static void tap(RichText text, int offset) {
        Layout layout = text.getLayout();
        // x is the midpoint between the glyph's left edge and the next glyph's, plus left padding;
        // y is the middle of the first line, plus top padding.
        float x = text.getTotalPaddingLeft() + (layout.getPrimaryHorizontal(offset) + layout.getPrimaryHorizontal(offset + 1)) / 2;
        float y = text.getTotalPaddingTop() + (layout.getLineTop(0) + layout.getLineBottom(0)) / 2f;
        long t = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent ev = MotionEvent.obtain(t, t, action, x, y, 0);
            text.dispatchTouchEvent(ev);
            ev.recycle();
        }
    }
}
