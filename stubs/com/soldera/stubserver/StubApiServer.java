// Stand-in for the app's REST server (the real server cannot be had): a small HTTP server on the
// JDK's com.sun.net.httpserver that serves every operation unnamed.NetworkClient calls, from the data
// files in stubs/server-data/ (see the README there). It runs on the JVM only (no android.* classes).
// Sign-in is a plain stand-in; billing always answers unpaid and not VIP, unless a test calls
// grantPurchase itself.
package com.soldera.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;

/**
 * Every reply to an operation is {"code": c, "message": m, "data": d} with HTTP 200; code 200 is
 * success (the update description at /app-update is sent bare, as UpdateDialog reads it; files
 * are served under /files/). Paged lists take {@code page} (from 1), {@link #PAGE_SIZE} rows a
 * page, and answer {"total": n, "items": [...]}. The caller is found by the
 * {@code token} header (or a token parameter). Unknown paths answer HTTP 404.
 * <p>
 * In a test: {@code int port = StubApiServer.start(0);} then set the client's base URL to
 * {@code StubApiServer.getBaseUrl()}; {@link #stop()} at the end. From a shell: {@code main(port)}.
 */
public class StubApiServer {
    public static final int PAGE_SIZE = 4;
    public static final int SPEECH_MAX_COUNT = 5000;

    private static StubApiServer running;

    private final HttpServer server;
    private final Path dataDir;
    private final Gson gson = new Gson();
    private final Random random = new Random();

    private final JsonArray categories;
    private final JsonArray skins;
    private final JsonArray emojiPackages;
    private final JsonArray pictures;
    private final JsonArray vipPrices;
    private final JsonObject update;

    // ---- state (guarded by this) ----
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, User> usersByPhone = new HashMap<>();
    private final Map<String, User> usersByToken = new HashMap<>();
    private final Map<String, Integer> speechCounts = new HashMap<>();
    private final List<JsonObject> orders = new ArrayList<>();
    private int nextUserId = 1;
    private int nextOrderId = 1;

    private static class User {
        String id;
        String phone;
        int isActive = 1;
        /** "type:productId" of paid products. */
        final Set<String> purchases = new HashSet<>();
        /** "type:productId", most recent first, no duplicates. */
        final List<String> downloads = new ArrayList<>();
    }

