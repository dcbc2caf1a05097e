package com.wb.wbpoi3.entity;

/*
 * 公司公告：与个股公告字段相同
 * */
public class CompanyNoticeListVo extends NoticeVo {
}
