/*
 * Parses a response from /service/member/at_list. When the envelope code is a success, the
 * memberAtList array is turned into MemberListVo items and stored as the result object.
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

public class MemeberListHisParse extends Parse {
    @Override
    public RequestResponse parse(String json) throws Exception {
        JSONObject jsonObject=new JSONObject(json);
        RequestResponse requestResponse=requestResponse(jsonObject);
        if (requestResponse.getCode()==SysConstance.SUCCESS){
            Gson gson=new Gson();
            // The JSON key is memberAtList, which matches the at_list path rather than the class
            // name. The TypeToken keeps the List element type for Gson.
            List<MemberListVo>memberListVos=gson.fromJson(jsonObject.optString("memberAtList"),new TypeToken<List<MemberListVo>>(){}.getType());
            requestResponse.setObj(memberListVos);
        }
        return requestResponse;
    }

    @Override
    public String getUrl() {
        return "/service/member/at_list";
    }

}
