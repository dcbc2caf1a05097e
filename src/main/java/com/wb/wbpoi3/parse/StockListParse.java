/*
 * Parses the stock search reply. With a SUCCESS code, the "stockList" array becomes List<StockVo>
 * and is set directly as obj. optString hands Gson the array as JSON text, and the TypeToken keeps
 * the StockVo element type. Other codes leave obj unset here.
 */
package com.wb.wbpoi3.parse;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wb.wbpoi3.config.SysConstance;
import com.wb.wbpoi3.entity.RequestResponse;
import com.wb.wbpoi3.entity.StockVo;
import com.wb.wbpoi3.event.Parse;

import java.util.List;

import org.json.JSONObject;

public class StockListParse extends Parse {

    @Override
    public RequestResponse parse(String jsonStr) throws Exception {
        JSONObject jsonObject = new JSONObject(jsonStr);
        RequestResponse requestResponse = requestResponse(jsonObject);
        if (requestResponse.getCode() == SysConstance.SUCCESS) {
            List<StockVo> stockVos = new Gson().fromJson(jsonObject.optString("stockList"), new TypeToken<List<StockVo>>() {
            }.getType());
            requestResponse.setObj(stockVos);
        }
        return requestResponse;
    }

    @Override
    public String getUrl() {
        return "/service/stock/search";
    }
}
