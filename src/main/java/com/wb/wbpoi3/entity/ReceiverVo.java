/*
 * Holds four String message attributes, messageOpenValue, messageFrom, messageNo and
 * messageOpenType, which are set and read independently with no validation; unset ones stay null.
 */
package com.wb.wbpoi3.entity;

public class ReceiverVo {

    /**
     * Shares three field names with MessageVo but is a separate class, so values must be copied
     * across field by field; nothing here converts between the two.
     */
    private String messageOpenValue;
    private String messageFrom;
    private String messageNo;
    private String messageOpenType;

    public String getMessageOpenValue() {
        return messageOpenValue;
    }

    public void setMessageOpenValue(String messageOpenValue) {
        this.messageOpenValue = messageOpenValue;
    }

    public String getMessageFrom() {
        return messageFrom;
    }

    public void setMessageFrom(String messageFrom) {
        this.messageFrom = messageFrom;
    }

    public String getMessageNo() {
        return messageNo;
    }

    public void setMessageNo(String messageNo) {
        this.messageNo = messageNo;
    }

    public String getMessageOpenType() {
        return messageOpenType;
    }

    public void setMessageOpenType(String messageOpenType) {
        this.messageOpenType = messageOpenType;
    }

    @Override
    public String toString() {
        // Single-quotes each value in declaration order.
        return "ReceiverVo{" +
                "messageOpenValue='" + messageOpenValue + '\'' +
                ", messageFrom='" + messageFrom + '\'' +
                ", messageNo='" + messageNo + '\'' +
                ", messageOpenType='" + messageOpenType + '\'' +
                '}';
    }
}
