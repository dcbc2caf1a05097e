// Part of the stand-in for the app's backend (stubs/server): the in-memory store of members, news, forum, messages and files, seeded from resources.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Store {
    public static class News {
        public String newsId, catId, newsTitle, newsInfo, newsAuthor, newsFromSource, newsTime, newsPicture,
                stockCode = "", content = "";
        public boolean top;
        public int newsClick;
    }

    public static class Topic {
        public String topicId, memberId, stockCode = "", content, topicPicture1 = "", topicPictureSmall1 = "",
                topicAddTime, fromTopicId = "";
        public Set<String> likes = new LinkedHashSet<>();
        public int clicks, forwards;
    }

    public static class Reply {
        public String commentId, topicId, memberId, toMemberId = "", content, addTime;
    }

    public static class Message {
        public String messageNo, memberId, messageTitle, messageContent, messageOpenType, messageOpenValue = "",
                messageType = "1", messagePushTime;
        public boolean read;
    }

    public static class Cat {
        public String catId, catName;
    }

    /** How the app's stock picker writes a stock into a post: "$name(code)$". */
    static final String STOCK_TEXT = "$%1$s(%2$s)$";

    private final StubServer server;
    private final Random random = new Random();
    private int nextId = 1000;

    public final List<Member> members = new ArrayList<>();
    public final Map<String, String> smsCodes = new HashMap<>();
    public final List<Cat> cats;
    public final List<News> news;
    public final List<Topic> topics;
    public final List<Reply> replies;
    public final List<Message> messages = new ArrayList<>();
    /** Seed messages, copied to every member when it registers. */
    public final List<Message> messageSeed;
    public final List<Map<String, String>> cities = new ArrayList<>();
    public final List<Map<String, String>> companyTypes = new ArrayList<>();
    public final Map<String, Map<String, String>> shareTexts;
    public final Map<String, Set<String>> favourites = new HashMap<>();
    public final Map<String, List<String>> atHistory = new HashMap<>();
    public final List<Map<String, String>> newsReplies = new ArrayList<>();
    public final List<Map<String, String>> tipOffs = new ArrayList<>();
    public final List<Map<String, String>> feedback = new ArrayList<>();
    private final Map<String, byte[]> files = new HashMap<>();
    /** The release app/upgrade offers, from release.json; upgradeFlag "1" is optional, as AppUpdateDialog reads it. */
    public final Map<String, String> release;

    Store(StubServer server) throws IOException {
        this.server = server;
        Gson gson = new Gson();
        members.addAll(gson.<List<Member>>fromJson(read("members.json"), listOf(Member.class)));
        cats = gson.fromJson(read("news_cats.json"), listOf(Cat.class));
        news = gson.fromJson(read("news.json"), listOf(News.class));
        topics = gson.fromJson(read("topics.json"), listOf(Topic.class));
        replies = gson.fromJson(read("replies.json"), listOf(Reply.class));
        messageSeed = gson.fromJson(read("messages.json"), listOf(Message.class));
        shareTexts = gson.fromJson(read("share.json"), new TypeToken<Map<String, Map<String, String>>>() {
        }.getType());
        release = gson.fromJson(read("release.json"), new TypeToken<Map<String, String>>() {
        }.getType());
        for (String[] row : csv("cities.csv")) {
            cities.add(map("cityId", row[0], "cityName", row[1], "provinceId", row[2]));
        }
        for (String[] row : csv("company_types.csv")) {
            companyTypes.add(map("companyType", row[0], "companyTypeName", row[1]));
        }
        String[] colours = {"#e64a19", "#1976d2", "#388e3c", "#fbc02d", "#7b1fa2", "#455a64"};
        for (int i = 0; i < colours.length; i++) {
            files.put("img" + (i + 1) + ".png", png(Color.decode(colours[i])));
        }
        files.put("doc.pdf", pdf());
        files.put("wbsanbantong.apk", "stand-in download of the app's new version\n".getBytes(StandardCharsets.UTF_8));
        files.put("agreement.html", html("用户注册协议", "使用本应用即表示同意本协议。"));
        files.put("about.html", html("关于我们", "股票行情资讯应用。"));
    }

    /** Puts stock names (from the market's seed) into the seed texts, and file names into URLs. */
    void finishSeed(MarketStore market) {
        for (Member m : members) {
            m.face = fileUrl(m.face);
        }
        for (News n : news) {
            n.newsTitle = stockNames(market, n.newsTitle, "%1$s");
            files.put("news_" + n.newsId + ".html", html(n.newsTitle, n.content));
        }
        for (Topic t : topics) {
            t.content = ForumApi.render(stockNames(market, t.content, STOCK_TEXT));
            t.topicPicture1 = fileUrl(t.topicPicture1);
            t.topicPictureSmall1 = fileUrl(t.topicPictureSmall1);
        }
        for (Reply r : replies) {
            r.content = ForumApi.render(stockNames(market, r.content, STOCK_TEXT));
        }
        for (Message m : messageSeed) {
            m.messageContent = stockNames(market, m.messageContent, "<a href=\"wabei://stock_%2$s\">" + STOCK_TEXT + "</a>");
            if ("3".equals(m.messageOpenType)) {
                m.messageOpenValue = fileUrl(m.messageOpenValue);
            }
        }
    }

    /** Each "$(code)$" in seed text, formatted with the stock's name and code. */
    private static String stockNames(MarketStore market, String text, String format) {
        Matcher m = Pattern.compile("\\$\\((\\w+)\\)\\$").matcher(text);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            String code = m.group(1);
            m.appendReplacement(sb, Matcher.quoteReplacement(String.format(format, market.stockName(code), code)));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    // ---- members and codes

    public Member memberByToken(String token) {
        if (token == null || token.isEmpty()) {
            return null;
        }
        for (Member m : members) {
            if (token.equals(m.token)) {
                return m;
            }
        }
        return null;
    }

    public Member memberById(String id) {
        for (Member m : members) {
            if (m.memberId.equals(id)) {
                return m;
            }
        }
        return null;
    }

    public Member memberByPhone(String phone) {
        for (Member m : members) {
            if (phone.equals(m.phone)) {
                return m;
            }
        }
        return null;
    }

    /** The last SMS code "sent" to this phone (register or find-password), null if none. */
    public String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    String newSmsCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        // Unlike a real SMS service, this stub never texts the code to the phone; it only prints
        // the code to the server's console, so a tester reads it there or gets it back through
        // smsCode.
        System.out.println("SMS code for " + phone + ": " + code);
        return code;
    }

    String newToken() {
        return md5(System.nanoTime() + ":" + random.nextLong());
    }

    String newId() {
        return String.valueOf(nextId++);
    }

    /** A new member with its token and the seeded messages; the password is the MD5 the app sends. */
    public Member addMember(String phone, String passwordMd5) {
        Member m = new Member();
        m.memberId = newId();
        m.phone = phone;
        m.tel = phone;
        m.password = passwordMd5;
        m.nickname = "用户" + phone.substring(Math.max(0, phone.length() - 4));
        m.token = newToken();
        members.add(m);
        deliverMessages(m);
        return m;
    }

    /** Copies of the seed messages, unread, for a new member. */
    void deliverMessages(Member m) {
        for (Message seed : messageSeed) {
            Message c = new Message();
            c.messageNo = newId();
            c.memberId = m.memberId;
            c.messageTitle = seed.messageTitle;
            c.messageContent = seed.messageContent;
            c.messageOpenType = seed.messageOpenType;
            c.messageOpenValue = seed.messageOpenValue;
            c.messageType = seed.messageType;
            c.messagePushTime = now();
            messages.add(0, c);
        }
    }

    // ---- news, topics

    public News news(String id) {
        for (News n : news) {
            if (n.newsId.equals(id)) {
                return n;
            }
        }
        return null;
    }

    public Topic topic(String id) {
        for (Topic t : topics) {
            if (t.topicId.equals(id)) {
                return t;
            }
        }
        return null;
    }

    /** News about one stock, newest first, as NewsListVo maps (for stock/news_list). */
    public List<Map<String, Object>> newsOfStock(String stockCode) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (News n : newsByTime()) {
            if (n.stockCode.equals(stockCode)) {
                out.add(newsVo(n));
            }
        }
        return out;
    }

    List<News> newsByTime() {
        List<News> all = new ArrayList<>(news);
        all.sort((a, b) -> b.newsTime.compareTo(a.newsTime));
        return all;
    }

    public Map<String, Object> newsVo(News n) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("newsId", n.newsId);
        m.put("newsTitle", n.newsTitle);
        m.put("newsInfo", n.newsInfo);
        m.put("newsAuthor", n.newsAuthor);
        m.put("newsFromSource", n.newsFromSource);
        m.put("newsTime", n.newsTime);
        m.put("newsPicture", fileUrl(n.newsPicture));
        m.put("newsClick", String.valueOf(n.newsClick));
        m.put("newsUrl", fileUrl("news_" + n.newsId + ".html"));
        return m;
    }

    // ---- files

    /** Stored file by name (served at /files/name), null if none. */
    public byte[] file(String name) {
        return files.get(name);
    }

    public String putFile(String name, byte[] data) {
        files.put(name, data);
        return fileUrl(name);
    }

    /** Absolute URL of a served file; "" for an empty name. */
    public String fileUrl(String name) {
        return name == null || name.isEmpty() ? "" : server.getBaseUrl() + "/files/" + name;
    }

    static String contentType(String path) {
        if (path.endsWith(".png")) {
            return "image/png";
        } else if (path.endsWith(".jpg")) {
            return "image/jpeg";
        } else if (path.endsWith(".pdf")) {
            return "application/pdf";
        } else if (path.endsWith(".html")) {
            return "text/html;charset=utf-8";
        } else if (path.endsWith(".apk")) {
            return "application/vnd.android.package-archive";
        }
        return "application/octet-stream";
    }

    // ---- helpers

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    public static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static Map<String, String> map(String... kv) {
        Map<String, String> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put(kv[i], kv[i + 1]);
        }
        return m;
    }

    private static Type listOf(Class<?> c) {
        return TypeToken.getParameterized(List.class, c).getType();
    }

    private static Reader read(String name) {
        InputStream in = StubServer.class.getResourceAsStream("/stubserver/" + name);
        if (in == null) {
            throw new IllegalStateException("missing seed file " + name);
        }
        return new InputStreamReader(in, StandardCharsets.UTF_8);
    }

    private static List<String[]> csv(String name) throws IOException {
        List<String[]> rows = new ArrayList<>();
        try (BufferedReader r = new BufferedReader(read(name))) {
            String line;
            while ((line = r.readLine()) != null) {
                if (!line.trim().isEmpty()) {
                    rows.add(line.split(",", -1));
                }
            }
        }
        return rows;
    }

    private static byte[] png(Color c) throws IOException {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(c);
        g.fillRect(0, 0, 64, 64);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    static byte[] html(String title, String body) {
        return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
                + title + "</h3><p>" + body + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
    }

    /** The documents' PDF: two pages, a line of text on each. */
    private static byte[] pdf() throws IOException {
        try (PDDocument doc = new PDDocument(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            for (int i = 1; i <= 2; i++) {
                PDPage page = new PDPage(PDRectangle.LETTER);
                doc.addPage(page);
                try (PDPageContentStream text = new PDPageContentStream(doc, page)) {
                    text.beginText();
                    text.setFont(new PDType1Font(Standard14Fonts.FontName.HELVETICA), 36);
                    text.newLineAtOffset(50, 700);
                    text.showText("Stand-in document, page " + i);
                    text.endText();
                }
            }
            doc.save(out);
            return out.toByteArray();
        }
    }
}
