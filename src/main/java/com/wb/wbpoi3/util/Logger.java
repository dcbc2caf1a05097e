/*
 * Offers static logging methods whose bodies are empty, so every call, including the ones made
 * from the other utilities here, discards its tag and message and produces no output.
 */
package com.wb.wbpoi3.util;

/**
 * 本地log工具类
 */
public class Logger
{
    private static final String TAG = "WABEIPOI3";
    private static final boolean DEBUG = false;
    
    public static void i(String tag, Object msg)
    {
    }
    
    public static void e(String tag, Object msg)
    {
    }
    
    public static void e(String tag, Object msg, Throwable tr)
    {
    }
    
    public static void d(String tag, Object msg)
    {
    }
    
    public static void print(String tag, Object msg)
    {
    }
    public static void println(String tag, Object msg)
    {
    }
    
}
