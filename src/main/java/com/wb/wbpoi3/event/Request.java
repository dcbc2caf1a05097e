/*
 * Contract for GET and POST calls that take request params, a callback, a read-from-cache flag and
 * the endpoint parser.
 */
package com.wb.wbpoi3.event;

import java.util.Map;

/*
 * 网络请求
 * */
public interface Request {

    void doGet(Map<String, String> params, HttpRequestResponse response, boolean isReadCache, Parse parse);

    void doPost(Map<String, String> params, HttpRequestResponse response, boolean isReadCache, Parse parse);
}
