/*
 * Parses the hot stock list response. When the envelope code is a success, the stockHotList array
 * is mapped into HomeStockHotListVo items for the result object.
 */
package com.wb.wbpoi3.parse;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wb.wbpoi3.config.SysConstance;
import com.wb.wbpoi3.entity.HomeStockHotListVo;
import com.wb.wbpoi3.entity.RequestResponse;
import com.wb.wbpoi3.event.Parse;

import java.util.List;

import org.json.JSONObject;

public class HotParse extends Parse {
    @Override
    public RequestResponse parse(String json) throws Exception {
        JSONObject jsonObject=new JSONObject(json);
        RequestResponse requestResponse=requestResponse(jsonObject);
        if (requestResponse.getCode()==SysConstance.SUCCESS){
            Gson gson=new Gson();
            // IndexParse reads the same stockHotList key into the same element type, so both
            // endpoints yield lists of one shape. The TypeToken preserves that List type at
            // runtime.
            List<HomeStockHotListVo>homeStockHotListVos=gson.fromJson(jsonObject.optString("stockHotList"),new TypeToken<List<HomeStockHotListVo>>(){}.getType());
            requestResponse.setObj(homeStockHotListVos);
        }
        return requestResponse;
    }

    @Override
    public String getUrl() {
        return "/service/stock/hot_list";
    }

}
