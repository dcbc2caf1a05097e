// Part of the stand-in for the app's backend (stubs/server): one stock, its daily bars and today's minute ticks drawn from a seeded Random, and the quote and K-lines derived from them.
package stubserver;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

public class Stock {
    /** The session's minutes: 09:30, 09:31..11:30, 13:01..15:00. */
    static final List<String> MINUTES = new ArrayList<>();

    static {
        for (int m = 9 * 60 + 30; m <= 11 * 60 + 30; m++) {
            MINUTES.add(String.format("%02d:%02d", m / 60, m % 60));
        }
        for (int m = 13 * 60 + 1; m <= 15 * 60; m++) {
            MINUTES.add(String.format("%02d:%02d", m / 60, m % 60));
        }
    }

    static class Bar {
        final String date;
        final double open, close, high, low, amount;
        final long volume;

        Bar(String date, double open, double close, double high, double low, long volume, double amount) {
            this.date = date;
            this.open = open;
            this.close = close;
            this.high = high;
            this.low = low;
            this.volume = volume;
            this.amount = amount;
        }
    }

    static class Tick {
        final String time;
        final double price, avg;
        final int volume;

        Tick(String time, double price, double avg, int volume) {
            this.time = time;
            this.price = price;
            this.avg = avg;
            this.volume = volume;
        }
    }

    /** The stock at one minute of the session; volume in shares, amount in yuan. */
    public static class Quote {
        public double price, prevClose, open, high, low, amount;
        public long volume;
        public String time;

        public double change() {
            return r2(price - prevClose);
        }

        public double rate() {
            return prevClose == 0 ? 0 : r2((price - prevClose) * 100 / prevClose);
        }
    }

    public String code, name, initials, layer, dealType, industryId, broker, province, legal;
    /** Listing date, or days before the session day when {@link #listDays} is set. */
    public LocalDate listDate;
    Integer listDays;
    /** Total and floating shares, 万股. */
    public double shares, floatShares;
    public List<String> tags = new ArrayList<>();

    /** Bars before the session day, oldest first. */
    List<Bar> bars = new ArrayList<>();
    /** The whole session's minutes. */
    List<Tick> ticks = new ArrayList<>();
    double prevClose;
    LocalDate day;

    boolean marketMaking() {
        return "2".equals(dealType);
    }

    /** Draws up to 249 bars before {@code session} (not before the listing) and the session's ticks. */
    void build(LocalDate session) {
        day = session;
        if (listDays != null) {
            listDate = onOrBefore(session.minusDays(listDays));
        }
        boolean mm = marketMaking();
        Random r = new Random(code.hashCode() * 7919L);
        double p = r2(3.8 + r.nextDouble() * 3.2);
        LinkedList<LocalDate> days = new LinkedList<>();
        LocalDate d = session;
        while (days.size() < 249) {
            d = prevTradingDay(d);
            if (d.isBefore(listDate)) {
                break;
            }
            days.addFirst(d);
        }
        bars = new ArrayList<>();
        for (LocalDate x : days) {
            if (!mm && r.nextDouble() < 0.4) {
                bars.add(new Bar(x.toString(), p, p, p, p, 0, 0));
                continue;
            }
            double o = r2(p * (1 + r.nextGaussian() * 0.006));
            double c = p * (1 + r.nextGaussian() * (mm ? 0.022 : 0.03));
            if (c > 7.4 || c < 3.3) {
                c = 2 * p - c;
            }
            c = r2(c);
            double h = r2(Math.max(o, c) * (1 + r.nextDouble() * 0.015));
            double l = r2(Math.min(o, c) * (1 - r.nextDouble() * 0.015));
            long v = (mm ? 60 + r.nextInt(500) : 5 + r.nextInt(120)) * 1000L;
            bars.add(new Bar(x.toString(), o, c, h, l, v, v * (o + c) / 2));
            p = c;
        }
        prevClose = p;
        Random t = new Random(code.hashCode() * 7919L + session.toEpochDay());
        boolean traded = mm || bars.isEmpty() || t.nextDouble() < 0.6;
        ticks = new ArrayList<>();
        double price = p, amount = 0;
        long vol = 0;
        for (String m : MINUTES) {
            int v = 0;
            if (traded && (mm ? t.nextInt(10) < 8 : t.nextInt(10) == 0)) {
                v = (mm ? 1 + t.nextInt(45) : 5 + t.nextInt(50)) * 100;
                price = r2(Math.max(p * 0.9, Math.min(p * 1.1, price * (1 + t.nextGaussian() * 0.003))));
            }
            vol += v;
            amount += v * price;
            ticks.add(new Tick(session + " " + m, price, vol > 0 ? amount / vol : price, v));
        }
    }

