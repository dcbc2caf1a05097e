/*
 * Represents one reply as eight String fields plus a nested ReplyToMember object, each with a
 * plain getter and setter. The nested object is stored and returned by reference, so changes made
 * to it through any holder are shared. No field is validated and unset ones stay null.
 */
package com.wb.wbpoi3.entity;

/*
 * 回复实体类
 * */
public class ReplyListVo {

    private String content;//评论内容
    private String face;//回复者的头像
    private ReplyToMember replyToMember;//被回复者的实体类
    private String nickName;
    private String _t;
    private String commentId;
    /**
     * delFlag and addTime are plain text; the class neither interprets the flag nor parses the
     * time.
     */
    private String delFlag;
    private String addTime;
    private String memberId;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFace() {
        return face;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public ReplyToMember getReplyToMember() {
        return replyToMember;
    }

    /**
     * Keeps the given object itself, not a copy.
     */
    public void setReplyToMember(ReplyToMember replyToMember) {
        this.replyToMember = replyToMember;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String get_t() {
        return _t;
    }

    public void set_t(String _t) {
        this._t = _t;
    }

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    @Override
    public String toString() {
        // ReplyToMember is printed through its own toString without quotes, while every String
        // field is single-quoted; a null reference prints as null.
        return "ReplyListVo{" +
                "content='" + content + '\'' +
                ", face='" + face + '\'' +
                ", replyToMember=" + replyToMember +
                ", nickName='" + nickName + '\'' +
                ", _t='" + _t + '\'' +
                ", commentId='" + commentId + '\'' +
                ", delFlag='" + delFlag + '\'' +
                ", addTime='" + addTime + '\'' +
                ", memberId='" + memberId + '\'' +
                '}';
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }
}
