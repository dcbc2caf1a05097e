/*
 * Parses the quote list reply into one map of five entries. Three are StockListVo lists from
 * "stockQuoteListCjb", "stockQuoteListZfb" and "stockQuoteListDfb". Two are single StockListVo
 * objects from "stock001" and "stock002". Each map key equals its JSON key. No SUCCESS check is
 * made, so the map is built and set as obj whatever the code.
 */
package com.wb.wbpoi3.parse;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wb.wbpoi3.entity.RequestResponse;
import com.wb.wbpoi3.entity.StockListVo;
import com.wb.wbpoi3.event.Parse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class QuoteDetailListParse extends Parse {
    @Override
    public RequestResponse parse(String jsonStr) throws Exception {
        JSONObject jsonObject = new JSONObject(jsonStr);
        RequestResponse requestResponse = requestResponse(jsonObject);

        String stockQuoteListCjbStr = jsonObject.optString("stockQuoteListCjb");
        // One Gson instance is reused for all five reads. The three lists need a TypeToken, while
        // the two single entries map straight onto StockListVo.class.
        Gson gson = new Gson();
        List<StockListVo> stockQuoteListCjb = gson.fromJson(stockQuoteListCjbStr, new TypeToken<List<StockListVo>>() {
        }.getType());
        String stockQuoteListZfbStr = jsonObject.optString("stockQuoteListZfb");
        List<StockListVo> stockQuoteListZfb = gson.fromJson(stockQuoteListZfbStr, new TypeToken<List<StockListVo>>() {
        }.getType());
        String stockQuoteListDfbStr = jsonObject.optString("stockQuoteListDfb");
        List<StockListVo> stockQuoteListDfb = gson.fromJson(stockQuoteListDfbStr, new TypeToken<List<StockListVo>>() {
        }.getType());
        String stock001Str = jsonObject.optString("stock001");
        StockListVo stock001 = gson.fromJson(stock001Str, StockListVo.class);
        String stock002Str = jsonObject.optString("stock002");
        StockListVo stock002 = gson.fromJson(stock002Str, StockListVo.class);
        // An absent key leaves null in its entry, not an empty list, so readers must null-check
        // each value.
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("stockQuoteListCjb", stockQuoteListCjb);
        objectMap.put("stockQuoteListZfb", stockQuoteListZfb);
        objectMap.put("stockQuoteListDfb", stockQuoteListDfb);
        objectMap.put("stock001", stock001);
        objectMap.put("stock002", stock002);
        requestResponse.setObj(objectMap);
        return requestResponse;
    }

    @Override
    public String getUrl() {
        return "/service/quote/list";
    }
}
