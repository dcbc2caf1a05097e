/*
 * Parses the quote statistics reply into a map of two single objects: "stockStatInfo" as
 * HomeStockStatInfoVo and "stockQuoteInfo" as StockQuoteInfoVo. No code check is made, so both
 * reads happen on any reply.
 */
package com.wb.wbpoi3.parse;

import com.google.gson.Gson;
import com.wb.wbpoi3.entity.HomeStockStatInfoVo;
import com.wb.wbpoi3.entity.RequestResponse;
import com.wb.wbpoi3.entity.StockQuoteInfoVo;
import com.wb.wbpoi3.event.Parse;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class QuoteDetailGridParse extends Parse {

    @Override
    public RequestResponse parse(String jsonStr) throws Exception {
        JSONObject jsonObject = new JSONObject(jsonStr);
        RequestResponse requestResponse = requestResponse(jsonObject);

        Gson gson = new Gson();
        String stockStatInfoStr = jsonObject.optString("stockStatInfo");
        HomeStockStatInfoVo stockStatInfo = gson.fromJson(stockStatInfoStr, HomeStockStatInfoVo.class);
        String stockQuoteInfoStr = jsonObject.optString("stockQuoteInfo");
        StockQuoteInfoVo stockQuoteInfoVo = gson.fromJson(stockQuoteInfoStr, StockQuoteInfoVo.class);
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("stockStatInfo", stockStatInfo);
        // The map key is "stockQuoteInfoVo", not the JSON key "stockQuoteInfo", so readers of obj
        // must use this spelling.
        objectMap.put("stockQuoteInfoVo", stockQuoteInfoVo);
        requestResponse.setObj(objectMap);
        return requestResponse;
    }

    @Override
    public String getUrl() {
        return "/service/quote/stat";
    }
}
