/*
 * Describes the topic a forwarded post came from: its title, the nickname of the person who
 * forwarded it, and its id. Every field starts as an empty string rather than null, and toString
 * prints all three.
 */
package com.wb.wbpoi3.entity;

public class BBSFromTopicVo {

    //转发列表
    private String topicTitle = ""; //概述的标题
    private String nickName = ""; //转发人

    @Override
    public String toString() {
        return "BBSFromTopicVo{" +
                "topicTitle='" + topicTitle + '\'' +
                ", nickName='" + nickName + '\'' +
                ", topicId='" + topicId + '\'' +
                '}';
    }

    private String topicId = ""; // 转发的ID标识

    public String getTopicTitle() {
        return topicTitle;
    }

    public void setTopicTitle(String topicTitle) {
        this.topicTitle = topicTitle;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }
}
