package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Stands in for the app's backend, which can't be had here. A small HTTP server on 127.0.0.1 that
 * answers the paths the app calls on its https://api.*.example hosts (the app rewrites those hosts
 * to this server, keeping path and query), from data.json on the class path, with accounts, login
 * codes, contacts, orders and upload tokens kept in memory.
 *
 * Every answer is the envelope {"status":0,"message":"","data":...}; a non-zero status is an error:
 * 1001 not signed in (missing or unknown token), 1002 wrong or unissued login code, 1003 missing or
 * bad parameter, 1004 not found, 1005 not allowed (a sold-out sku, cancelling an order not NEED_PAY).
 * The signed-in account is the one whose token comes in the request header "token".
 * Lists take page (counting from 1) and size (default 20). GET reads query parameters, POST form
 * parameters (the query too). A login code is the mobile's last four digits, once issued by GET.
 *
 * Paths (host as the app writes it; [T] = needs the token):
 *  GET  api.tripapp.example   /v1/ad/strategy/current?applicationId=   ad strategies (also on tripguide)
 *  GET  api.tripguide.example /v1/subject/list?page=&size=             subjects
 *  GET  api.service.example   /v1/subject/detail?subjectId=            subject detail with its modules
 *  GET  api.tripapp.example   /v1/article/list?page=&size=             articles
 *  GET  api.tripapp.example   /v1/article/detail?articleId=            article detail
 *  GET  api.tripapp.example   /v1/article/36hour/detail?articleId=     36-hour guide (a list of one)
 *  GET  api.tripapp.example   /v1/journey/list?page=&size=             journeys
 *  GET  api.tripapp.example   /v1/journey/detail/{journeyId}           journey detail
 *  GET  api.app.example       /v1/search/hot                           hot words
 *  GET  api.app.example       /v1/search/all?word=                     subjects, articles, 36-hour guides,
 *                                                                      journeys, interests matching word
 *  GET  api.tripapp.example   /v1/login/vcode?mobile=                  issues a login code
 *  POST api.tripapp.example   /v1/login/vcode         mobile, code     the account with its token
 *  POST api.travelapp.example /v1/login/wechat        openId, accessToken  the account with its token
 *  GET  api.company.example   /v1/profile/info                         [T] account with orderNum.NEED_PAY
 *  POST api.company.example   /v1/profile/update      key, value       [T] {"info":account}; key name,
 *                                                                      headImage or description
 *  GET  api.app.example       /v1/image/token?sign=&timestamp=         [T] upload token for "POST /"
 *  GET  api.travelapp.example /v1/profile/contact/list                 [T] contacts (passengers)
 *  POST api.travelapp.example /v1/profile/contact/add     name, birthday, mobile, female, identity,
 *                             country, firstName, lastName, passport, child   [T] the contact
 *  POST api.travelapp.example /v1/profile/contact/update  contactId + the fields of add  [T] the contact
 *  POST api.travelapp.example /v1/profile/contact/delete  contactId   [T] the removed contact
 *  POST api.travelapp.example /v1/order/create  journeyId, skuId (a date sku or a hotel room),
 *                             startDate, endDate (yyyy-MM-dd, HOTEL only), contactIds (comma-joined),
 *                             couponId (optional), contactName and contactMobile (the order's
 *                             contact, else the first contact's; then contactIds may be left out)
 *                                                                       [T] the order, NEED_PAY
 *  GET  api.travelapp.example /v1/order/list?page=&size=               [T] orders, newest first
 *  GET  api.travelapp.example /v1/order/detail?orderNo=                [T] the order
 *  POST api.travelapp.example /v1/order/cancel  orderNo                [T] the order, CANCELLED
 *  POST /   Qiniu's form upload (multipart token, key, file): {"hash":..,"key":..} in Qiniu's own form
 *           (no envelope, X-Reqid header); the key is the file's hash when none is sent.
 */
public class BackendServer {

    static final int NOT_SIGNED_IN = 1001, WRONG_CODE = 1002, BAD_PARAM = 1003, NOT_FOUND = 1004,
            NOT_ALLOWED = 1005;
    private static final String SIGN_SALT = "YOUR_SIGN_SALT";
    private static final Gson GSON = new Gson();

    private final HttpServer server;
    private final JsonObject data;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, JsonObject> accounts = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, List<JsonObject>> contacts = new HashMap<>();
    private final Map<String, List<JsonObject>> orders = new HashMap<>();
    private final Set<String> uploadTokens = new HashSet<>();
    private int seq = 1000;

    interface Route {
        Object handle(Req r);
    }

    static class Fail extends RuntimeException {
        final int status;

        Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** One request: its parameters, the {id} of a path ending in one, and the signed-in user. */
    class Req {
        final HttpExchange ex;
        final Map<String, String> params = new HashMap<>();
        String id;

        Req(HttpExchange ex) {
            this.ex = ex;
        }

        String get(String name) {
            String v = params.get(name);
            if (v == null || v.isEmpty()) {
                throw new Fail(BAD_PARAM, "missing " + name);
            }
            return v;
        }

        String opt(String name, String def) {
            String v = params.get(name);
            return v == null ? def : v;
        }

        int num(String name, int def) {
            try {
                return Integer.parseInt(opt(name, "" + def));
            } catch (NumberFormatException e) {
                throw new Fail(BAD_PARAM, "bad " + name);
            }
        }

        String user() {
            String userId = tokens.get(String.valueOf(ex.getRequestHeaders().getFirst("token")));
            if (userId == null) {
                throw new Fail(NOT_SIGNED_IN, "not signed in");
            }
            return userId;
        }
    }

    private BackendServer(int port) throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream("/backend/data.json")) {
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        for (JsonElement e : data.getAsJsonArray("accounts")) {
            JsonObject a = e.getAsJsonObject().deepCopy();
            accounts.put(str(a, "userId"), a);
            tokens.put(str(a, "token"), str(a, "userId"));
        }
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("contacts").entrySet()) {
            List<JsonObject> list = contactsOf(e.getKey());
            e.getValue().getAsJsonArray().forEach(c -> list.add(c.getAsJsonObject().deepCopy()));
        }
        for (JsonElement e : data.getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject();
            Req r = new Req(null);
            o.entrySet().forEach(p -> r.params.put(p.getKey(), p.getValue().getAsString()));
            JsonObject order = createOrder(r, str(o, "userId"));
            order.getAsJsonObject("meta").addProperty("orderNo", str(o, "orderNo"));
            order.getAsJsonObject("status").addProperty("status", str(o, "status"));
        }
        routes();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        server.start();
    }

    /** Starts a server on the port (0 = a free one). */
    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Starts on the port given (default 8080) and runs until the process is ended. */
    public static void main(String[] args) {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend stand-in on http://127.0.0.1:" + s.getPort());
    }

    private void routes() {
        Route strategies = r -> data.get("strategies");
        routes.put("GET /v1/ad/strategy/current", strategies);
        routes.put("GET /v1/subject/list", r -> page(r, data.getAsJsonArray("subjects")));
        routes.put("GET /v1/subject/detail", r -> subjectDetail(r.get("subjectId")));
        routes.put("GET /v1/article/list", r -> page(r, data.getAsJsonArray("articles")));
        routes.put("GET /v1/article/detail", r -> articleDetail(r.get("articleId")));
        routes.put("GET /v1/article/36hour/detail", r -> {
            JsonElement guide = data.getAsJsonObject("hour36Details").get(r.get("articleId"));
            if (guide == null) {
                throw new Fail(NOT_FOUND, "no such guide");
            }
            JsonArray list = new JsonArray();
            list.add(guide);
            return list;
        });
        routes.put("GET /v1/journey/list", r -> page(r, data.getAsJsonArray("journeys")));
        routes.put("GET /v1/journey/detail/*", r -> find(data.getAsJsonArray("journeys"), "journeyId", r.id));
        routes.put("GET /v1/search/hot", r -> data.get("hotWords"));
        routes.put("GET /v1/search/all", r -> search(r.get("word")));
        routes.put("GET /v1/login/vcode", r -> {
            String mobile = mobile(r);
            codes.put(mobile, mobile.substring(7));
            return null;
        });
        routes.put("POST /v1/login/vcode", r -> {
            String mobile = mobile(r);
            if (!r.get("code").equals(codes.get(mobile))) {
                throw new Fail(WRONG_CODE, "wrong code");
            }
            codes.remove(mobile);
            return accountJson(accountBy("mobile", mobile));
        });
        routes.put("POST /v1/login/wechat", r -> {
            r.get("accessToken");
            return accountJson(accountBy("openId", r.get("openId")));
        });
        routes.put("GET /v1/profile/info", r -> accountJson(r.user()));
        routes.put("POST /v1/profile/update", r -> {
            String key = r.get("key");
            if (!key.matches("name|headImage|description")) {
                throw new Fail(BAD_PARAM, "bad key");
            }
            String userId = r.user();
            accounts.get(userId).addProperty(key, r.opt("value", ""));
            JsonObject update = new JsonObject();
            update.add("info", accountJson(userId));
            return update;
        });
        routes.put("GET /v1/image/token", r -> {
            String userId = r.user();
            if (!r.get("sign").equalsIgnoreCase(md5(userId + "||" + r.get("timestamp") + "||" + SIGN_SALT))) {
                throw new Fail(BAD_PARAM, "bad sign");
            }
            String policy = "{\"scope\":\"avatar\",\"deadline\":" + (System.currentTimeMillis() / 1000 + 3600) + "}";
            String token = "stand-in-ak:" + md5(policy + userId) + ":"
                    + Base64.getUrlEncoder().encodeToString(policy.getBytes(StandardCharsets.UTF_8));
            uploadTokens.add(token);
            return token;
        });
        routes.put("GET /v1/profile/contact/list", r -> GSON.toJsonTree(contactsOf(r.user())));
        routes.put("POST /v1/profile/contact/add", r -> {
            JsonObject contact = new JsonObject();
            contact.addProperty("contactId", "c" + (++seq));
            contactsOf(r.user()).add(fillContact(contact, r));
            return contact;
        });
        routes.put("POST /v1/profile/contact/update", r -> fillContact(contact(r.user(), r.get("contactId")), r));
        routes.put("POST /v1/profile/contact/delete", r -> {
            JsonObject contact = contact(r.user(), r.get("contactId"));
            contactsOf(r.user()).remove(contact);
            return contact;
        });
        routes.put("POST /v1/order/create", r -> createOrder(r, r.user()));
        routes.put("GET /v1/order/list", r -> {
            JsonArray list = new JsonArray();
            ordersOf(r.user()).forEach(list::add);
            return page(r, list);
        });
        routes.put("GET /v1/order/detail", r -> order(r.user(), r.get("orderNo")));
        routes.put("POST /v1/order/cancel", r -> {
            JsonObject order = order(r.user(), r.get("orderNo"));
            if (!"NEED_PAY".equals(orderStatus(order))) {
                throw new Fail(NOT_ALLOWED, "only an unpaid order can be cancelled");
            }
            order.getAsJsonObject("status").addProperty("status", "CANCELLED");
            return order;
        });
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            byte[] body = ex.getRequestBody().readAllBytes();
            if ("/".equals(path) && "POST".equals(ex.getRequestMethod())) {
                qiniuUpload(ex, type, body);
                return;
            }
            Req r = new Req(ex);
            parseForm(ex.getRequestURI().getRawQuery(), r.params);
            if (type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8), r.params);
            } else if (type.startsWith("application/json") && body.length > 0) {
                JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject().entrySet()
                        .forEach(e -> r.params.put(e.getKey(), e.getValue().getAsString()));
            }
            String key = ex.getRequestMethod() + " " + path;
            Route route = routes.get(key);
            if (route == null && path.lastIndexOf('/') > 0) {
                r.id = path.substring(path.lastIndexOf('/') + 1);
                route = routes.get(key.substring(0, key.lastIndexOf('/')) + "/*");
            }
            if (route == null) {
                throw new Fail(NOT_FOUND, "no such path: " + key);
            }
            Object result;
            synchronized (this) {
                result = route.handle(r);
            }
            envelope(ex, 0, "", result);
        } catch (Fail f) {
            envelope(ex, f.status, f.getMessage(), null);
        } catch (RuntimeException e) {
            envelope(ex, BAD_PARAM, String.valueOf(e), null);
        }
    }

    private void envelope(HttpExchange ex, int status, String message, Object data) throws IOException {
        JsonObject result = new JsonObject();
        result.addProperty("status", status);
        result.addProperty("message", message);
        result.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        send(ex, 200, result.toString());
    }

    private static void send(HttpExchange ex, int code, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void parseForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            into.put(URLDecoder.decode(name, StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    /** Qiniu's form upload: answers 200 {"hash","key"} as JSON with an X-Reqid header, or an error. */
    private void qiniuUpload(HttpExchange ex, String type, byte[] body) throws IOException {
        Map<String, byte[]> parts = new HashMap<>();
        int b = type.indexOf("boundary=");
        if (b >= 0) {
            String boundary = "--" + type.substring(b + 9).replace("\"", "");
            String text = new String(body, StandardCharsets.ISO_8859_1);
            for (int at = text.indexOf(boundary); at >= 0; ) {
                int next = text.indexOf("\r\n" + boundary, at + boundary.length());
                int head = text.indexOf("\r\n\r\n", at);
                if (next < 0 || head < 0 || head > next) {
                    break;
                }
                String headers = text.substring(at, head);
                int n = headers.indexOf("name=\"");
                if (n >= 0) {
                    String name = headers.substring(n + 6, headers.indexOf('"', n + 6));
                    parts.put(name, text.substring(head + 4, next).getBytes(StandardCharsets.ISO_8859_1));
                }
                at = next + 2;
            }
        }
        ex.getResponseHeaders().set("X-Reqid", UUID.randomUUID().toString());
        byte[] token = parts.get("token");
        byte[] file = parts.get("file");
        if (token == null || !uploadTokens.contains(new String(token, StandardCharsets.UTF_8))) {
            send(ex, 401, "{\"error\":\"bad token\"}");
        } else if (file == null) {
            send(ex, 400, "{\"error\":\"file not specified\"}");
        } else {
            JsonObject answer = new JsonObject();
            answer.addProperty("hash", hex("SHA-1", file));
            answer.addProperty("key", parts.containsKey("key")
                    ? new String(parts.get("key"), StandardCharsets.UTF_8) : answer.get("hash").getAsString());
            send(ex, 200, answer.toString());
        }
    }

    private static JsonArray page(Req r, JsonArray all) {
        int page = Math.max(1, r.num("page", 1));
        int size = Math.max(1, r.num("size", 20));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < all.size() && i < page * size; i++) {
            list.add(all.get(i));
        }
        return list;
    }

    private static JsonObject find(JsonArray items, String idName, String id) {
        for (JsonElement e : items) {
            if (e.getAsJsonObject().has(idName) && str(e.getAsJsonObject(), idName).equals(id)) {
                return e.getAsJsonObject();
            }
        }
        throw new Fail(NOT_FOUND, "no " + idName + " " + id);
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** The subject's detail from data, its module lists of ids replaced by the items; else a plain one. */
    private JsonObject subjectDetail(String subjectId) {
        JsonObject subject = find(data.getAsJsonArray("subjects"), "subjectId", subjectId);
        JsonElement given = data.getAsJsonObject("subjectDetails").get(subjectId);
        JsonObject detail = given == null ? new JsonObject() : given.getAsJsonObject().deepCopy();
        if (given == null) {
            detail.addProperty("title", str(subject, "title"));
            detail.addProperty("image", str(subject, "mediumCover"));
            detail.add("modules", new JsonArray());
        }
        String[][] kinds = {{"articles", "articles", "articleId"}, {"hour36Articles", "hour36", "articleId"},
                {"journeys", "journeys", "journeyId"}};
        for (JsonElement m : detail.getAsJsonArray("modules")) {
            for (String[] kind : kinds) {
                JsonArray ids = m.getAsJsonObject().getAsJsonArray(kind[0]);
                if (ids != null) {
                    JsonArray items = new JsonArray();
                    ids.forEach(id -> items.add(find(data.getAsJsonArray(kind[1]), kind[2], id.getAsString())));
                    m.getAsJsonObject().add(kind[0], items);
                }
            }
        }
        return detail;
    }

    /** An article's detail, made from the article (or 36-hour guide) of that id. */
    private JsonObject articleDetail(String articleId) {
        JsonObject article;
        try {
            article = find(data.getAsJsonArray("articles"), "articleId", articleId);
        } catch (Fail f) {
            article = find(data.getAsJsonArray("hour36"), "articleId", articleId);
        }
        JsonObject meta = new JsonObject();
        meta.addProperty("title", str(article, "title"));
        meta.addProperty("digest", str(article, "digest"));
        meta.addProperty("url", article.has("url") ? str(article, "url")
                : "https://www.travelapp.example/article/" + articleId + ".html");
        meta.addProperty("mediumCover", str(article, "image"));
        JsonObject detail = new JsonObject();
        detail.addProperty("type", str(article, "type"));
        detail.add("metaObj", meta);
        return detail;
    }

    /** Items of each kind whose title, name, city or cityName holds the word (any case). */
    private JsonObject search(String word) {
        String w = word.toLowerCase(Locale.ROOT);
        String[][] kinds = {{"subjects", "subjects"}, {"articles", "articles"}, {"hour36Articles", "hour36"},
                {"journeys", "journeys"}, {"interests", "interests"}};
        JsonObject found = new JsonObject();
        for (String[] kind : kinds) {
            JsonArray list = new JsonArray();
            for (JsonElement e : data.getAsJsonArray(kind[1])) {
                for (String field : new String[]{"title", "name", "city", "cityName"}) {
                    if (str(e.getAsJsonObject(), field).toLowerCase(Locale.ROOT).contains(w)) {
                        list.add(e);
                        break;
                    }
                }
            }
            found.add(kind[0], list);
        }
        return found;
    }

    private static String mobile(Req r) {
        String mobile = r.get("mobile");
        if (!mobile.matches("1\\d{10}")) {
            throw new Fail(BAD_PARAM, "bad mobile");
        }
        return mobile;
    }

    /** The id of the account with that mobile or openId, made anew when there is none. */
    private String accountBy(String field, String value) {
        for (JsonObject a : accounts.values()) {
            if (value.equals(str(a, field))) {
                return str(a, "userId");
            }
        }
        JsonObject a = new JsonObject();
        String userId = "u" + (++seq);
        a.addProperty("userId", userId);
        a.addProperty("token", userId + "." + UUID.randomUUID().toString().replace("-", ""));
        a.addProperty(field, value);
        a.addProperty("name", "");
        a.addProperty("headImage", "");
        a.addProperty("description", "");
        accounts.put(userId, a);
        tokens.put(str(a, "token"), userId);
        return userId;
    }

    private JsonObject accountJson(String userId) {
        JsonObject a = accounts.get(userId).deepCopy();
        int needPay = 0;
        for (JsonObject o : ordersOf(userId)) {
            needPay += "NEED_PAY".equals(orderStatus(o)) ? 1 : 0;
        }
        JsonObject orderNum = new JsonObject();
        orderNum.addProperty("NEED_PAY", needPay);
        a.add("orderNum", orderNum);
        return a;
    }

    private List<JsonObject> contactsOf(String userId) {
        return contacts.computeIfAbsent(userId, k -> new ArrayList<>());
    }

    private List<JsonObject> ordersOf(String userId) {
        return orders.computeIfAbsent(userId, k -> new ArrayList<>());
    }

    private JsonObject contact(String userId, String contactId) {
        for (JsonObject c : contactsOf(userId)) {
            if (contactId.equals(str(c, "contactId"))) {
                return c;
            }
        }
        throw new Fail(NOT_FOUND, "no contact " + contactId);
    }

    private static JsonObject fillContact(JsonObject contact, Req r) {
        contact.addProperty("name", r.get("name"));
        for (String field : new String[]{"birthday", "mobile", "identity", "country", "firstName", "lastName",
                "passport"}) {
            contact.addProperty(field, r.opt(field, str(contact, field)));
        }
        for (String field : new String[]{"female", "child"}) {
            contact.addProperty(field, Boolean.parseBoolean(r.opt(field, str(contact, field))));
        }
        return contact;
    }

    private static String orderStatus(JsonObject order) {
        return str(order.getAsJsonObject("status"), "status");
    }

    private JsonObject order(String userId, String orderNo) {
        for (JsonObject o : ordersOf(userId)) {
            if (orderNo.equals(str(o.getAsJsonObject("meta"), "orderNo"))) {
                return o;
            }
        }
        throw new Fail(NOT_FOUND, "no order " + orderNo);
    }

    /**
     * An unpaid order of the journey for the contacts: a NORMAL journey's date sku prices each
     * passenger at the journey's price and lasts its days; a HOTEL room prices each night from
     * startDate to endDate. A sold-out sku is refused; a coupon of the journey takes its minus off.
     */
    private JsonObject createOrder(Req r, String userId) {
        JsonObject journey = find(data.getAsJsonArray("journeys"), "journeyId", r.get("journeyId"));
        String skuId = r.get("skuId");
        List<JsonObject> users = new ArrayList<>();
        String contactName = r.opt("contactName", "");
        String contactIds = contactName.isEmpty() ? r.get("contactIds") : r.opt("contactIds", "");
        for (String contactId : contactIds.split(",")) {
            if (!contactId.isBlank()) {
                users.add(contact(userId, contactId.trim()));
            }
        }
        boolean hotel = "HOTEL".equals(str(journey, "type"));
        String start;
        String end;
        int sum;
        String description;
        JsonObject sku;
        if (hotel) {
            JsonObject room = find(journey.getAsJsonArray("hotelSkus"), "skuId", skuId);
            start = r.get("startDate");
            end = r.get("endDate");
            long nights;
            try {
                nights = ChronoUnit.DAYS.between(LocalDate.parse(start), LocalDate.parse(end));
            } catch (RuntimeException e) {
                throw new Fail(BAD_PARAM, "bad date");
            }
            if (nights < 1) {
                throw new Fail(BAD_PARAM, "endDate must follow startDate");
            }
            sku = room;
            sum = room.get("price").getAsInt() * (int) nights;
            description = str(room, "name") + " " + nights + "晚";
        } else {
            sku = find(journey.getAsJsonArray("skus"), "skuId", skuId);
            start = str(sku, "startDate");
            end = LocalDate.parse(start).plusDays(Math.max(0, journey.get("days").getAsInt() - 1)).toString();
            sum = journey.getAsJsonObject("price").get("originPrice").getAsInt() * users.size();
            description = users.size() + "人";
        }
        if (sku.get("stockNum").getAsInt() < 1) {
            throw new Fail(NOT_ALLOWED, "sold out");
        }
        int minus = 0;
        String couponId = r.opt("couponId", "");
        if (!couponId.isEmpty()) {
            minus = find(journey.getAsJsonArray("coupons"), "couponId", couponId).get("minus").getAsInt();
        }
        JsonObject order = new JsonObject();
        JsonObject meta = new JsonObject();
        meta.addProperty("orderNo", "O" + (++seq));
        meta.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date()));
        order.add("meta", meta);
        JsonObject status = new JsonObject();
        status.addProperty("status", "NEED_PAY");
        order.add("status", status);
        JsonObject payment = new JsonObject();
        payment.addProperty("channel", "");
        payment.addProperty("expiredTimestamp", System.currentTimeMillis() + 30 * 60 * 1000L);
        order.add("payment", payment);
        JsonObject price = new JsonObject();
        price.addProperty("summary", Math.max(0, sum - minus));
        price.addProperty("promotion", minus);
        price.addProperty("description", description);
        order.add("price", price);
        JsonObject j = new JsonObject();
        for (String field : new String[]{"journeyId", "title", "digest", "type"}) {
            j.addProperty(field, str(journey, field));
        }
        j.addProperty("image", str(journey, "mediumCover"));
        j.addProperty("startDate", start);
        j.addProperty("endDate", end);
        order.add("journey", j);
        JsonObject contact = new JsonObject();
        contact.addProperty("name", contactName.isEmpty() ? str(users.get(0), "name") : contactName);
        contact.addProperty("mobile", contactName.isEmpty() ? str(users.get(0), "mobile") : r.get("contactMobile"));
        order.add("contact", contact);
        order.add("users", GSON.toJsonTree(users));
        ordersOf(userId).add(0, order);
        return order;
    }

    private static String md5(String text) {
        return hex("MD5", text.getBytes(StandardCharsets.UTF_8)).toUpperCase(Locale.ROOT);
    }

    private static String hex(String algorithm, byte[] bytes) {
        try {
            StringBuilder out = new StringBuilder();
            for (byte x : MessageDigest.getInstance(algorithm).digest(bytes)) {
                out.append(String.format("%02x", x));
            }
            return out.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
