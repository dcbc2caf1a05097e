/*
 * Turns a JSON reply into a RequestResponse whose obj is a list of MemberListVo. The inherited
 * requestResponse helper builds the result first. Only when its code equals SysConstance.SUCCESS
 * is the "memberAtList" array read: optString hands it over as JSON text, and Gson rebuilds it as
 * typed list entries.
 */
package com.wb.wbpoi3.parse;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wb.wbpoi3.config.SysConstance;
import com.wb.wbpoi3.entity.MemberListVo;
import com.wb.wbpoi3.entity.RequestResponse;
import com.wb.wbpoi3.event.Parse;

import java.util.List;

import org.json.JSONObject;

public class MemeberListParse extends Parse {
    @Override
    public RequestResponse parse(String jsonStr) throws Exception {
        JSONObject jsonObject = new JSONObject(jsonStr);
        RequestResponse requestResponse = requestResponse(jsonObject);
        if (requestResponse.getCode() == SysConstance.SUCCESS) {
            List<MemberListVo> memberListVos = new Gson().fromJson(jsonObject.optString("memberAtList"), new TypeToken<List<MemberListVo>>() {
            }.getType());
            requestResponse.setObj(memberListVos);
        }
        return requestResponse;
    }

    @Override
    public String getUrl() {
        return "/service/member/at";
    }
}
