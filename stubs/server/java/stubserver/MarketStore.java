// Part of the stand-in for the app's backend (stubs/server): the market paths (stocks, quotes, K-lines, watchlists, companies, stock picking, placements) and their store.
package stubserver;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.time.Clock;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Predicate;

import static stubserver.Stock.f2;
import static stubserver.Stock.money;
import static stubserver.Stock.pct;
import static stubserver.Stock.shareText;

public class MarketStore {
    static class Seed {
        List<Industry> industries;
        List<Strategy> strategies;
        Map<String, String> concepts;
        List<Company> companies;
        List<Deal> deals;
        List<Module> modules;
        List<String> people, institutions, analysts, reports;
        List<Ad> ads;
    }

    static class Industry {
        String id, name, group, color, icon, business;
    }

    static class Strategy {
        String id, name, color, icon, info;
    }

    static class Company {
        String companyId, companyName, stockIndustryId, provinceId;
        int days;
    }

    public static class Deal {
        public String dealId, stockCode, process, target;
        int planDays, days;
        public double price, shares;
        public transient LocalDate plan, update;
    }

    static class Module {
        String name, type, more, style, icon, content;
        int size;
    }

    static class Ad {
        String name, picture, text;
    }

    private final StubServer server;
    final Seed seed;
    private final Filings filings = new Filings(this);
    /** Stocks by code, in seed order. */
    public final Map<String, Stock> stocks = new LinkedHashMap<>();
    /** Watchlists: memberId → codes in the member's order. */
    public final Map<String, List<String>> options = new HashMap<>();
    /** Remarks: memberId → code → text. */
    public final Map<String, Map<String, String>> remarks = new HashMap<>();
    /** Alerts: memberId → code → AlarmVo fields. */
    public final Map<String, Map<String, Map<String, String>>> alerts = new HashMap<>();
    /** Search clicks per code. */
    public final Map<String, Integer> clicks = new HashMap<>();
    /** The market's clock: the machine's, unless a caller (the tests) holds it still. */
    public Clock clock = Clock.systemDefaultZone();
    private LocalDate day;
    private int minutes;
    private final Map<String, Stock.Quote> quotes = new HashMap<>();

    public MarketStore(StubServer server) throws IOException {
        this.server = server;
        seed = new Gson().fromJson(read("market.json"), Seed.class);
        try (BufferedReader r = new BufferedReader(read("stocks.csv"))) {
            String line;
            while ((line = r.readLine()) != null) {
                if (line.trim().isEmpty() || line.startsWith("#")) {
                    continue;
                }
                String[] c = line.split(",", -1);
                Stock s = new Stock();
                s.code = c[0];
                s.name = c[1];
                s.initials = c[2];
                s.layer = c[3];
                s.dealType = "做市".equals(c[4]) ? "2" : "1";
                s.industryId = c[5];
                s.broker = c[6];
                if (c[7].matches("-?\\d+")) {
                    s.listDays = Math.abs(Integer.parseInt(c[7]));
                } else {
                    s.listDate = LocalDate.parse(c[7]);
                }
                s.province = c[8];
                s.legal = c[9];
                s.shares = Double.parseDouble(c[10]);
                s.floatShares = Double.parseDouble(c[11]);
                if (!c[12].isEmpty()) {
                    s.tags.addAll(Arrays.asList(c[12].split(";")));
                }
                stocks.put(s.code, s);
            }
        }
        for (Ad a : seed.ads) {
            server.store.putFile("ad_" + a.picture.replace(".png", ".html"), Store.html(a.name, a.text));
        }
    }

