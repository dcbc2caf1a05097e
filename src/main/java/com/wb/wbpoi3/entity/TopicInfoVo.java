/*
 * Holds one forum thread for display: the topic itself plus its list of replies, each read and set
 * through plain accessors with no checks.
 */
package com.wb.wbpoi3.entity;

import java.util.List;

/*
 * 帖子详情：主题及回复列表
 * */
public class TopicInfoVo {
    private BBSTopicListVo topicInfo;
    private List<ReplyListVo> replyList;

    public BBSTopicListVo getTopicInfo() {
        return topicInfo;
    }

    public void setTopicInfo(BBSTopicListVo topicInfo) {
        this.topicInfo = topicInfo;
    }

    public List<ReplyListVo> getReplyList() {
        return replyList;
    }

    public void setReplyList(List<ReplyListVo> replyList) {
        this.replyList = replyList;
    }
}
