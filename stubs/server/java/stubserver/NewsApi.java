// Part of the stand-in for the app's backend (stubs/server): news paths.
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

class NewsApi {
    static void register(StubServer s) {
        Store st = s.store;
        s.route("/service/news/list", r -> {
            String catId = r.param("catId");
            if (catId.isEmpty() && !st.cats.isEmpty()) {
                catId = st.cats.get(0).catId;
            }
            List<Map<String, Object>> top = new ArrayList<>();
            List<Map<String, Object>> all = new ArrayList<>();
            for (Store.News n : st.newsByTime()) {
                if (n.catId.equals(catId)) {
                    all.add(st.newsVo(n));
                    if (n.top) {
                        top.add(st.newsVo(n));
                    }
                }
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("catList", st.cats);
            out.put("topNewsList", top);
            out.put("newsList", StubServer.page(all, r.page()));
            return out;
        });
        s.route("/service/news/click", r -> {
            news(st, r.param("newsId")).newsClick++;
            return null;
        });
        s.route("/service/news/reply", r -> {
            Member m = r.requireMember();
            news(st, r.param("newsId"));
            if (r.param("content").trim().isEmpty()) {
                throw new ApiError(2000, "请输入评论内容");
            }
            st.newsReplies.add(Store.map("newsId", r.param("newsId"), "memberId", m.memberId,
                    "content", r.param("content"), "addTime", Store.now()));
            return null;
        });
        s.route("/service/news/search", r -> {
            String key = r.param("keyword").trim();
            List<Map<String, Object>> all = new ArrayList<>();
            for (Store.News n : st.newsByTime()) {
                if (n.newsTitle.contains(key) || n.newsInfo.contains(key)) {
                    all.add(st.newsVo(n));
                }
            }
            return MemberApi.one("newsList", StubServer.page(all, r.page()));
        });
        s.route("/service/news/favorite", r -> {
            Member m = r.requireMember();
            news(st, r.param("newsId"));
            Set<String> fav = st.favourites.get(m.memberId);
            if (fav == null) {
                fav = new LinkedHashSet<>();
                st.favourites.put(m.memberId, fav);
            }
            // one path for tick and untick alike: it toggles
            if (!fav.remove(r.param("newsId"))) {
                fav.add(r.param("newsId"));
            }
            return null;
        });
    }

    private static Store.News news(Store st, String id) {
        Store.News n = st.news(id);
        if (n == null) {
            throw new ApiError(2000, "资讯不存在");
        }
        return n;
    }
}
