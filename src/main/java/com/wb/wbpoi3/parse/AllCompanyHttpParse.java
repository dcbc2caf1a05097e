/*
 * Turns a company-list response into a RequestResponse. The envelope code is read first, and only
 * on success is the list nested two levels down deserialized with Gson into the result object.
 * getUrl names the service path this parser pairs with.
 */
package com.wb.wbpoi3.parse;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wb.wbpoi3.config.SysConstance;
import com.wb.wbpoi3.entity.CompanyAllListVo;
import com.wb.wbpoi3.entity.RequestResponse;
import com.wb.wbpoi3.event.Parse;

import java.util.List;

import org.json.JSONObject;

public class AllCompanyHttpParse extends Parse {
    @Override
    public RequestResponse parse(String json) throws Exception {
        JSONObject jsonObject=new JSONObject(json);
        RequestResponse requestResponse=requestResponse(jsonObject);
        if (requestResponse.getCode()==SysConstance.SUCCESS){
            Gson gson=new Gson();
            // The list sits inside companyAllInfo, so that field is parsed again as an object
            // before companyAllList is read. If companyAllInfo is missing, the inner JSONObject
            // constructor throws and the exception propagates out of parse. The TypeToken keeps
            // the List element type, which erasure would otherwise drop.
            List<CompanyAllListVo>companyAllListVos=gson.fromJson(new JSONObject(jsonObject.optString("companyAllInfo")).optString("companyAllList"),new TypeToken<List<CompanyAllListVo>>(){}.getType());
            requestResponse.setObj(companyAllListVos);
        }
        return requestResponse;
    }

    @Override
    public String getUrl() {
        return "/service/company/all_list";
    }

}
