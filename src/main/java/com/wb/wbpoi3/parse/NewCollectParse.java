/*
 * Parses the favourite news reply. With a SUCCESS code, the "newsList" array becomes
 * List<NewsListVo> and is wrapped in a map under the same "newsList" key, matching the other news
 * results. On other codes, obj is not set here.
 */
package com.wb.wbpoi3.parse;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wb.wbpoi3.config.SysConstance;
import com.wb.wbpoi3.entity.NewsListVo;
import com.wb.wbpoi3.entity.RequestResponse;
import com.wb.wbpoi3.event.Parse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class NewCollectParse extends Parse {
    @Override
    public RequestResponse parse(String jsonStr) throws Exception {
        JSONObject jsonObject = new JSONObject(jsonStr);
        RequestResponse requestResponse = requestResponse(jsonObject);
        if (requestResponse.getCode() == SysConstance.SUCCESS) {
            Gson gson = new Gson();
            String newsListStr = jsonObject.optString("newsList");
            List<NewsListVo> newsLists = gson.fromJson(newsListStr, new TypeToken<List<NewsListVo>>() {
            }.getType());
            // Callers read obj as a Map<String, Object> and cast the "newsList" entry back to its
            // list type.
            Map<String, Object> dataInfo = new HashMap<>();
            dataInfo.put("newsList", newsLists);
            requestResponse.setObj(dataInfo);
        }
        return requestResponse;
    }

    @Override
    public String getUrl() {
        return "/service/member/favorite_news";
    }
}
