/*
 * Hashes UTF-8 text with MD5 into lowercase hex, and returns "" if MD5 is unavailable.
 */
package com.wb.wbpoi3.util;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/*
 * MD5 工具
 * */
public class MD5Util {

    /**
     * 返回 32 位小写十六进制的 MD5
     */
    public static String getMD5Values(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(Charset.forName("UTF-8")));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking to 0..255 with %02x gives exactly two digits per byte, so -1 prints "ff"
                // and 10 prints "0a".
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
    }
}
