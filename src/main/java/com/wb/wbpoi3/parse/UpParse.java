/*
 * Parses the deal list response into a RequestResponse whose payload, on SUCCESS only, is a map
 * holding two results: one StockDealInfoVo and a list of HomeStockDealListVo. Both are bound from
 * nested keys of the same JSON object by one Gson instance, and getUrl supplies the endpoint.
 */
package com.wb.wbpoi3.parse;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wb.wbpoi3.config.SysConstance;
import com.wb.wbpoi3.entity.HomeStockDealListVo;
import com.wb.wbpoi3.entity.RequestResponse;
import com.wb.wbpoi3.entity.StockDealInfoVo;
import com.wb.wbpoi3.event.Parse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 这几天的
 *
 */

public class UpParse extends Parse {


    public RequestResponse parse(String result) throws Exception {

        JSONObject jsonObject = new JSONObject(result);

        RequestResponse requestResponse = requestResponse(jsonObject);

        // 获取成功 才进行解析操作
        if (requestResponse.getCode()==SysConstance.SUCCESS) {

            Gson gson = new Gson();
            String stockDealInfoJson = jsonObject.optString("stockDealInfo");
            StockDealInfoVo stockDealInfoVo = gson.fromJson(stockDealInfoJson, StockDealInfoVo.class);

            String stockDealListJson = jsonObject.optString("stockDealList");
            // TypeToken keeps the element type so the list holds HomeStockDealListVo objects.
            List<HomeStockDealListVo> stockDealListVos = gson.fromJson(stockDealListJson, new TypeToken<List<HomeStockDealListVo>>() {
            }.getType());

            // The map keys repeat the JSON keys, so callers read each value by the same name and
            // cast it back to its own type.
            Map<String, Object> infoMap = new HashMap<>();


            infoMap.put("stockDealInfo", stockDealInfoVo);

            infoMap.put("stockDealList", stockDealListVos);

            requestResponse.setObj(infoMap);

        }


        return requestResponse;
    }

    @Override
    public String getUrl() {
        return "/service/deal/list";
    }
}
