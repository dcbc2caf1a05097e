/*
 * Parses an upload response: the inherited helper reads the status, and only on SUCCESS is the
 * whole response text, not a nested key, bound into an UploadResponse and set as the payload.
 * getUrl names the upload endpoint.
 */
package com.wb.wbpoi3.parse;

import com.google.gson.Gson;
import com.wb.wbpoi3.config.SysConstance;
import com.wb.wbpoi3.entity.RequestResponse;
import com.wb.wbpoi3.entity.UploadResponse;
import com.wb.wbpoi3.event.Parse;

import org.json.JSONObject;

/**
 * 上传图片
 *
 */
public class UploadFileParse extends Parse {


    public RequestResponse parse(String result) throws Exception {


        JSONObject jsonObject = new JSONObject(result);

        RequestResponse requestResponse = requestResponse(jsonObject);

        if (requestResponse.getCode()==SysConstance.SUCCESS) {

            Gson gson = new Gson();

            // Binds from result itself, so UploadResponse fields map onto the top-level keys of
            // the response.
            UploadResponse uploadResponse = gson.fromJson(result, UploadResponse.class);

            requestResponse.setObj(uploadResponse);//文件的具体信息
        }

        return requestResponse;
    }

    @Override
    public String getUrl() {
        return "/service/file/upload";
    }
}
