/*
 * Models one row of a forum topic list: author face and nickname, title and content, picture
 * links, counts of likes, clicks, replies and forwards, a like flag, a delete flag, the topic id
 * and an optional BBSFromTopicVo for the forwarded source. Every string field starts as an empty
 * string, so unset text reads as blank instead of null. fromTopic has no default and stays null
 * until it is set.
 */
package com.wb.wbpoi3.entity;

public class BBSTopicListVo {
    //主题列表

    private String topicContent = "";  //发表的主题-概述
    private String face = ""; //头像
    private String topicAddTime = ""; //发表日期
    private String topicTitle = "";
    private String topicPicture1 = "";
    /**
     * Counts are held as text; parse them before doing arithmetic, for example when adding one to
     * topicLikeNum after a like.
     */
    private String topicLikeNum = "";
    private String topicPictureSmall1 = "";
    private String topicClickNum = "";
    private String topicReplyNum = "";
    private String likeFlag = "";

    private String nickName = ""; //主体发布昵称
    private String topicForwardNum = "";
    /**
     * The flag values are strings, so compare with "-1", "0", "1" or "2" rather than with ints.
     */
    private String delFlag = "";   //  -1 自己转发 的主转 0其他人转发的主贴 , 1自己转发 的主贴,2转发自己的主转

    public String getFace() {
        return face;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public String getTopicAddTime() {
        return topicAddTime;
    }

    public void setTopicAddTime(String topicAddTime) {
        this.topicAddTime = topicAddTime;
    }

    public String getTopicTitle() {
        return topicTitle;
    }

    public void setTopicTitle(String topicTitle) {
        this.topicTitle = topicTitle;
    }

    public String getTopicPicture1() {
        return topicPicture1;
    }

    public void setTopicPicture1(String topicPicture1) {
        this.topicPicture1 = topicPicture1;
    }

    public String getTopicLikeNum() {
        return topicLikeNum;
    }

    public void setTopicLikeNum(String topicLikeNum) {
        this.topicLikeNum = topicLikeNum;
    }

    public String getTopicPictureSmall1() {
        return topicPictureSmall1;
    }

    public void setTopicPictureSmall1(String topicPictureSmall1) {
        this.topicPictureSmall1 = topicPictureSmall1;
    }

    public String getTopicClickNum() {
        return topicClickNum;
    }

    public void setTopicClickNum(String topicClickNum) {
        this.topicClickNum = topicClickNum;
    }

    public String getTopicReplyNum() {
        return topicReplyNum;
    }

    public void setTopicReplyNum(String topicReplyNum) {
        this.topicReplyNum = topicReplyNum;
    }

    public String getLikeFlag() {
        return likeFlag;
    }

    public void setLikeFlag(String likeFlag) {
        this.likeFlag = likeFlag;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getTopicForwardNum() {
        return topicForwardNum;
    }

    public void setTopicForwardNum(String topicForwardNum) {
        this.topicForwardNum = topicForwardNum;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    private String topicId = "";    //主题ID  根据这个字段来发表评论,点赞什么的

    public BBSFromTopicVo getFromTopic() {
        return fromTopic;
    }

    public void setFromTopic(BBSFromTopicVo fromTopic) {
        this.fromTopic = fromTopic;
    }

    /**
     * With no default, toString prints fromTopic=null until setFromTopic is called.
     */
    private BBSFromTopicVo fromTopic; //转发列表


    /**
     * Includes fromTopic's own toString, so a forwarded topic prints both records nested together.
     */
    @Override
    public String toString() {
        return "BBSTopicListVo{" +
                "face='" + face + '\'' +
                ", topicAddTime='" + topicAddTime + '\'' +
                ", topicTitle='" + topicTitle + '\'' +
                ", topicContent='" + topicContent + '\'' +
                ", topicPicture1='" + topicPicture1 + '\'' +
                ", topicLikeNum='" + topicLikeNum + '\'' +
                ", topicPictureSmall1='" + topicPictureSmall1 + '\'' +
                ", topicClickNum='" + topicClickNum + '\'' +
                ", topicReplyNum='" + topicReplyNum + '\'' +
                ", likeFlag='" + likeFlag + '\'' +
                ", nickName='" + nickName + '\'' +
                ", topicForwardNum='" + topicForwardNum + '\'' +
                ", delFlag='" + delFlag + '\'' +
                ", topicId='" + topicId + '\'' +
                ", fromTopic=" + fromTopic +
                '}';
    }


    /**
     * topicContent is printed fourth in toString even though its accessors come last.
     */
    public String getTopicContent() {
        return topicContent;
    }

    public void setTopicContent(String topicContent) {
        this.topicContent = topicContent;
    }
}
