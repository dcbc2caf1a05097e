/*
 * Result bean passed to request callbacks. Callers cast obj, as TwoFragment does to a map, and
 * compare code with SysConstance.SUCCESS.
 */
package com.wb.wbpoi3.entity;

/*
 * 请求结果：code 为 retCode，msg 为 retMsg，obj 为解析出的数据
 * */
public class RequestResponse {
    private int code;
    private String msg;
    private Object obj;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Object getObj() {
        return obj;
    }

    public void setObj(Object obj) {
        this.obj = obj;
    }
}
