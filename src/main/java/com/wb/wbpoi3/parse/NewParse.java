/*
 * Parses the news home reply into one map holding three lists: categories from "catList", and two
 * NewsListVo lists from "topNewsList" and "newsList". One Gson instance serves all three reads,
 * and the map keys match the JSON keys. No code check is made, so obj is set even on a failed
 * reply.
 */
package com.wb.wbpoi3.parse;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wb.wbpoi3.entity.CatListVo;
import com.wb.wbpoi3.entity.NewsListVo;
import com.wb.wbpoi3.entity.RequestResponse;
import com.wb.wbpoi3.event.Parse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class NewParse extends Parse {
    @Override
    public RequestResponse parse(String jsonStr) throws Exception {
        JSONObject jsonObject = new JSONObject(jsonStr);
        RequestResponse requestResponse = requestResponse(jsonObject);
        Gson gson = new Gson();
        String catListStr = jsonObject.optString("catList");
        List<CatListVo> catListVos = gson.fromJson(catListStr, new TypeToken<List<CatListVo>>() {
        }.getType());
        String topNewsListStr = jsonObject.optString("topNewsList");
        List<NewsListVo> topNewsListVos = gson.fromJson(topNewsListStr, new TypeToken<List<NewsListVo>>() {
        }.getType());
        String newsListStr = jsonObject.optString("newsList");
        List<NewsListVo> newsLists = gson.fromJson(newsListStr, new TypeToken<List<NewsListVo>>() {
        }.getType());
        // A key missing from the reply gives an empty string from optString and then null from
        // Gson, so that map entry holds null rather than an empty list.
        Map<String, Object> dataInfo = new HashMap<>();
        dataInfo.put("catList", catListVos);
        dataInfo.put("topNewsList", topNewsListVos);
        dataInfo.put("newsList", newsLists);
        requestResponse.setObj(dataInfo);
        return requestResponse;
    }

    @Override
    public String getUrl() {
        return "/service/news/list";
    }
}
