package com.wb.wbpoi3;

import android.os.Looper;

import com.wb.wbpoi3.entity.LoginInfoVo;
import com.wb.wbpoi3.http.HttpConfig;
import com.wb.wbpoi3.util.MD5Util;
import com.wb.wbpoi3.util.UtilSharedPreferences;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Clock;
import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.concurrent.Callable;

import stubserver.Member;
import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The stand-in server, started once per test JVM on a free loopback port, with the app pointed at it;
 * and waiting on the paused main looper until an HTTP answer has been handled.
 */
public final class TestServer {
    private static StubServer server;

    private TestServer() {
    }

    /**
     * Also turns ButterKnife's shared click switch back on: a click turns it off until a task posted to the view
     * has run, and a test that ended before that would leave every later click ignored.
     */
    public static synchronized StubServer get() {
        try {
            if (server == null) {
                server = StubServer.start(0);
                // the market stands still at 14:30 of the last weekday, so answers don't move between two requests
                LocalDate day = LocalDate.now();
                while (day.getDayOfWeek() == DayOfWeek.SATURDAY || day.getDayOfWeek() == DayOfWeek.SUNDAY) {
                    day = day.minusDays(1);
                }
                server.market.clock = Clock.fixed(day.atTime(14, 30).atZone(ZoneId.systemDefault()).toInstant(), ZoneId.systemDefault());
            }
            Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        HttpConfig.setBaseUrl(server.getBaseUrl());
        return server;
    }

    /**
     * A member on the server (made there if new), logged in on the app as LoginActivity leaves it: the
     * "USER_INFO" preferences hold its phone, password MD5 and token.
     */
    public static Member signIn(String phone, String password) {
        StubServer s = get();
        Member m;
        synchronized (s.store) {
            m = s.store.memberByPhone(phone);
            if (m == null) {
                m = s.store.addMember(phone, MD5Util.getMD5Values(password));
            }
        }
        LoginInfoVo info = new LoginInfoVo();
        info.setPhone(phone);
        info.setPassword(m.password);
        info.setToken(m.token);
        UtilSharedPreferences.saveToSp(info, "USER_INFO", RuntimeEnvironment.getApplication());
        return m;
    }

    /** Runs the main looper (and its delayed tasks) until the condition holds, for at most ten seconds. */
    public static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (true) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("condition not met in time");
                }
                Thread.sleep(20);
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** While the caller holds the server's store, waits until a request has reached the server and waits for it. */
    public static void awaitHeldRequest() {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            for (Thread t : Thread.getAllStackTraces().keySet()) {
                if (t.getName().startsWith("HTTP-Dispatcher") && t.getState() == Thread.State.BLOCKED) {
                    return;
                }
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no request reached the server");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Lets pending background work (HTTP calls) finish and their callbacks run. */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
