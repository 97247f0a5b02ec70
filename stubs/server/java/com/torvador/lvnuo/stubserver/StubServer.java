/*
 * Stand-in for the app's backend server (which can't be had): a small HTTP server on the JDK's
 * com.sun.net.httpserver that answers every call of the app's Retrofit interfaces
 * (com.torvador.lvnuo.api.service) under <baseUrl>/api/app/ from the state in Store, serves its
 * placeholder media under /media/ and stores and serves OSS uploads under /oss/. Loopback only.
 * Not part of the app.
 *
 * In-process: StubServer server = StubServer.start(0); then put server.baseUrl() (e.g.
 * "http://127.0.0.1:41234", no trailing slash, no /api/app/) under the default SharedPreferences key
 * "base_url". Alone: java -cp <classes>:<gson.jar>:stubs/server/data com.torvador.lvnuo.stubserver.StubServer 8201
 */
package com.torvador.lvnuo.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubServer {

    /** One request as a handler sees it. */
    static class Req {
        String method;
        String path;
        List<String> vars = new ArrayList<>();
        Map<String, String> params = new HashMap<>();
        String body = "";
        Store.User user;
        HttpExchange exchange;

        Store.User user() {
            if (user == null) throw Store.fail(Store.CODE_NO_LOGIN, "请先登录");
            return user;
        }

        long id() {
            return Long.parseLong(vars.get(0));
        }

        String str(String name) {
            return params.get(name);
        }

        int integer(String name, int fallback) {
            String v = params.get(name);
            if (v == null || v.isEmpty()) return fallback;
            try {
                return (int) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                throw Store.fail(Store.CODE_INVALID, "参数错误: " + name);
            }
        }

        long number(String name) {
            String v = params.get(name);
            if (v == null || v.isEmpty()) throw Store.fail(Store.CODE_INVALID, "缺少参数: " + name);
            try {
                return Long.parseLong(v);
            } catch (NumberFormatException e) {
                throw Store.fail(Store.CODE_INVALID, "参数错误: " + name);
            }
        }

        JsonElement json() {
            try {
                JsonElement e = new JsonParser().parse(body);
                if (e == null || e.isJsonNull()) throw Store.fail(Store.CODE_INVALID, "请求内容为空");
                return e;
            } catch (RuntimeException e) {
                if (e instanceof Store.ApiException) throw e;
                throw Store.fail(Store.CODE_INVALID, "请求内容格式错误");
            }
        }

        JsonObject jsonObject() {
            JsonElement e = json();
            if (!e.isJsonObject()) throw Store.fail(Store.CODE_INVALID, "请求内容格式错误");
            return e.getAsJsonObject();
        }

        int page() {
            return Math.max(1, integer("page", 1));
        }

        int pageSize() {
            int size = integer("pageSize", 10);
            return size <= 0 ? 10 : size;
        }
    }

    interface Handler {
        Object handle(Req req);
    }

    /** A paged answer: PagedResponse {code, message, data, pagination {page, pageSize, total}}. */
    static class Paged {
        final JsonArray data;
        final int page;
        final int pageSize;
        final int total;

        Paged(JsonArray data, int page, int pageSize, int total) {
            this.data = data;
            this.page = page;
            this.pageSize = pageSize;
            this.total = total;
        }
    }

    private static class Route {
        final String method;
        final Pattern pattern;
        final Handler handler;

        Route(String method, String path, Handler handler) {
            this.method = method;
            this.pattern = Pattern.compile(path.replace("{id}", "(-?\\d+)"));
            this.handler = handler;
        }
    }

    private static final String API_PREFIX = "/api/app/";
    private static final String MOBILE_PREFIX = "/api/m/";

    private final HttpServer server;
    private final ExecutorService executor;
    private final String baseUrl;
    private final Store store;
    private final List<Route> routes = new ArrayList<>();

    private StubServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        store = new Store(baseUrl);
        store.reset();
        executor = Executors.newCachedThreadPool(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "stub-server");
                t.setDaemon(true);
                return t;
            }
        });
        server.setExecutor(executor);
        server.createContext("/", this::serve);
        registerRoutes();
    }

    /** Starts the server on 127.0.0.1 at the given port (0 = any free port). */
    public static StubServer start(int port) {
        try {
            StubServer s = new StubServer(port);
            s.server.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("stub server failed to start", e);
        }
    }

    /** Value for the app's base_url preference: "http://127.0.0.1:PORT" (ApiClient appends /api/app/). */
    public String baseUrl() {
        return baseUrl;
    }

    public Store store() {
        return store;
    }

    /** Drops every change and reloads the seed. */
    public void reset() {
        store.reset();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** Runs the server alone on 127.0.0.1 at the port given as first argument (default 8201) until killed. */
    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8201;
        StubServer s = start(port);
        System.out.println("stub server listening on " + s.baseUrl() + API_PREFIX);
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- routes

    private void on(String method, String path, Handler handler) {
        routes.add(new Route(method, path, handler));
    }

    private static JsonObject done(String key, Object value) {
        JsonObject o = new JsonObject();
        if (value instanceof Number) o.addProperty(key, (Number) value);
        else o.addProperty(key, String.valueOf(value));
        return o;
    }

    private Paged articles(Req q, List<Store.Article> all) {
        return paged(q, all, a -> store.articleView(a, q.user));
    }

    private <T> Paged paged(Req q, List<T> all, java.util.function.Function<T, JsonElement> view) {
        int page = q.page();
        int size = q.pageSize();
        JsonArray array = new JsonArray();
        for (T item : Store.page(all, page, size)) array.add(view.apply(item));
        return new Paged(array, page, size, all.size());
    }

    private JsonArray list(List<?> items) {
        JsonArray array = new JsonArray();
        for (Object item : items) array.add(store.tree(item));
        return array;
    }

    private void signIn(Req q, Store.User u) {
        String sid = store.newSession(u);
        q.exchange.getResponseHeaders().add("Set-Cookie", "PHPSESSID=" + sid + "; path=/");
    }

    private void registerRoutes() {
        final Store s = store;

        // ArticleApi
        on("GET", "article", q -> articles(q, s.channelArticles(q.user, q.number("channelId"), q.integer("type", 0))));
        on("GET", "article/recommend", q -> articles(q, s.recommended(q.user)));
        on("GET", "article/search", q -> articles(q, s.search(q.user, q.str("keyword"))));
        on("GET", "article/find-by-oid", q -> articles(q, s.officialArticles(q.user, q.number("officalId"), q.integer("type", 0))));
        on("GET", "article/my-feed", q -> articles(q, s.myFeed(q.user())));
        on("GET", "article/myfav", q -> articles(q, s.favourites(q.user(), q.integer("type", 0))));
        on("GET", "article/history", q -> s.articleViews(s.history(q.user(), q.integer("type", 0)), q.user));
        on("GET", "article/hot", q -> s.articleViews(s.hot(q.user), q.user));
        on("GET", "article/{id}", q -> s.readArticle(q.user, q.id()));
        on("POST", "article/{id}/like", q -> {
            s.likeArticle(q.user(), q.id(), q.integer("reason", 0));
            return done("id", q.id());
        });
        on("POST", "article/{id}/report", q -> {
            s.reportArticle(q.user(), q.id(), q.integer("reason", 0));
            return done("id", q.id());
        });
        on("POST", "article/{id}/fav", q -> {
            s.favourite(q.user(), q.id(), true);
            return done("isFav", 1);
        });
        on("POST", "article/{id}/unfav", q -> {
            s.favourite(q.user(), q.id(), false);
            return done("isFav", 0);
        });
        on("POST", "article/{id}/block", q -> {
            s.blockArticle(q.user(), q.id(), q.integer("type", 0));
            return done("id", q.id());
        });
        on("POST", "article/{id}/increment-time", q -> {
            s.incrementReadTime(q.id());
            return done("viewCount", s.article(q.id()).viewCount);
        });

        // ChannelApi
        on("GET", "channel/recommend", q -> s.otherChannels(q.user, "news", q.str("city")));
        on("GET", "channel/video", q -> s.otherChannels(q.user, "video", q.str("city")));
        on("GET", "channel", q -> s.followedChannels(q.user, q.str("city")));
        on("GET", "channel/all", q -> s.allChannels(q.user, q.str("city")));
        on("POST", "channel/{id}", q -> {
            s.followChannel(q.user(), q.id());
            return done("id", q.id());
        });
        on("DELETE", "channel/{id}", q -> {
            s.unfollowChannel(q.user(), q.id());
            return done("id", q.id());
        });
        on("PUT", "channel/{id}", q -> {
            String sort = q.str("sortIndex");
            double sortIndex;
            try {
                sortIndex = Double.parseDouble(sort);
            } catch (RuntimeException e) {
                throw Store.fail(Store.CODE_INVALID, "参数错误: sortIndex");
            }
            s.sortChannel(q.user(), q.id(), sortIndex);
            return done("sortIndex", sortIndex);
        });

        // CommentApi
        on("GET", "comment", q -> paged(q, s.articleComments(q.number("articleId")),
                c -> s.commentView(c, q.user, true, false)));
        on("POST", "comment", q -> s.commentView(s.postComment(q.user(), 0, q.jsonObject()), q.user, true, false));
        on("GET", "comment/find-by-user-id", q -> paged(q, s.userComments(q.user()),
                c -> s.commentView(c, q.user, false, true)));
        on("POST", "comment/like", q -> {
            s.likeComment(q.user(), q.number("commentId"), true);
            return done("isLike", 1);
        });
        on("POST", "comment/dislike", q -> {
            s.likeComment(q.user(), q.number("commentId"), false);
            return done("isLike", 0);
        });
        on("GET", "comment/{id}", q -> s.commentView(s.comment(q.id()), q.user, true, true));
        on("POST", "comment/{id}", q -> s.commentView(s.postComment(q.user(), q.id(), q.jsonObject()), q.user, true, false));
        on("POST", "comment/{id}/report", q -> {
            s.reportComment(q.user(), q.id(), q.integer("type", 0));
            return done("id", q.id());
        });

        // HelpApi
        on("GET", "help", q -> {
            Store.HelpRecord r = s.helpRecord(q.user());
            return r == null ? JsonNull.INSTANCE : s.tree(r);
        });
        on("POST", "help", q -> s.tree(s.applyHelp(q.user(), q.jsonObject())));
        on("GET", "help/list-publicity", q -> paged(q, s.publicityList(), s::tree));
        on("GET", "help/publicity-detail", q -> s.tree(s.publicity(q.number("id"))));

        // MessageApi
        on("GET", "messages", q -> paged(q, s.messages(q.user()), s::tree));

        // OfficialApi
        on("GET", "offical/subscribe", q -> paged(q, s.subscribed(q.user()), o -> s.officialView(o, q.user)));
        on("GET", "offical/categories", q -> list(new ArrayList<>(s.categories.values())));
        on("GET", "offical/search", q -> {
            JsonArray array = new JsonArray();
            for (Store.Official o : s.searchOfficials(q.str("keyword"))) array.add(s.officialView(o, q.user));
            return array;
        });
        on("GET", "offical/categories/{id}/accounts", q -> paged(q, s.categoryOfficials(q.id()),
                o -> s.officialView(o, q.user)));
        on("POST", "offical/join", q -> s.tree(s.join(q.user(), q.jsonObject())));
        on("GET", "offical/{id}", q -> s.officialView(s.official(q.id()), q.user));
        on("POST", "offical/{id}/follow", q -> {
            s.follow(q.user(), q.id(), true);
            return done("isFollow", 1);
        });
        on("DELETE", "offical/{id}/un_follow", q -> {
            s.follow(q.user(), q.id(), false);
            return done("isFollow", 0);
        });

        // SmsApi (OfficialApi and UserApi reach it with type 2 and 4 fixed in the URL)
        on("GET", "sms", q -> {
            s.issueSms(q.integer("type", 0), q.str("phone"));
            return new JsonArray();
        });

        // StsTokenApi
        on("GET", "sts-token", q -> {
            q.user();
            return s.stsToken();
        });

        // SurveyApi
        on("GET", "survey/{id}", q -> s.tree(s.survey(q.id())));
        on("POST", "survey/{id}", q -> {
            JsonElement body = q.json();
            if (!body.isJsonArray()) throw Store.fail(Store.CODE_INVALID, "请求内容格式错误");
            s.answerSurvey(q.user(), q.id(), body.getAsJsonArray());
            return done("id", q.id());
        });

        // TaskApi
        on("POST", "task", q -> s.submitTask(q.user(), q.str("data")));
        on("GET", "task", q -> list(s.tasks()));
        on("GET", "task/invite", q -> paged(q, s.invites(q.user()), s::tree));
        on("GET", "task/total-invite", q -> done("count", s.totalInvites(q.user())));

        // UserApi
        on("POST", "user/register", q -> {
            Store.User u = s.register(q.jsonObject());
            signIn(q, u);
            return s.userView(u);
        });
        on("POST", "user/login-with-openid", q -> {
            Store.User u = s.login(q.str("unionId"), q.str("openid"), q.integer("type", 0));
            signIn(q, u);
            return s.userView(u);
        });
        on("GET", "user/me", q -> s.userView(q.user()));
        on("GET", "faq", q -> list(s.faq));
        on("PUT", "user/bind-phone", q -> {
            s.bindPhone(q.user(), q.str("phone"), q.str("code"));
            return s.userView(q.user);
        });
        on("PUT", "user/bind-wx", q -> {
            s.bind(q.user(), "wx", q.str("unionId"));
            return s.userView(q.user);
        });
        on("PUT", "user/bind-qq", q -> {
            s.bind(q.user(), "qq", q.str("openId"));
            return s.userView(q.user);
        });
        on("PUT", "user/bind-alipay", q -> {
            s.bind(q.user(), "alipay", q.str("openid"));
            return s.userView(q.user);
        });
        on("GET", "user/wallet", q -> s.wallet(q.user(), false));
        on("GET", "user/today-income-coin", q -> s.wallet(q.user(), true));
        on("GET", "user/trx/crystal", q -> paged(q, s.trades(q.user(), "crystal"), s::tree));
        on("GET", "user/trx/gold-coin", q -> paged(q, s.trades(q.user(), "gold"), s::tree));
        on("GET", "users/alipay-sign-info", q -> s.alipaySignInfo(q.user()));
        on("PUT", "user/nickname", q -> {
            s.updateNickname(q.user(), q.str("nickname"));
            return s.userView(q.user);
        });
        on("PUT", "user/avatar", q -> {
            s.updateAvatar(q.user(), q.str("avatar"));
            return s.userView(q.user);
        });
    }

    // ---------------------------------------------------------------- HTTP plumbing

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            if (path.startsWith(API_PREFIX)) {
                api(ex, path.substring(API_PREFIX.length()));
            } else if (path.startsWith(MOBILE_PREFIX)) {
                api(ex, path.substring(MOBILE_PREFIX.length()));
            } else if (path.startsWith("/media/") && "GET".equals(ex.getRequestMethod())) {
                media(ex, path.substring("/media/".length()));
            } else if (path.startsWith("/oss/")) {
                oss(ex, decode(path.substring("/oss/".length())));
            } else if (path.startsWith("/lvnuo/")) {
                // The OSS SDK keeps only the endpoint's host for an IP address and puts the bucket
                // first in the path: PUT <host>/lvnuo/<object>. Stored as under /oss/.
                oss(ex, decode(path.substring(1)));
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String path) throws IOException {
        Req q = new Req();
        q.exchange = ex;
        q.method = ex.getRequestMethod();
        q.path = path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
        parseParams(ex.getRequestURI().getRawQuery(), q.params);
        q.body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
        String contentType = ex.getRequestHeaders().getFirst("Content-Type");
        if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
            parseParams(q.body, q.params);
        }
        q.user = store.sessionUser(sessionId(ex.getRequestHeaders().getFirst("Cookie")));
        String version = ex.getRequestHeaders().getFirst("version");
        if (q.user != null && version != null) {
            q.user.clientVersion = version + "/" + ex.getRequestHeaders().getFirst("version_name")
                    + "/" + ex.getRequestHeaders().getFirst("plathom");
        }

        Route route = null;
        boolean pathKnown = false;
        for (Route r : routes) {
            Matcher m = r.pattern.matcher(q.path);
            if (!m.matches()) continue;
            pathKnown = true;
            if (!r.method.equals(q.method)) continue;
            route = r;
            for (int i = 1; i <= m.groupCount(); i++) q.vars.add(m.group(i));
            break;
        }
        if (route == null) {
            send(ex, pathKnown ? 405 : 404, "text/plain", "no such call".getBytes(StandardCharsets.UTF_8));
            return;
        }

        JsonObject answer = new JsonObject();
        try {
            Object result;
            synchronized (store) {
                result = route.handler.handle(q);
            }
            answer.addProperty("code", 0);
            answer.addProperty("message", "ok");
            if (result instanceof Paged) {
                Paged p = (Paged) result;
                answer.add("data", p.data);
                JsonObject pagination = new JsonObject();
                pagination.addProperty("page", p.page);
                pagination.addProperty("pageSize", p.pageSize);
                pagination.addProperty("total", p.total);
                answer.add("pagination", pagination);
            } else {
                answer.add("data", result == null ? JsonNull.INSTANCE : (JsonElement) result);
            }
        } catch (Store.ApiException e) {
            answer = new JsonObject();
            answer.addProperty("code", e.code);
            answer.addProperty("message", e.getMessage());
        }
        send(ex, 200, "application/json; charset=utf-8", store.gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private void media(HttpExchange ex, String name) throws IOException {
        InputStream in = name.contains("..") ? null : StubServer.class.getResourceAsStream("/stubserver/media/" + name);
        if (in == null) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        byte[] bytes;
        try {
            bytes = readAll(in);
        } finally {
            in.close();
        }
        send(ex, 200, contentType(name), bytes);
    }

    /** Object storage in path style: PUT /oss/<bucket>/<object> stores, GET serves it back. */
    private void oss(HttpExchange ex, String objectPath) throws IOException {
        String method = ex.getRequestMethod();
        // Whatever arrives is stored, with no check of the request's signature, bucket or access
        // rights, unlike the OSS service, which refuses an unsigned or wrongly signed write to a
        // private bucket. A POST body is also kept raw as the object, whereas the OSS service
        // treats POST as a multipart form upload.
        if ("PUT".equals(method) || "POST".equals(method)) {
            byte[] bytes = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            store.putUpload(objectPath, bytes, type == null || type.isEmpty() ? contentType(objectPath) : type);
            // This ETag is the hex of Java's Arrays.hashCode over the bytes. The OSS service
            // instead answers a simple PUT with a quoted MD5 of the content, so the two values
            // will not match.
            ex.getResponseHeaders().add("ETag", "\"" + Integer.toHexString(java.util.Arrays.hashCode(bytes)) + "\"");
            send(ex, 200, "text/plain", new byte[0]);
        } else if ("GET".equals(method) || "HEAD".equals(method)) {
            Store.Upload upload = store.upload(objectPath);
            if (upload == null) {
                // A missing object gets a plain-text 404 here, while the OSS service answers with
                // an XML error body naming the NoSuchKey code.
                send(ex, 404, "text/plain", "no such object".getBytes(StandardCharsets.UTF_8));
            } else {
                // For HEAD the stub sends no Content-Length, since a null body means a length of
                // -1. The OSS service's HEAD answer carries the object's size and ETag.
                send(ex, 200, upload.contentType, "HEAD".equals(method) ? null : upload.bytes);
            }
        } else {
            send(ex, 405, "text/plain", new byte[0]);
        }
    }

    private static String contentType(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".mp4")) return "video/mp4";
        return "application/octet-stream";
    }

    private static void send(HttpExchange ex, int status, String contentType, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        if (body == null) {
            ex.sendResponseHeaders(status, -1);
            return;
        }
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            OutputStream os = ex.getResponseBody();
            os.write(body);
            os.close();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        int n;
        while ((n = in.read(chunk)) != -1) buffer.write(chunk, 0, n);
        return buffer.toByteArray();
    }

    private static final Pattern SESSION = Pattern.compile("PHPSESSID=([^;\\s]+)");

    /** The app sends back the whole Set-Cookie text it saved, e.g. "PHPSESSID=abc; path=/". */
    private static String sessionId(String cookie) {
        if (cookie == null) return null;
        Matcher m = SESSION.matcher(cookie);
        return m.find() ? m.group(1) : null;
    }

    private static void parseParams(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            into.put(key, value);
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
