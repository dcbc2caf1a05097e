/*
 * Parses a quote sub-list response. On success, the stockQuoteList array is deserialized into
 * StockListVo items that become the result object.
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

public class HpbParse extends Parse {
    @Override
    public RequestResponse parse(String json) throws Exception {
        JSONObject jsonObject=new JSONObject(json);
        RequestResponse requestResponse=requestResponse(jsonObject);
        if (requestResponse.getCode()==SysConstance.SUCCESS){
            Gson gson=new Gson();
            // The JSON key stockQuoteList differs from the stockList key that CreateNewParse
            // reads, although both produce StockListVo lists.
            List<StockListVo>stockQuoteListPhb=gson.fromJson(jsonObject.optString("stockQuoteList"),new TypeToken<List<StockListVo>>(){}.getType());
            requestResponse.setObj(stockQuoteListPhb);
        }
        return requestResponse;
    }

    @Override
    public String getUrl() {
        return "/service/quote/sub_list";
    }

}
