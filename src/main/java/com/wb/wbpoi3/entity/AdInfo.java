package com.wb.wbpoi3.entity;

/*
 * 广告信息
 * */
public class AdInfo {
}
