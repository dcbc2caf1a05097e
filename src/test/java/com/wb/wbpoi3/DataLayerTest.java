/*
 * Robolectric tests, run without a server, for two data-layer rules. The first is CacheSpImpl
 * expiry, checked by passing explicit Date values as the current time. The second is the response
 * envelope read by four parse classes: a success exposes code, message and a typed body through
 * getObj, while a failure keeps code and message and leaves getObj null.
 */
package com.wb.wbpoi3;

import com.wb.wbpoi3.cache.CacheSpImpl;
import com.wb.wbpoi3.entity.HomeStockStatInfoVo;
import com.wb.wbpoi3.entity.KTimelineInfo;
import com.wb.wbpoi3.entity.LoginInfoVo;
import com.wb.wbpoi3.entity.RequestResponse;
import com.wb.wbpoi3.parse.IndexParse;
import com.wb.wbpoi3.parse.KDateParse;
import com.wb.wbpoi3.parse.KTimesParse;
import com.wb.wbpoi3.parse.LoginParse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * Rules of the data layer: the cache's lifetime and the retCode/retMsg envelope read by Parse.
 */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

    // ---- CacheSpImpl ----

    @Test
    public void cacheKeepsEntryUntilItExpires() {
        CacheSpImpl cache = new CacheSpImpl(RuntimeEnvironment.getApplication());
        String data = "{\"retCode\":0,\"retMsg\":\"成功\",\"name\":\"新三板\"}";
        String key = "http://127.0.0.1:8080/service/app/index{token=}";
        Date saved = new Date(1000000L);
        // Saved at 1,000,000 ms with a 60,000 ms lifetime. At exactly 1,060,000 the entry is still
        // returned, and one millisecond later it reads as empty, so the expiry bound is inclusive.
        cache.setCache(data, key, saved, 60000L);

        assertEquals(data, cache.getCache(key, new Date(1000000L + 60000L)));
        assertEquals("", cache.getCache(key, new Date(1000000L + 60001L)));
        // expired entries are removed
        assertEquals("", cache.getCache(key, saved));
    }

    @Test
    public void cacheDefaultsToSixHoursAndMissingKeyIsEmpty() {
        CacheSpImpl cache = new CacheSpImpl(RuntimeEnvironment.getApplication());
        Date saved = new Date(5000000L);
        // A lifetime of 0 falls back to the default: 21,600,000 ms, which is six hours, still
        // hits, and one millisecond more misses.
        cache.setCache("行情数据", "k", saved, 0);

        assertEquals("行情数据", cache.getCache("k", new Date(5000000L + 21600000L)));
        assertEquals("", cache.getCache("k", new Date(5000000L + 21600001L)));
        // The one-argument getCache reads at the current time. An unknown key yields an empty
        // string, not null.
        assertEquals("", cache.getCache("never-stored"));
    }

    // ---- Parse.requestResponse through the app's parse classes ----

    @Test
    public void loginParseReadsCodeMessageAndBody() throws Exception {
        RequestResponse ok = new LoginParse().parse("{\"retCode\":0,\"retMsg\":\"登录成功\",\"token\":\"tk1\"}");
        assertEquals(0, ok.getCode());
        assertEquals("登录成功", ok.getMsg());
        assertEquals("tk1", ((LoginInfoVo) ok.getObj()).getToken());

        // A non-zero retCode is passed through unchanged, together with its message.
        RequestResponse failed = new LoginParse().parse("{\"retCode\":2000,\"retMsg\":\"密码错误\"}");
        assertEquals(2000, failed.getCode());
        assertEquals("密码错误", failed.getMsg());
    }

    @Test
    public void indexParseSetsObjOnlyOnSuccess() throws Exception {
        RequestResponse ok = new IndexParse().parse("{\"retCode\":0,\"retMsg\":\"\","
                + "\"stockStatInfo\":{\"totalStockNum\":\"10086\"},\"stockHotList\":[],"
                + "\"moduleInfo\":{\"moduleNum\":\"0\",\"moudleList\":[]}}");
        assertEquals(0, ok.getCode());
        // On success getObj is a map keyed by section name, and stockStatInfo maps to a
        // HomeStockStatInfoVo.
        Map<?, ?> map = (Map<?, ?>) ok.getObj();
        assertEquals("10086", ((HomeStockStatInfoVo) map.get("stockStatInfo")).getTotalStockNum());

        RequestResponse failed = new IndexParse().parse("{\"retCode\":2000,\"retMsg\":\"系统繁忙\"}");
        assertEquals(2000, failed.getCode());
        assertEquals("系统繁忙", failed.getMsg());
        assertNull(failed.getObj());
    }

    @Test
    public void missingRetCodeCountsAsError() throws Exception {
        // An empty object reads as code 2000 with an empty message and no body, the same shape as
        // a server error.
        RequestResponse response = new IndexParse().parse("{}");
        assertEquals(2000, response.getCode());
        assertEquals("", response.getMsg());
        assertNull(response.getObj());
    }

    @Test
    public void kTimesParseBuildsTimelineOnSuccessOnly() throws Exception {
        // The data string holds four rows split by | with comma-separated fields, yet 240 timeline
        // entries are expected. getNewestValue must report the first row's time, and getLastValue
        // the last row's fourth field, 400.
        RequestResponse ok = new KTimesParse().parse("{\"retCode\":0,\"retMsg\":\"\",\"klineInfo\":{"
                + "\"maiMai\":{\"sale1\":\"8.60\"},"
                + "\"data\":\"09:30,8.50,8.45,100|09:31,8.52,8.46,200|09:32,8.55,8.48,300|09:33,8.51,8.49,400\"}}");
        assertEquals(0, ok.getCode());
        KTimelineInfo info = (KTimelineInfo) ok.getObj();
        assertEquals("8.60", info.getSale1());
        assertEquals(240, info.getTimesEntities().size());
        assertEquals("09:30", info.getNewestValue().getShiJian());
        assertEquals(400, info.getLastValue().getChengJiaoLiang());

        // Code 1000 is handled like any other failure here: the message is kept and there is no
        // body.
        RequestResponse tokenOut = new KTimesParse().parse("{\"retCode\":1000,\"retMsg\":\"请重新登录\"}");
        assertEquals(1000, tokenOut.getCode());
        assertEquals("请重新登录", tokenOut.getMsg());
        assertNull(tokenOut.getObj());
    }

    @Test
    public void kDateParseGivesNoBarsForAStockWithoutHistory() throws Exception {
        // An empty data string must give an empty list, not null and not an error.
        RequestResponse ok = new KDateParse().parse("{\"retCode\":0,\"retMsg\":\"\",\"klineInfo\":{\"data\":\"\"}}");
        assertEquals(0, ok.getCode());
        assertEquals(0, ((List<?>) ok.getObj()).size());
    }
}
