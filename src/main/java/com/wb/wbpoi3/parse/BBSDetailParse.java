/*
 * Parses a forum topic detail response, checking the envelope code and, on success, attaching a
 * TopicInfoVo to the result.
 */
package com.wb.wbpoi3.parse;

import com.google.gson.Gson;
import com.wb.wbpoi3.config.SysConstance;
import com.wb.wbpoi3.entity.RequestResponse;
import com.wb.wbpoi3.entity.TopicInfoVo;
import com.wb.wbpoi3.event.Parse;

import org.json.JSONObject;

public class BBSDetailParse extends Parse {
    @Override
    public RequestResponse parse(String json) throws Exception {
        JSONObject jsonObject=new JSONObject(json);
        RequestResponse requestResponse=requestResponse(jsonObject);
        if (requestResponse.getCode()==SysConstance.SUCCESS){
            // Unlike the list parsers, Gson maps the whole response body rather than one nested
            // field, so TopicInfoVo fields match top-level keys.
            TopicInfoVo topicInfoVo=new Gson().fromJson(json,TopicInfoVo.class);
              requestResponse.setObj(topicInfoVo);
        }
        return requestResponse;
    }

    @Override
    public String getUrl() {
        return "/service/bbs/topic_show";
    }

}
