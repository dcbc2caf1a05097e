/*
 * Stores string data in Android shared preferences through UtilSharedPreferences and reads it back
 * only while it is still fresh. setCache hashes the caller's key with MD5Util, encrypts the data
 * with desUtil using that hash, and saves a CacheVo holding the save time and lifetime under the
 * same hash. getCache hashes the key again, loads the record, then either decrypts it or deletes
 * it once it has expired.
 */
package com.wb.wbpoi3.cache;

import android.content.Context;

import com.wb.wbpoi3.entity.CacheVo;
import com.wb.wbpoi3.event.CacheInterface;
import com.wb.wbpoi3.util.DESUtil;
import com.wb.wbpoi3.util.MD5Util;
import com.wb.wbpoi3.util.UtilSharedPreferences;

import java.util.Date;

/**
 * 接口的实现，基于shareferences的缓存方式
 */
public class CacheSpImpl implements CacheInterface {

    /**
     * Leaves context unset, so usable instances come only from the Context constructor.
     */
    private CacheSpImpl() {
    }

    public CacheSpImpl(Context context) {
        this.context = context;
    }

    private Context context;
    /**
     * Lifetime in milliseconds, used whenever a caller passes a zero or negative timeout.
     */
    private long defaultTimeOut = 21600000;// 6小时
    DESUtil desUtil = new DESUtil();

    @Override
    public void setCache(String data, String saveKey, Date now, long timeOutMill) {
        // Null or empty data, a missing context or an empty key make the call a silent no-op.
        if (data == null || data.length() == 0) {
            return;
        }
        if (context == null) {
            return;
        }
        if (saveKey == null || saveKey.length() == 0) {
            return;
        }

        Date nowTimeDate = now;

        // A null time means the current time.
        if (nowTimeDate == null) {
            nowTimeDate = new Date();
        }
        long timeOut = timeOutMill;
        // For example, setCache(data, key) passes 0, so the record lives 21600000 ms.
        if (timeOut <= 0) {
            timeOut = defaultTimeOut;
        }

        CacheVo cacheVo = new CacheVo();
        cacheVo.setSaveTime(nowTimeDate.getTime());
        cacheVo.setOutTime(timeOut);
        // The hashed key, not the raw key, is both the preferences name and the encryption key, so
        // getCache must hash the same way to find and decrypt the record.
        cacheVo.setKey(MD5Util.getMD5Values(saveKey));

        cacheVo.setData(desUtil.encrypt(data, cacheVo.getKey()));

        UtilSharedPreferences.saveToSp(cacheVo, cacheVo.getKey(), context);
    }

    @Override
    public void setCache(String data, String saveKey, long timeOutMill) {
        setCache(data, saveKey, null, timeOutMill);
    }

    @Override
    public void setCache(String data, String saveKey) {
        setCache(data, saveKey, null, 0);
    }

    @Override
    public String getCache(String key) {

        return getCache(key, null);
    }
    @Override
    public String getCache(String key, Date now) {

        // An empty string, never null, is returned for an empty key or an expired entry.
        String returnData = "";

        if (key == null || key.length() == 0) {
            return returnData;
        }

        Date nowTimeDate = now;

        if (nowTimeDate == null) {
            nowTimeDate = new Date();
        }

        CacheVo cacheVo = (CacheVo) UtilSharedPreferences.getObjBySp(CacheVo.class, MD5Util.getMD5Values(key), context);


        // 如果已过期，则清除缓存
        long timeOut = cacheVo.getOutTime();
        long saveTime = cacheVo.getSaveTime();
        long nowTime = nowTimeDate.getTime();

        // Saved at 1000 with a timeout of 500, a read at 1500 still decrypts because 500 is not
        // greater than 500, while a read at 1501 clears the entry and returns "".
        if (nowTime - saveTime > timeOut) {
            clearCache(MD5Util.getMD5Values(key));
            returnData = "";
        } else {
            returnData = desUtil.decrypt(cacheVo.getData(), MD5Util.getMD5Values(key));
        }


        return returnData;
    }

    @Override
    public void clearCache(String saveKey) {
        // saveKey is used as given, so outside callers must pass the MD5 form to remove an entry
        // written by setCache.
        UtilSharedPreferences.clearSp(saveKey, context);
    }

    /**
     * Affects only later setCache calls; records already stored keep their own outTime.
     */
    public void setDefaultTimeOut(long defaultTimeOut) {
        this.defaultTimeOut = defaultTimeOut;
    }
}
