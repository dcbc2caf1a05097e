/*
 * Wraps a bitmap to upload as one multipart file part. The caller sets the field name, file name
 * and MIME type, and HttpRequestImpl sends them along with the JPEG bytes.
 */
package com.wb.wbpoi3.http.multipart;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/*
 * 上传的图片：name 为表单字段名，fileName 为文件名，getData 为 JPEG 数据
 * */
public class FormImage {

    private String name;
    private String fileName;
    private String mime;
    private String value;
    private Bitmap bitmap;

    public FormImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /**
     * Compresses at quality 90 on every call and returns a fresh array each time. The bitmap given
     * to the constructor must not be null.
     */
    public byte[] getData() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getMime() {
        return mime;
    }

    public void setMime(String mime) {
        this.mime = mime;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
