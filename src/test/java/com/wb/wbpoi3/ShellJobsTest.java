/*
 * Robolectric tests of start-up and the main screen's tabs. The launcher picks the guide or the
 * main screen by a GUIDE value in shared preferences; the guide's last page writes it, and the
 * main screen stores the loading picture under LAUCNHER, which a later launcher shows before
 * opening main. The tab test visits the five tabs, checks that one fragment is visible and that
 * the chosen tab's label color differs from the others, then checks that Back only warns and that
 * a destroyed main screen leaves no receivers for three actions. The last test makes the Me tab's
 * member fetch fail and counts the toasts from one pause and resume.
 */
package com.wb.wbpoi3;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.wb.wbpoi3.action.activity.GuideActivity;
import com.wb.wbpoi3.action.activity.LauncherActivity;
import com.wb.wbpoi3.action.fragment.FiveFragment;
import com.wb.wbpoi3.action.fragment.FourFragment;
import com.wb.wbpoi3.action.fragment.HomeFragment;
import com.wb.wbpoi3.action.fragment.ThreeFragment;
import com.wb.wbpoi3.action.fragment.TwoFragment;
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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 1 (start: splash, guide on the first run, main) and 2 (the five tabs, Back). */
@RunWith(RobolectricTestRunner.class)
public class ShellJobsTest {

    @Before
    public void server() {
        TestServer.get();
    }

    @After
    public void drain() {
        HomeJobsTest.drain();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the splash decodes the downloaded picture for real
    public void firstRunShowsTheGuideThenMainAndLaterRunsShowTheLoadingPictureThenMain() throws Exception {
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Intent next = shadowOf(launcher).getNextStartedActivity();
        // With no GUIDE value saved, the launcher's first started activity is the guide.
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());

        Activity guide = Robolectric.buildActivity(GuideActivity.class, next).setup().get();
        ViewPager pager = guide.findViewById(R.id.guide_page);
        // The guide has five pages; the OK button is reached on the last, index 4.
        assertEquals(5, pager.getAdapter().getCount());
        pager.setCurrentItem(4);
        TestServer.settle(200);
        pager.findViewById(R.id.mOk).performClick();
        Intent main = shadowOf(guide).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Finishing the guide saves "1" under GUIDE, which later launches read.
        assertEquals("1", UtilSharedPreferences.getToSpNormal("GUIDE", RuntimeEnvironment.getApplication()));

        // the main screen fetches the loading picture; the next start's splash shows it, then main
        Robolectric.buildActivity(MainActivity.class, main).setup();
        // The picture name the server's loading endpoint returns is what the main screen is
        // expected to save.
        String picture = HomeJobsTest.serverJson("/service/app/loading").getJSONObject("appLoadingInfo").getString("appLoadingPicture");
        TestServer.waitFor(() -> picture.equals(UtilSharedPreferences.getToSpNormal("LAUCNHER", RuntimeEnvironment.getApplication())));
        Activity again = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        ImageView img = again.findViewById(R.id.launcher_img);
        assertTrue(img.getDrawable() instanceof BitmapDrawable);
        // The drawable must be a decoded bitmap whose top-left pixel equals this ARGB value, which
        // needs the native graphics mode.
        assertEquals(0xffe64a19, ((BitmapDrawable) img.getDrawable()).getBitmap().getPixel(0, 0));
        Intent[] after = new Intent[1];
        TestServer.waitFor(() -> (after[0] = shadowOf(again).getNextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), after[0].getComponent().getClassName());
    }

    @Test
    public void laterRunOpensMainAfterTheSplash() {
        // Saving "1" under GUIDE beforehand makes this a later run, so the guide is skipped.
        UtilSharedPreferences.saveToSpNormal("1", "GUIDE", RuntimeEnvironment.getApplication());
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Intent[] next = new Intent[1];
        TestServer.waitFor(() -> (next[0] = shadowOf(launcher).getNextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
    }

    @Test
    public void eachTabShowsItsFragmentAndBackWarnsFirst() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        AppCompatActivity main = controller.get();
        int[] tabs = {R.id.tb_one, R.id.tb_two, R.id.tb_three, R.id.tb_four, R.id.tb_five};
        Class<?>[] kinds = {HomeFragment.class, TwoFragment.class, ThreeFragment.class, FourFragment.class, FiveFragment.class};
        // Tabs are visited from the last to the first, so the home tab is checked last, after a
        // switch away from it.
        for (int i = tabs.length - 1; i >= 0; i--) {
            main.findViewById(tabs[i]).performClick();
            TestServer.settle(100);
            Fragment shown = null;
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f.isVisible()) {
                    // Fails if a second visible fragment turns up, so exactly one is visible per
                    // tab.
                    assertEquals(null, shown);
                    shown = f;
                }
            }
            assertTrue(kinds[i].isInstance(shown));
            // The chosen tab's label color must differ from each of the other four.
            int selected = tabColor(main, tabs[i]);
            for (int other : tabs) {
                if (other != tabs[i]) {
                    assertNotEquals(selected, tabColor(main, other));
                }
            }
        }
        // One Back press must only show the warning toast and leave the activity running.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertTrue(!main.isFinishing());

        // the closed main screen leaves no tab's receiver behind
        controller.pause().stop().destroy();
        List<String> heard = new ArrayList<>();
        // After destroy, no receiver may remain registered for any of these three actions.
        for (String action : new String[]{"com.wb.wbpo3.MODIFY_MYSELF", "addSuspend", "com.wb.wbpo3.GET_LOGIN_INFO"}) {
            if (!shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(new Intent(action)).isEmpty()) {
                heard.add(action);
            }
        }
        assertEquals(new ArrayList<String>(), heard);
    }

    @Test
    public void comingBackToTheMainScreenResumesTheShownTabOnce() {
        TestServer.signIn("13800010201", "secret201");
        // A signed-in member with failing requests makes the Me tab fetch again on each resume.
        HttpConfig.setBaseUrl("http://127.0.0.1:1"); // the member info can't be had, so each resume of the Me tab asks again
        try {
            ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
            controller.get().findViewById(R.id.tb_five).performClick();
            TestServer.settle(300);
            // Toasts from the first display are cleared so only the resume's toast is counted.
            ShadowToast.reset();
            controller.pause().resume();
            assertEquals(1, ShadowToast.shownToastCount());
            assertEquals("正在获取...", ShadowToast.getTextOfLatestToast());
        } finally {
            // Runs even when an assertion fails, before the next test starts.
            TestServer.get();
        }
    }

    private static int tabColor(Activity main, int tab) {
        // Reads the current text color of the label inside the given tab.
        return ((TextView) main.findViewById(tab).findViewById(R.id.text_tab_name)).getCurrentTextColor();
    }
}
