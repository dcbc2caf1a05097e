/*
 * Base class for endpoint parsers: each subclass gives its path and turns the raw JSON response
 * into a RequestResponse, while requestResponse fills in the common code and message and leaves
 * obj for the subclass to set.
 */
package com.wb.wbpoi3.event;

import com.wb.wbpoi3.config.SysConstance;
import com.wb.wbpoi3.entity.RequestResponse;

import org.json.JSONObject;

/*
 * 接口数据解析，getUrl 为接口路径（接在 HttpConfig 的地址后面）
 * */
public abstract class Parse {

    public abstract RequestResponse parse(String json) throws Exception;

    public abstract String getUrl();

    /**
     * 读取 retCode（缺少时为 2000）和 retMsg，不设置 obj
     */
    protected RequestResponse requestResponse(JSONObject jsonObject) {
        RequestResponse requestResponse = new RequestResponse();
        requestResponse.setCode(jsonObject.optInt(SysConstance.RETCODE, SysConstance.ERROR));
        requestResponse.setMsg(jsonObject.optString(SysConstance.RETMSG));
        return requestResponse;
    }
}
