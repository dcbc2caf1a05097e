/*
 * Parses a company notice list response. After the base class reads the envelope, a success code
 * leads Gson to map noticeList into CompanyNoticeListVo items, which become the result object.
 * getUrl gives the matching service path.
 */
package com.wb.wbpoi3.parse;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wb.wbpoi3.config.SysConstance;
import com.wb.wbpoi3.entity.CompanyNoticeListVo;
import com.wb.wbpoi3.entity.RequestResponse;
import com.wb.wbpoi3.event.Parse;

import java.util.List;

import org.json.JSONObject;

public class CompanyDetailParse extends Parse {
    @Override
    public RequestResponse parse(String json) throws Exception {
        JSONObject jsonObject=new JSONObject(json);
        RequestResponse requestResponse=requestResponse(jsonObject);
        if (requestResponse.getCode()==SysConstance.SUCCESS){
            // A fresh Gson instance is built inline, and the TypeToken carries the List element
            // type past erasure so each entry becomes a CompanyNoticeListVo.
            List<CompanyNoticeListVo>companyNoticeListVos=new Gson().fromJson(jsonObject.optString("noticeList"),new TypeToken<List<CompanyNoticeListVo>>(){}.getType());
              requestResponse.setObj(companyNoticeListVos);
        }
        return requestResponse;
    }

    @Override
    public String getUrl() {
        return "/service/company/notice_list";
    }

}
