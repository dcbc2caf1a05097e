/*
 * Parses the stock notice list. "noticeList" is re-read by Gson into List<NoticeVo> and set
 * directly as obj, not wrapped in a map. There is no SUCCESS check, so obj is filled even when the
 * reply code signals failure.
 */
package com.wb.wbpoi3.parse;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wb.wbpoi3.entity.NoticeVo;
import com.wb.wbpoi3.entity.RequestResponse;
import com.wb.wbpoi3.event.Parse;

import java.util.List;

import org.json.JSONObject;

public class NoticeParse extends Parse {
    @Override
    public RequestResponse parse(String jsonStr) throws Exception {
        JSONObject jsonObject = new JSONObject(jsonStr);
        RequestResponse requestResponse = requestResponse(jsonObject);
        Gson gson = new Gson();
        String noticeListStr = jsonObject.optString("noticeList");
        List<NoticeVo> noticeList = gson.fromJson(noticeListStr, new TypeToken<List<NoticeVo>>() {
        }.getType());
        requestResponse.setObj(noticeList);
        return requestResponse;
    }

    @Override
    public String getUrl() {
        return "/service/stock/notice_list";
    }
}
