/*
 * Parses a member info response. When the envelope code equals SysConstance.SUCCESS, the
 * memberInfo object is mapped onto a MemberInfoVo for the result object.
 */
package com.wb.wbpoi3.parse;

import com.google.gson.Gson;
import com.wb.wbpoi3.config.SysConstance;
import com.wb.wbpoi3.entity.MemberInfoVo;
import com.wb.wbpoi3.entity.RequestResponse;
import com.wb.wbpoi3.event.Parse;

import org.json.JSONObject;

public class MemberInfoParse extends Parse {
    @Override
    public RequestResponse parse(String json) throws Exception {
        JSONObject jsonObject=new JSONObject(json);
        RequestResponse requestResponse=requestResponse(jsonObject);
        if (requestResponse.getCode()==SysConstance.SUCCESS){
            Gson gson=new Gson();
             // Other codes leave the result object unset here, so callers should check the code
             // before casting it.
             MemberInfoVo memberInfoVo=gson.fromJson(jsonObject.optString("memberInfo"),MemberInfoVo.class);
             requestResponse.setObj(memberInfoVo);
        }
        return requestResponse;
    }

    @Override
    public String getUrl() {
        return "/service/member/info";
    }

}
