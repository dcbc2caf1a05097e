/*
 * Parses a login response into a RequestResponse that carries a LoginInfoVo.
 */
package com.wb.wbpoi3.parse;

import com.google.gson.Gson;
import com.wb.wbpoi3.entity.LoginInfoVo;
import com.wb.wbpoi3.entity.RequestResponse;
import com.wb.wbpoi3.event.Parse;

import org.json.JSONObject;

public class LoginParse extends Parse {
    @Override
    public RequestResponse parse(String json) throws Exception {
        JSONObject jsonObject=new JSONObject(json);
        RequestResponse requestResponse=requestResponse(jsonObject);
        // No success check guards this step: the whole body is always mapped onto LoginInfoVo and
        // set as the result object, whatever the envelope code is.
        LoginInfoVo loginInfoVo=new Gson().fromJson(json,LoginInfoVo.class);
        requestResponse.setObj(loginInfoVo);
        return requestResponse;
    }

    @Override
    public String getUrl() {
        return "/service/member/login";
    }

}
