/*
 * Robolectric tests that drive the news tab, news search, the news page and the favourites list
 * against the StubServer from TestServer.get(), checking list counts, started intents, toasts and
 * the server's store. setUp adds eleven news items to category 1 unless the store already holds
 * them, and every read or write of server.store here is done inside synchronized (server.store).
 * Tests act through shared helpers: click performs a click and idles the main looper, pullUp fakes
 * a drag at the list's end, and search types a keyword and fires the send action. Each wait goes
 * through TestServer.waitFor with a condition on adapter counts, toasts or store contents, and
 * drain hands cleanup to HomeJobsTest.drain after each test.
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
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.wb.wbpoi3.action.activity.NewCollectActivity;
import com.wb.wbpoi3.action.activity.NewSearchActivity;
import com.wb.wbpoi3.action.activity.NewWebViewActivity;
import com.wb.wbpoi3.action.fragment.FiveFragment;
import com.wb.wbpoi3.action.fragment.TwoFragment;
import com.wb.wbpoi3.action.fragment.childfragment.NewsFragmentChild;
import com.wb.wbpoi3.entity.NewsListVo;
import com.wb.wbpoi3.http.HttpConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import stubserver.Member;
import stubserver.Store;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 5-8: the News tab, news search, the news page and My favourites, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsJobsTest {
    /** Titles of this class's own news: eleven older items in category 1, so it has two pages (3 seed + 11). */
    private static final String KEY = "年报解读";

    /**
     * Server shared with the other test classes; the screens show its store's data and the
     * assertions read the store back.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = TestServer.get();
        synchronized (server.store) {
            // The store can outlive one test, so the presence of n5101 marks the items as already
            // added; without this check each test would add eleven more and every page count below
            // would grow.
            if (server.store.news("n5101") == null) {
                for (int i = 1; i <= 11; i++) {
                    Store.News n = new Store.News();
                    // Ids run n5101 to n5111 and titles KEY第1期 to KEY第11期, so a search for "第3"
                    // matches only item 3.
                    n.newsId = "n5" + (100 + i);
                    n.catId = "1";
                    n.newsTitle = KEY + "第" + i + "期";
                    n.newsInfo = n.newsTitle;
                    n.newsAuthor = "本站";
                    n.newsFromSource = "财经日报";
                    // The day is i, padded to two digits, so item 11 has the latest time of the
                    // eleven and n5101 the earliest.
                    n.newsTime = String.format("2023-01-%02d 10:00", i);
                    n.newsPicture = "img2.png";
                    // Appended to the store's list, after the items it already holds; store list
                    // indices are relied on later through subList and get.
                    server.store.news.add(n);
                }
            }
        }
    }

    @After
    public void drain() {
        HomeJobsTest.drain();
    }

    @Test
    public void newsTabShowsCategoriesPagesAndOpensItemsAndSearch() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.tb_two));
        final Fragment two = tab(main, TwoFragment.class);
        // The tab strip's first child holds one view per category, so its child count is compared
        // with the store's categories.
        final ViewGroup tabs = (ViewGroup) ((ViewGroup) two.getView().findViewById(R.id.new_tabs)).getChildAt(0);
        TestServer.waitFor(() -> tabs.getChildCount() == server.store.cats.size());
        assertEquals(server.store.cats.get(1).catName, ((TextView) tabs.getChildAt(1)).getText().toString());

        // the first category: its top item and its first page, then the second page
        View page = visiblePage(two);
        // The page is looked up among the child fragments because each category has its own
        // NewsFragmentChild with its own list.
        final ListView list = page.findViewById(R.id.new_list);
        // The first page holds 10 rows; the top item shown above the list is news 101.
        TestServer.waitFor(() -> list.getAdapter().getCount() == 10);
        assertEquals(View.VISIBLE, page.findViewById(R.id.new_top).getVisibility());
        assertEquals(server.store.news("101").newsTitle, ((TextView) page.findViewById(R.id.top_text)).getText().toString());
        // Category 1 holds 14 items, so page 2 adds the remaining 4.
        pullUp(page.findViewById(R.id.p_scroll));
        TestServer.waitFor(() -> list.getAdapter().getCount() == 14);

        // Index 13 is the last row and must be n5101, the earliest seeded item, which shows the
        // list runs newest first.
        list.performItemClick(list.getChildAt(13), 13, 13);
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(NewWebViewActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("n5101", open.getStringExtra("news_id"));

        // the second category's page holds its own news
        click(tabs.getChildAt(1));
        // Looked up again after the tab click, since the visible page is now the second category's
        // fragment.
        final View page2 = visiblePage(two);
        TestServer.waitFor(() -> ((ListView) page2.findViewById(R.id.new_list)).getAdapter().getCount() > 0);
        NewsListVo first = (NewsListVo) ((ListView) page2.findViewById(R.id.new_list)).getAdapter().getItem(0);
        // The first row's id is resolved in the store to prove it belongs to category 2, not the
        // previous page's category.
        assertEquals("2", server.store.news(first.getNewsId()).catId);

        // The more button on the news tab opens the search screen.
        click(two.getView().findViewById(R.id.btn_more));
        assertEquals(NewSearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void newsSearchFindsPagesAndOpensAnItem() {
        NewSearchActivity search = Robolectric.buildActivity(NewSearchActivity.class).setup().get();
        final ListView list = search.findViewById(R.id.new_list);
        // With no keyword the screen already lists news, so the wait needs that first load before
        // a keyword replaces it.
        TestServer.waitFor(() -> list.getAdapter().getCount() > 0);

        search(search, KEY);
        // Eleven titles contain KEY: page 1 holds 10 and starts with item 11, the newest; the pull
        // up brings n5101 as row 10.
        TestServer.waitFor(() -> list.getAdapter().getCount() == 10 && title(list, 0).equals(KEY + "第11期"));
        pullUp(search.findViewById(R.id.p_scroll));
        TestServer.waitFor(() -> list.getAdapter().getCount() == 11);

        list.performItemClick(list.getChildAt(10), 10, 10);
        Intent open = shadowOf(search).getNextStartedActivity();
        assertEquals("n5101", open.getStringExtra("news_id"));
        assertEquals("新闻详情", open.getStringExtra("title"));
    }

    @Test
    public void newsPageSendsCommentAndFavouriteListedInMyFavourites() {
        Member me = TestServer.signIn("13800050001", "123456");
        NewWebViewActivity web = openNews("102");
        assertEquals("新闻详情", ((TextView) web.findViewById(R.id.title_name)).getText().toString());
        // The WebView must have loaded the url extra from openNews unchanged.
        assertEquals(server.getBaseUrl() + "/files/news_102.html", shadowOf((android.webkit.WebView) web.findViewById(R.id.webView_web_view)).getLastLoadedUrl());

        click(web.findViewById(R.id.to_edit));
        // to_edit opens the input box; after the post succeeds the box is expected to be hidden
        // again.
        assertEquals(View.VISIBLE, web.findViewById(R.id.input_content).getVisibility());
        ((EditText) web.findViewById(R.id.edit_content)).setText("好消息");
        click(web.findViewById(R.id.post_content));
        TestServer.waitFor(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, web.findViewById(R.id.input_content).getVisibility());
        // Becomes true if any stored reply matches this member, news 102 and the posted text.
        boolean stored = false;
        synchronized (server.store) {
            for (Map<String, String> r : server.store.newsReplies) {
                stored |= r.get("memberId").equals(me.memberId) && r.get("newsId").equals("102")
                        && r.get("content").equals("好消息");
            }
        }
        assertTrue(stored);

        // ch_collect toggles: the first tap adds 102 to the member's favourites on the server.
        click(web.findViewById(R.id.ch_collect));
        TestServer.waitFor(() -> favourites(me).contains("102"));
        // The favourites screen is built only after the server holds 102, so its first load shows
        // exactly one row.
        NewCollectActivity collect = Robolectric.buildActivity(NewCollectActivity.class).setup().get();
        final ListView list = collect.findViewById(R.id.new_list);
        TestServer.waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals(server.store.news("102").newsTitle, title(list, 0));

        // the same tap unticks: a refresh of my favourites drops it, a third tap brings it back
        click(web.findViewById(R.id.ch_collect));
        TestServer.waitFor(() -> !favourites(me).contains("102"));
        ((PullToRefreshScrollView) collect.findViewById(R.id.p_scroll)).autoRefresh();
        TestServer.waitFor(() -> list.getAdapter().getCount() == 0);
        click(web.findViewById(R.id.ch_collect));
        TestServer.waitFor(() -> favourites(me).contains("102"));
        ((PullToRefreshScrollView) collect.findViewById(R.id.p_scroll)).autoRefresh();
        TestServer.waitFor(() -> list.getAdapter().getCount() == 1);
    }

    @Test
    public void myFavouritesListPagesDeletesAndOpens() {
        Member me = signInWithTwelveFavourites("13800050002");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.tb_five));
        // The Me tab's fifth item starts an intent; that intent builds the favourites screen, as a
        // tap would.
        click(tab(main, FiveFragment.class).getView().findViewById(R.id.person_item_05));
        Intent intent = shadowOf(main).getNextStartedActivity();
        NewCollectActivity collect = Robolectric.buildActivity(NewCollectActivity.class, intent).setup().get();
        final ListView list = collect.findViewById(R.id.new_list);
        // Twelve favourites come as 10 on page 1 and 2 on page 2.
        TestServer.waitFor(() -> list.getAdapter().getCount() == 10);
        pullUp(collect.findViewById(R.id.p_scroll));
        TestServer.waitFor(() -> list.getAdapter().getCount() == 12);

        // newest favourite first; delete it
        String firstId = ((NewsListVo) list.getAdapter().getItem(0)).getNewsId();
        // The set was filled from store indices 0 to 11 in order, and row 0 is index 11, so the
        // list shows favourites in reverse order of the set.
        assertEquals(server.store.news.get(11).newsId, firstId);
        TestServer.settle(200);
        click(list.getChildAt(0).findViewById(R.id.new_delete));
        TestServer.waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // After the delete the list has 11 rows without a reload, and the server no longer holds
        // the id.
        assertEquals(11, list.getAdapter().getCount());
        assertTrue(!favourites(me).contains(firstId));

        TestServer.settle(200);
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent open = shadowOf(collect).getNextStartedActivity();
        assertEquals(NewWebViewActivity.class.getName(), open.getComponent().getClassName());
        // Row 0 is now the item that followed the deleted one, and its id goes to the news page.
        assertEquals(((NewsListVo) list.getAdapter().getItem(0)).getNewsId(), open.getStringExtra("news_id"));
    }

    /** Paging rule: a failed pull up asks for the same page again; a pull down after the end turns pull up back on. */
    @Test
    public void myFavouritesPageAgainAfterAFailedPageAndAfterTheEnd() {
        signInWithTwelveFavourites("13800050003");
        NewCollectActivity collect = Robolectric.buildActivity(NewCollectActivity.class).setup().get();
        PullToRefreshScrollView p = collect.findViewById(R.id.p_scroll);
        final ListView list = collect.findViewById(R.id.new_list);
        // Each step also waits for refreshing to end, so the next pull starts from an idle view.
        TestServer.waitFor(() -> list.getAdapter().getCount() == 10 && !p.isRefreshing());
        HttpConfig.setBaseUrl("http://127.0.0.1:1");
        pullUp(p);
        TestServer.waitFor(() -> !p.isRefreshing());
        TestServer.get();
        pullUp(p);
        // Reaching 12 rows shows the retry fetched page 2 again rather than skipping to page 3.
        TestServer.waitFor(() -> list.getAdapter().getCount() == 12 && !p.isRefreshing());

        // page 3 is empty: the end
        pullUp(p);
        TestServer.waitFor(() -> !p.isRefreshing());
        // The pull down reloads page 1, giving 10 rows, and must let the next pull up load page 2
        // again.
        p.autoRefresh();
        TestServer.waitFor(() -> list.getAdapter().getCount() == 10 && !p.isRefreshing());
        pullUp(p);
        TestServer.waitFor(() -> list.getAdapter().getCount() == 12);
    }

    /** Paging rule: a new keyword starts again at page 1 instead of appending its page N to the old results. */
    @Test
    public void newKeywordStartsAtPageOne() {
        NewSearchActivity search = Robolectric.buildActivity(NewSearchActivity.class).setup().get();
        final ListView list = search.findViewById(R.id.new_list);
        // Without a keyword the first page has 10 rows and a pull up adds more.
        TestServer.waitFor(() -> list.getAdapter().getCount() == 10);
        pullUp(search.findViewById(R.id.p_scroll));
        TestServer.waitFor(() -> list.getAdapter().getCount() > 10);

        search(search, KEY + "第3");
        // Only KEY第3期 contains the new keyword, so one row proves page 1 replaced the old list
        // rather than being appended at a later page.
        TestServer.waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals(KEY + "第3期", title(list, 0));
    }

    /**
     * Opens a news page directly with the url, news_id and title extras; ShareJobsTest uses it
     * too.
     */
    static NewWebViewActivity openNews(String newsId) {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), NewWebViewActivity.class);
        intent.putExtra("url", TestServer.get().getBaseUrl() + "/files/news_" + newsId + ".html");
        intent.putExtra("news_id", newsId);
        intent.putExtra("title", "新闻详情");
        return Robolectric.buildActivity(NewWebViewActivity.class, intent).setup().get();
    }

    /** A user's pull up: scrolled to the end, a drag upwards on the pull-to-refresh view. */
    static void pullUp(View view) {
        PullToRefreshBase<?> p = (PullToRefreshBase<?>) view;
        // Scrolling far past the content puts the inner view at its end, where an upward drag
        // counts as a pull up.
        p.getRefreshableView().scrollTo(0, 100000);
        long t = SystemClock.uptimeMillis();
        // Down at y 400, moves to 300 and 200, up at 200: a 200-pixel upward drag, all stamped
        // with the same time t.
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 400}, {MotionEvent.ACTION_MOVE, 300},
                {MotionEvent.ACTION_MOVE, 200}, {MotionEvent.ACTION_UP, 200}}) {
            MotionEvent ev = MotionEvent.obtain(t, t, e[0], 100, e[1], 0);
            p.dispatchTouchEvent(ev);
            ev.recycle();
        }
    }

    private static void search(Activity search, String keyword) {
        EditText edit = search.findViewById(R.id.new_search);
        edit.setText(keyword);
        // Sends IME_ACTION_SEND to the field, as the keyboard's send key would, so the screen's
        // editor action listener runs the search.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEND);
    }

    /** A tap, then the main looper runs what it posted (ButterKnife's click debounce is lifted there). */
    static void click(View v) {
        // performClick returns false when no click listener ran, so a view without one fails the
        // test here.
        assertTrue(v.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Fragment tab(MainActivity main, Class<? extends Fragment> cls) {
        // Returns the first attached fragment of the given class, or fails the test with an
        // AssertionError.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError("no tab " + cls.getSimpleName());
    }

    private static String title(ListView list, int i) {
        return ((NewsListVo) list.getAdapter().getItem(i)).getNewsTitle();
    }

    private static View visiblePage(Fragment two) {
        for (Fragment f : two.getChildFragmentManager().getFragments()) {
            // The user-visible hint marks the selected page, and a non-null view means it has been
            // created.
            if (f instanceof NewsFragmentChild && f.getUserVisibleHint() && f.getView() != null) {
                return f.getView();
            }
        }
        throw new AssertionError("no visible news page");
    }

    private Set<String> favourites(Member me) {
        synchronized (server.store) {
            Set<String> fav = server.store.favourites.get(me.memberId);
            // A copy is returned under the lock so conditions read a snapshot; a member with no
            // entry gets an empty set.
            return fav == null ? new LinkedHashSet<String>() : new LinkedHashSet<>(fav);
        }
    }

    /** A member signed in on the app whose favourites on the server are the first 12 news items. */
    private Member signInWithTwelveFavourites(String phone) {
        Member me = TestServer.signIn(phone, "123456");
        synchronized (server.store) {
            Set<String> fav = new LinkedHashSet<>();
            // The first 12 items in store order, which include the eleven added in setUp when the
            // store held fewer before them.
            for (Store.News n : server.store.news.subList(0, 12)) {
                fav.add(n.newsId);
            }
            server.store.favourites.put(me.memberId, fav);
        }
        return me;
    }
}
