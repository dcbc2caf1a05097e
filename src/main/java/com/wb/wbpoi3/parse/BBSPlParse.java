/*
 * Parses the reply list of a forum topic. The replyList array is deserialized into ReplyListVo
 * items and placed in the result object only when the envelope code equals SysConstance.SUCCESS.
 */
package com.wb.wbpoi3.parse;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wb.wbpoi3.config.SysConstance;
import com.wb.wbpoi3.entity.ReplyListVo;
import com.wb.wbpoi3.entity.RequestResponse;
import com.wb.wbpoi3.event.Parse;

import java.util.List;

import org.json.JSONObject;

public class BBSPlParse extends Parse {
    @Override
    public RequestResponse parse(String json) throws Exception {
        JSONObject jsonObject=new JSONObject(json);
        RequestResponse requestResponse=requestResponse(jsonObject);
        if (requestResponse.getCode()==SysConstance.SUCCESS){
            Gson gson=new Gson();
            // TypeToken keeps the generic element type, so each array entry becomes a ReplyListVo
            // rather than a generic map.
            List<ReplyListVo>replyListVos=gson.fromJson(jsonObject.optString("replyList"),new TypeToken<List<ReplyListVo>>(){}.getType());
              requestResponse.setObj(replyListVos);
        }
        return requestResponse;
    }

    @Override
    public String getUrl() {
        return "/service/bbs/reply_list";
    }

}
