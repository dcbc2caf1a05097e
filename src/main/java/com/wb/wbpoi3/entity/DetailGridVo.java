/*
 * An empty class with no fields or methods.
 */
package com.wb.wbpoi3.entity;

public class DetailGridVo {
}
