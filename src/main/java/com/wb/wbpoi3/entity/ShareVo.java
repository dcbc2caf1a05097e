/*
 * Bean of four strings, shareTitle, shareDes, shareLink and shareIcon, with a getter and setter
 * each and no checks. Any of them can still be null when read.
 */
package com.wb.wbpoi3.entity;

/*
 * 分享信息
 * */
public class ShareVo {
    private String shareTitle;
    private String shareDes;
    private String shareLink;
    private String shareIcon;

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareDes() {
        return shareDes;
    }

    public void setShareDes(String shareDes) {
        this.shareDes = shareDes;
    }

    public String getShareLink() {
        return shareLink;
    }

    public void setShareLink(String shareLink) {
        this.shareLink = shareLink;
    }

    public String getShareIcon() {
        return shareIcon;
    }

    public void setShareIcon(String shareIcon) {
        this.shareIcon = shareIcon;
    }
}