    public void register() {
        route("/service/app/index", this::appIndex);
        route("/service/quote/list", this::quoteList);
        route("/service/quote/sub_list", req -> m("stockQuoteList", StubServer.page(rank(req.param("level"), req.param("sub")), req.page())));
        route("/service/quote/stat", req -> m("stockStatInfo", statInfo(), "stockQuoteInfo", quoteInfo()));
        route("/service/stock/hot_list", req -> m("stockHotList", StubServer.page(hotList(), req.page())));
        route("/service/stock/cx_list", req -> m("stockList", StubServer.page(listVos(select(s -> "创新层".equals(s.layer))), req.page())));
        route("/service/stock/news_list", req -> m("newsList", StubServer.page(server.store.newsOfStock(stock(req).code), req.page())));
        route("/service/stock/report_list", req -> m("reportList", StubServer.page(filings.reports(stock(req)), req.page())));
        route("/service/stock/notice_list", req -> m("noticeList", StubServer.page(filings.notices(stock(req)), req.page())));
        route("/service/stock/today_list", this::todayList);
        route("/service/stock/search", this::search);
        route("/service/stock/search_click", this::searchClick);
        route("/service/stock/f10", req -> m("stockF10", filings.f10(stock(req))));
        route("/service/stock/kline", this::kline);
        route("/service/stock/quote", this::quote);
        route("/service/stock/index", req -> m("stockInfo", detail(stock(req), req.member())));
        route("/service/stock/my_option", req -> m("stockMyList", listVos(codesToStocks(options(req.requireMember())))));
        route("/service/stock/option_add", this::optionAdd);
        route("/service/stock/options_add", this::optionsAdd);
        route("/service/stock/option_del", this::optionDel);
        route("/service/stock/option_resort", this::optionResort);
        route("/service/stock/remark", this::remark);
        route("/service/stock/alert_set", this::alertSet);
        route("/service/stock/alert_get", this::alertGet);
        route("/service/company/list", this::companyList);
        route("/service/company/notice_list", this::companyNotices);
        route("/service/picker/category", this::pickerCategory);
        route("/service/picker/comment", req -> m("stockListByComment", strategyContents(seed.strategies.size())));
        route("/service/picker/stock_list", this::pickerStockList);
        route("/service/deal/get", req -> m("stockDeal", stockUpVo(deal(req.param("dealId")))));
        route("/service/deal/list", this::dealList);
    }

    /** The stock's name, or the code itself when unknown. */
    public String stockName(String code) {
        Stock s = code == null ? null : stocks.get(code.trim());
        return s == null ? code : s.name;
    }

    // ---- session

    private void route(String path, Handler h) {
        server.route(path, req -> {
            refresh();
            return h.handle(req);
        });
    }

    /**
     * Sets the session day (today once its first ten minutes have traded on a weekday, else the last weekday:
     * the app drops an intraday day of three ticks or fewer) and its minute.
     */
    private void refresh() {
        LocalDateTime now = LocalDateTime.now(clock);
        LocalDate today = now.toLocalDate();
        LocalDate d = !Stock.tradingDay(today) ? Stock.onOrBefore(today)
                : now.toLocalTime().isBefore(LocalTime.of(9, 40)) ? Stock.prevTradingDay(today) : today;
        if (!d.equals(day)) {
            day = d;
            for (Stock s : stocks.values()) {
                s.build(d);
            }
            for (Deal x : seed.deals) {
                x.plan = Stock.onOrBefore(d.minusDays(x.planDays));
                x.update = Stock.onOrBefore(d.minusDays(x.days));
            }
        }
        int n = Stock.MINUTES.size();
        if (d.equals(today)) {
            String hm = String.format("%02d:%02d", now.getHour(), now.getMinute());
            n = 0;
            for (String m : Stock.MINUTES) {
                if (m.compareTo(hm) <= 0) {
                    n++;
                }
            }
        }
        minutes = n;
        quotes.clear();
    }

    LocalDate day() {
        return day;
    }

    private String sessionTime() {
        return day + " " + Stock.MINUTES.get(minutes - 1);
    }

    Stock.Quote q(Stock s) {
        Stock.Quote q = quotes.get(s.code);
        if (q == null) {
            q = s.quote(minutes);
            quotes.put(s.code, q);
        }
        return q;
    }

    // ---- lookups

    private Stock stock(Req req) {
        return stock(req.param("stockCode"));
    }

    private Stock stock(String code) {
        Stock s = stocks.get(code.trim());
        if (s == null) {
            throw new ApiError(2000, "没有这只股票");
        }
        return s;
    }

    Industry industry(String id) {
        for (Industry i : seed.industries) {
            if (i.id.equals(id)) {
                return i;
            }
        }
        throw new ApiError(2000, "没有这个行业");
    }

    private Deal deal(String id) {
        for (Deal d : seed.deals) {
            if (d.dealId.equals(id)) {
                return d;
            }
        }
        throw new ApiError(2000, "没有这次增发");
    }

    /** Deals, newest update first. */
    private List<Deal> deals() {
        List<Deal> all = new ArrayList<>(seed.deals);
        all.sort(Comparator.comparing((Deal d) -> d.update).reversed().thenComparing(d -> d.dealId));
        return all;
    }

