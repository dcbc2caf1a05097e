/*
 * Parses the member's own topic list. When the envelope code is a success, the topicList array is
 * deserialized into BBSTopicListVo items that become the result object.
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

public class MBBSParse extends Parse {
    @Override
    public RequestResponse parse(String json) throws Exception {
        JSONObject jsonObject=new JSONObject(json);
        RequestResponse requestResponse=requestResponse(jsonObject);
        if (requestResponse.getCode()==SysConstance.SUCCESS){
            Gson gson=new Gson();
            // The body handling matches BBSParse exactly and only the service path in getUrl
            // differs, so a change to the topicList format must be made in both.
            List<BBSTopicListVo>bbsTopicListVoList=gson.fromJson(jsonObject.optString("topicList"),new TypeToken<List<BBSTopicListVo>>(){}.getType());
              requestResponse.setObj(bbsTopicListVoList);
        }
        return requestResponse;
    }

    @Override
    public String getUrl() {
        return "/service/member/my_topic_list";
    }

}
