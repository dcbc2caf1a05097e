/*
 * Reads the message count reply: on a SUCCESS code, obj becomes the "messageNum" value.
 */
package com.wb.wbpoi3.parse;

import com.wb.wbpoi3.config.SysConstance;
import com.wb.wbpoi3.entity.RequestResponse;
import com.wb.wbpoi3.event.Parse;

import org.json.JSONObject;

public class MsgCountParse extends Parse {
    @Override
    public RequestResponse parse(String jsonStr) throws Exception {
        JSONObject jsonObject = new JSONObject(jsonStr);
        RequestResponse requestResponse = requestResponse(jsonObject);
        if (requestResponse.getCode() == SysConstance.SUCCESS) {
             // optString turns a numeric value into its text, so obj stays a String even when the
             // reply sends a number.
             String num = jsonObject.optString("messageNum");
            requestResponse.setObj(num);
        }
        return requestResponse;
    }

    @Override
    public String getUrl() {
        return "/service/message/num";
    }
}
