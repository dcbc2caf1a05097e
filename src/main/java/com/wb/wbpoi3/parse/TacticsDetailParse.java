/*
 * Parses the picker detail response: after the inherited helper builds the RequestResponse, a
 * SUCCESS status leads to binding the stockPickerInfo object into one StockPickerInfoVo as the
 * payload, otherwise the payload is left as the helper set it. getUrl gives the matching endpoint
 * path.
 */
package com.wb.wbpoi3.parse;

import com.google.gson.Gson;
import com.wb.wbpoi3.config.SysConstance;
import com.wb.wbpoi3.entity.RequestResponse;
import com.wb.wbpoi3.entity.StockPickerInfoVo;
import com.wb.wbpoi3.event.Parse;

import org.json.JSONObject;

/**
 * 荐股 详情
 *
 */

public class TacticsDetailParse extends Parse {


    public RequestResponse parse(String result) throws Exception {

        JSONObject jsonObject = new JSONObject(result);

        RequestResponse requestResponse = requestResponse(jsonObject);

            if (requestResponse.getCode()==SysConstance.SUCCESS) {

            Gson gson = new Gson();

                // The nested object comes back from optString as JSON text, so Gson binds it
                // straight into the class without a TypeToken.
                String  stockPickerInfoJson = jsonObject.optString("stockPickerInfo");
                StockPickerInfoVo stockPickerInfoVo = gson.fromJson(stockPickerInfoJson, StockPickerInfoVo.class);
                requestResponse.setObj(stockPickerInfoVo);
            }

        return requestResponse;
    }

    @Override
    public String getUrl() {
        return "/service/picker/stock_list";
    }
}
