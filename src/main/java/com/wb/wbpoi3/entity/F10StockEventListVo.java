/*
 * Bean for one event entry with eventName, eventContent and eventTime, all strings with getters
 * and setters. eventTime is held as text and never parsed or checked here.
 */
package com.wb.wbpoi3.entity;

/*
 * F10 大事提醒
 * */
public class F10StockEventListVo {
    private String eventName;
    private String eventContent;
    private String eventTime;

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public String getEventContent() {
        return eventContent;
    }

    public void setEventContent(String eventContent) {
        this.eventContent = eventContent;
    }

    public String getEventTime() {
        return eventTime;
    }

    public void setEventTime(String eventTime) {
        this.eventTime = eventTime;
    }
}
