// Part of the stand-in for the app's backend (stubs/server): the HTTP server, its routes and the answer envelope.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StubServer {
    public final Store store;
    public final MarketStore market;
    private final HttpServer http;
    private final int port;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    private StubServer(HttpServer http) throws IOException {
        this.http = http;
        this.port = http.getAddress().getPort();
        store = new Store(this);
        MemberApi.register(this);
        ForumApi.register(this);
        NewsApi.register(this);
        SysApi.register(this);
        market = new MarketStore(this);
        store.finishSeed(market);
        market.register();
        http.createContext("/", this::dispatch);
    }

    /** Binds 127.0.0.1; port 0 picks a free port. */
    public static StubServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        StubServer s = new StubServer(http);
        http.start();
        return s;
    }

    public int getPort() {
        return port;
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + port;
    }

    public void stop() {
        http.stop(0);
    }

    public void route(String path, Handler h) {
        routes.put(path, h);
    }

    /** Page {@code page} (1-based, 10 a page; page <= 0 counts as 1); past the end an empty list. */
    public static <T> List<T> page(List<T> all, int page) {
        int from = (Math.max(page, 1) - 1) * 10;
        if (from >= all.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + 10)));
    }

    private void dispatch(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/files/")) {
                byte[] data = store.file(path.substring(7));
                if (data == null) {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, Store.contentType(path), data);
                }
                return;
            }
            Map<String, Object> out = new LinkedHashMap<>();
            Handler h = routes.get(path);
            try {
                if (h == null) {
                    throw new ApiError(2000, "没有这个接口: " + path);
                }
                Req req = new Req(this, ex);
                Map<String, Object> payload;
                synchronized (store) {
                    payload = h.handle(req);
                }
                out.put("retCode", 0);
                out.put("retMsg", "成功");
                if (payload != null) {
                    out.putAll(payload);
                }
            } catch (ApiError e) {
                out.put("retCode", e.code);
                out.put("retMsg", e.getMessage());
            } catch (Exception e) {
                out.put("retCode", 2000);
                out.put("retMsg", String.valueOf(e.getMessage()));
            }
            send(ex, 200, "application/json;charset=utf-8", gson.toJson(out).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in backend at " + s.getBaseUrl());
    }
}
