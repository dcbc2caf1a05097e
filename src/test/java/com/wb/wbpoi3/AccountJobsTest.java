/*
 * Robolectric tests that drive the login, register, find-password and change-password screens end
 * to end against a stub server whose Store they seed and read. Package-visible static helpers
 * click a view and idle the main looper, open the activity a click started from its recorded
 * Intent, type into fields and wait for toasts. Tests start either from the Me tab of a freshly
 * built MainActivity or from a directly built LoginActivity. After each test, @After hands off to
 * HomeJobsTest.drain.
 */
package com.wb.wbpoi3;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.wb.wbpoi3.action.activity.FindPasswordActivity;
import com.wb.wbpoi3.action.activity.LoginActivity;
import com.wb.wbpoi3.action.activity.ModifyPasswordActivity;
import com.wb.wbpoi3.action.activity.RegisterActivity;
import com.wb.wbpoi3.action.activity.WebViewActivity;
import com.wb.wbpoi3.action.fragment.FiveFragment;
import com.wb.wbpoi3.entity.MemberInfoVo;
import com.wb.wbpoi3.util.MD5Util;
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

import java.time.Duration;

import stubserver.Member;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 27 (login), 28 (register), 29 (find password), 30 (change password); the login button's enabling. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    private Store store;

    @Before
    public void server() {
        // Uses the store of the process-wide TestServer. Each test uses its own phone numbers, so
        // members seeded in one test don't meet another's.
        store = TestServer.get().store;
    }

    @After
    public void drain() {
        HomeJobsTest.drain();
    }

    /** The Me tab of a freshly started app. */
    static View meTab() {
        return meTab(Robolectric.buildActivity(MainActivity.class).setup().get());
    }

    static View meTab(MainActivity main) {
        // Opens the Me tab through its bottom button and settles before searching for
        // FiveFragment. The fragment's view is returned so later assertions can watch it update.
        click(main.findViewById(R.id.tb_five));
        TestServer.settle(100);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof FiveFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no Me tab");
    }

    /** A tap; idling lets ButterKnife take the next tap (it ignores taps until its posted re-enable has run). */
    static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the view and starts the screen it opened, which must be of class c. */
    static <T extends Activity> T open(View v, Class<T> c) {
        click(v);
        // getNextStartedActivity takes the recorded Intent off the queue, so each open sees only
        // the activity its own click started. Building with that Intent delivers extras such as
        // the title.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(c.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(c, next).setup().get();
    }

    /**
     * setText fires the activity's text watchers just as typing would, and the login-button test
     * depends on that.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void waitToast(String text) {
        // Polls through TestServer.waitFor until the most recent toast has exactly this text.
        TestServer.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private Member member(String phone, String password) {
        // Runs under the store's monitor. Returns the existing member for the phone, or adds one
        // with the MD5 of the password, so a second call keeps the first password.
        synchronized (store) {
            Member m = store.memberByPhone(phone);
            return m != null ? m : store.addMember(phone, MD5Util.getMD5Values(password));
        }
    }

    private static void login(LoginActivity login, String phone, String password) {
        type(login, R.id.edit_phone, phone);
        type(login, R.id.edit_password, password);
        click(login.findViewById(R.id.login_btn));
    }

    @Test
    public void loginRefusesAWrongPasswordThenSavesTheMemberAndReturns() {
        // A wrong password must keep the screen open and show the error toast. The right one must
        // close it and leave the member's token, phone and cached nickname in the app.
        Member m = member("13800010271", "right271");
        View me = meTab();
        LoginActivity login = open(me.findViewById(R.id.login_btn), LoginActivity.class);

        login(login, "13800010271", "wrong271");
        waitToast("手机号或密码错误");
        assertFalse(login.isFinishing());

        login(login, "13800010271", "right271");
        TestServer.waitFor(login::isFinishing);
        assertEquals(m.token, MApplication.getInstance().getToken());
        assertEquals("13800010271", MApplication.getInstance().getLoginInfo().getPhone());
        assertEquals(m.nickname, ((MemberInfoVo) UtilSharedPreferences.getObjBySp(MemberInfoVo.class, m.token, login)).getNickName());
        // The Me tab fetched before login must show the nickname after the login screen finishes;
        // settle gives it time to refresh.
        TestServer.settle(100);
        assertEquals(m.nickname, ((TextView) me.findViewById(R.id.person_name)).getText().toString());
    }

    @Test
    public void loginButtonIsEnabledOnlyForAnElevenDigitPhoneAndASixCharacterPassword() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View button = login.findViewById(R.id.login_btn);
        // A ten-digit phone with a six-character password leaves the button disabled; eleven
        // digits enable it; a five-character password disables it again. isClickable is the state
        // checked.
        type(login, R.id.edit_phone, "1380001027");
        type(login, R.id.edit_password, "123456");
        assertFalse(button.isClickable());
        type(login, R.id.edit_phone, "13800010272");
        assertTrue(button.isClickable());
        type(login, R.id.edit_password, "12345");
        assertFalse(button.isClickable());
    }

    @Test
    public void registerWithTheSmsCodeLogsTheNewMemberIn() {
        String phone = "13800010281";
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        View me = meTab(main.get());
        RegisterActivity reg = open(me.findViewById(R.id.register_btn), RegisterActivity.class);
        type(reg, R.id.edit_phone, phone);
        View codeButton = reg.findViewById(R.id.register_code_btn);
        // Requesting a code must start a countdown label ending in s and block clicks until the
        // code has reached the store.
        click(codeButton);
        TestServer.waitFor(() -> store.smsCode(phone) != null);
        assertTrue(text(reg, R.id.register_code_btn).endsWith("s"));
        assertFalse(codeButton.isClickable());

        String code = store.smsCode(phone);
        type(reg, R.id.edit_code, code);
        // idleFor advances the main looper's clock by 60 seconds, running the countdown's posted
        // callbacks without waiting in real time. Afterwards the label resets, clicks work again
        // and the typed code is untouched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("重新获取", text(reg, R.id.register_code_btn));
        assertTrue(codeButton.isClickable());
        assertEquals(code, text(reg, R.id.edit_code));

        // The agreement link must open WebViewActivity with its title extra set.
        WebViewActivity agreement = open(reg.findViewById(R.id.regist_xy), WebViewActivity.class);
        assertEquals("服务协议", agreement.getIntent().getStringExtra("title"));

        type(reg, R.id.edit_password, "pass281");
        click(reg.findViewById(R.id.register_btn));
        TestServer.waitFor(reg::isFinishing);
        Member m = store.memberByPhone(phone);
        assertEquals(MD5Util.getMD5Values("pass281"), m.password);
        assertEquals(m.token, MApplication.getInstance().getToken());
        assertEquals(phone, MApplication.getInstance().getLoginInfo().getPhone());

        // back on the Me tab the header fills from the server
        main.pause().resume();
        TestServer.waitFor(() -> phone.equals(((TextView) me.findViewById(R.id.person_phone)).getText().toString()));
        assertEquals(View.VISIBLE, me.findViewById(R.id.person_item_01).getVisibility());
    }

    @Test
    public void findPasswordSetsANewPasswordThatLogsInWhileTheOldFails() {
        String phone = "13800010291";
        // Seeds an account with the old password. After the reset, the same LoginActivity, still
        // open beneath the find-password screen, must reject the old password and accept the new
        // one.
        member(phone, "old291");
        LoginActivity login = open(meTab().findViewById(R.id.login_btn), LoginActivity.class);
        FindPasswordActivity find = open(login.findViewById(R.id.account_no_pass_btn), FindPasswordActivity.class);
        type(find, R.id.edit_phone, phone);
        click(find.findViewById(R.id.findPassword_code_btn));
        TestServer.waitFor(() -> store.smsCode(phone) != null);
        assertTrue(text(find, R.id.findPassword_code_btn).endsWith("s"));
        type(find, R.id.edit_code, store.smsCode(phone));
        type(find, R.id.edit_new_password, "new291");
        type(find, R.id.edit_con_password, "new291");
        click(find.findViewById(R.id.save_password_info));
        TestServer.waitFor(find::isFinishing);
        assertEquals("重置密码成功", ShadowToast.getTextOfLatestToast());

        login(login, phone, "old291");
        waitToast("手机号或密码错误");
        login(login, phone, "new291");
        TestServer.waitFor(login::isFinishing);
        assertEquals(store.memberByPhone(phone).token, MApplication.getInstance().getToken());
    }

    @Test
    public void changePasswordUpdatesTheServerAndTheSavedLogin() {
        // TestServer.signIn returns the server-side member. Its password is read after the change,
        // so the assertion depends on the store updating that same object.
        Member m = TestServer.signIn("13800010301", "old301");
        ModifyPasswordActivity modify = open(meTab().findViewById(R.id.person_item_03), ModifyPasswordActivity.class);
        assertEquals("13800010301", text(modify, R.id.text_phone));
        type(modify, R.id.edit_password, "old301");
        type(modify, R.id.edit_new_password, "new301");
        type(modify, R.id.edit_con_password, "new301");
        click(modify.findViewById(R.id.save_password_info));
        TestServer.waitFor(modify::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals(MD5Util.getMD5Values("new301"), m.password);
        // The login info saved in the app must hold the new hash as well, equal to the server's
        // value.
        assertEquals(m.password, MApplication.getInstance().getLoginInfo().getPassword());
    }
}
