/*
 * Parses the company list reply. With a SUCCESS code, the "companyList" array becomes
 * List<CompanyAllListVo> as obj. The TypeToken is what lets Gson produce CompanyAllListVo entries
 * rather than untyped maps. Other codes leave obj untouched by this method.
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

public class PageCompanyHttpParse extends Parse {

    @Override
    public RequestResponse parse(String jsonStr) throws Exception {
        JSONObject jsonObject = new JSONObject(jsonStr);
        RequestResponse requestResponse = requestResponse(jsonObject);
        if (requestResponse.getCode() == SysConstance.SUCCESS) {
            Gson gson = new Gson();
            List<CompanyAllListVo> companyAllListVos = gson.fromJson(jsonObject.optString("companyList"), new TypeToken<List<CompanyAllListVo>>() {
            }.getType());
            requestResponse.setObj(companyAllListVos);
        }
        return requestResponse;
    }

    @Override
    public String getUrl() {
        return "/service/company/list";
    }
}
