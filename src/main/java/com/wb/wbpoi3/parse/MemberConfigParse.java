/*
 * Parses a member config response. The base class reads the envelope code, and only a success
 * reply has its memberConfig object mapped by Gson onto a MemberConfigVo, which is set as the
 * result object.
 */
package com.wb.wbpoi3.parse;

import com.google.gson.Gson;
import com.wb.wbpoi3.config.SysConstance;
import com.wb.wbpoi3.entity.MemberConfigVo;
import com.wb.wbpoi3.entity.RequestResponse;
import com.wb.wbpoi3.event.Parse;

import org.json.JSONObject;

public class MemberConfigParse extends Parse {
    @Override
    public RequestResponse parse(String json) throws Exception {
        JSONObject jsonObject=new JSONObject(json);
        RequestResponse requestResponse=requestResponse(jsonObject);
        if (requestResponse.getCode()==SysConstance.SUCCESS){
            Gson gson=new Gson();
            // optString gives the nested object back as JSON text, which Gson then reads in a
            // second pass.
            MemberConfigVo memberConfigVo=gson.fromJson(jsonObject.optString("memberConfig"),MemberConfigVo.class);
             requestResponse.setObj(memberConfigVo);
        }
        return requestResponse;
    }

    @Override
    public String getUrl() {
        return "/service/member/config";
    }
}
