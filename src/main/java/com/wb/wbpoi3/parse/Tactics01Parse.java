/*
 * Turns the JSON body of the category picker request into a RequestResponse whose payload is a
 * list of StockListByCategoryVo. The inherited requestResponse helper reads the status first, the
 * list is bound only when that status equals SUCCESS, and getUrl supplies the endpoint path.
 */
package com.wb.wbpoi3.parse;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wb.wbpoi3.config.SysConstance;
import com.wb.wbpoi3.entity.RequestResponse;
import com.wb.wbpoi3.entity.StockListByCategoryVo;
import com.wb.wbpoi3.event.Parse;

import java.util.List;

import org.json.JSONObject;

/**
 * 荐股前三 第一个
 *
 */

public class Tactics01Parse extends Parse {


    public RequestResponse parse(String result) throws Exception {

        JSONObject jsonObject = new JSONObject(result);

        RequestResponse requestResponse = requestResponse(jsonObject);

        if (requestResponse.getCode()==SysConstance.SUCCESS) {

            Gson gson = new Gson();
            // optString hands back the nested array as JSON text for Gson to bind; the anonymous
            // TypeToken keeps the List element type that erasure would drop.
            String stockListByCategoryJson = jsonObject.optString("stockListByCategory");
            List<StockListByCategoryVo> stockListByCategoryVos = gson.fromJson(stockListByCategoryJson, new TypeToken<List<StockListByCategoryVo>>() {
            }.getType());
            requestResponse.setObj(stockListByCategoryVos);
        }

        return requestResponse;
    }

    @Override
    public String getUrl() {
        return "/service/picker/category";
    }
}
