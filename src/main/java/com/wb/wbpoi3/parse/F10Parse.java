/*
 * Parses a stock F10 response and keeps both a typed StockF10 and the raw text of the stockF10
 * object, so callers get the parsed fields as well as the original JSON.
 */
package com.wb.wbpoi3.parse;

import com.google.gson.Gson;
import com.wb.wbpoi3.config.SysConstance;
import com.wb.wbpoi3.entity.RequestResponse;
import com.wb.wbpoi3.entity.StockF10;
import com.wb.wbpoi3.event.Parse;

import org.json.JSONObject;

public class F10Parse extends Parse {
    @Override
    public RequestResponse parse(String json) throws Exception {
        JSONObject jsonObject=new JSONObject(json);
        RequestResponse requestResponse=requestResponse(jsonObject);
        if (requestResponse.getCode()==SysConstance.SUCCESS){
            // getJSONObject throws when stockF10 is missing or is not an object, so a success
            // reply without it fails parse rather than yielding an empty result.
            JSONObject stockF10Object=jsonObject.getJSONObject("stockF10");
            Gson gson=new Gson();
            StockF10 stockF10=gson.fromJson(jsonObject.optString("stockF10"),StockF10.class);
            // After Gson has filled the typed fields, the same object is serialized back to text
            // and stored in bbStr.
            stockF10.setBbStr(stockF10Object.toString());
            requestResponse.setObj(stockF10);
        }
        return requestResponse;
    }

    @Override
    public String getUrl() {
        return "/service/stock/f10";
    }

}