    public StubApiServer(int port, Path dataDir) throws IOException {
        this.dataDir = dataDir;
        categories = readArray("skin-categories.json");
        skins = readArray("skins.json");
        emojiPackages = readArray("emoji-packages.json");
        pictures = readArray("pictures.json");
        vipPrices = readArray("vip-prices.json");
        update = JsonParser.parseString(readText("update.json")).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newFixedThreadPool(4));
    }

    // ---- static control, for tests and main ----

    /**
     * Starts the shared server on 127.0.0.1 (port 0 picks a free port) with the data found by
     * {@link #findDataDir()}, stopping a previous one; returns the port.
     */
    public static synchronized int start(int port) throws IOException {
        stop();
        running = new StubApiServer(port, findDataDir());
        running.server.start();
        return running.getPort();
    }

    public static synchronized void stop() {
        if (running != null) {
            running.server.stop(0);
            ((java.util.concurrent.ExecutorService) running.server.getExecutor()).shutdownNow();
            running = null;
        }
    }

    public static synchronized StubApiServer get() {
        if (running == null) {
            throw new IllegalStateException("StubApiServer is not running");
        }
        return running;
    }

    /**
     * http://127.0.0.1:port/ of the running server.
     */
    public static String getBaseUrl() {
        return "http://127.0.0.1:" + get().getPort() + "/";
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /**
     * The data directory: stubs/server-data, found from the working directory upwards.
     */
    public static Path findDataDir() {
        File dir = new File(System.getProperty("user.dir")).getAbsoluteFile();
        while (dir != null) {
            File candidate = new File(dir, "stubs/server-data");
            if (new File(candidate, "skins.json").isFile()) {
                return candidate.toPath();
            }
            dir = dir.getParentFile();
        }
        throw new IllegalStateException("stubs/server-data not found");
    }

    /**
     * The last SMS code sent to this phone, or null.
     */
    public static String getSmsCode(String phone) {
        StubApiServer s = get();
        synchronized (s) {
            return s.smsCodes.get(phone);
        }
    }

    /**
     * Test-only: marks the product as paid for the user with this phone (who must have signed in).
     */
    public static void grantPurchase(String phone, String productType, int productId) {
        StubApiServer s = get();
        synchronized (s) {
            User user = s.requireUser(phone);
            user.purchases.add(productType + ":" + productId);
            for (JsonObject order : s.orders) {
                if (order.get("user_id").getAsString().equals(user.id)
                        && order.get("product_type").getAsString().equals(productType)
                        && order.get("product_id").getAsInt() == productId) {
                    order.addProperty("status", 1);
                }
            }
        }
    }

    /**
     * The speech count last uploaded for this user id (the OAID the app sends), or null.
     */
    public static Integer getSpeechCount(String userId) {
        StubApiServer s = get();
        synchronized (s) {
            return s.speechCounts.get(userId);
        }
    }

    private User requireUser(String phone) {
        User user = usersByPhone.get(phone);
        if (user == null) {
            throw new IllegalArgumentException("no user signed in with phone " + phone);
        }
        return user;
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("StubApiServer listening on " + getBaseUrl());
    }

    // ---- request handling ----

    private static class Reply extends Exception {
        final int code;

        Reply(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private static class NotFound extends Exception {
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/files/")) {
                serveFile(exchange, path.substring("/files/".length()));
                return;
            }
            if (path.equals("/app-update")) {
                // The update check (unnamed.UpdateDialog) reads the bare UpdateBean, no envelope.
                String host = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
                sendJson(exchange, 200, absolute(update.deepCopy(), host).getAsJsonObject());
                return;
            }
            Map<String, String> params = parseQuery(exchange.getRequestURI().getRawQuery());
            String body = readBody(exchange);
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            JsonObject jsonBody = null;
            if (contentType != null && contentType.startsWith("application/json")) {
                jsonBody = JsonParser.parseString(body).getAsJsonObject();
            } else {
                params.putAll(parseQuery(body));
            }
            String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
            String token = exchange.getRequestHeaders().getFirst("token");
            if (params.containsKey("token")) {
                token = params.get("token");
            }
            JsonElement data;
            synchronized (this) {
                data = dispatch(exchange.getRequestMethod(), path, params, jsonBody, token, base);
            }
            sendJson(exchange, 200, envelope(200, "ok", data));
        } catch (Reply reply) {
            sendJson(exchange, 200, envelope(reply.code, reply.getMessage(), null));
        } catch (NotFound notFound) {
            sendJson(exchange, 404, envelope(404, "not found", null));
        } catch (RuntimeException e) {
            sendJson(exchange, 500, envelope(500, String.valueOf(e), null));
        } finally {
            exchange.close();
        }
    }

    private JsonElement dispatch(String method, String path, Map<String, String> p, JsonObject body,
                                 String token, String base) throws Reply, NotFound {
        String[] seg = path.replaceAll("^/+|/+$", "").split("/");
        String first = seg[0];
        boolean get = method.equals("GET");
        boolean post = method.equals("POST");
        if (get && seg.length == 1 && first.equals("skins")) {
            return page(homeSkinRows(token), p, base);
        }
        if (get && seg.length == 2 && first.equals("skins") && seg[1].equals("search")) {
            return page(searchSkins(required(p, "keyword"), token), p, base);
        }
        if (get && seg.length == 1 && first.equals("skin-categories")) {
            return page(toList(categories), p, base);
        }
        if (get && seg.length == 3 && first.equals("skin-categories") && seg[2].equals("skins")) {
            int categoryId = parseInt(seg[1]);
            if (findById(categories, categoryId) == null) {
                throw new Reply(404, "no category " + categoryId);
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject skin : toList(skins)) {
                if (skin.get("category_id").getAsInt() == categoryId) {
                    rows.add(skinRow(skin, token));
                }
            }
            return page(rows, p, base);
        }
        if (get && seg.length == 2 && first.equals("download-records")) {
            return page(downloadRecords(seg[1], token), p, base);
        }
        if (get && seg.length == 1 && first.equals("emoji-packages")) {
            return page(toList(emojiPackages), p, base);
        }
        if (get && seg.length == 2 && first.equals("emoji-packages")) {
            JsonObject pack = findById(emojiPackages, parseInt(seg[1]));
            if (pack == null) {
                throw new Reply(404, "no emoji package " + seg[1]);
            }
            return absolute(pack.deepCopy(), base);
        }
        if (get && seg.length == 1 && first.equals("pictures")) {
            return page(toList(pictures), p, base);
        }
        if (get && seg.length == 1 && first.equals("download-url")) {
            return downloadUrl(required(p, "product_type"), parseInt(required(p, "product_id")), token, base);
        }
        if (post && seg.length == 1 && first.equals("sms-code")) {
            return sendSmsCode(required(p, "phone"));
        }
        if (post && seg.length == 1 && first.equals("sms-login")) {
            return smsLogin(required(p, "phone"), required(p, "code"));
        }
        if (get && seg.length == 1 && first.equals("user-info")) {
            return userInfo(user(token), base);
        }
        if (post && seg.length == 1 && first.equals("destroy-account")) {
            return destroyAccount(user(token));
        }
        if (get && seg.length == 1 && first.equals("vip-status")) {
            JsonObject status = new JsonObject();
            user(token);
            status.addProperty("status", 0);
            return status;
        }
        if (get && seg.length == 1 && first.equals("vip-prices")) {
            JsonObject items = new JsonObject();
            items.addProperty("total", vipPrices.size());
            items.add("items", vipPrices.deepCopy());
            return items;
        }
        if (post && seg.length == 1 && first.equals("vip-pay-orders")) {
            JsonObject price = null;
            for (JsonObject candidate : toList(vipPrices)) {
                if (candidate.get("id").getAsString().equals(required(p, "price_id"))) {
                    price = candidate;
                }
            }
            if (price == null) {
                throw new Reply(404, "no VIP price " + p.get("price_id"));
            }
            return payOrder(user(token), "vip", price.get("id").getAsInt(), price.get("price").getAsString());
        }
        if (post && seg.length == 1 && first.equals("pay-orders")) {
            User user = user(token);
            if (!user.id.equals(required(p, "user_id"))) {
                throw new Reply(403, "user id does not match the token");
            }
            String type = required(p, "product_type");
            int productId = parseInt(required(p, "product_id"));
            return payOrder(user, type, productId, product(type, productId).get("price").getAsString());
        }
        if (get && seg.length == 1 && first.equals("product-orders")) {
            return productOrder(user(token), required(p, "product_type"), parseInt(required(p, "product_id")));
        }
        if (post && seg.length == 1 && first.equals("speech-input")) {
            if (body == null || !body.has("user_id")) {
                throw new Reply(400, "user_id missing");
            }
            String userId = body.get("user_id").getAsString();
            int used = (body.has("use_count") ? body.get("use_count").getAsInt() : 0)
                    + (body.has("tempSpeechCount") ? body.get("tempSpeechCount").getAsInt() : 0);
            speechCounts.put(userId, used);
            JsonObject reply = new JsonObject();
            reply.addProperty("user_id", userId);
            reply.addProperty("use_count", used);
            reply.addProperty("max_count", SPEECH_MAX_COUNT);
            return reply;
        }
        throw new NotFound();
    }

    // ---- skins ----

    /**
     * The home list: per category (in file order) a label row (type "category") and its skins.
     */
    private List<JsonObject> homeSkinRows(String token) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject category : toList(categories)) {
            JsonObject label = new JsonObject();
            label.addProperty("id", 0);
            label.addProperty("type", "category");
            label.addProperty("category_id", category.get("id").getAsInt());
            label.add("category_name_k", category.get("name_k"));
            label.add("category_name_c", category.get("name_c"));
            rows.add(label);
            for (JsonObject skin : toList(skins)) {
                if (skin.get("category_id").getAsInt() == category.get("id").getAsInt()) {
                    rows.add(skinRow(skin, token));
                }
            }
        }
        return rows;
    }

    private List<JsonObject> searchSkins(String keyword, String token) {
        String needle = keyword.trim().toLowerCase(Locale.ROOT);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject skin : toList(skins)) {
            JsonObject row = skinRow(skin, token);
            String text = (row.get("skin_name_k").getAsString() + " " + row.get("skin_name_c").getAsString() + " "
                    + row.get("category_name_k").getAsString() + " " + row.get("category_name_c").getAsString())
                    .toLowerCase(Locale.ROOT);
            if (!needle.isEmpty() && text.contains(needle)) {
                rows.add(row);
            }
        }
        return rows;
    }

    /**
     * A skin as the app reads it: with type, category names and is_available for the caller.
     */
    private JsonObject skinRow(JsonObject skin, String token) {
        JsonObject row = skin.deepCopy();
        row.addProperty("type", "skin");
        JsonObject category = findById(categories, skin.get("category_id").getAsInt());
        row.add("category_name_k", category.get("name_k"));
        row.add("category_name_c", category.get("name_c"));
        User user = token == null ? null : usersByToken.get(token);
        boolean available = isFree(skin) || (user != null && user.purchases.contains("skin:" + skin.get("id").getAsInt()));
        row.addProperty("is_available", available ? 1 : 0);
        return row;
    }

    // ---- downloads ----

    private JsonObject product(String type, int productId) throws Reply {
        JsonArray source;
        if (type.equals("skin")) {
            source = skins;
        } else if (type.equals("emoji")) {
            source = emojiPackages;
        } else {
            throw new Reply(400, "unknown product type " + type);
        }
        JsonObject product = findById(source, productId);
        if (product == null) {
            throw new Reply(404, "no " + type + " " + productId);
        }
        return product;
    }

    private static boolean isFree(JsonObject product) {
        return !product.has("price") || Double.parseDouble(product.get("price").getAsString()) <= 0;
    }

    /**
     * Download URLs of a product: the emoji files, or the skin file and then its images. A priced
     * product the caller has not bought is refused with code 403. Each served download is recorded for the caller
     * (or for anonymous callers together).
     */
    private JsonObject downloadUrl(String type, int productId, String token, String base) throws Reply {
        JsonObject product = product(type, productId);
        User user = token == null ? null : usersByToken.get(token);
        boolean bought = user != null && user.purchases.contains(type + ":" + productId);
        if (!isFree(product) && !bought) {
            throw new Reply(403, "not bought");
        }
        JsonArray urls = new JsonArray();
        if (type.equals("emoji")) {
            for (JsonElement file : product.getAsJsonArray("emoji_files")) {
                urls.add(base + file.getAsString());
            }
        } else {
            // The skin file, then the images it lists, which lie next to it.
            String skinFile = product.get("skin_file").getAsString();
            urls.add(base + skinFile);
            try {
                JsonObject skin = JsonParser.parseString(readText(skinFile)).getAsJsonObject();
                for (JsonElement item : skin.getAsJsonArray("resources")) {
                    urls.add(base + skinFile.substring(0, skinFile.lastIndexOf('/') + 1)
                            + item.getAsJsonObject().get("image").getAsString());
                }
            } catch (IOException e) {
                throw new Reply(500, "unreadable " + skinFile);
            }
        }
        User recordOwner = user != null ? user : anonymous();
        recordOwner.downloads.remove(type + ":" + productId);
        recordOwner.downloads.add(0, type + ":" + productId);
        JsonObject data = new JsonObject();
        data.addProperty("is_bought", bought ? 1 : 0);
        data.add("download_url", urls);
        return data;
    }

    private User anonymous() {
        User user = usersByPhone.get("");
        if (user == null) {
            user = new User();
            user.id = "anonymous";
            user.phone = "";
            usersByPhone.put("", user);
        }
        return user;
    }

    private List<JsonObject> downloadRecords(String type, String token) throws Reply, NotFound {
        if (!type.equals("skin") && !type.equals("emoji")) {
            throw new NotFound();
        }
        User user = token == null ? anonymous() : user(token);
        List<JsonObject> rows = new ArrayList<>();
        for (String record : user.downloads) {
            if (record.startsWith(type + ":")) {
                JsonObject product = product(type, parseInt(record.substring(type.length() + 1)));
                rows.add(type.equals("skin") ? skinRow(product, token) : product.deepCopy());
            }
        }
        return rows;
    }

    // ---- sign-in ----

    private JsonElement sendSmsCode(String phone) throws Reply {
        if (!phone.matches("\\d{11}")) {
            throw new Reply(400, "phone must have 11 digits");
        }
        String code = String.format(Locale.ROOT, "%04d", random.nextInt(10000));
        smsCodes.put(phone, code);
        System.out.println("StubApiServer: SMS code for " + phone + " is " + code);
        return null;
    }

    private JsonObject smsLogin(String phone, String code) throws Reply {
        if (!code.equals(smsCodes.get(phone))) {
            throw new Reply(401, "wrong SMS code");
        }
        smsCodes.remove(phone);
        User user = usersByPhone.get(phone);
        if (user == null) {
            user = new User();
            user.id = "u" + nextUserId++;
            user.phone = phone;
            usersByPhone.put(phone, user);
        }
        String token = UUID.randomUUID().toString();
        usersByToken.put(token, user);
        JsonObject data = new JsonObject();
        data.addProperty("is_active", user.isActive);
        data.addProperty("token", token);
        return data;
    }

    private User user(String token) throws Reply {
        User user = token == null ? null : usersByToken.get(token);
        if (user == null) {
            throw new Reply(401, "not signed in");
        }
        return user;
    }

    private JsonObject userInfo(User user, String base) {
        JsonObject data = new JsonObject();
        data.addProperty("id", user.id);
        data.addProperty("phone", user.phone);
        data.addProperty("nickname", "User " + user.phone.substring(Math.max(0, user.phone.length() - 4)));
        data.addProperty("avatar", base + "files/images/avatar.png");
        data.addProperty("isVip", "0");
        return data;
    }

    /**
     * An active account is closed (is_active 0; purchases and records dropped). Confirming
     * again on a closed account (the app's login path for is_active 0) opens it afresh.
     */
    private JsonObject destroyAccount(User user) {
        if (user.isActive == 1) {
            user.isActive = 0;
            user.purchases.clear();
            user.downloads.clear();
        } else {
            user.isActive = 1;
        }
        return new JsonObject();
    }

    // ---- billing ----

    /**
     * Creates an unpaid order and answers the WeChat pay parameters for it. Nothing here ever
     * marks an order paid; only {@link #grantPurchase} does.
     */
    private JsonObject payOrder(User user, String type, int productId, String price) {
        JsonObject order = new JsonObject();
        int id = nextOrderId++;
        order.addProperty("id", id);
        order.addProperty("order_number", String.format(Locale.ROOT, "STUB%06d", id));
        order.addProperty("user_id", user.id);
        order.addProperty("product_type", type);
        order.addProperty("product_id", productId);
        order.addProperty("price", Double.parseDouble(price));
        order.addProperty("status", 0);
        order.addProperty("os_type", "android");
        order.addProperty("is_delete", 0);
        order.addProperty("create_time", String.valueOf(System.currentTimeMillis() / 1000));
        orders.add(order);
        // The pay parameters here are made up: the prepay id is built from the order number and
        // the sign is a fixed text. With WeChat Pay, the prepay id comes from WeChat's own order
        // request, and the sign is a signature over these fields that WeChat checks.
        JsonObject pay = new JsonObject();
        pay.addProperty("partnerid", "stub-partner");
        pay.addProperty("prepayid", "stub-prepay-" + order.get("order_number").getAsString());
        pay.addProperty("package", "Sign=WXPay");
        pay.addProperty("nonceStr", UUID.randomUUID().toString().replace("-", ""));
        pay.addProperty("timeStamp", order.get("create_time").getAsString());
        pay.addProperty("signType", "MD5");
        pay.addProperty("sign", "stub-unsigned");
        return pay;
    }

    /**
     * The caller's latest order for a product; is_available is 1 only for a free or paid product.
     */
    private JsonObject productOrder(User user, String type, int productId) throws Reply {
        JsonObject product = product(type, productId);
        JsonObject found = null;
        for (JsonObject order : orders) {
            if (order.get("user_id").getAsString().equals(user.id)
                    && order.get("product_type").getAsString().equals(type)
                    && order.get("product_id").getAsInt() == productId) {
                found = order;
            }
        }
        JsonObject data = found != null ? found.deepCopy() : new JsonObject();
        if (found == null) {
            data.addProperty("id", 0);
            data.addProperty("user_id", user.id);
            data.addProperty("product_type", type);
            data.addProperty("product_id", productId);
            data.addProperty("status", 0);
        }
        boolean available = isFree(product) || user.purchases.contains(type + ":" + productId);
        data.addProperty("is_available", available ? 1 : 0);
        return data;
    }

    // ---- helpers ----

    private JsonObject page(List<JsonObject> rows, Map<String, String> p, String base) throws Reply {
        int page = p.containsKey("page") ? parseInt(p.get("page")) : 1;
        if (page < 1) {
            throw new Reply(400, "page starts at 1");
        }
        JsonArray items = new JsonArray();
        int from = (int) Math.min((long) (page - 1) * PAGE_SIZE, rows.size());
        for (JsonObject row : rows.subList(from, Math.min(from + PAGE_SIZE, rows.size()))) {
            items.add(absolute(row.deepCopy(), base));
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", rows.size());
        data.add("items", items);
        return data;
    }

    /**
     * Turns every string value starting with "files/" into a URL on this server.
     */
    private JsonElement absolute(JsonElement element, String base) {
        if (element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                entry.setValue(absolute(entry.getValue(), base));
            }
        } else if (element.isJsonArray()) {
            JsonArray array = element.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                array.set(i, absolute(array.get(i), base));
            }
        } else if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isString()
                && element.getAsString().startsWith("files/")) {
            return new com.google.gson.JsonPrimitive(base + element.getAsString());
        }
        return element;
    }

    private static List<JsonObject> toList(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : array) {
            list.add(element.getAsJsonObject());
        }
        return list;
    }

    private static JsonObject findById(JsonArray array, int id) {
        for (JsonElement element : array) {
            if (element.getAsJsonObject().get("id").getAsInt() == id) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static String required(Map<String, String> p, String name) throws Reply {
        String value = p.get(name);
        if (value == null) {
            throw new Reply(400, name + " missing");
        }
        return value;
    }

    private static int parseInt(String value) throws Reply {
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            throw new Reply(400, "not a number: " + value);
        }
    }

    private JsonObject envelope(int code, String message, JsonElement data) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", code);
        envelope.addProperty("message", message);
        envelope.add("data", data);
        return envelope;
    }

    private void sendJson(HttpExchange exchange, int status, JsonObject json) throws IOException {
        byte[] bytes = gson.toJson(json).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private void serveFile(HttpExchange exchange, String relative) throws IOException {
        Path root = dataDir.resolve("files").toAbsolutePath().normalize();
        Path file = root.resolve(URLDecoder.decode(relative, "UTF-8")).normalize();
        if (!file.startsWith(root) || !Files.isRegularFile(file)) {
            sendJson(exchange, 404, envelope(404, "not found", null));
            return;
        }
        String name = file.getFileName().toString();
        String type = name.endsWith(".png") ? "image/png"
                : name.endsWith(".json") ? "application/json; charset=utf-8"
                : name.endsWith(".gif") ? "image/gif" : "application/octet-stream";
        byte[] bytes = Files.readAllBytes(file);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String readBody(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    private static Map<String, String> parseQuery(String query) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        if (query == null || query.isEmpty()) {
            return params;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            params.put(key, value);
        }
        return params;
    }

    private String readText(String name) throws IOException {
        return new String(Files.readAllBytes(dataDir.resolve(name)), StandardCharsets.UTF_8);
    }

    private JsonArray readArray(String name) throws IOException {
        return JsonParser.parseString(readText(name)).getAsJsonArray();
    }
}
