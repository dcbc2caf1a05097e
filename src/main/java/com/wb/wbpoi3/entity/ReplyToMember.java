/*
 * Holds only a nickName string, with one getter and setter.
 */
package com.wb.wbpoi3.entity;

/*
 * 被回复的用户
 * */
public class ReplyToMember {
    private String nickName;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
