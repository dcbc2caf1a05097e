// Part of the stand-in for the app's backend (stubs/server): messages, app, share, feedback and upload.
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class SysApi {
    static void register(StubServer s) {
        Store st = s.store;
        s.route("/service/message/list", r -> {
            Member m = r.requireMember();
            List<Map<String, Object>> all = new ArrayList<>();
            for (Store.Message msg : st.messages) {
                if (msg.memberId.equals(m.memberId)) {
                    all.add(messageVo(msg));
                }
            }
            return MemberApi.one("messageList", StubServer.page(all, r.page()));
        });
        s.route("/service/message/click", r -> {
            message(st, r.requireMember(), r.param("messageNo")).read = true;
            return null;
        });
        s.route("/service/message/num", r -> {
            Member m = r.member();
            int n = 0;
            for (Store.Message msg : st.messages) {
                if (m != null && msg.memberId.equals(m.memberId) && !msg.read) {
                    n++;
                }
            }
            return MemberApi.one("messageNum", String.valueOf(n));
        });
        s.route("/service/message/get", r -> MemberApi.one("message",
                messageVo(message(st, r.requireMember(), r.param("messageNo")))));
        s.route("/service/app/loading", r -> MemberApi.one("appLoadingInfo",
                Store.map("appLoadingPicture", st.fileUrl("img1.png"))));
        s.route("/service/app/upgrade", r -> {
            Map<String, String> v = new LinkedHashMap<>(st.release);
            v.put("upgradeUrl", st.fileUrl(v.get("upgradeUrl")));
            return MemberApi.one("appVersion", v);
        });
        s.route("/service/sys/share", r -> {
            String type = r.param("shareType");
            String value = r.param("shareValue");
            Map<String, String> text = st.shareTexts.get(type);
            if (text == null) {
                throw new ApiError(2000, "不支持的分享类型");
            }
            String name = value;
            String link = st.fileUrl("about.html");
            if ("stock".equals(type)) {
                name = s.market.stockName(value);
            } else if ("news".equals(type)) {
                Store.News n = st.news(value);
                if (n == null) {
                    throw new ApiError(2000, "资讯不存在");
                }
                name = n.newsTitle;
                link = st.fileUrl("news_" + n.newsId + ".html");
            }
            return MemberApi.one("shareInfo", Store.map(
                    "shareTitle", String.format(text.get("shareTitle"), name, value),
                    "shareDes", String.format(text.get("shareDes"), name, value),
                    "shareLink", link, "shareIcon", st.fileUrl("img1.png")));
        });
        s.route("/service/sys/feedback", r -> {
            if (r.param("content").trim().isEmpty()) {
                throw new ApiError(2000, "请输入反馈内容");
            }
            Member m = r.member();
            st.feedback.add(Store.map("memberId", m == null ? "" : m.memberId, "content", r.param("content"),
                    "email", r.param("email"), "name", r.param("name"), "tel", r.param("tel"),
                    "addTime", Store.now()));
            return null;
        });
        s.route("/service/file/upload", r -> {
            r.requireMember();
            byte[] data = r.file("file");
            if (data == null || data.length == 0) {
                throw new ApiError(2000, "没有上传文件");
            }
            String name = r.param("uploadType").replaceAll("\\W", "") + st.newId();
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("pictureUrl", st.putFile(name + ".jpg", data));
            out.put("pictureSmallUrl", st.putFile(name + "_s.jpg", data));
            return out;
        });
    }

    private static Store.Message message(Store st, Member m, String no) {
        for (Store.Message msg : st.messages) {
            if (msg.messageNo.equals(no) && msg.memberId.equals(m.memberId)) {
                return msg;
            }
        }
        throw new ApiError(2000, "消息不存在");
    }

    private static Map<String, Object> messageVo(Store.Message msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("messageNo", msg.messageNo);
        m.put("messageTitle", msg.messageTitle);
        m.put("messageContent", msg.messageContent);
        m.put("messagePushTime", msg.messagePushTime);
        m.put("messageOpenType", msg.messageOpenType);
        m.put("messageOpenValue", msg.messageOpenValue);
        m.put("messageType", msg.messageType);
        m.put("messageReadFlag", msg.read ? "2" : "1");
        return m;
    }
}
