/*
 * Robolectric tests for the profile editor, the Me tab, the message list and detail, and the
 * feedback form, run against the stub server. Each test signs a Member in through TestServer,
 * builds MainActivity or the target activity, and drives views with the AccountJobsTest helpers.
 * It then checks both the screen and the Member or Store fields that the server wrote. The Store
 * is read and changed directly, inside synchronized blocks on the store, to seed messages and to
 * find stored feedback. Private fields of the activity under test are read by reflection to see
 * when its pickers and photo upload are ready.
 */
package com.wb.wbpoi3;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.wb.wbpoi3.action.activity.LoginActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.wb.wbpoi3.action.activity.MBBSActivity;
import com.wb.wbpoi3.action.activity.MessageActivity;
import com.wb.wbpoi3.action.activity.MessageDetailActivity;
import com.wb.wbpoi3.action.activity.ModifyInfoActivity;
import com.wb.wbpoi3.action.activity.ModifyPasswordActivity;
import com.wb.wbpoi3.action.activity.NewCollectActivity;
import com.wb.wbpoi3.action.activity.StockDetailActivity;
import com.wb.wbpoi3.action.activity.SubmitAdviceActivity;
import com.wb.wbpoi3.action.activity.WebViewActivity;
import com.wb.wbpoi3.entity.CityListVo;
import com.wb.wbpoi3.entity.CompanyTypeVo;
import com.wb.wbpoi3.entity.MemberInfoVo;
import com.wb.wbpoi3.http.HttpConfig;
import com.wb.wbpoi3.util.UtilSharedPreferences;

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

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Map;

import stubserver.Member;
import stubserver.Store;

import static com.wb.wbpoi3.AccountJobsTest.click;
import static com.wb.wbpoi3.AccountJobsTest.meTab;
import static com.wb.wbpoi3.AccountJobsTest.open;
import static com.wb.wbpoi3.AccountJobsTest.text;
import static com.wb.wbpoi3.AccountJobsTest.type;
import static com.wb.wbpoi3.AccountJobsTest.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 31 (profile), 32 (Me tab), 33 (messages) and 34 (feedback). */
@RunWith(RobolectricTestRunner.class)
public class MeJobsTest {
    /**
     * Taken from the shared server before each test; the message and feedback tests read and
     * change its lists.
     */
    private Store store;

    @Before
    public void server() {
        store = TestServer.get().store;
    }

    @After
    public void drain() {
        HomeJobsTest.drain();
    }

    /**
     * Takes the next started activity off the application's queue, so each call returns the one
     * its own click launched.
     */
    private static String started(View v) {
        click(v);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }

