/*
 * Declares a string cache that is stored, read and cleared by key; the overloads add a timeout in
 * milliseconds and a Date.
 */
package com.wb.wbpoi3.event;

import java.util.Date;

/*
 * 缓存接口
 * */
public interface CacheInterface {

    void setCache(String data, String saveKey, Date now, long timeOutMill);

    void setCache(String data, String saveKey, long timeOutMill);

    void setCache(String data, String saveKey);

    String getCache(String key);

    String getCache(String key, Date now);

    void clearCache(String saveKey);
}
