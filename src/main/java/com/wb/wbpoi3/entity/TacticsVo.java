/*
 * Declares an empty entity type with no fields or methods, so its instances carry no data.
 */
package com.wb.wbpoi3.entity;

public class TacticsVo {
}
