/*
 * An empty class with no fields or methods; instances hold no data.
 */
package com.wb.wbpoi3.entity;

public class MarketListVo {
}
