/*
 * Builds a RequestResponse for a single message. On a SUCCESS code, the "message" object comes
 * back as JSON text from optString, and Gson maps it onto one MessageVo stored as obj. On any
 * other code, obj is left as the helper set it.
 */
package com.wb.wbpoi3.parse;

import com.google.gson.Gson;
import com.wb.wbpoi3.config.SysConstance;
import com.wb.wbpoi3.entity.MessageVo;
import com.wb.wbpoi3.entity.RequestResponse;
import com.wb.wbpoi3.event.Parse;

import org.json.JSONObject;

public class MsgDetailParse extends Parse {
    @Override
    public RequestResponse parse(String jsonStr) throws Exception {
        JSONObject jsonObject = new JSONObject(jsonStr);
        RequestResponse requestResponse = requestResponse(jsonObject);
        if (requestResponse.getCode() == SysConstance.SUCCESS) {
            MessageVo msgVo = new Gson().fromJson(jsonObject.optString("message"), MessageVo.class);
            requestResponse.setObj(msgVo);
        }
        return requestResponse;
    }

    @Override
    public String getUrl() {
        return "/service/message/get";
    }
}
