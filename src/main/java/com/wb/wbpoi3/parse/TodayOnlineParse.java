/*
 * Parses the today-listing response into a RequestResponse whose payload is one StockTodayInfoVo
 * bound from the stockTodayInfo key. Binding happens regardless of the status code, and getUrl
 * names the endpoint.
 */
package com.wb.wbpoi3.parse;

import com.google.gson.Gson;
import com.wb.wbpoi3.entity.RequestResponse;
import com.wb.wbpoi3.entity.StockTodayInfoVo;
import com.wb.wbpoi3.event.Parse;

import org.json.JSONObject;

/**
 * 今日上线
 *
 */

public class TodayOnlineParse extends Parse {

    @Override
    public RequestResponse parse(String result) throws Exception {

        JSONObject jsonObject = new JSONObject(result);

        RequestResponse requestResponse = requestResponse(jsonObject);

        Gson gson = new Gson();

        String  stockTodayInfoJson = jsonObject.optString("stockTodayInfo");

        // A single object needs only the class literal, not a TypeToken.
        StockTodayInfoVo data = gson.fromJson(stockTodayInfoJson, StockTodayInfoVo.class);

        requestResponse.setObj(data);

        return requestResponse;
    }

    @Override
    public String getUrl() {
        return "/service/stock/today_list";
    }
}
