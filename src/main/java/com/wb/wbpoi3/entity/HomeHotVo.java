/*
 * Declares an empty class; instances carry no data and use Object's defaults.
 */
package com.wb.wbpoi3.entity;

public class HomeHotVo {
}
