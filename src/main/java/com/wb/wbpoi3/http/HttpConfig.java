/*
 * Keeps the server address in one static field shared by every instance, and turns image paths
 * into full URLs against it.
 */
package com.wb.wbpoi3.http;

/*
 * 服务器地址配置
 * */
public class HttpConfig {

    private static String baseUrl = "http://127.0.0.1:8080";

    public HttpConfig() {
    }

    public static String getBaseUrl() {
        return baseUrl;
    }

    public static void setBaseUrl(String url) {
        baseUrl = url;
    }

    /**
     * 完整地址原样返回，相对路径加上服务器地址，null 和 "" 返回 ""
     */
    public String getImageUrl(String img) {
        if (img == null || img.length() == 0) {
            return "";
        }
        if (img.startsWith("http://") || img.startsWith("https://")) {
            return img;
        }
        // For example "img/a.jpg" becomes baseUrl + "/img/a.jpg", while "/img/a.jpg" is appended
        // without a second slash.
        return baseUrl + (img.startsWith("/") ? "" : "/") + img;
    }
}
