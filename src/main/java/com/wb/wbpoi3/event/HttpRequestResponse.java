/*
 * Base callback for one request: subclasses handle success and failure, may override onFinish, and
 * may override isNet, whose result decides whether the request is sent at all.
 */
package com.wb.wbpoi3.event;

import android.content.Context;

import com.wb.wbpoi3.entity.RequestResponse;
import com.wb.wbpoi3.util.NetworkUtil;

/*
 * 请求回调（主线程）：code 为 0 时 onSuccess，否则 onFailed，最后总是 onFinish
 * */
public abstract class HttpRequestResponse {

    public abstract void onSuccess(RequestResponse response);

    public abstract void onFailed(String msg);

    public void onFinish() {
    }

    /**
     * 返回 false 时不发送请求
     */
    public boolean isNet(Context context) {
        return NetworkUtil.isNetworkConnected(context);
    }
}
