package com.wb.wbpoi3.config;

/**
 * 广播常量类
 */
public class BroadcastContance {
    /* 登录成功 */
    public static final String LOGIN_SUCCESS = "COM.WABEI.CUSTOMER.LOGINED";
}
