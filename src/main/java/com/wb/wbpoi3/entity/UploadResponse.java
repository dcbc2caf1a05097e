/*
 * Carries the result of a file upload: the address of the stored picture and of its smaller
 * version, as plain settable strings.
 */
package com.wb.wbpoi3.entity;

/*
 * 上传文件结果
 * */
public class UploadResponse {
    private String pictureUrl;
    private String pictureSmallUrl;

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public String getPictureSmallUrl() {
        return pictureSmallUrl;
    }

    public void setPictureSmallUrl(String pictureSmallUrl) {
        this.pictureSmallUrl = pictureSmallUrl;
    }
}
