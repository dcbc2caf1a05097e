package com.wb.wbpoi3;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.umeng.socialize.ShareAction;
import com.wb.wbpoi3.action.activity.BBSDetailActivity;
import com.wb.wbpoi3.action.activity.BBSEditPLActivity;
import com.wb.wbpoi3.action.activity.BBSEditTiziActivity;
import com.wb.wbpoi3.action.activity.MBBSActivity;
import com.wb.wbpoi3.action.activity.MemberListActivity;
import com.wb.wbpoi3.action.activity.ShowImageActivity;
import com.wb.wbpoi3.action.activity.StockDetailActivity;
import com.wb.wbpoi3.action.activity.StockListActivity;
import com.wb.wbpoi3.action.fragment.childfragment.StockBBSFragment;
import com.wb.wbpoi3.http.HttpConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import stubserver.Member;
import stubserver.Store;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 35-39: my posts, topic detail, comment, new post or forward, the stock's forum page. */
@RunWith(RobolectricTestRunner.class)
public class ForumJobsTest {
    private static final String PW = "forum888";
    private static int seq;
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
    public void myPostsByTimeOrHeatPagedDeleteAndOpen() {
        Member me = TestServer.signIn("13800060035", PW);
        for (int i = 0; i < 12; i++) {
            Store.Topic t = topic(me, "430001", "我的帖子" + i, String.format("2024-06-01 10:%02d", i));
            if (i == 3) {
                t.likes.add("1");
            }
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tb_five).performClick();
        TestServer.settle(300);
        main.findViewById(R.id.person_item_04).performClick();
        Activity mine = start(shadowOf(main), MBBSActivity.class);
        ListView list = mine.findViewById(R.id.item_list);
        TestServer.waitFor(() -> list.getAdapter().getCount() == 10);
        assertEquals("我的帖子11", rowText(list, 0, R.id.content));

        View more = mine.findViewById(R.id.load_more_bottom);
        more.performClick();
        TestServer.waitFor(() -> list.getAdapter().getCount() == 12);
        HomeJobsTest.drain();
        // an empty third page ends the paging and keeps the list
        more.performClick();
        TestServer.waitFor(() -> more.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.no_data).getVisibility());
        assertEquals(12, list.getAdapter().getCount());

