/*
 * Parses the share info reply. Only on a SUCCESS code is the "shareInfo" object mapped by Gson
 * onto a ShareVo and stored as obj. On any other code, obj is left as the inherited helper built
 * it.
 */
package com.wb.wbpoi3.parse;

import com.google.gson.Gson;
import com.wb.wbpoi3.config.SysConstance;
import com.wb.wbpoi3.entity.RequestResponse;
import com.wb.wbpoi3.entity.ShareVo;
import com.wb.wbpoi3.event.Parse;

import org.json.JSONObject;

public class ShareParse extends Parse {
    @Override
    public RequestResponse parse(String jsonStr) throws Exception {
        JSONObject jsonObject = new JSONObject(jsonStr);
        RequestResponse requestResponse = requestResponse(jsonObject);
        if (requestResponse.getCode() == SysConstance.SUCCESS) {
            ShareVo shareVo = new Gson().fromJson(jsonObject.optString("shareInfo"), ShareVo.class);
            requestResponse.setObj(shareVo);
        }
        return requestResponse;
    }

    @Override
    public String getUrl() {
        return "/service/sys/share";
    }
}
