// Part of the stand-in for the app's backend (stubs/server): a stock's F10 (company, shares, holders, events, yearly reports), notices and research reports, drawn from a seeded Random.
package stubserver;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Random;

import static stubserver.MarketStore.m;
import static stubserver.Stock.f2;
import static stubserver.Stock.money;
import static stubserver.Stock.pct;
import static stubserver.Stock.shareText;

class Filings {
    /** One year's figures, 万元. */
    static class Year {
        int year;
        double revenue, profit, deducted, assets, currentAssets, liabilities, currentLiabilities, operating, investing,
                financing;
    }

    private final MarketStore market;

    Filings(MarketStore market) {
        this.market = market;
    }

    /** The latest year with a published annual report (reports come out by the end of April). */
    static int latestYear(LocalDate day) {
        return day.getYear() - (day.getMonthValue() >= 5 ? 1 : 2);
    }

    /** Four years of figures, oldest first, ending at {@link #latestYear}. */
    static List<Year> years(Stock s, LocalDate day) {
        Random r = new Random(s.code.hashCode() * 31L + 1);
        boolean loss = r.nextInt(6) == 0;
        double rev = s.shares * (0.6 + r.nextDouble() * 2.4);
        List<Year> out = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            Year y = new Year();
            y.year = latestYear(day) - 3 + i;
            if (i > 0) {
                rev *= Math.max(0.6, 1.15 + r.nextGaussian() * 0.2);
            }
            double margin = loss ? -0.05 - r.nextDouble() * 0.1 : 0.05 + r.nextDouble() * 0.15;
            y.revenue = rev;
            y.profit = rev * margin;
            y.deducted = y.profit * (loss ? 1.05 : 0.8 + r.nextDouble() * 0.2);
            y.assets = rev * (1.2 + r.nextDouble());
            y.currentAssets = y.assets * (0.4 + r.nextDouble() * 0.3);
            y.liabilities = y.assets * (0.25 + r.nextDouble() * 0.3);
            y.currentLiabilities = y.liabilities * (0.6 + r.nextDouble() * 0.3);
            y.operating = y.profit * (0.6 + r.nextDouble() * 0.8);
            y.investing = -y.assets * (0.02 + r.nextDouble() * 0.08);
            y.financing = y.assets * r.nextGaussian() * 0.04;
            out.add(y);
        }
        return out;
    }

    /** Earnings per share of the latest annual report, yuan. */
    static double eps(Stock s, LocalDate day) {
        List<Year> ys = years(s, day);
        return ys.get(ys.size() - 1).profit / s.shares;
    }

    private static String wan(double v) {
        return money(v * 1e4);
    }

    private static String growth(double now, double before) {
        return before == 0 ? "--" : pct((now - before) * 100 / Math.abs(before));
    }

    Map<String, Object> f10(Stock s) {
        LocalDate day = market.day();
        Random r = new Random(s.code.hashCode() * 31L + 2);
        List<Year> ys = years(s, day);
        List<Object> profit = new ArrayList<>(), balance = new ArrayList<>(), cash = new ArrayList<>();
        for (int i = ys.size() - 1; i >= 1; i--) {
            Year y = ys.get(i), p = ys.get(i - 1);
            String title = y.year + "年年报";
            double equity = y.assets - y.liabilities, total = y.operating + y.investing + y.financing;
            profit.add(m("年报名称", title, "净利润", wan(y.profit), "营业收入同比增长率", growth(y.revenue, p.revenue),
                    "净利润扣非同比增长率", growth(y.deducted, p.deducted), "每股收益", f2(y.profit / s.shares),
                    "净利润扣非", wan(y.deducted), "营业收入", wan(y.revenue), "净利润同比增长率", growth(y.profit, p.profit)));
            balance.add(m("年报名称", title, "净资产收益率", pct(y.profit * 100 / equity), "每股净资产", f2(equity / s.shares),
                    "非流动负债", wan(y.liabilities - y.currentLiabilities), "非流动资产", wan(y.assets - y.currentAssets),
                    "股东权益", wan(equity), "负债合计", wan(y.liabilities), "资产总计", wan(y.assets),
                    "流动资产", wan(y.currentAssets), "流动负债", wan(y.currentLiabilities)));
            cash.add(m("年报名称", title, "筹资现金流净额", wan(y.financing), "投资现金流净额", wan(y.investing),
                    "总现金流", wan(total), "每股现金流净额", f2(total / s.shares), "经营现金流净额", wan(y.operating)));
        }
        MarketStore.Industry ind = market.industry(s.industryId);
        Map<String, Object> info = m("companyBusiness", ind.business, "industryName", ind.name,
                "companyLegalName", s.legal, "provinceName", s.province, "companyName", companyName(s),
                "stockDealType", s.dealType, "stockDealDate", s.listDate.toString(), "brokerName", s.broker,
                "companyRegCapital", f2(s.shares) + "万元");
        int holders = (s.marketMaking() ? 150 : 20) + r.nextInt(300);
        String holderDate = latestYear(day) + "-12-31";
        Map<String, Object> shareInfo = m("shareHolderNum", String.valueOf(holders),
                "shareHolderTotal", shareText(s.shares * 1e4), "shareHolderDate", holderDate,
                "shareHolderOutstanding", shareText(s.floatShares * 1e4));
        return m("stockEventList", events(s), "stockInfo", info, "stockShareInfo", shareInfo,
                "stockShareList", holders(s, r), "profitReport", profit, "blanceReport", balance, "cashReport", cash);
    }

    /** Market making began in August 2014 (later listings start with it), the innovation layer in June 2016. */
    private static String marketMakingDate(Stock s) {
        return later(s.listDate.plusDays(120), "2014-08-25");
    }

    private static boolean convertedToMarketMaking(Stock s) {
        return s.marketMaking() && s.listDate.toString().compareTo("2014-08-25") < 0;
    }

    private static String later(LocalDate d, String floor) {
        return d.toString().compareTo(floor) > 0 ? d.toString() : floor;
    }

    static String companyName(Stock s) {
        return s.province + s.name + "股份有限公司";
    }

    private List<Object> holders(Stock s, Random r) {
        List<String> names = new ArrayList<>();
        names.add(s.legal);
        List<String> people = new ArrayList<>(market.seed.people);
        Collections.shuffle(people, r);
        for (String t : market.seed.institutions) {
            if (t.contains("{broker}") && !s.marketMaking()) {
                continue;
            }
            names.add(t.replace("{province}", s.province).replace("{name}", s.name).replace("{broker}", s.broker));
        }
        names.addAll(people.subList(0, 5));
        List<Object> out = new ArrayList<>();
        double rate = 25 + r.nextDouble() * 20;
        for (String n : names.subList(0, Math.min(10, names.size()))) {
            int c = r.nextInt(4);
            double shares = s.shares * rate / 100;
            String change = c == 0 ? "增持" + f2(shares * 0.05) + "万股" : c == 1 ? "减持" + f2(shares * 0.03) + "万股"
                    : c == 2 ? "新进" : "不变";
            out.add(m("shareHolderNum", shareText(shares * 1e4), "shareHolderName", n, "shareHolderRate", pct(rate),
                    "shareHolderChangeInfo", change));
            rate *= 0.35 + r.nextDouble() * 0.45;
        }
        return out;
    }

    /** Events, newest first. */
    private List<Object> events(Stock s) {
        LocalDate day = market.day();
        List<String[]> ev = new ArrayList<>();
        ev.add(new String[]{s.listDate.toString(), "挂牌上市", "公司股票在全国中小企业股份转让系统挂牌公开转让"});
        if (convertedToMarketMaking(s)) {
            ev.add(new String[]{marketMakingDate(s), "转让方式变更", "公司股票转让方式变更为做市转让"});
        }
        if ("创新层".equals(s.layer)) {
            ev.add(new String[]{later(s.listDate.plusDays(400), "2016-06-27"), "进入创新层", "公司股票被调入创新层"});
        }
        for (int y = latestYear(day) - 1; y <= latestYear(day); y++) {
            ev.add(new String[]{(y + 1) + "-04-20", "披露年报", "公司披露" + y + "年年度报告"});
        }
        for (MarketStore.Deal d : market.dealsOf(s.code)) {
            ev.add(new String[]{d.plan.toString(), "定向增发", "公司发布股票发行方案，拟发行" + f2(d.shares) + "万股，每股"
                    + f2(d.price) + "元"});
        }
        ev.sort((a, b) -> b[0].compareTo(a[0]));
        List<Object> out = new ArrayList<>();
        for (String[] e : ev) {
            if (e[0].compareTo(day.toString()) <= 0 && e[0].compareTo(s.listDate.toString()) >= 0) {
                out.add(m("eventTime", e[0], "eventName", e[1], "eventContent", e[2]));
            }
        }
        return out;
    }

    /** Notices, newest first. */
    List<Map<String, Object>> notices(Stock s) {
        LocalDate day = market.day();
        List<String[]> ns = new ArrayList<>();
        String list = s.listDate.toString();
        ns.add(new String[]{list, s.name + "：公开转让说明书"});
        ns.add(new String[]{list, s.name + "：关于股票挂牌并采用" + (s.marketMaking() && !convertedToMarketMaking(s) ? "做市" : "协议")
                + "转让方式的提示性公告"});
        if (convertedToMarketMaking(s)) {
            ns.add(new String[]{marketMakingDate(s), s.name + "：关于股票转让方式变更为做市转让方式的公告"});
        }
        for (int y = latestYear(day) - 2; y <= latestYear(day) + 1; y++) {
            ns.add(new String[]{(y + 1) + "-04-20", s.name + "：" + y + "年年度报告"});
            ns.add(new String[]{(y + 1) + "-04-28", s.name + "：关于召开" + y + "年年度股东大会通知公告"});
            ns.add(new String[]{(y + 1) + "-08-25", s.name + "：" + (y + 1) + "年半年度报告"});
        }
        for (MarketStore.Deal d : market.dealsOf(s.code)) {
            ns.add(new String[]{d.plan.toString(), s.name + "：股票发行方案"});
            ns.add(new String[]{d.update.toString(), s.name + ("实施完成".equals(d.process) ? "：股票发行情况报告书" : "：股票发行认购公告")});
        }
        ns.sort((a, b) -> b[0].compareTo(a[0]));
        List<Map<String, Object>> out = new ArrayList<>();
        for (String[] n : ns) {
            if (n[0].compareTo(day.toString()) <= 0 && n[0].compareTo(list) >= 0) {
                out.add(m("noticeTitle", n[1], "noticeDate", n[0],
                        "noticeUrl", n[1].contains("股东大会通知") ? market.noticePage(s.code, n[1]) : market.pdfUrl()));
            }
        }
        return out;
    }

    /** Research reports, newest first. */
    List<Map<String, Object>> reports(Stock s) {
        LocalDate day = market.day();
        Random r = new Random(s.code.hashCode() * 31L + 3);
        List<Year> ys = years(s, day);
        Year y = ys.get(ys.size() - 1), p = ys.get(ys.size() - 2);
        String info = "公司" + y.year + "年实现营业收入" + wan(y.revenue) + "元，同比增长" + growth(y.revenue, p.revenue)
                + "；净利润" + wan(y.profit) + "元。" + "公司在" + market.industry(s.industryId).name + "领域具备竞争优势。";
        int n = s.marketMaking() ? 8 + r.nextInt(6) : r.nextInt(4);
        List<Map<String, Object>> out = new ArrayList<>();
        LocalDate date = day;
        for (int i = 0; i < n; i++) {
            date = Stock.onOrBefore(date.minusDays(3 + r.nextInt(25)));
            if (date.isBefore(s.listDate)) {
                break;
            }
            String title = market.seed.reports.get(r.nextInt(market.seed.reports.size())).replace("{name}", s.name);
            String author = market.brokerOf(r) + " " + market.seed.analysts.get(r.nextInt(market.seed.analysts.size()));
            out.add(m("stockReportTitle", title, "stockReportAuthor", author, "stockReportInfo", info,
                    "stockAddTime", date.toString(), "stockReportUrl", market.pdfUrl()));
        }
        return out;
    }
}
