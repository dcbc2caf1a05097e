/*
 * Holds one message as eight String properties, each read and written through its own getter and
 * setter with no validation. Flags and types such as messageReadFlag and messageOpenType are free
 * text, so the class does not restrict them to any set of values. No call order is required and
 * unset fields stay null.
 */
package com.wb.wbpoi3.entity;

public class MessageVo {
    private String messagePushTime;
    /**
     * messageOpenValue is stored separately from messageOpenType, and nothing checks that the two
     * agree.
     */
    private String messageOpenValue;
    private String messageNo;
    private String messageContent;
    private String messageTitle;
    private String messageOpenType;
    /**
     * The read flag is a String, not a boolean, so "0", "false" and null are all distinct values
     * here.
     */
    private String messageReadFlag;
    private String messageType;

    public String getMessagePushTime() {
        return messagePushTime;
    }

    public void setMessagePushTime(String messagePushTime) {
        this.messagePushTime = messagePushTime;
    }

    public String getMessageOpenValue() {
        return messageOpenValue;
    }

    public void setMessageOpenValue(String messageOpenValue) {
        this.messageOpenValue = messageOpenValue;
    }

    public String getMessageNo() {
        return messageNo;
    }

    public void setMessageNo(String messageNo) {
        this.messageNo = messageNo;
    }

    public String getMessageTitle() {
        return messageTitle;
    }

    public void setMessageTitle(String messageTitle) {
        this.messageTitle = messageTitle;
    }

    public String getMessageOpenType() {
        return messageOpenType;
    }

    public void setMessageOpenType(String messageOpenType) {
        this.messageOpenType = messageOpenType;
    }

    public String getMessageReadFlag() {
        return messageReadFlag;
    }

    public void setMessageReadFlag(String messageReadFlag) {
        this.messageReadFlag = messageReadFlag;
    }

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    @Override
    public String toString() {
        // Prints the fields in declaration order with messageContent fourth, even though its
        // getter and setter sit at the end of the class; null fields show as null.
        return "MessageVo{" +
                "messagePushTime='" + messagePushTime + '\'' +
                ", messageOpenValue='" + messageOpenValue + '\'' +
                ", messageNo='" + messageNo + '\'' +
                ", messageContent='" + messageContent + '\'' +
                ", messageTitle='" + messageTitle + '\'' +
                ", messageOpenType='" + messageOpenType + '\'' +
                ", messageReadFlag='" + messageReadFlag + '\'' +
                ", messageType='" + messageType + '\'' +
                '}';
    }

    public String getMessageContent() {
        return messageContent;
    }

    public void setMessageContent(String messageContent) {
        this.messageContent = messageContent;
    }
}