    List<Deal> dealsOf(String code) {
        List<Deal> out = new ArrayList<>();
        for (Deal d : deals()) {
            if (d.stockCode.equals(code)) {
                out.add(d);
            }
        }
        return out;
    }

    String pdfUrl() {
        return server.store.fileUrl("doc.pdf");
    }

    /** A notice published as a web page rather than a PDF. */
    String noticePage(String code, String title) {
        return server.store.putFile("notice_" + code + "_" + Math.abs(title.hashCode()) + ".html", Store.html(title, title));
    }

    String brokerOf(Random r) {
        List<Stock> all = new ArrayList<>(stocks.values());
        return all.get(r.nextInt(all.size())).broker;
    }

    private List<Stock> select(Predicate<Stock> p) {
        List<Stock> out = new ArrayList<>();
        for (Stock s : stocks.values()) {
            if (p.test(s)) {
                out.add(s);
            }
        }
        return out;
    }

    private static List<String> codes(String raw) {
        List<String> out = new ArrayList<>();
        for (String c : raw.split(",")) {
            if (!c.trim().isEmpty()) {
                out.add(c.trim());
            }
        }
        return out;
    }

    private List<Stock> codesToStocks(List<String> codes) {
        List<Stock> out = new ArrayList<>();
        for (String c : codes) {
            if (stocks.containsKey(c)) {
                out.add(stocks.get(c));
            }
        }
        return out;
    }

    // ---- entities

    /** StockListVo. */
    private Map<String, Object> listVo(Stock s) {
        Stock.Quote q = q(s);
        return m("stockId", s.code, "stockCode", s.code, "stockName", s.name, "stockDealType", s.dealType,
                "ZuiXinJia", f2(q.price), "ZhangDie", f2(q.change()), "ZhangFu", pct(q.rate()), "ChengJiaoEStr", money(q.amount));
    }

