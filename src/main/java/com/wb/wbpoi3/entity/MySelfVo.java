/*
 * An empty class that declares no fields or methods and holds no data.
 */
package com.wb.wbpoi3.entity;

public class MySelfVo {
}