    private static boolean shown(View me, int id) {
        return me.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Taps row {@code first} (and {@code second} of the linked list, if any) in the latest picker, then 确定. */
    private static void pick(int first, int second) {
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(window.isShowing());
        ViewGroup root = (ViewGroup) window.getContentView();
        ViewGroup picker = (ViewGroup) root.getChildAt(1);
        ((ListView) picker.getChildAt(0)).performItemClick(null, first, first);
        if (second >= 0) {
            ((ListView) picker.getChildAt(1)).performItemClick(null, second, second);
        }
        ((ViewGroup) root.getChildAt(0)).getChildAt(2).performClick();
    }

    /**
     * getDeclaredField looks only at the runtime class itself, so a field inherited from a
     * superclass fails with NoSuchFieldException.
     */
    private static Object field(Object o, String name) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    @Test
    public void profileEditsFieldsPickersAndPhotoAndTheMeTabShowsThem() throws Exception {
        Member m = TestServer.signIn("13800010311", "secret311");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        View me = meTab(main.get());
        ModifyInfoActivity info = open(me.findViewById(R.id.person_item_02), ModifyInfoActivity.class);
        // Both picker windows must exist before their rows are tapped; otherwise the taps show the
        // retry toast tested in the next method instead of a popup.
        TestServer.waitFor(() -> m.nickname.equals(text(info, R.id.nick_name))
                && field(info, "selectCityWindow") != null && field(info, "selectCompanyTypeWindow") != null);

        type(info, R.id.nick_name, "老股民311");
        type(info, R.id.real_name, "王五");
        type(info, R.id.company_name, "样例科技");
        type(info, R.id.office_post, "经理");
        type(info, R.id.desc, "长期投资");
        click(info.findViewById(R.id.modify_item_06));
        // Province row 2 and city row 1 give the text checked here, and the member later holds
        // provinceId "3" and cityId "302".
        pick(2, 1);
        assertEquals("广东-深圳市", text(info, R.id.select_city));
        click(info.findViewById(R.id.modify_item_08));
        // Company type row 2 is saved below as companyType "3".
        pick(2, -1);
        assertEquals("投资机构", text(info, R.id.select_company_type));

        click(info.findViewById(R.id.modify_item_01));
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        menu.findViewById(R.id.select_pic).performClick();
        // The gallery request must carry an EXTRA_OUTPUT Uri as well as ACTION_GET_CONTENT.
        Intent gallery = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        assertTrue(gallery.getParcelableExtra(MediaStore.EXTRA_OUTPUT) instanceof Uri);
        // A 32x32 red PNG in the cache directory is returned as the picked content, which the app
        // then uploads.
        File picked = new File(info.getCacheDir(), "picked.png");
        Bitmap bitmap = Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(picked)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(info).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        waitToast("头像上传成功");

        // 拍照: the test plays the camera, writing its picture where the app asked
        Object galleryFace = field(info, "face");
        click(info.findViewById(R.id.modify_item_01));
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.photo).performClick();
        Intent camera = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        bitmap.eraseColor(Color.BLUE);
        // The test writes a blue PNG to the file named by EXTRA_OUTPUT and returns null data, so
        // the app has to read the file it asked for.
        try (FileOutputStream out = new FileOutputStream(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath())) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(info).receiveResult(camera, Activity.RESULT_OK, null);
        TestServer.waitFor(() -> !galleryFace.equals(field(info, "face")));

        click(info.findViewById(R.id.save_modify_info));
        waitToast("保存成功");
        assertEquals("老股民311", m.nickname);
        assertEquals("王五", m.name);
        assertEquals("样例科技", m.company);
        assertEquals("经理", m.title);
        assertEquals("长期投资", m.info);
        assertEquals("3", m.provinceId);
        assertEquals("302", m.cityId);
        assertEquals("3", m.companyType);
        assertEquals(field(info, "face"), m.face);
        // The saved face must be a URL under the server's /files/face path, and the file named by
        // its last segment must be stored with content.
        assertTrue(m.face.startsWith(TestServer.get().getBaseUrl() + "/files/face"));
        assertTrue(store.file(m.face.substring(m.face.lastIndexOf('/') + 1)).length > 0);

        // Pausing and resuming makes the Me tab load the member again, so the new nickname and the
        // cached MemberInfoVo keyed by the token can be checked.
        main.pause().resume();
        assertEquals("老股民311", ((TextView) me.findViewById(R.id.person_name)).getText().toString());
        MemberInfoVo shown = (MemberInfoVo) UtilSharedPreferences.getObjBySp(MemberInfoVo.class, m.token, info);
        assertEquals(m.face, shown.getFace());
    }

