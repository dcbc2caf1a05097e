package com.wb.wbpoi3.entity;

/*
    个股详情-F10    利润表
 */
public class F10ProfitReportVo {
    /**
     * No method here sets or reads these fields.
     */
    private String d;//报告日期
    private String jlr;//净利润(亿)
    private String tbzzl;//同比增长率(%)
    private String ftbzzl;//去非同比增长率(%)
}
