/*
 * Reads an upgrade-check response. After the base class takes the envelope code, a successful
 * reply has its appVersion object mapped by Gson onto an AppVersionVo, which is stored as the
 * result object.
 */
package com.wb.wbpoi3.parse;

import com.google.gson.Gson;
import com.wb.wbpoi3.config.SysConstance;
import com.wb.wbpoi3.entity.AppVersionVo;
import com.wb.wbpoi3.entity.RequestResponse;
import com.wb.wbpoi3.event.Parse;

import org.json.JSONObject;

public class AppVersionParse extends Parse {
    @Override
    public RequestResponse parse(String json) throws Exception {
        JSONObject jsonObject=new JSONObject(json);
        RequestResponse requestResponse=requestResponse(jsonObject);
        // On any other code the result object is not set here, so callers must check the code
        // before reading it.
        if (requestResponse.getCode()==SysConstance.SUCCESS){
            Gson gson=new Gson();
            AppVersionVo appVersionVo=gson.fromJson(jsonObject.optString("appVersion"),AppVersionVo.class);
            requestResponse.setObj(appVersionVo);
        }
        return requestResponse;
    }

    @Override
    public String getUrl() {
        return "/service/app/upgrade";
    }
}