        // a delete reloads from page 1
        row(list, 0).findViewById(R.id.img_delete).performClick();
        TestServer.waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()) && list.getAdapter().getCount() == 10);
        assertEquals("我的帖子10", rowText(list, 0, R.id.content));
        assertEquals(11, count(me.memberId));

        mine.findViewById(R.id.order_hot).performClick();
        TestServer.waitFor(() -> list.getAdapter().getCount() == 10 && "我的帖子3".equals(rowText(list, 0, R.id.content)));

        String second = topicIdAt(list, 1);
        list.performItemClick(row(list, 1), 1, 1);
        Intent open = shadowOf(mine).getNextStartedActivity();
        assertEquals(BBSDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(second, open.getStringExtra("topicId"));
    }

    @Test
    public void topicDetailRepliesLikeDeleteReportShareAndPicture() {
        Member author = member("13800060361", null);
        Member me = TestServer.signIn("13800060362", PW);
        Store.Topic t = topic(author, "430002", "有图的帖子", Store.now());
        t.topicPicture1 = server.store.fileUrl("img1.png");
        for (int i = 0; i < 11; i++) {
            reply(t, i == 0 ? me : author, "回复" + i, String.format("2024-06-02 10:%02d", i));
        }
        BBSDetailActivity d = Robolectric.buildActivity(BBSDetailActivity.class,
                new Intent().putExtra("topicId", t.topicId).putExtra("stockCode", "430002")).setup().get();
        ListView replies = d.findViewById(R.id.pl_list);
        TestServer.waitFor(() -> replies.getAdapter() != null && replies.getAdapter().getCount() == 10);
        assertEquals("有图的帖子", ((TextView) d.findViewById(R.id.content)).getText().toString());
        assertEquals("评论 11", ((TextView) d.findViewById(R.id.bbs_pl_count)).getText().toString());
        d.findViewById(R.id.load_more_bottom).performClick();
        TestServer.waitFor(() -> replies.getAdapter().getCount() == 11);

        TextView likes = d.findViewById(R.id.bbs_zf_count);
        d.findViewById(R.id.bottom_up).performClick();
        TestServer.waitFor(() -> "点赞 1".equals(likes.getText().toString()));
        assertTrue(t.likes.contains(me.memberId));
        d.findViewById(R.id.bottom_up).performClick();
        TestServer.waitFor(() -> "点赞".equals(likes.getText().toString()));
        assertFalse(t.likes.contains(me.memberId));

        // my own reply is the oldest, the first row of page 1 is the newest
        row(replies, 0).findViewById(R.id.img_delete).performClick();
        assertEquals(BBSEditPLActivity.class.getName(), shadowOf(d).getNextStartedActivity().getComponent().getClassName());
        row(replies, 10).findViewById(R.id.img_delete).performClick();
        TestServer.waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()) && replies.getAdapter().getCount() == 10);
        assertEquals(10, replyCount(t.topicId));

        d.findViewById(R.id.bottom_more).performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        pop.getContentView().findViewById(R.id.jb_03).performClick();
        TestServer.waitFor(() -> "举报成功，感谢您的举报".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(pop.isShowing());
        java.util.Map<String, String> tipOff = server.store.tipOffs.get(server.store.tipOffs.size() - 1);
        assertEquals(t.topicId + " 5", tipOff.get("topicId") + " " + tipOff.get("tipOffeType"));

        d.findViewById(R.id.bottom_share).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0);
        TestServer.waitFor(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(ShareAction.getLastShare().getTitle().contains("天成科技"));

        d.findViewById(R.id.img_content).performClick();
        Intent image = shadowOf(d).getNextStartedActivity();
        assertEquals(ShowImageActivity.class.getName(), image.getComponent().getClassName());
        assertEquals(t.topicPicture1, image.getStringArrayExtra("urls")[0]);
        Activity viewer = Robolectric.buildActivity(ShowImageActivity.class, image).setup().get();
        assertEquals(1, ((ViewPager) viewer.findViewById(R.id.show_image_pager)).getAdapter().getCount());
    }

    @Test
    public void topicDetailLoadMoreAfterAFailureOrAResumeAsksForTheNextPage() {
        Member author = member("13800060363", null);
        TestServer.signIn("13800060364", PW);
        Store.Topic t = topic(author, "430002", "回复很多的帖子", Store.now());
        for (int i = 0; i < 11; i++) {
            reply(t, author, "回复" + i, String.format("2024-06-04 10:%02d", i));
        }
        ActivityController<BBSDetailActivity> c = Robolectric.buildActivity(BBSDetailActivity.class,
                new Intent().putExtra("topicId", t.topicId).putExtra("stockCode", "430002")).setup();
        ListView replies = c.get().findViewById(R.id.pl_list);
        View more = c.get().findViewById(R.id.load_more_bottom);
        TestServer.waitFor(() -> replies.getAdapter() != null && replies.getAdapter().getCount() == 10);
        HttpConfig.setBaseUrl("http://127.0.0.1:1");
        more.performClick();
        TestServer.waitFor(() -> "网络请求失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        TestServer.get();
        more.performClick();
        TestServer.waitFor(() -> replies.getAdapter().getCount() == 11);

        // the resume shows page 1 again, and load more then brings page 2
        c.pause().resume();
        TestServer.waitFor(() -> replies.getAdapter().getCount() == 10);
        more.performClick();
        TestServer.waitFor(() -> replies.getAdapter().getCount() == 11);
    }

    @Test
    public void commentOnAReplyWithMemberAndStockShowsInTheReplies() {
        Member author = member("13800060371", "论坛老张");
        Member me = TestServer.signIn("13800060372", PW);
        Store.Topic t = topic(author, "430003", "求评论", Store.now());
        reply(t, author, "先占个座", Store.now());
        ActivityController<BBSDetailActivity> c = Robolectric.buildActivity(BBSDetailActivity.class,
                new Intent().putExtra("topicId", t.topicId).putExtra("stockCode", "430003")).setup();
        BBSDetailActivity d = c.get();
        ListView replies = d.findViewById(R.id.pl_list);
        TestServer.waitFor(() -> replies.getAdapter() != null && replies.getAdapter().getCount() == 1);

        row(replies, 0).findViewById(R.id.img_delete).performClick();
        Activity edit = start(shadowOf(d), BBSEditPLActivity.class);
        ((EditText) edit.findViewById(R.id.edit_content)).setText("说得对");
        pickMember(edit, "论坛老");
        pickStock(edit, "数智");
        assertEquals("说得对  @论坛老张  $数智云(839028)$", text(edit, R.id.edit_content));
        edit.findViewById(R.id.btn_more).performClick();
        TestServer.waitFor(edit::isFinishing);
        assertEquals("论坛老张", server.store.atHistory.get(me.memberId).get(0));

        c.pause().resume();
        TestServer.waitFor(() -> replies.getAdapter().getCount() == 2);
        TextView shown = row(replies, 0).findViewById(R.id.content);
        assertEquals("回复：@论坛老张说得对 @论坛老张 $数智云(839028)$", shown.getText().toString());
        assertEquals("wabei://stock_839028", links(shown)[1]);

        // the member picker's history now offers the member
        edit.findViewById(R.id.edit_at_member).performClick();
        Activity members = start(shadowOf(edit), MemberListActivity.class);
        ListView list = members.findViewById(R.id.member_plist);
        TestServer.waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("论坛老张", rowText(list, 0, R.id.member_list_nick_name));
    }

    @Test
    public void newPostWithPictureShowsOnTheStockForumThenForward() throws Exception {
        member("13800060381", "论坛小李");
        Member me = TestServer.signIn("13800060382", PW);
        StockDetailActivity detail = Robolectric.buildActivity(StockDetailActivity.class,
                new Intent().putExtra("stockCode", "839030")).setup().get();
        View forum = forum(detail);
        ListView list = forum.findViewById(R.id.item_list);
        HomeJobsTest.drain(); // the forum's first page has landed, so it cannot overwrite the later reload

        detail.findViewById(R.id.bottom_ft).performClick();
        Activity edit = start(shadowOf(detail), BBSEditTiziActivity.class);
        ((EditText) edit.findViewById(R.id.edit_content)).setText("看好");
        pickMember(edit, "论坛小李");
        pickStock(edit, "优品");
        edit.findViewById(R.id.edit_camera).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.select_pic).performClick();
        ShadowActivity.IntentForResult gallery = shadowOf(edit).getNextStartedActivityForResult();
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pick.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366cc);
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(edit).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        TestServer.waitFor(() -> "图片上传成功".equals(ShadowToast.getTextOfLatestToast()));
        edit.findViewById(R.id.btn_more).performClick();
        TestServer.waitFor(edit::isFinishing);

        Store.Topic posted = server.store.topics.get(0);
        assertEquals(me.memberId, posted.memberId);
        assertEquals("839030", posted.stockCode);
        assertTrue(server.store.file(posted.topicPicture1.substring(posted.topicPicture1.lastIndexOf('/') + 1)).length > 0);
        TestServer.waitFor(() -> list.getAdapter().getCount() > 0 && posted.topicId.equals(topicIdAt(list, 0)));
        TextView shown = row(list, 0).findViewById(R.id.content);
        assertEquals("看好 @论坛小李 $优品电商(839030)$", shown.getText().toString());
        assertEquals("wabei://stock_839030", links(shown)[0]);
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.img_content).getVisibility());

        row(list, 0).findViewById(R.id.to_rp_area).performClick();
        Intent fw = shadowOf(detail).getNextStartedActivity();
        assertEquals("转发", fw.getStringExtra("title"));
        Activity forward = Robolectric.buildActivity(BBSEditTiziActivity.class, fw).setup().get();
        ((EditText) forward.findViewById(R.id.edit_content)).setText("转给大家看");
        forward.findViewById(R.id.btn_more).performClick();
        TestServer.waitFor(() -> list.getAdapter().getCount() > 1 && "转给大家看".equals(rowText(list, 0, R.id.content)));
        assertEquals("看好 @论坛小李 $优品电商(839030)$", rowText(list, 0, R.id.rp_content));
        assertEquals(posted.topicId, server.store.topics.get(0).fromTopicId);
        assertEquals("1", rowText(list, 1, R.id.to_rp_count));
    }

    @Test
    public void stockForumByTimeOrHeatPagedLikeAndComment() {
        Member author = member("13800060391", null);
        Member me = TestServer.signIn("13800060392", PW);
        for (int i = 0; i < 11; i++) {
            Store.Topic t = topic(author, "839029", "股吧帖子" + i, String.format("2024-06-03 10:%02d", i));
            if (i == 2) {
                t.likes.add("1");
            }
        }
        StockDetailActivity detail = Robolectric.buildActivity(StockDetailActivity.class,
                new Intent().putExtra("stockCode", "839029")).setup().get();
        View forum = forum(detail);
        ListView list = forum.findViewById(R.id.item_list);
        TestServer.waitFor(() -> list.getAdapter().getCount() == 10);
        assertEquals("股吧帖子10", rowText(list, 0, R.id.content));
        View more = forum.findViewById(R.id.load_more_bottom);
        assertEquals(View.VISIBLE, more.getVisibility()); // a full page offers the next
        more.performClick();
        TestServer.waitFor(() -> list.getAdapter().getCount() == 11);
        assertEquals(View.GONE, more.getVisibility());
        forum.findViewById(R.id.order_hot).performClick();
        TestServer.waitFor(() -> list.getAdapter().getCount() == 10 && "股吧帖子2".equals(rowText(list, 0, R.id.content)));

        row(list, 1).findViewById(R.id.up_area).performClick();
        TestServer.waitFor(() -> "1".equals(rowText(list, 1, R.id.up_count)));
        Store.Topic liked = server.store.topic(topicIdAt(list, 1));
        assertTrue(liked.likes.contains(me.memberId));

        row(list, 1).findViewById(R.id.said_area).performClick();
        Activity edit = start(shadowOf(detail), BBSEditPLActivity.class);
        assertEquals("评论", text(edit, R.id.title_name));
        ((EditText) edit.findViewById(R.id.edit_content)).setText("顶一下");
        edit.findViewById(R.id.btn_more).performClick();
        TestServer.waitFor(edit::isFinishing);
        assertEquals(1, replyCount(liked.topicId));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real text layout, so a long title runs past two lines
    public void aLongForwardedTitleIsCutToTwoLinesWithShowAll() {
        Member me = TestServer.signIn("13800060421", PW);
        StringBuilder title = new StringBuilder();
        for (int i = 0; i < 20; i++) {
            title.append("这是一段很长的原帖内容，");
        }
        Store.Topic from = topic(me, "839031", title.toString(), "2024-06-04 10:00");
        topic(me, "839031", "转发", "2024-06-04 10:01").fromTopicId = from.topicId;

        Activity mine = Robolectric.buildActivity(MBBSActivity.class).setup().get();
        assertCut(mine.findViewById(R.id.item_list));
        StockDetailActivity detail = Robolectric.buildActivity(StockDetailActivity.class,
                new Intent().putExtra("stockCode", "839031")).setup().get();
        assertCut(forum(detail).findViewById(R.id.item_list));
    }

    @Test
    public void stockPickerFillsItsTableFromTheWholeListAndShowsTheFirstStocks() {
        TestServer.signIn("13800060401", PW);
        Activity picker = Robolectric.buildActivity(StockListActivity.class).setup().get();
        ListView list = picker.findViewById(R.id.member_plist);
        TestServer.waitFor(() -> list.getAdapter().getCount() == 20);
        assertEquals("(430001)", rowText(list, 0, R.id.stock_code));
        ((EditText) picker.findViewById(R.id.member_search)).setText("8390");
        assertEquals(3, list.getAdapter().getCount());
        // a second start reads the table the first one filled
        Activity again = Robolectric.buildActivity(StockListActivity.class).setup().get();
        assertEquals(20, ((ListView) again.findViewById(R.id.member_plist)).getAdapter().getCount());
    }

    @Test
    public void topicTextLinksOpenTheStock() {
        Member author = member("13800060411", null);
        TestServer.signIn("13800060412", PW);
        Store.Topic t = topic(author, "430004", "关注 <a href=\"wabei://stock_430004\">$蓝海传媒(430004)$</a> 的进展", Store.now());
        BBSDetailActivity d = Robolectric.buildActivity(BBSDetailActivity.class,
                new Intent().putExtra("topicId", t.topicId).putExtra("stockCode", "430004")).setup().get();
        TextView content = d.findViewById(R.id.content);
        TestServer.waitFor(() -> content.getText().toString().contains("蓝海传媒"));
        Spanned text = (Spanned) content.getText();
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(content);
        Intent stock = shadowOf(d).getNextStartedActivity();
        assertEquals(StockDetailActivity.class.getName(), stock.getComponent().getClassName());
        assertEquals("430004", stock.getStringExtra("stockCode"));
    }

    // ---- helpers

    private Member member(String phone, String nick) {
        synchronized (server.store) {
            Member m = server.store.memberByPhone(phone);
            if (m == null) {
                m = server.store.addMember(phone, "x");
            }
            if (nick != null) {
                m.nickname = nick;
            }
            return m;
        }
    }

    private Store.Topic topic(Member author, String stockCode, String content, String time) {
        Store.Topic t = new Store.Topic();
        t.topicId = "forum" + (++seq) + "_" + System.nanoTime();
        t.memberId = author.memberId;
        t.stockCode = stockCode;
        t.content = content;
        t.topicAddTime = time;
        synchronized (server.store) {
            server.store.topics.add(t);
        }
        return t;
    }

    private void reply(Store.Topic t, Member author, String content, String time) {
        Store.Reply r = new Store.Reply();
        r.commentId = "forumr" + (++seq) + "_" + System.nanoTime();
        r.topicId = t.topicId;
        r.memberId = author.memberId;
        r.content = content;
        r.addTime = time;
        synchronized (server.store) {
            server.store.replies.add(r);
        }
    }

    private int count(String memberId) {
        int n = 0;
        synchronized (server.store) {
            for (Store.Topic t : server.store.topics) {
                n += t.memberId.equals(memberId) ? 1 : 0;
            }
        }
        return n;
    }

    private int replyCount(String topicId) {
        int n = 0;
        synchronized (server.store) {
            for (Store.Reply r : server.store.replies) {
                n += r.topicId.equals(topicId) ? 1 : 0;
            }
        }
        return n;
    }

    /** Opens the member picker from the editor, searches and picks the first match. */
    private void pickMember(Activity edit, String key) {
        edit.findViewById(R.id.edit_at_member).performClick();
        ShadowActivity.IntentForResult started = shadowOf(edit).getNextStartedActivityForResult();
        Activity picker = Robolectric.buildActivity(MemberListActivity.class, started.intent).setup().get();
        ListView list = picker.findViewById(R.id.member_plist);
        HomeJobsTest.drain(); // the history list has landed, so it cannot overwrite the search's answer
        ((EditText) picker.findViewById(R.id.member_search)).setText(key);
        TestServer.waitFor(() -> list.getAdapter().getCount() == 1 && rowText(list, 0, R.id.member_list_nick_name).startsWith(key));
        list.performItemClick(row(list, 0), 0, 0);
        assertTrue(picker.isFinishing());
        shadowOf(edit).receiveResult(started.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Opens the stock picker from the editor, searches its table and picks the first match. */
    private void pickStock(Activity edit, String key) {
        edit.findViewById(R.id.edit_select_stock).performClick();
        ShadowActivity.IntentForResult started = shadowOf(edit).getNextStartedActivityForResult();
        Activity picker = Robolectric.buildActivity(StockListActivity.class, started.intent).setup().get();
        ListView list = picker.findViewById(R.id.member_plist);
        TestServer.waitFor(() -> list.getAdapter().getCount() > 0);
        ((EditText) picker.findViewById(R.id.member_search)).setText(key);
        assertEquals(1, list.getAdapter().getCount());
        list.performItemClick(row(list, 0), 0, 0);
        assertTrue(picker.isFinishing());
        shadowOf(edit).receiveResult(started.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    private static Activity start(ShadowActivity from, Class<? extends Activity> cls) {
        Intent next = from.getNextStartedActivity();
        assertNotNull(next);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    private static View forum(FragmentActivity detail) {
        View[] view = new View[1];
        TestServer.waitFor(() -> {
            for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
                if (f instanceof StockBBSFragment && f.getView() != null) {
                    view[0] = f.getView();
                }
            }
            return view[0] != null;
        });
        return view[0];
    }

    /** The shown forwarded row clamps its quoted title to two lines and offers show-all. */
    private static void assertCut(ListView list) {
        TestServer.waitFor(() -> list.getChildCount() == 2);
        TestServer.settle(200);
        View row = list.getChildAt(0);
        assertEquals(2, ((TextView) row.findViewById(R.id.rp_content)).getMaxLines());
        assertEquals(View.VISIBLE, row.findViewById(R.id.rp_showall).getVisibility());
    }

    private static View row(ListView list, int i) {
        return list.getAdapter().getView(i, null, list);
    }

    private static String rowText(ListView list, int i, int id) {
        return ((TextView) row(list, i).findViewById(id)).getText().toString();
    }

    private static String topicIdAt(ListView list, int i) {
        return ((com.wb.wbpoi3.entity.BBSTopicListVo) list.getAdapter().getItem(i)).getTopicId();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String[] links(TextView view) {
        Spanned s = (Spanned) view.getText();
        android.text.style.URLSpan[] spans = s.getSpans(0, s.length(), android.text.style.URLSpan.class);
        String[] out = new String[spans.length];
        for (int i = 0; i < spans.length; i++) {
            out[i] = spans[i].getURL();
        }
        return out;
    }
}
