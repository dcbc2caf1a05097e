/*
 * Parses the stock report list. "reportList" is read into List<ReportVo> with a TypeToken and set
 * directly as obj. No SUCCESS check is made, so a failed reply still sets obj, possibly to null
 * when the key is absent.
 */
package com.wb.wbpoi3.parse;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wb.wbpoi3.entity.ReportVo;
import com.wb.wbpoi3.entity.RequestResponse;
import com.wb.wbpoi3.event.Parse;

import java.util.List;

import org.json.JSONObject;

public class ReportParse extends Parse {
    @Override
    public RequestResponse parse(String jsonStr) throws Exception {
        JSONObject jsonObject = new JSONObject(jsonStr);
        RequestResponse requestResponse = requestResponse(jsonObject);
        Gson gson = new Gson();
        String reportListStr = jsonObject.optString("reportList");
        List<ReportVo> reportVos = gson.fromJson(reportListStr, new TypeToken<List<ReportVo>>() {
        }.getType());
        requestResponse.setObj(reportVos);
        return requestResponse;
    }

    @Override
    public String getUrl() {
        return "/service/stock/report_list";
    }
}