    private List<Map<String, Object>> listVos(List<Stock> list) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Stock s : list) {
            out.add(listVo(s));
        }
        return out;
    }

    /** An index as StockListVo: 1000 times the mean of the members' prices over their first closes. */
    private Map<String, Object> indexVo(String code, String name, boolean marketMaking) {
        double now = 0, prev = 0, amount = 0;
        int n = 0;
        for (Stock s : stocks.values()) {
            if (s.bars.isEmpty() || marketMaking && !s.marketMaking()) {
                continue;
            }
            Stock.Quote q = q(s);
            double base = s.bars.get(0).close;
            now += q.price / base;
            prev += q.prevClose / base;
            amount += q.amount;
            n++;
        }
        double v = 1000 * now / n, pv = 1000 * prev / n;
        return m("stockId", code, "stockCode", code, "stockName", name, "stockDealType", marketMaking ? "2" : "1",
                "ZuiXinJia", f2(v), "ZhangDie", f2(v - pv), "ZhangFu", pct((v - pv) * 100 / pv), "ChengJiaoEStr", money(amount));
    }

    private int watchers(Stock s) {
        int n = 0;
        for (List<String> l : options.values()) {
            if (l.contains(s.code)) {
                n++;
            }
        }
        return n;
    }

    private static int hotOf(double amount) {
        return (int) Math.round(100 + amount / 5000);
    }

    /** Hot score: today's turnover plus search clicks and watchers. */
    private int hot(Stock s) {
        Integer c = clicks.get(s.code);
        return hotOf(q(s).amount) + 5 * (c == null ? 0 : c) + 20 * watchers(s);
    }

    private int hotOffset(Stock s) {
        return hot(s) - hotOf(s.prevAmount());
    }

    private List<Map<String, Object>> hotList() {
        List<Stock> all = new ArrayList<>(stocks.values());
        all.sort(Comparator.comparingInt(this::hot).reversed());
        List<Map<String, Object>> out = new ArrayList<>();
        for (Stock s : all) {
            out.add(m("stockCode", s.code, "stockName", s.name, "stockDealType", s.dealType,
                    "stockAllHot", String.valueOf(hot(s)), "stockHotOffset", String.valueOf(hotOffset(s))));
        }
        return out;
    }

    private List<Map<String, Object>> tags(Stock s) {
        List<Map<String, Object>> out = new ArrayList<>();
        out.add(m("tagName", s.marketMaking() ? "做市转让" : "协议转让", "tagInfo",
                s.marketMaking() ? "该股票由做市商提供双向报价，投资者与做市商成交" : "该股票由买卖双方协商定价成交"));
        out.add(m("tagName", industry(s.industryId).name, "tagInfo", "所属行业：" + industry(s.industryId).name));
        for (String t : s.tags) {
            String info = seed.concepts.get(t);
            out.add(m("tagName", t, "tagInfo", info == null ? t : info));
        }
        for (Deal d : dealsOf(s.code)) {
            out.add(m("tagName", "定向增发", "tagInfo", "发行价" + f2(d.price) + "元，发行" + f2(d.shares) + "万股，" + d.process));
            break;
        }
        return out;
    }

    /** DetailStockInfoVo as the member (or an anonymous caller) sees it. */
    private Map<String, Object> detail(Stock s, Member mem) {
        Stock.Quote q = q(s);
        List<Deal> ds = dealsOf(s.code);
        double eps = Filings.eps(s, day);
        double cap = q.price * s.shares * 1e4, floatCap = q.price * s.floatShares * 1e4;
        String remark = "";
        if (mem != null && remarks.containsKey(mem.memberId) && remarks.get(mem.memberId).containsKey(s.code)) {
            remark = remarks.get(mem.memberId).get(s.code);
        }
        return m("stockId", s.code, "stockCode", s.code, "stockName", s.name, "stockDealType", s.dealType,
                "ZuiXinJia", f2(q.price), "ZhangFu", pct(q.rate()), "ZhangDie", f2(q.change()), "ShiJian", q.time,
                "dealId", ds.isEmpty() ? "" : ds.get(0).dealId, "stockLevelType", s.layer,
                "KaiPanJia", f2(q.open), "ZuoShou", f2(q.prevClose),
                "ChengJiaoLiangStr", shareText(q.volume), "ChengJiaoLiang", String.valueOf(q.volume),
                "HuanShou", pct(q.volume * 100 / (s.floatShares * 1e4)),
                "ChengJiaoEStr", money(q.amount), "ChengJiaoE", f2(q.amount),
                "ZuiGaoJia", f2(q.high), "ZuiDiJia", f2(q.low), "ShiYingLv", eps > 0 ? f2(q.price / eps) : "--",
                "ZongShiZhiStr", money(cap), "ZongShiZhi", f2(cap), "LiuTongShiZhiStr", money(floatCap), "LiuTongShiZhi", f2(floatCap),
                "stockOptionFlag", mem != null && options(mem).contains(s.code) ? "1" : "2", "stockRemark", remark,
                "stockTagList", tags(s), "stockHotOffset", String.valueOf(hotOffset(s)), "stockAllHot", String.valueOf(hot(s)));
    }

    /** HomeStockStatInfoVo, counted from the stock table. */
    private Map<String, Object> statInfo() {
        int agreement = 0, broker = 0, today = 0, todayBroker = 0, traded = 0;
        for (Stock s : stocks.values()) {
            if (s.marketMaking()) {
                broker++;
            } else {
                agreement++;
            }
            if (s.listDate.equals(day)) {
                today++;
                if (s.marketMaking()) {
                    todayBroker++;
                }
            }
            if (q(s).volume > 0) {
                traded++;
            }
        }
        return m("stockStatTime", sessionTime(), "totalStockNum", String.valueOf(stocks.size()),
                "agreementStockNum", String.valueOf(agreement), "brokerStockNum", String.valueOf(broker),
                "todayStockNum", String.valueOf(today), "todayBrokerStockNum", String.valueOf(todayBroker),
                "todayStockConvertNum", String.valueOf(traded), "applyStockNum", String.valueOf(seed.companies.size()));
    }

    /** StockQuoteInfoVo: suffix 1 协议, 2 做市, All both. */
    private Map<String, Object> quoteInfo() {
        Map<String, Object> out = m("stockQuoteTime", sessionTime());
        for (String g : new String[]{"1", "2", "All"}) {
            int num = 0, n = 0;
            double amount = 0, volume = 0, shares = 0, floats = 0, rate = 0;
            for (Stock s : stocks.values()) {
                if (!"All".equals(g) && !g.equals(s.dealType)) {
                    continue;
                }
                Stock.Quote q = q(s);
                if (q.volume > 0) {
                    num++;
                }
                amount += q.amount;
                volume += q.volume;
                shares += s.shares;
                floats += s.floatShares;
                rate += q.rate();
                n++;
            }
            out.put("stockMarketNum" + g, String.valueOf(num));
            out.put("stockMarketMoney" + g, money(amount));
            out.put("stockMarketShareNum" + g, shareText(volume));
            out.put("All".equals(g) ? "stockShareTotalAll" : "stockShareTotalAll" + g, shareText(shares * 1e4));
            out.put("stockShareLiutongTotal" + g, shareText(floats * 1e4));
            out.put("ZhangFu" + g, pct(n == 0 ? 0 : rate / n));
        }
        return out;
    }

    /** Traded stocks of a market level, ranked: zf rise, df fall, cj turnover. */
    private List<Map<String, Object>> rank(String level, String sub) {
        List<Stock> list = select(s -> q(s).volume > 0 && ("cx".equals(level) ? "创新层".equals(s.layer)
                : "jc".equals(level) ? "基础层".equals(s.layer) : "zs".equals(level) ? s.marketMaking()
                : !"xy".equals(level) || !s.marketMaking()));
        Comparator<Stock> c = "cj".equals(sub) ? Comparator.comparingDouble((Stock s) -> -q(s).amount)
                : "df".equals(sub) ? Comparator.comparingDouble((Stock s) -> q(s).rate())
                : Comparator.comparingDouble((Stock s) -> -q(s).rate());
        list.sort(c);
        return listVos(list);
    }

    private Map<String, Object> dealVo(Deal d) {
        Stock s = stock(d.stockCode);
        return m("stockCode", s.code, "stockName", s.name, "stockDealType", s.dealType, "dealMoneyNum", money(d.price * d.shares * 1e4),
                "dealUpdateTime", d.update.toString(), "dealProcess", d.process, "dealPrice", f2(d.price));
    }

    private String dealPe(Deal d) {
        double eps = Filings.eps(stock(d.stockCode), day);
        return eps > 0 ? f2(d.price / eps) : "--";
    }

    private Map<String, Object> stockUpVo(Deal d) {
        Stock s = stock(d.stockCode);
        return m("dealTime", d.plan.toString(), "dealUpdateTime", d.update.toString(), "dealMoneyNum", money(d.price * d.shares * 1e4),
                "dealProcess", d.process, "dealOverflowRatio", pct((d.price / s.closeOn(d.plan) - 1) * 100),
                "dealShareNum", shareText(d.shares * 1e4), "dealPrice", f2(d.price), "dealPE", dealPe(d), "dealTarget", d.target);
    }

    /** Stocks of a picker group, in the group's order. */
    private List<Stock> members(String moduleId) {
        if (moduleId.startsWith("ind_")) {
            String id = moduleId.substring(4);
            industry(id);
            List<Stock> l = select(s -> s.industryId.equals(id));
            l.sort(Comparator.comparingDouble((Stock s) -> -q(s).rate()));
            return l;
        }
        List<Stock> l;
        switch (moduleId) {
            case "st_up":
                l = select(s -> q(s).rate() > 0);
                l.sort(Comparator.comparingDouble((Stock s) -> -q(s).rate()));
                return l;
            case "st_pe":
                l = select(s -> Filings.eps(s, day) > 0 && q(s).price / Filings.eps(s, day) < 25);
                l.sort(Comparator.comparingDouble((Stock s) -> q(s).price / Filings.eps(s, day)));
                return l;
            case "st_mm":
                l = select(s -> s.marketMaking() && q(s).volume > 0);
                l.sort(Comparator.comparingDouble((Stock s) -> -q(s).amount));
                return l;
            case "st_cx":
                l = select(s -> "创新层".equals(s.layer));
                l.sort(Comparator.comparingDouble((Stock s) -> -q(s).rate()));
                return l;
            case "st_new":
                l = select(s -> !s.listDate.isBefore(day.minusYears(1)));
                l.sort(Comparator.comparing((Stock s) -> s.listDate).reversed());
                return l;
            case "st_hot":
                l = select(s -> hotOffset(s) > 0);
                l.sort(Comparator.comparingInt(this::hot).reversed());
                return l;
            default:
                throw new ApiError(2000, "没有这个分组");
        }
    }

    /** "2" (marked) when the group's stocks rose more than 1% on average, else "1". */
    private String flag(List<Stock> l) {
        double sum = 0;
        for (Stock s : l) {
            sum += q(s).rate();
        }
        return !l.isEmpty() && sum / l.size() > 1 ? "2" : "1";
    }

    /** HomeModuleContentListVo / StockListByCommentVo of one picker group. */
    private Map<String, Object> content(String id, String name, String icon, String color) {
        List<Stock> l = members(id);
        return m("stockModuleId", id, "stockListCatIcon", server.store.fileUrl(icon), "stockListCatFlag", flag(l),
                "stockListCatName", name, "stockListCount", String.valueOf(l.size()), "stockListCatShowColor", color);
    }

    private List<Object> industryContents(String group, int max) {
        List<Object> out = new ArrayList<>();
        for (Industry i : seed.industries) {
            if ((group == null || group.equals(i.group)) && out.size() < max) {
                out.add(content("ind_" + i.id, i.name, i.icon, i.color));
            }
        }
        return out;
    }

    private List<Object> strategyContents(int max) {
        List<Object> out = new ArrayList<>();
        for (Strategy st : seed.strategies) {
            if (out.size() < max) {
                out.add(content(st.id, st.name, st.icon, st.color));
            }
        }
        return out;
    }

    private Map<String, Object> head(String name, String type, String showHead, String more, String style, String icon) {
        return m("moduleName", name, "moduleType", type, "moduleShowHeadFlag", showHead, "moduleShowMoreFlag", more,
                "moduleShowStyle", style, "moduleIcon", server.store.fileUrl(icon));
    }

    private Map<String, Object> moduleInfo() {
        List<Object> list = new ArrayList<>();
        for (Module md : seed.modules) {
            List<Object> content;
            if ("industries".equals(md.content)) {
                content = industryContents(null, md.size);
            } else if ("strategies".equals(md.content)) {
                content = strategyContents(md.size);
            } else if ("ads".equals(md.content)) {
                content = new ArrayList<>();
                for (Ad a : seed.ads) {
                    content.add(m("moduleAdName", a.name, "moduleAdPicture", server.store.fileUrl(a.picture),
                            "moduleAdUrl", server.store.fileUrl("ad_" + a.picture.replace(".png", ".html"))));
                }
            } else {
                Strategy st = null;
                for (Strategy x : seed.strategies) {
                    if (x.id.equals(md.content)) {
                        st = x;
                    }
                }
                Map<String, Object> c = content(st.id, st.name, st.icon, st.color);
                List<Stock> l = members(st.id);
                c.put("stockList", listVos(l.subList(0, Math.min(md.size, l.size()))));
                content = new ArrayList<>();
                content.add(c);
            }
            list.add(m("moduleHead", head(md.name, md.type, md.name.isEmpty() ? "0" : "1", md.more, md.style, md.icon),
                    "moudleContentList", content));
        }
        return m("moudleList", list, "moduleNum", String.valueOf(list.size()));
    }

    private List<String> options(Member mem) {
        List<String> l = options.get(mem.memberId);
        if (l == null) {
            l = new ArrayList<>();
            options.put(mem.memberId, l);
        }
        return l;
    }

    // ---- handlers

    private Map<String, Object> appIndex(Req req) {
        List<Object> deals = new ArrayList<>();
        for (Deal d : deals()) {
            if (deals.size() < 5) {
                deals.add(dealVo(d));
            }
        }
        List<Map<String, Object>> hot = hotList();
        return m("stockStatInfo", statInfo(), "stockDealInfo", m("stockDealList", deals, "stockDealNum", String.valueOf(seed.deals.size())),
                "stockHotList", hot.subList(0, Math.min(6, hot.size())), "moduleInfo", moduleInfo());
    }

    private Map<String, Object> quoteList(Req req) {
        String level = req.param("level");
        return m("stock001", indexVo("899001", "三板成指", false), "stock002", indexVo("899002", "三板做市", true),
                "stockQuoteListZfb", StubServer.page(rank(level, "zf"), 1), "stockQuoteListDfb", StubServer.page(rank(level, "df"), 1),
                "stockQuoteListCjb", StubServer.page(rank(level, "cj"), 1));
    }

    private Map<String, Object> todayList(Req req) {
        List<Object> list = new ArrayList<>();
        for (Stock s : stocks.values()) {
            if (s.listDate.equals(day)) {
                list.add(m("stockCode", s.code, "stockName", s.name, "industryName", industry(s.industryId).name, "brokerName", s.broker));
            }
        }
        return m("stockTodayInfo", m("stockTodayList", list, "stockTodayTime", day.toString(),
                "stockTodayNum", String.valueOf(list.size()), "addTime", sessionTime()));
    }

    private Map<String, Object> search(Req req) {
        Member mem = req.member();
        String key = req.param("stockCode").trim();
        List<Object> list = new ArrayList<>();
        for (Stock s : stocks.values()) {
            if (s.code.contains(key) || s.name.contains(key) || s.initials.contains(key.toUpperCase())) {
                list.add(m("stockCode", s.code, "stockName", s.name, "stockChars", s.initials, "stockChar", s.initials.toLowerCase(),
                        "stockDealType", s.dealType, "stockOptionFlag", mem != null && options(mem).contains(s.code) ? "1" : "2"));
            }
        }
        boolean whole = key.isEmpty() && req.param("page").isEmpty();
        return m("stockList", whole ? list : StubServer.page(list, req.page()));
    }

    private Map<String, Object> searchClick(Req req) {
        Stock s = stock(req);
        Integer c = clicks.get(s.code);
        clicks.put(s.code, c == null ? 1 : c + 1);
        return null;
    }

    private Map<String, Object> kline(Req req) {
        Stock s = stock(req);
        Stock.Quote q = q(s);
        String type = req.param("klineType");
        if ("1".equals(type)) {
            return m("klineInfo", m("maiMai", s.book(q), "data", s.tickData(minutes)));
        }
        if ("3".equals(type) || "4".equals(type) || "5".equals(type)) {
            return m("klineInfo", m("data", s.kline(Integer.parseInt(type), q)));
        }
        throw new ApiError(2000, "不支持的K线类型");
    }

    private Map<String, Object> quote(Req req) {
        return m("stocQuoteList", listVos(codesToStocks(codes(req.param("stockCode")))));
    }

    private Map<String, Object> optionAdd(Req req) {
        List<String> l = options(req.requireMember());
        Stock s = stock(req);
        if (!l.contains(s.code)) {
            l.add(s.code);
        }
        return null;
    }

    private Map<String, Object> optionsAdd(Req req) {
        List<String> l = options(req.requireMember());
        for (String c : codes(req.param("stockCodes"))) {
            if (stocks.containsKey(c) && !l.contains(c)) {
                l.add(c);
            }
        }
        return null;
    }

    private Map<String, Object> optionDel(Req req) {
        options(req.requireMember()).removeAll(codes(req.param("stockCode")));
        return null;
    }

    private Map<String, Object> optionResort(Req req) {
        List<String> l = options(req.requireMember());
        List<String> order = new ArrayList<>();
        for (String c : codes(req.param("stockCode"))) {
            if (l.contains(c) && !order.contains(c)) {
                order.add(c);
            }
        }
        for (String c : l) {
            if (!order.contains(c)) {
                order.add(c);
            }
        }
        l.clear();
        l.addAll(order);
        return null;
    }

    private Map<String, Object> remark(Req req) {
        Member mem = req.requireMember();
        Stock s = stock(req);
        Map<String, String> r = remarks.get(mem.memberId);
        if (r == null) {
            r = new HashMap<>();
            remarks.put(mem.memberId, r);
        }
        r.put(s.code, req.param("stockRemark"));
        return null;
    }

    private Map<String, Object> alertSet(Req req) {
        Member mem = req.requireMember();
        Stock s = stock(req);
        Map<String, Map<String, String>> a = alerts.get(mem.memberId);
        if (a == null) {
            a = new HashMap<>();
            alerts.put(mem.memberId, a);
        }
        a.put(s.code, Store.map("rateNum", req.param("rateNum"), "alertFlag", req.param("alertFlag"),
                "risePrice", req.param("risePrice"), "fallPrice", req.param("fallPrice")));
        return null;
    }

    private Map<String, Object> alertGet(Req req) {
        Member mem = req.requireMember();
        Stock s = stock(req);
        Map<String, String> a = alerts.containsKey(mem.memberId) ? alerts.get(mem.memberId).get(s.code) : null;
        return m("stockAlert", a != null ? a : Store.map("rateNum", "", "alertFlag", "2", "risePrice", "", "fallPrice", ""),
                "stockInfo", listVo(s));
    }

    private Map<String, Object> companyList(Req req) {
        String key = req.param("companyName").trim();
        List<Company> all = new ArrayList<>(seed.companies);
        all.sort(Comparator.comparingInt(c -> c.days));
        List<Object> list = new ArrayList<>();
        for (Company c : all) {
            if (c.companyName.contains(key)) {
                list.add(m("companyId", c.companyId, "companyName", c.companyName, "companyDate", day.minusDays(c.days).toString(),
                        "stockIndustryId", c.stockIndustryId, "provinceId", c.provinceId));
            }
        }
        return m("companyList", StubServer.page(list, req.page()));
    }

    private Map<String, Object> companyNotices(Req req) {
        Company c = null;
        for (Company x : seed.companies) {
            if (x.companyId.equals(req.param("companyId"))) {
                c = x;
            }
        }
        if (c == null) {
            throw new ApiError(2000, "没有这家公司");
        }
        String date = day.minusDays(c.days).toString(), name = c.companyName;
        List<Object> list = new ArrayList<>();
        for (String t : new String[]{name + "公开转让说明书（申报稿）", "主办券商关于推荐" + name + "股票进入全国中小企业股份转让系统公开转让的推荐报告",
                name + "审计报告", name + "法律意见书"}) {
            list.add(m("noticeTitle", t, "noticeDate", date, "noticeUrl", pdfUrl()));
        }
        return m("noticeList", list);
    }

    private Map<String, Object> pickerCategory(Req req) {
        List<String> groups = new ArrayList<>();
        for (Industry i : seed.industries) {
            if (!groups.contains(i.group)) {
                groups.add(i.group);
            }
        }
        List<Object> out = new ArrayList<>();
        for (String g : groups) {
            out.add(m("moduleHead", head(g, "0", "1", "0", "1", "img2.png"), "moudleContentList", industryContents(g, Integer.MAX_VALUE)));
        }
        return m("stockListByCategory", out);
    }

    private Map<String, Object> pickerStockList(Req req) {
        String id = req.param("stockModuleId");
        String name = null, icon = null, color = null, info = null;
        for (Industry i : seed.industries) {
            if (("ind_" + i.id).equals(id)) {
                name = i.name;
                icon = i.icon;
                color = i.color;
                info = i.group + "：" + i.name + "行业的股票，按今日涨幅排序";
            }
        }
        for (Strategy st : seed.strategies) {
            if (st.id.equals(id)) {
                name = st.name;
                icon = st.icon;
                color = st.color;
                info = st.info;
            }
        }
        List<Stock> l = members(id);
        Map<String, Object> cat = m("stockListCatName", name, "stockListCatInfo", info, "stockListCatIcon", server.store.fileUrl(icon),
                "stockListCatPicture", server.store.fileUrl(icon), "stockListCatFlag", flag(l), "stockListCatShowColor", color,
                "stockListUpdateTime", sessionTime(), "stockListCount", String.valueOf(l.size()));
        return m("stockPickerInfo", m("stockListCat", cat, "stockPickerList", listVos(StubServer.page(l, req.page()))));
    }

    private Map<String, Object> dealList(Req req) {
        String p = req.param("period");
        int days = "2".equals(p) ? 5 : "3".equals(p) ? 0 : "4".equals(p) ? 7 : 30;
        LocalDate from = day.minusDays(days);
        List<Object> list = new ArrayList<>();
        double money = 0, pe = 0;
        int n = 0, withPe = 0;
        for (Deal d : deals()) {
            if (!d.update.isBefore(from)) {
                list.add(dealVo(d));
                money += d.price * d.shares * 1e4;
                n++;
                double eps = Filings.eps(stock(d.stockCode), day);
                if (eps > 0) {
                    pe += d.price / eps;
                    withPe++;
                }
            }
        }
        return m("stockDealInfo", m("stockDealNum", String.valueOf(n), "stockDealMoneyTotal", money(money),
                "stockDealPe", withPe == 0 ? "--" : f2(pe / withPe)), "stockDealList", StubServer.page(list, req.page()));
    }

    // ---- helpers

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    private static Reader read(String name) {
        return new InputStreamReader(MarketStore.class.getResourceAsStream("/stubserver/" + name), StandardCharsets.UTF_8);
    }
}
