/*
 * Parses a stock list response from the cx_list path. When the envelope code is a success, the
 * stockList array is turned into StockListVo items and stored as the result object.
 */
package com.wb.wbpoi3.parse;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wb.wbpoi3.config.SysConstance;
import com.wb.wbpoi3.entity.RequestResponse;
import com.wb.wbpoi3.entity.StockListVo;
import com.wb.wbpoi3.event.Parse;

import java.util.List;

import org.json.JSONObject;

public class CreateNewParse extends Parse {
    @Override
    public RequestResponse parse(String json) throws Exception {
        JSONObject jsonObject=new JSONObject(json);
        RequestResponse requestResponse=requestResponse(jsonObject);
        if (requestResponse.getCode()==SysConstance.SUCCESS){
            Gson gson=new Gson();
            // HpbParse uses the same StockListVo element type but reads the stockQuoteList key
            // instead, so a change to StockListVo affects both parsers.
            List<StockListVo>stockListVos=gson.fromJson(jsonObject.optString("stockList"),new TypeToken<List<StockListVo>>(){}.getType());
            requestResponse.setObj(stockListVos);
        }
        return requestResponse;
    }

    @Override
    public String getUrl() {
        return "/service/stock/cx_list";
    }

}
