/*
 * Drives HttpRequestImpl's doGet, doPost and uploadFile against the server from TestServer and
 * checks what the parse classes hand back. Each request gets a Result callback that records the
 * success, the failure message and the finish flag. The test then blocks in TestServer.waitFor
 * until onFinish has set that flag. The call helper picks GET or POST and passes the cache flag
 * through, and params builds the request map from alternating keys and values. Between calls,
 * tests read or change member state directly in server.store, such as the SMS code, the token or
 * the nickname.
 */
package com.wb.wbpoi3;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.wb.wbpoi3.action.activity.LoginActivity;
import com.wb.wbpoi3.config.SysConstance;
import com.wb.wbpoi3.entity.LoginInfoVo;
import com.wb.wbpoi3.entity.MemberInfoVo;
import com.wb.wbpoi3.entity.NewsListVo;
import com.wb.wbpoi3.entity.RequestResponse;
import com.wb.wbpoi3.entity.UploadResponse;
import com.wb.wbpoi3.event.HttpRequestResponse;
import com.wb.wbpoi3.event.Parse;
import com.wb.wbpoi3.http.HttpRequestImpl;
import com.wb.wbpoi3.http.multipart.FormImage;
import com.wb.wbpoi3.parse.LoginParse;
import com.wb.wbpoi3.parse.MemberInfoParse;
import com.wb.wbpoi3.parse.NewParse;
import com.wb.wbpoi3.parse.RegisterParse;
import com.wb.wbpoi3.parse.UploadFileParse;
import com.wb.wbpoi3.util.MD5Util;
import com.wb.wbpoi3.util.UtilSharedPreferences;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubserver.Member;
import stubserver.StubServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The data layer (HttpRequestImpl and the parse classes) against the stand-in server: register, login and
 * member info; token-out; the cache key; upload.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpServerTest {
    /**
     * Server from TestServer; its store is read and changed directly by the tests to set up or
     * check server-side state.
     */
    private StubServer server;
    private Application app;

    @Before
    public void setUp() {
        // Fetched again before every test; the store it exposes is where the SMS code and members
        // are looked up.
        server = TestServer.get();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void registerWithSmsCodeThenLoginAndMemberInfo() throws Exception {
        String phone = "13800070001";
        // The current time as the secret gives each run a fresh authSecret; authKey is the MD5 of
        // that secret with the salt appended, sent along with the mobile.
        String secret = String.valueOf(System.currentTimeMillis());
        Map<String, String> auth = params("mobile", phone, "authSecret", secret,
                "authKey", MD5Util.getMD5Values(secret + "AUTH_KEY_SALT_PLACEHOLDER"));
        // No parse class exists for the SMS auth call, so an anonymous Parse supplies the path and
        // wraps the JSON in a plain RequestResponse.
        Result sent = call(false, auth, false, new Parse() {
            @Override
            public RequestResponse parse(String json) throws Exception {
                return requestResponse(new JSONObject(json));
            }

            @Override
            public String getUrl() {
                return "/service/member/auth";
            }
        });
        // A null failure message means onFailed never ran; the issued code is then read back from
        // the store instead of arriving by SMS.
        assertNull(sent.failed);
        String code = server.store.smsCode(phone);
        assertEquals(6, code.length());

        String passwd = MD5Util.getMD5Values("abc123");
        // Registration posts the six-digit code with the MD5 of the password; the returned
        // LoginInfoVo must echo the phone and that same hash.
        Result reg = call(true, params("mobile", phone, "auth", code, "passwd", passwd), false, new RegisterParse());
        LoginInfoVo registered = (LoginInfoVo) reg.ok.getObj();
        assertEquals(phone, registered.getPhone());
        assertEquals(passwd, registered.getPassword());

        // A login with another password hash must fail, and the server's message reaches the test
        // unchanged through onFailed.
        Result wrong = call(true, params("mobile", phone, "passwd", MD5Util.getMD5Values("other1")), false,
                new LoginParse());
        assertEquals("手机号或密码错误", wrong.failed);
        Result login = call(true, params("mobile", phone, "passwd", passwd), false, new LoginParse());
        LoginInfoVo info = (LoginInfoVo) login.ok.getObj();
        // The token the server stored for this member is the one the app receives.
        assertEquals(server.store.memberByPhone(phone).token, info.getToken());
        // The login is saved under USER_INFO before the member info call below, which is passed
        // null params.
        UtilSharedPreferences.saveToSp(info, "USER_INFO", app);

        // The nickname is changed on the server after login, so a matching value can only come
        // from a fresh member info request.
        server.store.memberByPhone(phone).nickname = "三板新人";
        Result member = call(false, null, false, new MemberInfoParse());
        assertEquals("三板新人", ((MemberInfoVo) member.ok.getObj()).getNickName());
    }

    @Test
    public void staleTokenFailsAndAppReceiverOpensLogin() {
        // TestServer signs the member in first; clearing the token under the store's lock then
        // leaves the app holding a token the server no longer knows.
        Member m = TestServer.signIn("13800070002", "abc123");
        synchronized (server.store) {
            m.token = null; // as after a password reset
        }
        // With the stale token, member info fails with the relogin message and onSuccess is never
        // called.
        Result r = call(false, null, false, new MemberInfoParse());
        assertNull(r.ok);
        assertEquals("请重新登录", r.failed);

        // The failure also sends a MUST_LOGIN broadcast; only the latest broadcast is checked.
        List<Intent> broadcasts = shadowOf(app).getBroadcastIntents();
        assertEquals(SysConstance.MUST_LOGIN, broadcasts.get(broadcasts.size() - 1).getAction());
        // The receiver is given 100 ms to start LoginActivity with type 1 and to clear the
        // application's token.
        TestServer.settle(100);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(1, started.getIntExtra("type", 0));
        assertEquals("", MApplication.getInstance().getToken());
    }

    @Test
    public void cachedCallWithOtherParamsGoesToServer() {
        // All three calls set isReadCache, so they check that cached answers are told apart by
        // their parameters: page 99 of class 1 is empty, and class 2 starts with a different item
        // than class 1.
        Result first = call(false, params("catId", "1", "page", "1"), true, new NewParse());
        List<?> page1 = news(first);
        assertFalse(page1.isEmpty());
        String firstId = ((NewsListVo) page1.get(0)).getNewsId();

        Result second = call(false, params("catId", "1", "page", "99"), true, new NewParse()); // other classes add news
        assertTrue(news(second).isEmpty());
        Result other = call(false, params("catId", "2", "page", "1"), true, new NewParse());
        assertFalse(firstId.equals(((NewsListVo) news(other).get(0)).getNewsId()));
    }

    @Test
    public void uploadedPictureIsServedBack() throws Exception {
        TestServer.signIn("13800070003", "abc123");
        // A 16 by 16 red bitmap gives FormImage known bytes; those bytes must come back from both
        // picture URLs.
        Bitmap bitmap = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        FormImage image = new FormImage(bitmap);
        image.setName("file");
        image.setFileName("file.jpg");
        image.setMime("application/octet-stream");
        final Result r = new Result();
        // uploadFile reports through the same callback as doGet, so the same Result and wait
        // apply.
        new HttpRequestImpl(app).uploadFile(Collections.singletonList(image), params("uploadType", "face"), r,
                new UploadFileParse());
        TestServer.waitFor(() -> r.finished);
        UploadResponse up = (UploadResponse) r.ok.getObj();
        assertArrayEquals(image.getData(), fetch(up.getPictureUrl()));
        assertArrayEquals(image.getData(), fetch(up.getPictureSmallUrl()));
    }

    /**
     * The NewParse result is a map whose newsList entry holds the page's items.
     */
    private static List<?> news(Result r) {
        return (List<?>) ((Map<?, ?>) r.ok.getObj()).get("newsList");
    }

    /**
     * Sends one request through a fresh HttpRequestImpl and waits until onFinish sets finished;
     * the caller then reads ok or failed directly.
     */
    private Result call(boolean post, Map<String, String> params, boolean isReadCache, Parse parse) {
        final Result r = new Result();
        HttpRequestImpl request = new HttpRequestImpl(app);
        if (post) {
            request.doPost(params, r, isReadCache, parse);
        } else {
            request.doGet(params, r, isReadCache, parse);
        }
        TestServer.waitFor(() -> r.finished);
        return r;
    }

    /**
     * Pairs the arguments as key then value, so params("a", "1", "b", "2") gives {a=1, b=2}; an
     * odd count throws ArrayIndexOutOfBoundsException at kv[i + 1].
     */
    private static Map<String, String> params(String... kv) {
        Map<String, String> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put(kv[i], kv[i + 1]);
        }
        return m;
    }

    /**
     * Plain HttpURLConnection GET that asserts status 200 and copies the body in 4096-byte chunks
     * until read returns zero or -1.
     */
    private static byte[] fetch(String url) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, c.getResponseCode());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = c.getInputStream()) {
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
        }
        return out.toByteArray();
    }

    /**
     * Callback that only records: ok for success, failed for the failure message, finished once
     * onFinish runs, which waitFor polls.
     */
    private static class Result extends HttpRequestResponse {
        RequestResponse ok;
        String failed;
        boolean finished;

        @Override
        public void onSuccess(RequestResponse response) {
            ok = response;
        }

        @Override
        public void onFailed(String msg) {
            failed = msg;
        }

        @Override
        public void onFinish() {
            finished = true;
        }
    }
}
