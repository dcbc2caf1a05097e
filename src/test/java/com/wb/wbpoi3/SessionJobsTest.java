/*
 * Robolectric tests for session handling: each signs a member in through TestServer.signIn, sets
 * that member's token to null on the server under the store's lock, then opens a screen whose
 * requests carry the old token. One test expects the app to log in again and save the new token
 * and member info; the other expects the saved token emptied and LoginActivity started with type
 * 1.
 */
package com.wb.wbpoi3;

import android.content.Intent;

import com.wb.wbpoi3.action.activity.LoginActivity;
import com.wb.wbpoi3.action.activity.MessageActivity;
import com.wb.wbpoi3.entity.MemberInfoVo;
import com.wb.wbpoi3.util.UtilSharedPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.Member;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job 4 (session: check_token, automatic login again) and the token-out path (1000 → AppReceiver). */
@RunWith(RobolectricTestRunner.class)
public class SessionJobsTest {

    @Before
    public void server() {
        TestServer.get();
    }

    @After
    public void drain() {
        HomeJobsTest.drain();
    }

    @Test
    public void expiredTokenOnStartLogsInAgainWithTheSavedLogin() {
        Member m = TestServer.signIn("13800010401", "secret401");
        synchronized (TestServer.get().store) {
            // With the server's token gone, the token the app saved at sign-in no longer matches.
            m.token = null;
        }
        Robolectric.buildActivity(MainActivity.class).setup();
        // the new token is saved, then the member info fetched with it (read back as an empty one until then)
        TestServer.waitFor(() -> m.token != null
                && m.token.equals(MApplication.getInstance().getToken())
                && m.nickname.equals(((MemberInfoVo) UtilSharedPreferences.getObjBySp(MemberInfoVo.class, m.token,
                        RuntimeEnvironment.getApplication())).getNickName()));
        // The saved login still carries the member's phone after the new login.
        assertEquals("13800010401", MApplication.getInstance().getLoginInfo().getPhone());
    }

    @Test
    public void tokenOutAnswerElsewhereClearsTheLoginAndOpensTheLoginScreen() {
        Member m = TestServer.signIn("13800010402", "secret402");
        synchronized (TestServer.get().store) {
            m.token = null;
        }
        Robolectric.buildActivity(MessageActivity.class).setup();
        Intent[] next = new Intent[1];
        // The lambda stores the started intent in next[0], since it can only write through an
        // effectively final array.
        TestServer.waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(LoginActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals(1, next[0].getIntExtra("type", 0));
        // The saved token must be the empty string, not the old one.
        assertEquals("", MApplication.getInstance().getToken());
    }
}
