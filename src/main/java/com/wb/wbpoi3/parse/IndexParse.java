/*
 * Assembles the home screen data. Once the envelope code is a success, four sections of the
 * response are each deserialized with one shared Gson instance and collected in a map, which
 * becomes the result object. The sections are the stat info, deal info, hot list and module info,
 * parsed in sequence from their own keys.
 */
package com.wb.wbpoi3.parse;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wb.wbpoi3.config.SysConstance;
import com.wb.wbpoi3.entity.HomeModuleInfoVo;
import com.wb.wbpoi3.entity.HomeStockDealInfoVo;
import com.wb.wbpoi3.entity.HomeStockHotListVo;
import com.wb.wbpoi3.entity.HomeStockStatInfoVo;
import com.wb.wbpoi3.entity.RequestResponse;
import com.wb.wbpoi3.event.Parse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class IndexParse extends Parse {
    @Override
    public RequestResponse parse(String json) throws Exception {
        JSONObject jsonObject=new JSONObject(json);
        RequestResponse requestResponse=requestResponse(jsonObject);
        if (requestResponse.getCode()==SysConstance.SUCCESS){
            Gson gson=new Gson();
            // Values are held as Object, so callers read each section from this map by key and
            // must cast it to its type.
            Map<String,Object>map=new HashMap<>();
            String stockStatInfoStr=jsonObject.optString("stockStatInfo");
            HomeStockStatInfoVo homeStockStatInfoVo=gson.fromJson(stockStatInfoStr,HomeStockStatInfoVo.class);
            map.put("stockStatInfo",homeStockStatInfoVo);
            String stockDealInfoStr=jsonObject.optString("stockDealInfo");
            HomeStockDealInfoVo homeStockDealInfoVo=gson.fromJson(stockDealInfoStr,HomeStockDealInfoVo.class);
            // The map key here is dealInfoVo, not the JSON key stockDealInfo, so a caller looking
            // up stockDealInfo finds nothing.
            map.put("dealInfoVo",homeStockDealInfoVo);
            String stockHotListStr=jsonObject.optString("stockHotList");
            // Only the hot list is a JSON array, so it alone needs a TypeToken for its List
            // element type.
            List<HomeStockHotListVo>homeStockHotListVos=gson.fromJson(stockHotListStr,new TypeToken<List<HomeStockHotListVo>>(){}.getType());
            map.put("stockHotList",homeStockHotListVos);
            String moduleInfoStr=jsonObject.optString("moduleInfo");
            HomeModuleInfoVo homeModuleInfoVo=gson.fromJson(moduleInfoStr,HomeModuleInfoVo.class);
            map.put("moduleInfo",homeModuleInfoVo);
            requestResponse.setObj(map);
        }
        return requestResponse;
    }

    @Override
    public String getUrl() {
        return "/service/app/index";
    }

}
