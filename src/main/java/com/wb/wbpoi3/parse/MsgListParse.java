/*
 * Parses a message list reply into a RequestResponse. Only with a SUCCESS code is the
 * "messageList" array turned into List<MessageVo>. The anonymous TypeToken subclass keeps the
 * generic element type, so Gson builds MessageVo entries instead of plain maps.
 */
package com.wb.wbpoi3.parse;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wb.wbpoi3.config.SysConstance;
import com.wb.wbpoi3.entity.MessageVo;
import com.wb.wbpoi3.entity.RequestResponse;
import com.wb.wbpoi3.event.Parse;

import java.util.List;

import org.json.JSONObject;

public class MsgListParse extends Parse {
    @Override
    public RequestResponse parse(String jsonStr) throws Exception {
        JSONObject jsonObject = new JSONObject(jsonStr);
        RequestResponse requestResponse = requestResponse(jsonObject);
        if (requestResponse.getCode() == SysConstance.SUCCESS) {
            List<MessageVo> messageVos = new Gson().fromJson(jsonObject.optString("messageList"), new TypeToken<List<MessageVo>>() {
            }.getType());
            requestResponse.setObj(messageVos);
        }
        return requestResponse;
    }

    @Override
    public String getUrl() {
        return "/service/message/list";
    }
}
