// Part of the stand-in for the app's backend (stubs/server): member paths.
package stubserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

class MemberApi {
    static final String REG_SALT = "AUTH_KEY_SALT_PLACEHOLDER";
    static final String FIND_SALT = "YOUR_AUTH_KEY";

    static void register(StubServer s) {
        Store st = s.store;
        s.route("/service/member/auth", r -> {
            checkAuthKey(r, REG_SALT);
            if (st.memberByPhone(r.param("mobile")) != null) {
                throw new ApiError(2000, "该手机号已注册");
            }
            st.newSmsCode(r.param("mobile"));
            return null;
        });
        s.route("/service/member/reg", r -> {
            String phone = r.param("mobile");
            checkCode(st, phone, r.param("auth"));
            if (st.memberByPhone(phone) != null) {
                throw new ApiError(2000, "该手机号已注册");
            }
            if (r.param("passwd").isEmpty()) {
                throw new ApiError(2000, "请输入密码");
            }
            Member m = st.addMember(phone, r.param("passwd"));
            st.smsCodes.remove(phone);
            return loginInfo(m);
        });
        s.route("/service/member/login", r -> {
            Member m = st.memberByPhone(r.param("mobile"));
            if (m == null || !m.password.equals(r.param("passwd"))) {
                throw new ApiError(2000, "手机号或密码错误");
            }
            if (m.token == null) {
                m.token = st.newToken();
            }
            return loginInfo(m);
        });
        s.route("/service/member/check_token", r -> loginInfo(r.requireMember()));
        s.route("/service/member/info", r -> one("memberInfo", memberInfo(st, r.requireMember())));
        s.route("/service/member/update", r -> {
            Member m = r.requireMember();
            m.provinceId = r.param("provinceId");
            m.cityId = r.param("cityId");
            m.face = r.param("face");
            m.info = r.param("info");
            m.title = r.param("title");
            m.nickname = r.param("nickName");
            m.name = r.param("name");
            m.company = r.param("company");
            m.companyType = r.param("companyType");
            m.tel = r.param("tel");
            return null;
        });
        s.route("/service/member/config", r -> {
            Map<String, Object> config = new LinkedHashMap<>();
            config.put("cityList", st.cities);
            config.put("companyTypeList", st.companyTypes);
            return one("memberConfig", config);
        });
        s.route("/service/member/get_passwd", r -> {
            checkAuthKey(r, FIND_SALT);
            if (st.memberByPhone(r.param("mobile")) == null) {
                throw new ApiError(2000, "该手机号未注册");
            }
            st.newSmsCode(r.param("mobile"));
            return null;
        });
        s.route("/service/member/reset_passwd", r -> {
            String phone = r.param("mobile");
            checkCode(st, phone, r.param("auth"));
            Member m = st.memberByPhone(phone);
            if (m == null) {
                throw new ApiError(2000, "该手机号未注册");
            }
            m.password = r.param("passwd");
            m.token = null;
            st.smsCodes.remove(phone);
            return null;
        });
        s.route("/service/member/update_passwd", r -> {
            Member m = r.requireMember();
            if (!m.password.equals(r.param("oldPasswd"))) {
                throw new ApiError(2000, "原密码错误");
            }
            m.password = r.param("passwd");
            return null;
        });
        s.route("/service/member/favorite_news", r -> {
            Member m = r.requireMember();
            Set<String> fav = st.favourites.get(m.memberId);
            List<Map<String, Object>> all = new ArrayList<>();
            if (fav != null) {
                List<String> ids = new ArrayList<>(fav);
                for (int i = ids.size() - 1; i >= 0; i--) {
                    Store.News n = st.news(ids.get(i));
                    if (n != null) {
                        all.add(st.newsVo(n));
                    }
                }
            }
            return one("newsList", StubServer.page(all, r.page()));
        });
        s.route("/service/member/favorite_news_del", r -> {
            Set<String> fav = st.favourites.get(r.requireMember().memberId);
            if (fav != null) {
                fav.remove(r.param("newsId"));
            }
            return null;
        });
        s.route("/service/member/my_topic_list", r -> {
            Member m = r.requireMember();
            List<Store.Topic> mine = new ArrayList<>();
            for (Store.Topic t : st.topics) {
                if (t.memberId.equals(m.memberId)) {
                    mine.add(t);
                }
            }
            return one("topicList", ForumApi.topicList(st, mine, r.param("order"), m, r.page()));
        });
        s.route("/service/member/at", r -> {
            Member me = r.requireMember();
            String key = r.param("nickName").trim();
            List<Map<String, String>> list = new ArrayList<>();
            for (Member m : st.members) {
                if (m != me && !m.nickname.isEmpty() && m.nickname.contains(key)) {
                    list.add(Store.map("nickName", m.nickname));
                }
            }
            return one("memberAtList", list);
        });
        s.route("/service/member/at_add", r -> {
            Member me = r.requireMember();
            List<String> h = st.atHistory.get(me.memberId);
            if (h == null) {
                h = new ArrayList<>();
                st.atHistory.put(me.memberId, h);
            }
            h.remove(r.param("nickName"));
            h.add(0, r.param("nickName"));
            return null;
        });
        s.route("/service/member/at_list", r -> {
            List<Map<String, String>> list = new ArrayList<>();
            List<String> h = st.atHistory.get(r.requireMember().memberId);
            if (h != null) {
                for (String nick : h) {
                    list.add(Store.map("nickName", nick));
                }
            }
            return one("memberAtList", list);
        });
    }

    static Map<String, Object> one(String key, Object value) {
        Map<String, Object> m = new HashMap<>();
        m.put(key, value);
        return m;
    }

    private static void checkAuthKey(Req r, String salt) {
        if (r.param("mobile").length() != 11) {
            throw new ApiError(2000, "请输入正确的手机号");
        }
        if (!Store.md5(r.param("authSecret") + salt).equalsIgnoreCase(r.param("authKey"))) {
            throw new ApiError(2000, "校验失败");
        }
    }

    private static void checkCode(Store st, String phone, String code) {
        String sent = st.smsCode(phone);
        if (sent == null || !sent.equals(code)) {
            throw new ApiError(2000, "验证码错误");
        }
    }

    private static Map<String, Object> loginInfo(Member m) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("memberId", m.memberId);
        out.put("phone", m.phone);
        out.put("password", m.password);
        out.put("token", m.token);
        return out;
    }

    private static Map<String, Object> memberInfo(Store st, Member m) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("memberId", m.memberId);
        out.put("nickName", m.nickname);
        out.put("name", m.name);
        out.put("face", m.face);
        out.put("title", m.title);
        out.put("tel", m.tel);
        out.put("info", m.info);
        out.put("company", m.company);
        out.put("companyType", m.companyType);
        out.put("companyTypeName", name(st.companyTypes, "companyType", m.companyType, "companyTypeName"));
        out.put("provinceId", m.provinceId);
        out.put("provinceName", name(st.cities, "cityId", m.provinceId, "cityName"));
        out.put("cityId", m.cityId);
        out.put("cityName", name(st.cities, "cityId", m.cityId, "cityName"));
        return out;
    }

    private static String name(List<Map<String, String>> rows, String idKey, String id, String nameKey) {
        for (Map<String, String> row : rows) {
            if (row.get(idKey).equals(id)) {
                return row.get(nameKey);
            }
        }
        return "";
    }
}
