/*
 * Parses the stock detail reply. On a SUCCESS code, the "stockInfo" object is mapped by Gson onto
 * DetailStockInfoVo and set as obj. That is a different type from the StockListVo the alert parser
 * reads from the same key name.
 */
package com.wb.wbpoi3.parse;

import com.google.gson.Gson;
import com.wb.wbpoi3.config.SysConstance;
import com.wb.wbpoi3.entity.DetailStockInfoVo;
import com.wb.wbpoi3.entity.RequestResponse;
import com.wb.wbpoi3.event.Parse;

import org.json.JSONObject;

public class StockDetailParse extends Parse {

    @Override
    public RequestResponse parse(String jsonStr) throws Exception {
        JSONObject jsonObject = new JSONObject(jsonStr);
        RequestResponse requestResponse = requestResponse(jsonObject);
        if (requestResponse.getCode() == SysConstance.SUCCESS) {
            DetailStockInfoVo detailStockInfoVo = new Gson().fromJson(jsonObject.optString("stockInfo"), DetailStockInfoVo.class);
            requestResponse.setObj(detailStockInfoVo);
        }
        return requestResponse;
    }

    @Override
    public String getUrl() {
        return "/service/stock/index";
    }
}
