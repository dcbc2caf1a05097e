/*
 * Parses a forum topic list response. The base class reads the envelope code, and a successful
 * reply has its topicList array deserialized into BBSTopicListVo items that are set as the result
 * object.
 */
package com.wb.wbpoi3.parse;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wb.wbpoi3.config.SysConstance;
import com.wb.wbpoi3.entity.BBSTopicListVo;
import com.wb.wbpoi3.entity.RequestResponse;
import com.wb.wbpoi3.event.Parse;

import java.util.List;

import org.json.JSONObject;

public class BBSParse extends Parse {
    @Override
    public RequestResponse parse(String json) throws Exception {
        JSONObject jsonObject=new JSONObject(json);
        RequestResponse requestResponse=requestResponse(jsonObject);
        if (requestResponse.getCode()==SysConstance.SUCCESS){
            Gson gson=new Gson();
            // The anonymous TypeToken subclass captures List<BBSTopicListVo> at runtime so that
            // Gson builds typed elements. optString returns an empty string when topicList is
            // absent.
            List<BBSTopicListVo>bbsTopicListVoList=gson.fromJson(jsonObject.optString("topicList"),new TypeToken<List<BBSTopicListVo>>(){}.getType());
              requestResponse.setObj(bbsTopicListVoList);
        }
        return requestResponse;
    }

    @Override
    public String getUrl() {
        return "/service/bbs/topic_list";
    }

}
