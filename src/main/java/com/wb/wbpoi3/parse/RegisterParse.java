/*
 * Parses the registration reply. Gson maps the whole JSON body, not a sub-object, onto
 * LoginInfoVo, which becomes obj regardless of the reply code. The JSONObject is used only by the
 * inherited helper.
 */
package com.wb.wbpoi3.parse;

import com.google.gson.Gson;
import com.wb.wbpoi3.entity.LoginInfoVo;
import com.wb.wbpoi3.entity.RequestResponse;
import com.wb.wbpoi3.event.Parse;

import org.json.JSONObject;

public class RegisterParse extends Parse {
    @Override
    public RequestResponse parse(String jsonStr) throws Exception {
        JSONObject jsonObject = new JSONObject(jsonStr);
        RequestResponse requestResponse = requestResponse(jsonObject);
        LoginInfoVo loginInfoVo = new Gson().fromJson(jsonStr, LoginInfoVo.class);
        requestResponse.setObj(loginInfoVo);
        return requestResponse;
    }

    @Override
    public String getUrl() {
        return "/service/member/reg";
    }
}