    @Test
    public void profilePickerRowsBeforeTheConfigIsSavedAskToRetry() throws Exception {
        TestServer.signIn("13800010312", "secret312");
        // Dropping the city and company type tables makes the pickers behave as on a first launch
        // with no data.
        DbManager db = x.getDb(new DbManager.DaoConfig().setDbName("CITY_INFO.db").setDbVersion(2));
        db.dropTable(CityListVo.class); // first launch: no tables yet
        db.dropTable(CompanyTypeVo.class);
        // Port 1 on the loopback address refuses the connection, so the config request fails and
        // nothing refills the tables.
        HttpConfig.setBaseUrl("http://127.0.0.1:1"); // and the config request fails
        ModifyInfoActivity info = Robolectric.buildActivity(ModifyInfoActivity.class).setup().get();
        // Gives the failing request 300 ms to finish before the rows are tapped.
        TestServer.settle(300);
        TestServer.get();
        ShadowToast.reset();
        click(info.findViewById(R.id.modify_item_06));
        click(info.findViewById(R.id.modify_item_08));
        // Each of the two taps shows one retry toast instead of a picker.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("数据加载中，请重试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void meTabShowsTheMemberOpensEachRowAndLogsOut() {
        Member m = TestServer.signIn("13800010321", "secret321");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        View me = meTab(main.get());
        TestServer.waitFor(() -> m.nickname.equals(((TextView) me.findViewById(R.id.person_name)).getText().toString()));
        assertEquals("13800010321", ((TextView) me.findViewById(R.id.person_phone)).getText().toString());
        assertTrue(shown(me, R.id.person_item_01) && shown(me, R.id.person_item_09));
        // person_item_08 is visible only while signed out, as the checks after logout confirm.
        assertFalse(shown(me, R.id.person_item_08));
        assertEquals("1.0", ((TextView) me.findViewById(R.id.text_version)).getText().toString());

        assertEquals(ModifyInfoActivity.class.getName(), started(me.findViewById(R.id.person_item_02)));
        assertEquals(ModifyPasswordActivity.class.getName(), started(me.findViewById(R.id.person_item_03)));
        assertEquals(MBBSActivity.class.getName(), started(me.findViewById(R.id.person_item_04)));
        assertEquals(NewCollectActivity.class.getName(), started(me.findViewById(R.id.person_item_05)));
        assertEquals(SubmitAdviceActivity.class.getName(), started(me.findViewById(R.id.person_item_06)));
        WebViewActivity about = open(me.findViewById(R.id.person_item_07), WebViewActivity.class);
        assertEquals("http://stock.sample.example/mobile/app/about",
                shadowOf((WebView) about.findViewById(R.id.webView_web_view)).getLastLoadedUrl());

        // The logout row opens LoginActivity and clears the stored token to "".
        assertEquals(LoginActivity.class.getName(), started(me.findViewById(R.id.person_item_09)));
        assertEquals("", MApplication.getInstance().getToken());
        // Resuming rebuilds the tab in its signed-out state, which shows the login and register
        // buttons.
        main.pause().resume();
        assertTrue(shown(me, R.id.person_item_08));
        assertFalse(shown(me, R.id.person_item_01) || shown(me, R.id.person_item_09));
        assertTrue(shown(me, R.id.login_btn) && shown(me, R.id.register_btn));
    }

