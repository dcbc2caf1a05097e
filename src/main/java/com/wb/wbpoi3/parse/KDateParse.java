/*
 * Turns the kline response into a list of daily candles. The base class reads the envelope, and on
 * success the pipe-separated data string in klineInfo is split into records, each parsed into a
 * KlineDateVo. The resulting list becomes the result object.
 */
package com.wb.wbpoi3.parse;

import com.wb.wbpoi3.config.SysConstance;
import com.wb.wbpoi3.entity.KlineDateVo;
import com.wb.wbpoi3.entity.RequestResponse;
import com.wb.wbpoi3.event.Parse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class KDateParse extends Parse {
    @Override
    public RequestResponse parse(String json) throws Exception {
        JSONObject jsonObject=new JSONObject(json);
        RequestResponse requestResponse=requestResponse(jsonObject);
        if (requestResponse.getCode()==SysConstance.SUCCESS){
            // klineInfo must be present. Its data string holds records split by '|', each with six
            // comma-separated fields in the order of the setters below. An empty string holds no
            // records.
            JSONObject klineInfoObject=jsonObject.optJSONObject("klineInfo");
            String dataStr=klineInfoObject.optString("data");
            // The length check matters because splitting an empty string yields one empty record,
            // which would then fail when its fields are parsed.
            String[]dateList=dataStr.length()==0?new String[0]:dataStr.split("\\|");
            List<KlineDateVo>klineDateVos=new ArrayList<>();
            // Walking backwards reverses the record order, so for data a|b|c the list holds c, b,
            // a.
            for (int i = dateList.length - 1; i >= 0; i--) {
                String s=dateList[i];
                String []data=s.split(",");
                KlineDateVo klineDateVo=new KlineDateVo();
                klineDateVo.setShiJian(data[0]);
                // Prices are scaled by 100, so a field of 12.34 is stored as about 1234.0 in
                // float.
                klineDateVo.setKaiPanJia(Float.parseFloat(data[1])*100);
                klineDateVo.setShouPanJia(Float.parseFloat(data[2])*100);
                klineDateVo.setZuiGaoJia(Float.parseFloat(data[3])*100);
                klineDateVo.setZuiDiJia(Float.parseFloat(data[4])*100);
                // Volume must fit in an int. A non-numeric or larger field makes Integer.parseInt
                // throw, which aborts the whole parse.
                klineDateVo.setChengJiaoLiang(Integer.parseInt(data[5]));
                klineDateVos.add(klineDateVo);
            }
            requestResponse.setObj(klineDateVos);
        }
        return requestResponse;
    }

    @Override
    public String getUrl() {
        return "/service/stock/kline";
    }

}
