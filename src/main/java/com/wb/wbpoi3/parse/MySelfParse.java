/*
 * Parses the user's own stock list reply. It reads "stockMyList" into List<StockListVo> and sets
 * it as obj whatever code the helper returned. Callers must check the code before trusting obj.
 */
package com.wb.wbpoi3.parse;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wb.wbpoi3.entity.RequestResponse;
import com.wb.wbpoi3.entity.StockListVo;
import com.wb.wbpoi3.event.Parse;

import java.util.List;

import org.json.JSONObject;

public class MySelfParse extends Parse {
    @Override
    public RequestResponse parse(String jsonStr) throws Exception {
        JSONObject jsonObject = new JSONObject(jsonStr);
        RequestResponse requestResponse = requestResponse(jsonObject);
        String stockMyListStr = jsonObject.optString("stockMyList");
        Gson gson = new Gson();
        List<StockListVo> stockListVos = gson.fromJson(stockMyListStr, new TypeToken<List<StockListVo>>() {
        }.getType());
        requestResponse.setObj(stockListVos);
        return requestResponse;
    }

    @Override
    public String getUrl() {
        return "/service/stock/my_option";
    }
}
