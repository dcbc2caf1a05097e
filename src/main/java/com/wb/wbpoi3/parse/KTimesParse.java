/*
 * Builds an intraday timeline from the same /service/stock/kline path that KDateParse uses. On
 * success a KTimelineInfo is mapped from klineInfo.maiMai, then the pipe-separated data string is
 * split into TimesEntity points holding time, price, average price and volume. The first and last
 * points are recorded on the info object, and the list is padded before being attached. The info
 * object becomes the result object.
 */
package com.wb.wbpoi3.parse;

import com.google.gson.Gson;
import com.wb.wbpoi3.config.SysConstance;
import com.wb.wbpoi3.entity.KTimelineInfo;
import com.wb.wbpoi3.entity.RequestResponse;
import com.wb.wbpoi3.entity.TimesEntity;
import com.wb.wbpoi3.event.Parse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class KTimesParse extends Parse {
    @Override
    public RequestResponse parse(String json) throws Exception {
        JSONObject jsonObject=new JSONObject(json);
        RequestResponse requestResponse=requestResponse(jsonObject);
        if (requestResponse.getCode()==SysConstance.SUCCESS){
            Gson gson=new Gson();
            // klineInfo must be present, because optJSONObject returns null for a missing key and
            // both reads call methods on its result.
            KTimelineInfo kTimeLineInfo=gson.fromJson(jsonObject.optJSONObject("klineInfo").optString("maiMai"),KTimelineInfo.class);
            String dataStr=jsonObject.optJSONObject("klineInfo").optString("data");
            List<TimesEntity> timesEntities=new ArrayList<>();
            if (dataStr.length()>0){
                String[]dateList=dataStr.split("\\|");
                // Only more than three records are converted. With three or fewer, or with an
                // empty data string, the timeline stays empty and lastValue and newestValue are
                // not set.
                if (dateList.length>3){
                    for (String s:dateList) {
                        String []data=s.split(",");
                        TimesEntity timesEntity=new TimesEntity();
                        timesEntity.setShiJian(data[0]);
                        // Price and average price are scaled by 100 as in KDateParse, so 9.87
                        // becomes about 987.0.
                        float cjj=Float.parseFloat(data[1])*100;
                        timesEntity.setChengJiaoJia(cjj);
                        float jj=Float.parseFloat(data[2])*100;
                        timesEntity.setJunJia(jj);
                        int cjl=Integer.parseInt(data[3]);
                        timesEntity.setChengJiaoLiang(cjl);
                        timesEntities.add(timesEntity);
                    }
                    if (timesEntities.size()>0) {
                        // newestValue is the first record and lastValue the final one, kept in the
                        // order the server sent them.
                        kTimeLineInfo.setLastValue(timesEntities.get(timesEntities.size() - 1));
                        kTimeLineInfo.setNewestValue(timesEntities.get(0));
                    }
                    // pad the front of the timeline up to 240 points with the last value
                    int lastSize=240-timesEntities.size();
                    // For example, 100 points leave lastSize at 140, so 140 entries with a null
                    // time and the final record's price, average and volume are inserted at index
                    // 0 until the list holds 240. With more than 240 points lastSize is negative
                    // and the loop does not run.
                    if (timesEntities.size()!=240){
                         for (int i = 0; i < lastSize; i++) {
                             timesEntities.add(0,new TimesEntity(null,kTimeLineInfo.getLastValue().getChengJiaoJia(),kTimeLineInfo.getLastValue().getJunJia(),kTimeLineInfo.getLastValue().getChengJiaoLiang()));
                         }
                    }
                }
            }
            kTimeLineInfo.setTimesEntities(timesEntities);
            requestResponse.setObj(kTimeLineInfo);
        }
        return requestResponse;
    }

    @Override
    public String getUrl() {
        return "/service/stock/kline";
    }

}
