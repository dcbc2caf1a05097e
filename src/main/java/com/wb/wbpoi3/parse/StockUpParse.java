/*
 * Parses the deal reply. Only on a SUCCESS code is the "stockDeal" object mapped by Gson onto a
 * StockUpVo and set as obj. On other codes, obj keeps whatever the inherited helper gave it.
 */
package com.wb.wbpoi3.parse;

import com.google.gson.Gson;
import com.wb.wbpoi3.config.SysConstance;
import com.wb.wbpoi3.entity.RequestResponse;
import com.wb.wbpoi3.entity.StockUpVo;
import com.wb.wbpoi3.event.Parse;

import org.json.JSONObject;

public class StockUpParse extends Parse {
    @Override
    public RequestResponse parse(String jsonStr) throws Exception {
        JSONObject jsonObject = new JSONObject(jsonStr);
        RequestResponse requestResponse = requestResponse(jsonObject);
        if (requestResponse.getCode() == SysConstance.SUCCESS) {
            StockUpVo stockUpVo = new Gson().fromJson(jsonObject.optString("stockDeal"), StockUpVo.class);
            requestResponse.setObj(stockUpVo);
        }
        return requestResponse;
    }

    @Override
    public String getUrl() {
        return "/service/deal/get";
    }
}