    /** The quote after the first {@code n} minutes. */
    Quote quote(int n) {
        Quote q = new Quote();
        q.prevClose = prevClose;
        q.price = prevClose;
        for (int i = 0; i < n && i < ticks.size(); i++) {
            Tick k = ticks.get(i);
            if (k.volume > 0) {
                if (q.volume == 0) {
                    q.open = q.high = q.low = k.price;
                }
                q.high = Math.max(q.high, k.price);
                q.low = Math.min(q.low, k.price);
                q.volume += k.volume;
                q.amount += k.volume * k.price;
            }
            q.price = k.price;
            q.time = k.time;
        }
        if (q.volume == 0) {
            q.open = q.high = q.low = q.price;
        }
        return q;
    }

    /** The session's ticks up to minute {@code n}, newest first: time,price,avgPrice,volume|... */
    String tickData(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = Math.min(n, ticks.size()) - 1; i >= 0; i--) {
            Tick k = ticks.get(i);
            if (sb.length() > 0) {
                sb.append('|');
            }
            sb.append(k.time).append(',').append(f2(k.price)).append(',').append(f2(k.avg)).append(',').append(k.volume);
        }
        return sb.toString();
    }

    /** Five levels of asks and bids around the latest price. */
    Map<String, String> book(Quote q) {
        Random r = new Random(code.hashCode() + q.time.hashCode());
        Map<String, String> m = new LinkedHashMap<>();
        for (int i = 1; i <= 5; i++) {
            m.put("sale" + i, f2(q.price + 0.01 * i));
            m.put("saleNum" + i, String.valueOf((1 + r.nextInt(50)) * 100));
            m.put("buy" + i, f2(Math.max(0.01, q.price - 0.01 * (i - 1))));
            m.put("buyNum" + i, String.valueOf((1 + r.nextInt(50)) * 100));
        }
        return m;
    }

    /** Day (3), week (4) or month (5) bars, newest first: date,open,close,high,low,volume(手)|... */
    String kline(int type, Quote q) {
        List<Bar> all = new ArrayList<>(bars);
        all.add(new Bar(day.toString(), q.open, q.price, q.high, q.low, q.volume, q.amount));
        List<Bar> out = new ArrayList<>();
        Object key = null;
        for (Bar b : all) {
            LocalDate d = LocalDate.parse(b.date);
            Object k = type == 4 ? d.with(DayOfWeek.MONDAY) : type == 5 ? YearMonth.from(d) : d;
            Bar last = out.isEmpty() ? null : out.get(out.size() - 1);
            if (last != null && k.equals(key)) {
                out.set(out.size() - 1, new Bar(b.date, last.open, b.close, Math.max(last.high, b.high),
                        Math.min(last.low, b.low), last.volume + b.volume, last.amount + b.amount));
            } else {
                out.add(b);
            }
            key = k;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = out.size() - 1; i >= 0; i--) {
            Bar b = out.get(i);
            if (sb.length() > 0) {
                sb.append('|');
            }
            sb.append(b.date).append(',').append(f2(b.open)).append(',').append(f2(b.close)).append(',')
                    .append(f2(b.high)).append(',').append(f2(b.low)).append(',').append(b.volume / 100);
        }
        return sb.toString();
    }

    /** The close on or before {@code date} (the first close when earlier). */
    double closeOn(LocalDate date) {
        double c = bars.isEmpty() ? prevClose : bars.get(0).close;
        for (Bar b : bars) {
            if (b.date.compareTo(date.toString()) <= 0) {
                c = b.close;
            }
        }
        return c;
    }

    /** The amount traded on the bar before the session, yuan. */
    double prevAmount() {
        return bars.isEmpty() ? 0 : bars.get(bars.size() - 1).amount;
    }

    // ---- calendar and formats

    static boolean tradingDay(LocalDate d) {
        return d.getDayOfWeek() != DayOfWeek.SATURDAY && d.getDayOfWeek() != DayOfWeek.SUNDAY;
    }

    static LocalDate prevTradingDay(LocalDate d) {
        do {
            d = d.minusDays(1);
        } while (!tradingDay(d));
        return d;
    }

    static LocalDate onOrBefore(LocalDate d) {
        return tradingDay(d) ? d : prevTradingDay(d);
    }

    static double r2(double v) {
        double r = Math.round(v * 100) / 100.0;
        return r == 0 ? 0 : r;
    }

    static String f2(double v) {
        return String.format(Locale.US, "%.2f", r2(v));
    }

    static String pct(double v) {
        return f2(v) + "%";
    }

    /** Yuan as 亿/万 text. */
    static String money(double yuan) {
        if (Math.abs(yuan) >= 1e8) {
            return f2(yuan / 1e8) + "亿";
        }
        return Math.abs(yuan) >= 1e4 ? f2(yuan / 1e4) + "万" : f2(yuan);
    }

    /** Shares as 亿股/万股/股 text. */
    static String shareText(double n) {
        if (n >= 1e8) {
            return f2(n / 1e8) + "亿股";
        }
        return n >= 1e4 ? f2(n / 1e4) + "万股" : (long) n + "股";
    }
}
