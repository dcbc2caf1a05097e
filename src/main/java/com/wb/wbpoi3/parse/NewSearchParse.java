/*
 * Parses a news search reply. "newsList" becomes List<NewsListVo>, stored in a map under
 * "newsList" so callers read it the same way as the other news results. The map is set as obj
 * whatever code the inherited helper returned, since no SUCCESS check is made.
 */
package com.wb.wbpoi3.parse;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wb.wbpoi3.entity.NewsListVo;
import com.wb.wbpoi3.entity.RequestResponse;
import com.wb.wbpoi3.event.Parse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class NewSearchParse extends Parse {
    @Override
    public RequestResponse parse(String jsonStr) throws Exception {
        JSONObject jsonObject = new JSONObject(jsonStr);
        RequestResponse requestResponse = requestResponse(jsonObject);
        Gson gson = new Gson();
        String newsListStr = jsonObject.optString("newsList");
        List<NewsListVo> newsLists = gson.fromJson(newsListStr, new TypeToken<List<NewsListVo>>() {
        }.getType());
        Map<String, Object> dataInfo = new HashMap<>();
        dataInfo.put("newsList", newsLists);
        requestResponse.setObj(dataInfo);
        return requestResponse;
    }

    @Override
    public String getUrl() {
        return "/service/news/search";
    }
}
