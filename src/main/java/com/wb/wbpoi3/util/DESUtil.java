/*
 * Encrypts strings for the cache using DES in ECB mode with PKCS5 padding. Encrypt and decrypt
 * must be given the same key. Both report failure by returning "" instead of throwing.
 */
package com.wb.wbpoi3.util;

import android.util.Base64;

import java.nio.charset.Charset;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/*
 * DES 加解密（缓存用），密钥取 key 的前 8 个字节，密文为 Base64
 * */
public class DESUtil {

    private static final Charset UTF8 = Charset.forName("UTF-8");

    public String encrypt(String data, String key) {
        try {
            byte[] bytes = cipher(Cipher.ENCRYPT_MODE, key).doFinal(data.getBytes(UTF8));
            return Base64.encodeToString(bytes, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 无法解密时返回 ""
     */
    public String decrypt(String data, String key) {
        try {
            // The NO_WRAP flag here must match the one encrypt uses.
            byte[] bytes = cipher(Cipher.DECRYPT_MODE, key).doFinal(Base64.decode(data, Base64.NO_WRAP));
            return new String(bytes, UTF8);
        } catch (Exception e) {
            return "";
        }
    }

    private Cipher cipher(int mode, String key) throws Exception {
        // Key bytes are cut or padded to 8: "abcdefghij" uses "abcdefgh", and a shorter key is
        // filled out with zero bytes.
        SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(key.getBytes(UTF8), 8), "DES");
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        cipher.init(mode, keySpec);
        return cipher;
    }
}
