/*
 * Parses the stock alert reply into a single AlarmVo. On a SUCCESS code it reads "stockAlert" into
 * an AlarmVo, swaps a null for a new empty AlarmVo, then attaches the "stockInfo" object as its
 * StockListVo. This way the stock data is attached even when no alert is set.
 */
package com.wb.wbpoi3.parse;

import com.google.gson.Gson;
import com.wb.wbpoi3.config.SysConstance;
import com.wb.wbpoi3.entity.AlarmVo;
import com.wb.wbpoi3.entity.RequestResponse;
import com.wb.wbpoi3.entity.StockListVo;
import com.wb.wbpoi3.event.Parse;

import org.json.JSONObject;

public class StockAlarmParse extends Parse {


    @Override
    public RequestResponse parse(String jsonStr) throws Exception {
        JSONObject jsonObject = new JSONObject(jsonStr);
        RequestResponse requestResponse = requestResponse(jsonObject);
        if (requestResponse.getCode() == SysConstance.SUCCESS) {
            Gson gson = new Gson();
            AlarmVo alarmVo = gson.fromJson(jsonObject.optString("stockAlert"), AlarmVo.class);
            // A stock with no alert set may come without "stockAlert": it reads as an empty alert.
            if (alarmVo == null) {
                alarmVo = new AlarmVo();
            }
            // The null swap above must come first, since setStockInfo would otherwise be called on
            // a null AlarmVo.
            StockListVo stockListVo = gson.fromJson(jsonObject.optString("stockInfo"), StockListVo.class);
            alarmVo.setStockInfo(stockListVo);
            requestResponse.setObj(alarmVo);
        }
        return requestResponse;
    }

    @Override
    public String getUrl() {
        return "/service/stock/alert_get";
    }
}
