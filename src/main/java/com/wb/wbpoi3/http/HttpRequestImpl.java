/*
 * Sends every API call through xUtils. send merges the caller's params with the token in key order
 * and builds a cache key from the URL plus the params. It then answers from the cache, stops when
 * isNet is false, or issues the request. Every response goes through deliver, which parses it with
 * the endpoint's Parse, caches raw JSON on success, broadcasts a login demand when the token has
 * expired, and calls onSuccess or onFailed. onFinish is called on each of these paths.
 */
package com.wb.wbpoi3.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.wb.wbpoi3.MApplication;
import com.wb.wbpoi3.cache.CacheSpImpl;
import com.wb.wbpoi3.config.SysConstance;
import com.wb.wbpoi3.entity.RequestResponse;
import com.wb.wbpoi3.event.HttpRequestResponse;
import com.wb.wbpoi3.event.Parse;
import com.wb.wbpoi3.event.Request;
import com.wb.wbpoi3.http.multipart.FormImage;
import com.wb.wbpoi3.util.ContextUtil;

import org.xutils.common.Callback;
import org.xutils.http.HttpMethod;
import org.xutils.http.RequestParams;
import org.xutils.x;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/*
 * 基于 xUtils 的网络请求：每个请求带上 token；code 为 0 的结果按 地址+参数+token 缓存
 * */
public class HttpRequestImpl implements Request {

    private Context context;
    private long cacheTime = 0; // 0 时用缓存的默认时长
    /**
     * Cache hits and the no-network finish are posted through this handler, so those callbacks run
     * on the main thread after send returns, the same as network results.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    public HttpRequestImpl(Context context) {
        this.context = context;
    }

    public void setCacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
    }

    @Override
    public void doGet(Map<String, String> params, HttpRequestResponse response, boolean isReadCache, Parse parse) {
        send(HttpMethod.GET, params, null, response, isReadCache, parse);
    }

    @Override
    public void doPost(Map<String, String> params, HttpRequestResponse response, boolean isReadCache, Parse parse) {
        send(HttpMethod.POST, params, null, response, isReadCache, parse);
    }

    /**
     * multipart 上传，每张图片为一个文件字段
     */
    public void uploadFile(List<FormImage> formImages, Map<String, String> params, HttpRequestResponse response, Parse parse) {
        send(HttpMethod.POST, params, formImages, response, false, parse);
    }

    private void send(HttpMethod method, Map<String, String> params, List<FormImage> formImages,
                      final HttpRequestResponse response, boolean isReadCache, final Parse parse) {
        // parse.getUrl() is appended to the base address with no separator added.
        String url = HttpConfig.getBaseUrl() + parse.getUrl();
        // TreeMap sorts the keys, so the same params in any map order give the same cache key and
        // the same parameter order.
        TreeMap<String, String> allParams = new TreeMap<>();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // Null values become "", so neither the xUtils params nor the cache key contain
                // null.
                allParams.put(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
        }
        // The token is put in after the caller's params, so it replaces any "token" the caller
        // passed. A new token also changes the cache key, so cached data is not shared between
        // tokens.
        allParams.put("token", MApplication.getInstance().getToken());
        // For example, path "/list" with params {page=1} gives "<base>/list{page=1, token=t}".
        final String cacheKey = url + allParams.toString();
        // Uploads get no cache object, so they are never read from or written to the cache.
        final CacheSpImpl cache = formImages == null ? new CacheSpImpl(context) : null;

        if (isReadCache && cache != null) {
            final String cached = cache.getCache(cacheKey);
            // Only a non-empty cached string counts as a hit; otherwise the request goes out.
            if (cached.length() > 0) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The cache is passed as null so the cached JSON is not written back. A
                        // cached body that fails to parse or carries a failure code still ends in
                        // onFailed.
                        deliver(cached, response, parse, null, null);
                        response.onFinish();
                    }
                });
                return;
            }
        }
        // Without a network no onFailed is sent, only onFinish, so callers get no error message on
        // this path.
        if (!response.isNet(context)) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    response.onFinish();
                }
            });
            return;
        }

        RequestParams requestParams = new RequestParams(url);
        for (Map.Entry<String, String> entry : allParams.entrySet()) {
            // GET sends the params in the query string; POST sends them as body fields.
            if (method == HttpMethod.GET) {
                requestParams.addQueryStringParameter(entry.getKey(), entry.getValue());
            } else {
                requestParams.addBodyParameter(entry.getKey(), entry.getValue());
            }
        }
        if (formImages != null) {
            // Multipart encoding sends the plain params as form parts next to the image files.
            requestParams.setMultipart(true);
            for (FormImage image : formImages) {
                requestParams.addBodyParameter(image.getName(), image.getData(), image.getMime(), image.getFileName());
            }
        }
        x.http().request(method, requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                deliver(result, response, parse, cache, cacheKey);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // isOnCallback is true when the exception was thrown inside onSuccess, that is by
                // deliver or the caller's handlers, so the request itself succeeded.
                if (isOnCallback) {
                    // 回调自身抛出的异常，不再当作请求失败
                    ex.printStackTrace();
                } else {
                    response.onFailed("网络请求失败，请稍后重试");
                }
            }

            // A cancelled request reports nothing apart from the onFinish that onFinished calls.
            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
                response.onFinish();
            }
        });
    }

    /**
     * Shared by cache hits and network results. cache and cacheKey are null when the result must
     * not be stored.
     */
    private void deliver(String json, HttpRequestResponse response, Parse parse, CacheSpImpl cache, String cacheKey) {
        RequestResponse requestResponse;
        try {
            // Any parse error, including malformed JSON, ends in onFailed and skips caching.
            requestResponse = parse.parse(json);
        } catch (Exception e) {
            e.printStackTrace();
            response.onFailed("数据解析失败");
            return;
        }
        if (requestResponse.getCode() == SysConstance.SUCCESS) {
            if (cache != null) {
                // The raw JSON is stored rather than the parsed object, so a later hit parses it
                // again. A cacheTime of 0 leaves the duration to the cache's default.
                cache.setCache(json, cacheKey, cacheTime);
            }
            response.onSuccess(requestResponse);
        } else {
            if (requestResponse.getCode() == SysConstance.TOKEN_OUT) {
                // An expired token broadcasts MUST_LOGIN before the failure message reaches the
                // caller.
                ContextUtil.sendReceive(SysConstance.MUST_LOGIN);
            }
            response.onFailed(requestResponse.getMsg());
        }
    }
}