    @Test
    public void messagesPageOpenTheDetailMarkItReadAndLinkToTheStock() {
        Member m = TestServer.signIn("13800010331", "secret331");
        Store.Message alert = null;
        synchronized (store) {
            for (Store.Message msg : store.messages) {
                if (msg.memberId.equals(m.memberId)) {
                    // All of the member's messages are marked read except those titled "股价提醒". The
                    // last such message is kept as alert.
                    msg.read = !msg.messageTitle.equals("股价提醒");
                    alert = msg.read ? alert : msg;
                }
            }
            // Eleven more read messages make the list longer than one page of ten. Because 15 rows
            // appear after the pull-up, the member already had 4 messages.
            for (int i = 0; i < 11; i++) {
                Store.Message msg = new Store.Message();
                msg.messageNo = "m331-" + i;
                msg.memberId = m.memberId;
                msg.messageTitle = "通知 " + i;
                msg.messageContent = "内容";
                msg.messageOpenType = "1";
                msg.messagePushTime = Store.now();
                msg.read = true;
                store.messages.add(msg);
            }
        }
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = c.get();
        View home = main.getSupportFragmentManager().findFragmentByTag("ONE").getView();
        // The badge shows because the alert is still unread.
        TestServer.waitFor(() -> home.findViewById(R.id.msg_count).getVisibility() == View.VISIBLE);
        Activity messages = open(home.findViewById(R.id.btn_more), MessageActivity.class);
        PullToRefreshListView plist = messages.findViewById(R.id.message_plist);
        ListView list = plist.getRefreshableView();
        TestServer.waitFor(() -> rows(list) == 10);
        pullUp(plist);
        TestServer.waitFor(() -> rows(list) == 15);

        // The third data row after any header is expected to be the unread alert, with a visible
        // status mark, and the fourth a read message.
        int row = list.getHeaderViewsCount() + 2;
        assertEquals(View.VISIBLE, list.getAdapter().getView(row, null, list).findViewById(R.id.msg_statue).getVisibility());
        assertEquals(View.GONE, list.getAdapter().getView(row + 1, null, list).findViewById(R.id.msg_statue).getVisibility());
        Store.Message read = alert;
        list.performItemClick(null, row, row);
        Intent next = shadowOf(messages).getNextStartedActivity();
        assertEquals(MessageDetailActivity.class.getName(), next.getComponent().getClassName());
        // Opening the detail makes the server mark the alert read, which the test sees on the
        // shared Store object.
        TestServer.waitFor(() -> read.read);

        Activity detail = Robolectric.buildActivity(MessageDetailActivity.class, next).setup().get();
        TestServer.waitFor(() -> "股价提醒".equals(text(detail, R.id.msg_detail_title)));
        TextView content = detail.findViewById(R.id.msg_detail_content);
        Spanned spanned = (Spanned) content.getText();
        // The first clickable span in the content opens the stock, here with code "430001".
        spanned.getSpans(0, spanned.length(), ClickableSpan.class)[0].onClick(content);
        next = shadowOf(detail).getNextStartedActivity();
        assertEquals(StockDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("430001", next.getStringExtra("stockCode"));

        // every message is read: back on the home tab the badge goes
        c.pause().resume();
        TestServer.waitFor(() -> home.findViewById(R.id.msg_count).getVisibility() == View.GONE);
    }

    private static int rows(ListView l) {
        // Header views are not counted, and a list with no adapter yet counts as 0 rows.
        return l.getAdapter() == null ? 0 : l.getAdapter().getCount() - l.getHeaderViewsCount();
    }

    /** Scrolls to the end and drags up, as a user loads the next page. */
    private static void pullUp(PullToRefreshListView p) {
        ListView l = p.getRefreshableView();
        // The list first selects its last row and lets the main looper run, so the drag starts
        // from the end of the list.
        l.setSelection(l.getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        long t = SystemClock.uptimeMillis();
        // The drag goes from y 400 to y 100, 300 pixels upward, with events 10 ms apart, ending in
        // ACTION_UP to release it.
        p.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 400, 0));
        p.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 50, 100, 0));
        p.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 50, 100, 0));
    }

    @Test
    public void feedbackIsStoredAndAnEmptyContentIsRefused() {
        // With an empty content field the form shows a toast and the activity stays open.
        SubmitAdviceActivity advice = open(meTab().findViewById(R.id.person_item_06), SubmitAdviceActivity.class);
        click(advice.findViewById(R.id.save_advice_info));
        waitToast("请输入反馈内容");
        assertFalse(advice.isFinishing());

        type(advice, R.id.edit_content, "希望增加港股行情 341");
        type(advice, R.id.edit_name, "赵六");
        type(advice, R.id.edit_email, "zl@example.com");
        type(advice, R.id.edit_phone, "13800010341");
        click(advice.findViewById(R.id.save_advice_info));
        // A full submission finishes the activity once the server answers.
        TestServer.waitFor(advice::isFinishing);
        assertEquals("提交成功，感谢您的建议。", ShadowToast.getTextOfLatestToast());
        Map<String, String> stored = null;
        synchronized (store) {
            // The feedback is found by its unique content, and the last matching map wins. Its
            // name, email and tel keys must hold the typed values.
            for (Map<String, String> f : store.feedback) {
                if (f.get("content").equals("希望增加港股行情 341")) {
                    stored = f;
                }
            }
        }
        assertEquals("赵六", stored.get("name"));
        assertEquals("zl@example.com", stored.get("email"));
        assertEquals("13800010341", stored.get("tel"));
    }
}
