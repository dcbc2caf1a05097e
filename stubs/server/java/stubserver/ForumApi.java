// Part of the stand-in for the app's backend (stubs/server): forum paths.
package stubserver;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class ForumApi {
    static void register(StubServer s) {
        Store st = s.store;
        s.route("/service/bbs/topic_list", r -> {
            String code = r.param("stockCode");
            List<Store.Topic> list = new ArrayList<>();
            for (Store.Topic t : st.topics) {
                if (code.isEmpty() || code.equals(t.stockCode)) {
                    list.add(t);
                }
            }
            return MemberApi.one("topicList", topicList(st, list, r.param("order"), r.member(), r.page()));
        });
        s.route("/service/bbs/topic_show", r -> {
            Store.Topic t = topic(st, r.param("topicId"));
            t.clicks++;
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("topicInfo", topicVo(st, t, r.member()));
            out.put("replyList", replyList(st, t, r.member(), 1));
            return out;
        });
        s.route("/service/bbs/reply_list", r -> MemberApi.one("replyList",
                replyList(st, topic(st, r.param("topicId")), r.member(), r.page())));
        s.route("/service/bbs/topic_like", r -> {
            Member m = r.requireMember();
            topic(st, r.param("topicId")).likes.add(m.memberId);
            return null;
        });
        s.route("/service/bbs/topic_like_del", r -> {
            Member m = r.requireMember();
            topic(st, r.param("topicId")).likes.remove(m.memberId);
            return null;
        });
        s.route("/service/bbs/topic_del", r -> {
            Member m = r.requireMember();
            Store.Topic t = topic(st, r.param("topicId"));
            if (!t.memberId.equals(m.memberId)) {
                throw new ApiError(2000, "只能删除自己的帖子");
            }
            st.topics.remove(t);
            for (Iterator<Store.Reply> it = st.replies.iterator(); it.hasNext(); ) {
                if (it.next().topicId.equals(t.topicId)) {
                    it.remove();
                }
            }
            return null;
        });
        s.route("/service/bbs/reply_del", r -> {
            Member m = r.requireMember();
            for (Store.Reply rep : st.replies) {
                if (rep.commentId.equals(r.param("commentId"))) {
                    if (!rep.memberId.equals(m.memberId)) {
                        throw new ApiError(2000, "只能删除自己的评论");
                    }
                    st.replies.remove(rep);
                    return null;
                }
            }
            throw new ApiError(2000, "评论不存在");
        });
        s.route("/service/bbs/tip_off", r -> {
            Member m = r.requireMember();
            topic(st, r.param("topicId"));
            st.tipOffs.add(Store.map("memberId", m.memberId, "topicId", r.param("topicId"),
                    "tipOffeType", r.param("tipOffeType"), "addTime", Store.now()));
            return null;
        });
        s.route("/service/bbs/topic_commit", r -> {
            Member m = r.requireMember();
            if (r.param("content").trim().isEmpty()) {
                throw new ApiError(2000, "说点什么吧");
            }
            Store.Topic t = new Store.Topic();
            t.fromTopicId = r.param("fromTopicId");
            t.stockCode = r.param("stockCode");
            if (!t.fromTopicId.isEmpty()) {
                Store.Topic from = topic(st, t.fromTopicId);
                from.forwards++;
                if (t.stockCode.isEmpty()) {
                    t.stockCode = from.stockCode;
                }
            }
            t.topicId = st.newId();
            t.memberId = m.memberId;
            t.content = render(r.param("content"));
            t.topicPicture1 = r.param("topicPicture1");
            t.topicPictureSmall1 = r.param("topicPictureSmall1");
            t.topicAddTime = Store.now();
            st.topics.add(0, t);
            return null;
        });
        s.route("/service/bbs/reply_commit", r -> {
            Member m = r.requireMember();
            topic(st, r.param("topicId"));
            if (r.param("content").trim().isEmpty()) {
                throw new ApiError(2000, "说点什么吧");
            }
            Store.Reply rep = new Store.Reply();
            rep.commentId = st.newId();
            rep.topicId = r.param("topicId");
            rep.memberId = m.memberId;
            rep.toMemberId = r.param("toMemberId");
            rep.content = render(r.param("content"));
            rep.addTime = Store.now();
            st.replies.add(0, rep);
            return null;
        });
    }

    private static Store.Topic topic(Store st, String id) {
        Store.Topic t = st.topic(id);
        if (t == null) {
            throw new ApiError(2000, "帖子不存在");
        }
        return t;
    }

    /** Plain text as sent by the app: escaped, with "$name(code)$" turned into a stock link. */
    static String render(String text) {
        String html = text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
        return html.replaceAll("\\$([^$()]+)\\((\\w+)\\)\\$", "<a href=\"wabei://stock_$2\">\\$$1($2)\\$</a>");
    }

    /** Topics ordered by "hot" (likes and replies) or by time (newest first), one page, as seen by viewer. */
    static List<Map<String, Object>> topicList(Store st, List<Store.Topic> topics, String order, Member viewer,
                                               int page) {
        List<Store.Topic> sorted = new ArrayList<>(topics);
        sorted.sort((a, b) -> b.topicAddTime.compareTo(a.topicAddTime));
        if ("hot".equals(order)) {
            sorted.sort((a, b) -> heat(st, b) - heat(st, a));
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Store.Topic t : StubServer.page(sorted, page)) {
            out.add(topicVo(st, t, viewer));
        }
        return out;
    }

    private static int heat(Store st, Store.Topic t) {
        return t.likes.size() + replyCount(st, t);
    }

    private static int replyCount(Store st, Store.Topic t) {
        int n = 0;
        for (Store.Reply rep : st.replies) {
            if (rep.topicId.equals(t.topicId)) {
                n++;
            }
        }
        return n;
    }

    static Map<String, Object> topicVo(Store st, Store.Topic t, Member viewer) {
        Member author = st.memberById(t.memberId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("topicId", t.topicId);
        m.put("topicTitle", t.content);
        m.put("topicContent", t.content);
        m.put("nickName", author == null ? "" : author.nickname);
        m.put("face", author == null ? "" : author.face);
        m.put("topicAddTime", t.topicAddTime);
        m.put("topicPicture1", t.topicPicture1);
        m.put("topicPictureSmall1", t.topicPictureSmall1);
        m.put("topicLikeNum", String.valueOf(t.likes.size()));
        m.put("topicReplyNum", String.valueOf(replyCount(st, t)));
        m.put("topicClickNum", String.valueOf(t.clicks));
        m.put("topicForwardNum", String.valueOf(t.forwards));
        m.put("likeFlag", viewer != null && t.likes.contains(viewer.memberId) ? "2" : "1");
        m.put("delFlag", viewer != null && t.memberId.equals(viewer.memberId) ? "2" : "0");
        Store.Topic from = t.fromTopicId.isEmpty() ? null : st.topic(t.fromTopicId);
        if (from != null) {
            Member fromAuthor = st.memberById(from.memberId);
            m.put("fromTopic", Store.map("topicId", from.topicId, "topicTitle", from.content,
                    "nickName", fromAuthor == null ? "" : fromAuthor.nickname));
        }
        return m;
    }

    private static List<Map<String, Object>> replyList(Store st, Store.Topic t, Member viewer, int page) {
        List<Store.Reply> all = new ArrayList<>();
        for (Store.Reply rep : st.replies) {
            if (rep.topicId.equals(t.topicId)) {
                all.add(rep);
            }
        }
        all.sort((a, b) -> b.addTime.compareTo(a.addTime));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Store.Reply rep : StubServer.page(all, page)) {
            Member author = st.memberById(rep.memberId);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("commentId", rep.commentId);
            m.put("memberId", rep.memberId);
            m.put("nickName", author == null ? "" : author.nickname);
            m.put("face", author == null ? "" : author.face);
            m.put("content", rep.content);
            m.put("addTime", rep.addTime);
            m.put("delFlag", viewer != null && rep.memberId.equals(viewer.memberId) ? "2" : "0");
            Member to = rep.toMemberId.isEmpty() ? null : st.memberById(rep.toMemberId);
            if (to != null) {
                m.put("replyToMember", Store.map("memberId", to.memberId, "nickName", to.nickname));
            }
            out.add(m);
        }
        return out;
    }
}
