/*
 * Parses the stock quote reply. The list read under the exact key "stocQuoteList" becomes
 * List<StockListVo> and is set directly as obj. No code check is made, so obj is filled even when
 * the reply reports failure.
 */
package com.wb.wbpoi3.parse;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wb.wbpoi3.entity.RequestResponse;
import com.wb.wbpoi3.entity.StockListVo;
import com.wb.wbpoi3.event.Parse;

import java.util.List;

import org.json.JSONObject;

public class QuoteParse extends Parse {
    @Override
    public RequestResponse parse(String jsonStr) throws Exception {
        JSONObject jsonObject = new JSONObject(jsonStr);
        RequestResponse requestResponse = requestResponse(jsonObject);
        String stockQuoteListStr = jsonObject.optString("stocQuoteList");
        Gson gson = new Gson();
        List<StockListVo> stockListVos = gson.fromJson(stockQuoteListStr, new TypeToken<List<StockListVo>>() {
        }.getType());
        requestResponse.setObj(stockListVos);
        return requestResponse;
    }

    @Override
    public String getUrl() {
        return "/service/stock/quote";
    }
}
