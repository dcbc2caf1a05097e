/*
 * Bean for one cache entry: two long values, saveTime and outTime, plus a key and a string
 * payload, with getters and setters only. The longs start at 0 and the strings at null.
 */
package com.wb.wbpoi3.entity;

/*
 * 缓存项，通过 UtilSharedPreferences 保存
 * */
public class CacheVo {
    private long saveTime;
    private long outTime;
    private String key;
    private String data;

    public long getSaveTime() {
        return saveTime;
    }

    public void setSaveTime(long saveTime) {
        this.saveTime = saveTime;
    }

    public long getOutTime() {
        return outTime;
    }

    public void setOutTime(long outTime) {
        this.outTime = outTime;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
