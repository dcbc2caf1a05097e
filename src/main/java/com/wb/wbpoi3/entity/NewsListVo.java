/*
 * Describes one news list item as nine String fields, each with a plain getter and setter that
 * neither checks nor converts its value. The click count and time are kept as text like the rest,
 * so sorting or counting needs parsing first. Unset fields are null.
 */
package com.wb.wbpoi3.entity;

/*
 * 资讯列表实体类
 * */

public class NewsListVo {

    private  String newsFromSource;// 来源
    /**
     * The URL is stored as given; nothing here checks that it is well formed or absolute.
     */
    private  String newsUrl;//  网址
    /**
     * As a string, a count such as "1200" sorts before "300" under plain string comparison,
     * because '1' is less than '3'.
     */
    private  String newsClick;//  点击量
    private  String newsTime; // 时间
    private  String newsId;//  id
    private  String newsAuthor;// 作者
    /**
     * The picture reference is plain text; no loading or checking happens here.
     */
    private  String newsPicture; // 图片
    private  String newsInfo;// 摘要
    private  String newsTitle;// 标题

    @Override
    public String toString() {
        // Fields print in declaration order, each single-quoted; a null field prints as null.
        return "NewsListVo{" +
                "newsFromSource='" + newsFromSource + '\'' +
                ", newsUrl='" + newsUrl + '\'' +
                ", newsClick='" + newsClick + '\'' +
                ", newsTime='" + newsTime + '\'' +
                ", newsId='" + newsId + '\'' +
                ", newsAuthor='" + newsAuthor + '\'' +
                ", newsPicture='" + newsPicture + '\'' +
                ", newsInfo='" + newsInfo + '\'' +
                ", newsTitle='" + newsTitle + '\'' +
                '}';
    }

    public String getNewsFromSource() {
        return newsFromSource;
    }

    public void setNewsFromSource(String newsFromSource) {
        this.newsFromSource = newsFromSource;
    }

    public String getNewsUrl() {
        return newsUrl;
    }

    public void setNewsUrl(String newsUrl) {
        this.newsUrl = newsUrl;
    }

    public String getNewsClick() {
        return newsClick;
    }

    public void setNewsClick(String newsClick) {
        this.newsClick = newsClick;
    }

    public String getNewsTime() {
        return newsTime;
    }

    public void setNewsTime(String newsTime) {
        this.newsTime = newsTime;
    }

    public String getNewsId() {
        return newsId;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public String getNewsAuthor() {
        return newsAuthor;
    }

    public void setNewsAuthor(String newsAuthor) {
        this.newsAuthor = newsAuthor;
    }

    public String getNewsPicture() {
        return newsPicture;
    }

    public void setNewsPicture(String newsPicture) {
        this.newsPicture = newsPicture;
    }

    public String getNewsInfo() {
        return newsInfo;
    }

    public void setNewsInfo(String newsInfo) {
        this.newsInfo = newsInfo;
    }

    public String getNewsTitle() {
        return newsTitle;
    }

    public void setNewsTitle(String newsTitle) {
        this.newsTitle = newsTitle;
    }
}
