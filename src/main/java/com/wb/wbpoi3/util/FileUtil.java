/*
 * Copies one file to another path with plain streams, creating the target folder first.
 */
package com.wb.wbpoi3.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件工具
 */
public class FileUtil {

    /**
     * 复制文件，目标目录不存在时先创建；成功返回 true
     */
    public static boolean copy(String src, String dst) {
        File dstFile = new File(dst);
        // Null for a bare file name; the file then goes to the working directory.
        if (dstFile.getParentFile() != null) {
            dstFile.getParentFile().mkdirs();
        }
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(src);
            out = new FileOutputStream(dstFile);
            byte[] buf = new byte[8192];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
            // true is returned only after the whole stream has been written. A close error in
            // finally is logged and does not change the result.
            return true;
        } catch (Exception e) {
            Logger.e("FileUtil", e);
            // Any failure, such as a missing source, is logged and gives false. A partly written
            // target is left in place.
            return false;
        } finally {
            try {
                if (in != null) in.close();
                if (out != null) out.close();
            } catch (Exception e) {
                Logger.e("FileUtil", e);
            }
        }
    }
}
