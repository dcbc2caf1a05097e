/*
 * Parses the comment picker response into a RequestResponse carrying a list of
 * StockListByCommentVo, with getUrl naming the endpoint. Unlike the category parser, it binds the
 * list whatever status code the inherited helper has read.
 */
package com.wb.wbpoi3.parse;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wb.wbpoi3.entity.RequestResponse;
import com.wb.wbpoi3.entity.StockListByCommentVo;
import com.wb.wbpoi3.event.Parse;

import java.util.List;

import org.json.JSONObject;

/**
 * 荐股 第二个
 *
 */

public class Tactics02Parse extends Parse {

    @Override
    public RequestResponse parse(String result) throws Exception {

        JSONObject jsonObject = new JSONObject(result);

        RequestResponse requestResponse = requestResponse(jsonObject);

        String  stockListByCommentJson = jsonObject.optString("stockListByComment");

        Gson gson = new Gson();

        // The TypeToken subclass preserves the generic List type, so Gson builds
        // StockListByCommentVo elements rather than generic maps.
        List<StockListByCommentVo> stockListByComment = gson.fromJson(stockListByCommentJson, new TypeToken<List<StockListByCommentVo>>(){}.getType());

        requestResponse.setObj(stockListByComment);

        return requestResponse;
    }

    @Override
    public String getUrl() {
        return "/service/picker/comment";
    }
}
