/*
 * Stand-in for the app's backend server, which cannot be had: a small HTTP server (JDK httpserver + Gson)
 * on 127.0.0.1 that answers every path the app's Retrofit interfaces call, keeps its data in memory
 * (Store, seeded from stubs/backend/seed.json) and also stands in for the two WeChat OAuth GETs
 * (sign-in only). Payment is not done: orders stay unpaid unless test code calls Store.markPaid.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import static backend.Store.dbl;
import static backend.Store.lng;
import static backend.Store.money;
import static backend.Store.now;
import static backend.Store.str;

public class BackendServer {
    private static BackendServer current;

    /** The in-memory data; tests read it and may mark an order paid (Store.markPaid). */
    public final Store store;
    private final HttpServer server;
    private final ExecutorService executor;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, String> wxTokens = new HashMap<>();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    public static synchronized BackendServer start(int port) {
        if (current != null) return current;
        try {
            current = new BackendServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("backend server did not start", e);
        }
        return current;
    }

    public static BackendServer current() {
        return current;
    }

    public static void main(String[] args) {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend stand-in listening on " + s.url());
        try {
            new java.util.concurrent.CountDownLatch(1).await();
        } catch (InterruptedException e) {
            s.stop();
        }
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        synchronized (BackendServer.class) {
            server.stop(0);
            executor.shutdownNow();
            if (current == this) current = null;
        }
    }

    private BackendServer(int port) throws IOException {
        store = Store.load();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-http");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::exchange);
        routes();
        server.start();
    }

    // ================================================================ HTTP plumbing

    interface Route {
        Object handle(Call c) throws Fail;
    }

    static class Fail extends Exception {
        final boolean inData;

        Fail(String message) {
            this(message, false);
        }

        Fail(String message, boolean inData) {
            super(message);
            this.inData = inData;
        }
    }

    /** One request: its fields, uploaded files and the user its token names. */
    class Call {
        final Map<String, String> params = new HashMap<>();
        final Map<String, String[]> fileNames = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        String message = "操作成功";

        /** First non-empty of the named fields, or "". */
        String p(String... names) {
            for (String n : names) {
                String v = params.get(n);
                if (v != null && !v.trim().isEmpty()) return v.trim();
            }
            return "";
        }

        String req(String what, String... names) throws Fail {
            String v = p(names);
            if (v.isEmpty()) throw new Fail(what);
            return v;
        }

        /** The user whose token came with the call, or null. */
        JsonObject user() {
            String token = p("token");
            if (token.isEmpty()) return null;
            JsonObject u = store.find("user", "token", token);
            String id = p("user_id");
            return u == null || (!id.isEmpty() && !id.equals(str(u, "user_id"))) ? null : u;
        }

        JsonObject auth() throws Fail {
            JsonObject u = user();
            if (u == null) throw new Fail("请先登录");
            return u;
        }

        int page() {
            return Math.max(1, (int) num(p("page"), 1));
        }

        int pageSize() {
            return Math.max(1, (int) num(p("pagesize", "page_size"), 10));
        }

        <T> List<T> paged(List<T> rows) {
            int from = (page() - 1) * pageSize();
            if (from >= rows.size()) return new ArrayList<>();
            return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + pageSize())));
        }
    }

    private void exchange(HttpExchange ex) throws IOException {
        try {
            java.net.URI uri = ex.getRequestURI();
            String path = uri.getRawAuthority() == null ? uri.getRawPath() : "/" + uri.getRawAuthority() + uri.getRawPath();
            String key = path.toLowerCase(Locale.ROOT).replaceAll("/+", "/").replaceAll("^/|/$", "");
            if (key.startsWith("static/") || key.startsWith("uploads/")) {
                serveFile(ex, path.replaceAll("/+", "/"));
                return;
            }
            Call c = new Call();
            readParams(ex, c);
            if (key.equals("sns/oauth2/access_token") || key.equals("sns/userinfo")) {
                JsonObject wx;
                synchronized (store) {
                    wx = key.endsWith("access_token") ? wxToken(c) : wxUserInfo(c);
                }
                send(ex, 200, "application/json; charset=utf-8", gson.toJson(wx).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Route r = routes.get(key);
            JsonObject out = new JsonObject();
            Object data = null;
            int status = 1;
            if (r == null) {
                status = 0;
                c.message = "接口不存在";
            } else {
                try {
                    synchronized (store) {
                        data = r.handle(c);
                    }
                } catch (Fail f) {
                    status = 0;
                    c.message = f.getMessage();
                    data = f.inData ? f.getMessage() : null;
                }
            }
            out.addProperty("status", status);
            out.addProperty("statusCode", status);
            out.addProperty("code", status);
            out.addProperty("message", c.message);
            out.add("data", gson.toJsonTree(data));
            send(ex, 200, "application/json; charset=utf-8", gson.toJson(out).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            JsonObject out = new JsonObject();
            out.addProperty("status", 0);
            out.addProperty("statusCode", 0);
            out.addProperty("code", 0);
            out.addProperty("message", "服务器错误：" + e);
            send(ex, 200, "application/json; charset=utf-8", gson.toJson(out).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equalsIgnoreCase(ex.getRequestMethod());
        ex.sendResponseHeaders(code, head ? -1 : body.length);
        if (!head) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        }
    }

    private void readParams(HttpExchange ex, Call c) throws IOException {
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) parseForm(query, c.params);
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        try (InputStream in = ex.getRequestBody()) {
            byte[] b = new byte[8192];
            for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
        }
        byte[] body = buf.toByteArray();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.toLowerCase(Locale.ROOT).startsWith("multipart/")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
            if (m.find()) parseMultipart(body, m.group(1), c);
        } else if (body.length > 0) {
            parseForm(new String(body, StandardCharsets.UTF_8), c.params);
        }
    }

    private static void parseForm(String s, Map<String, String> into) throws UnsupportedEncodingException {
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8");
            into.put(k, i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
        }
    }

    private static final Pattern PART_NAME = Pattern.compile("(?<![A-Za-z])name=\"([^\"]*)\"");
    private static final Pattern PART_FILE = Pattern.compile("filename=\"([^\"]*)\"");

    private static void parseMultipart(byte[] body, String boundary, Call c) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2;
            int next = indexOf(body, delim, start);
            int hdrEnd = indexOf(body, blank, start);
            if (next < 0 || hdrEnd < 0 || hdrEnd > next) break;
            String headers = new String(body, start, hdrEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, hdrEnd + 4, Math.max(hdrEnd + 4, next - 2));
            Matcher name = PART_NAME.matcher(headers);
            if (name.find()) {
                Matcher file = PART_FILE.matcher(headers);
                if (file.find()) {
                    c.files.put(name.group(1), content);
                    c.fileNames.put(name.group(1), new String[]{file.group(1)});
                } else {
                    c.params.put(name.group(1), new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) if (data[i + j] != what[j]) continue outer;
            return i;
        }
        return -1;
    }

    private void serveFile(HttpExchange ex, String path) throws IOException {
        byte[] body;
        synchronized (store) {
            body = store.files.get(path);
        }
        String lower = path.toLowerCase(Locale.ROOT);
        if (body == null && lower.startsWith("/static/")) {
            body = lower.endsWith(".png") ? png(path) : ("样例文件：" + path.substring(8)).getBytes(StandardCharsets.UTF_8);
        }
        if (body == null) {
            send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = lower.endsWith(".png") ? "image/png" : lower.endsWith(".jpg") || lower.endsWith(".jpeg") ? "image/jpeg"
                : lower.endsWith(".mp3") ? "audio/mpeg" : "application/octet-stream";
        send(ex, 200, type, body);
    }

    /** A tiny solid-colour PNG, its colour taken from the name. */
    static byte[] png(String name) {
        int rgb = name.hashCode() & 0xffffff, w = 16;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < w; y++) {
            raw.write(0);
            for (int x = 0; x < w; x++) {
                raw.write(rgb >> 16);
                raw.write(rgb >> 8);
                raw.write(rgb);
            }
        }
        Deflater d = new Deflater();
        d.setInput(raw.toByteArray());
        d.finish();
        byte[] buf = new byte[4096];
        int n = d.deflate(buf);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'}, 0, 8);
        chunk(out, "IHDR", new byte[]{0, 0, 0, (byte) w, 0, 0, 0, (byte) w, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", Arrays.copyOf(buf, n));
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        int len = data.length;
        out.write(new byte[]{(byte) (len >> 24), (byte) (len >> 16), (byte) (len >> 8), (byte) len}, 0, 4);
        out.write(t, 0, 4);
        out.write(data, 0, len);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        long v = crc.getValue();
        out.write(new byte[]{(byte) (v >> 24), (byte) (v >> 16), (byte) (v >> 8), (byte) v}, 0, 4);
    }

    // ================================================================ helpers for the routes

    private void route(Route r, String... paths) {
        for (String p : paths) routes.put(p, r);
    }

    private static double num(String s, double dflt) {
        try {
            return s == null || s.trim().isEmpty() ? dflt : Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    private static boolean all(String id) {
        return id.isEmpty() || "0".equals(id) || "-1".equals(id);
    }

    private static boolean like(String keyword, JsonObject o, String... keys) {
        if (keyword.isEmpty()) return true;
        for (String k : keys) if (str(o, k).contains(keyword)) return true;
        return false;
    }

    private static final ThreadLocal<SimpleDateFormat> FORMAT = ThreadLocal.withInitial(() -> {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        f.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        return f;
    });

    /** A copy of a row for output, with *_time_text beside each *_time / *_createtime and without secrets. */
    private static JsonObject out(JsonObject row) {
        JsonObject o = row.deepCopy();
        for (String k : new ArrayList<>(row.keySet())) {
            if (k.endsWith("_time") && !k.equals("expire_time")) {
                long t = lng(row, k);
                o.addProperty(k + "_text", t > 0 ? FORMAT.get().format(new Date(t * 1000)) : "");
            }
        }
        o.remove("user_pass");
        return o;
    }

    private List<JsonObject> rows(String table, Predicate<JsonObject> filter) {
        return store.table(table).stream().filter(filter).collect(Collectors.toList());
    }

    private static Comparator<JsonObject> by(String key) {
        return Comparator.comparingDouble(o -> dbl(o, key));
    }

    private static boolean own(JsonObject row, String key, JsonObject user) {
        return row != null && str(row, key).equals(str(user, "user_id"));
    }

    private boolean inType(String ctId, String filter) {
        return all(filter) || store.chain("case_type", ctId).contains(filter);
    }

    /** Adds the poster's nickname and icon. */
    private JsonObject withUser(JsonObject row, String userKey) {
        JsonObject o = out(row);
        JsonObject u = store.byId("user", str(row, userKey));
        o.addProperty("user_nickname", str(u, "user_nickname"));
        o.addProperty("user_icon", str(u, "user_icon"));
        return o;
    }

    private JsonObject lawyerShort(JsonObject w) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"waiter_id", "waiter_name", "waiter_icon", "wl_city_name", "wl_field_names", "wl_length", "waiter_score"}) {
            o.add(k, w.get(k));
        }
        o.add("evaluate_score", w.get("waiter_score"));
        return o;
    }

    private JsonObject lawyerDetail(JsonObject w, Call c) {
        JsonObject o = out(w);
        List<JsonObject> ev = rows("evaluate", e -> str(e, "evaluate_waiter_id").equals(str(w, "waiter_id")) && lng(e, "evaluate_show") == 1);
        ev.sort(by("evaluate_time").reversed());
        JsonArray arr = new JsonArray();
        for (JsonObject e : c.paged(ev)) arr.add(withUser(e, "evaluate_user_id"));
        o.add("evaluate", arr);
        return o;
    }

    private String ctName(String ctId) {
        return str(store.byId("case_type", ctId), "ct_name");
    }

    private int evaluatedScore(JsonObject row) {
        return (int) lng(row, "evaluate_score");
    }

    /** The pay fields for an unpaid order; payment itself cannot happen here. */
    private JsonObject payFields(JsonObject order, String payType) {
        JsonObject o = new JsonObject();
        String number = str(order, "order_number");
        o.addProperty("out_trade_no", number);
        if ("2".equals(payType)) {
            String ts = String.valueOf(now());
            String nonce = md5(number + ts).substring(0, 16);
            // appid and partnerid are fixed, prepayid is built from the order number, and sign is
            // an MD5 of the number, nonce and timestamp. WeChat Pay issues prepayid from its own
            // order call and uses a sign made with the merchant's key.
            o.addProperty("appid", "wx_stub_appid");
            o.addProperty("partnerid", "1000000001");
            o.addProperty("prepayid", "prepay_" + number);
            o.addProperty("noncestr", nonce);
            o.addProperty("timestamp", ts);
            o.addProperty("sign", md5(number + nonce + ts).toUpperCase(Locale.ROOT));
        } else {
            // This Alipay string carries only app_id, method, out_trade_no and total_amount, with
            // no sign, whereas Alipay's app payment string is signed.
            o.addProperty("aliContent", "app_id=stub&method=alipay.trade.app.pay&out_trade_no=" + number
                    + "&total_amount=" + str(order, "order_money"));
        }
        return o;
    }

    private static String md5(String s) {
        return Store.digest("MD5", s);
    }

    private void checkCode(String phone, Call c) throws Fail {
        if (!store.useCode(phone, c.p("verify_code", "code", "sms_code"))) throw new Fail("验证码错误");
    }

    private static void checkPhone(String phone) throws Fail {
        if (!phone.matches("1\\d{10}")) throw new Fail("请输入正确的手机号", true);
    }

    private static String date() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
        f.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        return f.format(new Date());
    }

    // ================================================================ routes

    private void routes() {
        accountRoutes();
        homeRoutes();
        caseRoutes();
        documentRoutes();
        consultRoutes();
        lawyerRoutes();
        goodsRoutes();
        centerRoutes();
    }

    private void accountRoutes() {
        route(c -> {
            String phone = c.req("请输入手机号", "user_phone", "phone");
            String pass = c.req("请输入密码", "user_pass", "password");
            JsonObject u = store.userByPhone(phone);
            if (u == null) throw new Fail("该手机号未注册");
            if (!Store.hash(pass).equals(str(u, "user_pass"))) throw new Fail("密码错误");
            u.addProperty("user_login_time", now());
            c.message = "登录成功";
            return out(u);
        }, "user/logreg/login");
        route(c -> {
            String phone = c.req("请输入手机号", "user_phone", "phone");
            String pass = c.req("请输入密码", "user_pass", "password");
            checkPhone(phone);
            if (store.userByPhone(phone) != null) throw new Fail("该手机号已注册");
            checkCode(phone, c);
            c.message = "注册成功";
            return out(store.createUser(phone, pass));
        }, "user/logreg/register");
        route(c -> {
            JsonObject me = c.user();
            String phone = c.p("user_phone", "phone");
            if (phone.isEmpty() && me != null) phone = str(me, "user_phone");
            if (phone.isEmpty()) throw new Fail("请输入手机号");
            String pass = c.req("请输入新密码", "user_pass", "new_pass", "password");
            JsonObject u = store.userByPhone(phone);
            if (u == null) throw new Fail("该手机号未注册");
            checkCode(phone, c);
            u.addProperty("user_pass", Store.hash(pass));
            c.message = "密码修改成功";
            return "密码修改成功";
        }, "user/logreg/edit_password");
        route(c -> {
            String phone = c.p("phone", "user_phone");
            checkPhone(phone);
            store.issueCode(phone);
            c.message = "短信发送成功";
            return "短信发送成功";
        }, "api/index/get_code");
        route(c -> {
            String openid = c.req("缺少openid", "user_openid", "openid");
            JsonObject u = store.find("user", "user_openid", openid);
            if (u == null) {
                c.message = "请绑定手机号";
                return new JsonObject();
            }
            u.addProperty("user_login_time", now());
            c.message = "登录成功";
            return out(u);
        }, "user/logreg/third_login");
        route(c -> {
            String openid = c.req("缺少openid", "user_openid", "openid");
            String phone = c.req("请输入手机号", "user_phone", "phone");
            String pass = c.p("user_pass", "password");
            checkPhone(phone);
            JsonObject u = store.userByPhone(phone);
            if (u != null && !pass.isEmpty() && !Store.hash(pass).equals(str(u, "user_pass"))) throw new Fail("密码错误");
            if (u == null && pass.isEmpty()) throw new Fail("请设置密码");
            JsonObject other = store.find("user", "user_openid", openid);
            if (other != null && other != u) throw new Fail("该微信已绑定其他手机号");
            checkCode(phone, c);
            if (u == null) {
                u = store.createUser(phone, pass);
                if (!c.p("user_nickname").isEmpty()) u.addProperty("user_nickname", c.p("user_nickname"));
                u.addProperty("user_icon", c.p("user_icon"));
            }
            u.addProperty("user_openid", openid);
            c.message = "绑定成功";
            return out(u);
        }, "user/logreg/bind_phone");
        route(c -> out(c.auth()), "user/user/user_info");
        route(c -> {
            JsonObject u = c.auth();
            if (!c.p("user_nickname").isEmpty()) u.addProperty("user_nickname", c.p("user_nickname"));
            if (c.p("user_sex").matches("[01]")) u.addProperty("user_sex", Integer.parseInt(c.p("user_sex")));
            byte[] icon = c.files.get("user_icon");
            if (icon != null && icon.length > 0) {
                String name = c.fileNames.get("user_icon")[0];
                String ext = name.contains(".") ? name.substring(name.lastIndexOf('.')).toLowerCase(Locale.ROOT) : ".jpg";
                if (!ext.matches("\\.[a-z0-9]{1,5}")) ext = ".jpg";
                String path = "/uploads/" + date() + "/" + md5(new String(icon, StandardCharsets.ISO_8859_1)).substring(0, 16) + ext;
                store.files.put(path, icon);
                u.addProperty("user_icon", path);
            }
            c.message = "更新成功";
            return "更新成功";
        }, "user/user/edit_user");
    }

    private void homeRoutes() {
        route(c -> {
            String type = c.p("carousel_type");
            List<JsonObject> list = rows("banner", b -> lng(b, "carousel_show") == 1 && (type.isEmpty() || type.equals(str(b, "carousel_type"))));
            return list.stream().map(BackendServer::out).collect(Collectors.toList());
        }, "api/index/banner_list");
        route(c -> {
            JsonObject b = store.byId("banner", c.p("carousel_id", "id"));
            if (b == null) throw new Fail("内容不存在");
            return out(b);
        }, "api/index/banner_info");
        route(c -> {
            List<JsonObject> list = rows("news_type", t -> lng(t, "nt_show") == 1);
            list.sort(by("nt_sort"));
            return list;
        }, "api/index/news_type");
        route(c -> {
            String type = c.p("news_nt_id", "nt_id");
            String kw = c.p("keywords", "keyword");
            List<JsonObject> list = rows("news", n -> lng(n, "news_show") == 1 && (all(type) || type.equals(str(n, "news_nt_id")))
                    && like(kw, n, "news_title", "news_content"));
            list.sort(by("news_time").reversed());
            List<JsonObject> res = new ArrayList<>();
            for (JsonObject n : c.paged(list)) {
                JsonObject o = out(n);
                JsonObject t = store.byId("news_type", str(n, "news_nt_id"));
                for (String k : new String[]{"nt_id", "nt_name", "nt_show", "nt_sort"}) o.add(k, t == null ? null : t.get(k));
                res.add(o);
            }
            return res;
        }, "api/index/news_list");
        route(c -> {
            JsonObject n = store.byId("news", c.p("news_id", "id"));
            if (n == null) throw new Fail("资讯不存在");
            JsonObject o = out(n);
            JsonObject u = c.user();
            JsonObject col = null;
            for (JsonObject x : store.table("collect")) {
                if (u != null && own(x, "collect_person_id", u) && str(x, "collect_object_id").equals(str(n, "news_id"))) col = x;
            }
            o.addProperty("is_collect", col == null ? 0 : 1);
            o.addProperty("collect_id", col == null ? 0 : lng(col, "collect_id"));
            return o;
        }, "api/index/news_info");
        route(c -> {
            String kw = c.p("keywords", "keyword");
            String type = c.p("ct_id", "law_ct_id", "type_id");
            List<JsonObject> list = rows("question", q -> inType(str(q, "law_ct_id"), type) && like(kw, q, "law_qa_question", "law_qa_answer"));
            list.sort(by("law_qa_weight").thenComparing(by("law_qa_time")).reversed());
            return c.paged(list).stream().map(BackendServer::out).collect(Collectors.toList());
        }, "user/question/question_list");
        route(c -> {
            JsonObject q = store.byId("question", c.p("law_qa_id", "id"));
            if (q == null) throw new Fail("问答不存在");
            return out(q);
        }, "user/question/question_detail");
        route(c -> str(store.settings, "help"), "api/index/get_help");
        route(c -> str(store.settings, "service_phone"), "api/index/get_service_phone");
        route(c -> {
            String type = c.p("ct_id");
            String kw = c.p("keywords", "keyword");
            List<JsonObject> list = rows("classic", k -> lng(k, "classic_show") == 1 && inType(str(k, "classic_ct_id"), type)
                    && like(kw, k, "classic_title", "classic_content"));
            list.sort(by("classic_time").reversed());
            List<JsonObject> res = new ArrayList<>();
            for (JsonObject k : c.paged(list)) {
                JsonObject o = out(k);
                JsonObject t = store.byId("case_type", str(k, "classic_ct_id"));
                for (String f : new String[]{"ct_id", "ct_name", "ct_cover", "ct_explain", "ct_level", "ct_pid"}) o.add(f, t == null ? null : t.get(f));
                res.add(o);
            }
            return res;
        }, "user/successful/successful");
        route(c -> {
            JsonObject k = store.byId("classic", c.p("classic_id", "id"));
            if (k == null) throw new Fail("案例不存在");
            return out(k);
        }, "user/successful/successful_info");
        route(c -> {
            String pid = c.p("ct_id", "pid", "ct_pid");
            String parent = pid.isEmpty() ? "0" : pid;
            return rows("case_type", t -> str(t, "ct_pid").equals(parent));
        }, "api/index/case_type");
        route(c -> {
            String pid = c.p("id", "pid", "ar_pid");
            String parent = pid.isEmpty() ? "0" : pid;
            return rows("area", a -> str(a, "pid").equals(parent));
        }, "api/index/area_list");
    }

    private void caseRoutes() {
        route(c -> {
            String ct = c.p("ct_id");
            List<String> chain = store.chain("case_type", ct);
            return rows("problem", p -> chain.contains(str(p, "relation_ct_id")));
        }, "user/litigation/get_problem");
        route(c -> {
            String city = c.p("city_id");
            String ct = c.p("ct_id");
            return lawyers(city, ct, "", "0").stream().map(this::lawyerShort).collect(Collectors.toList());
        }, "user/litigation/lawyer");
        route(c -> {
            JsonObject u = c.auth();
            JsonObject in;
            try {
                in = JsonParser.parseString(c.req("提交内容有误", "content")).getAsJsonObject();
            } catch (RuntimeException e) {
                throw new Fail("提交内容有误");
            }
            String ct = str(in, "ct_id").isEmpty() ? c.p("ct_id") : str(in, "ct_id");
            String city = str(in, "city_id").isEmpty() ? c.p("city_id") : str(in, "city_id");
            String party = str(in, "litigation_party_name");
            if (party.trim().isEmpty()) throw new Fail("请输入当事人姓名");
            JsonObject area = store.byId("area", city);
            if (area == null) throw new Fail("请选择城市");
            List<String> chain = store.chain("case_type", ct);
            if (chain.isEmpty()) throw new Fail("请选择案件类型");
            Collections.reverse(chain);
            long now = now();
            JsonObject l = new JsonObject();
            l.addProperty("litigation_user_id", lng(u, "user_id"));
            String[] levels = {"litigation_onect_id", "litigation_twoct_id", "litigation_shreect_id"};
            for (int i = 0; i < levels.length; i++) l.addProperty(levels[i], i < chain.size() ? chain.get(i) : "0");
            l.addProperty("litigation_ct_name", ctName(ct));
            JsonArray answers = new JsonArray();
            StringBuilder text = new StringBuilder();
            if (in.has("answer_problem") && in.get("answer_problem").isJsonArray()) {
                for (JsonElement e : in.getAsJsonArray("answer_problem")) {
                    if (!e.isJsonObject()) continue;
                    JsonObject a = new JsonObject();
                    a.addProperty("answer_problem", str(e.getAsJsonObject(), "title"));
                    a.addProperty("answer_content", str(e.getAsJsonObject(), "content"));
                    answers.add(a);
                    text.append(str(a, "answer_problem")).append("：").append(str(a, "answer_content")).append('\n');
                }
            }
            JsonArray lawyerIds = new JsonArray();
            if (in.has("lawyer_ids") && in.get("lawyer_ids").isJsonArray()) {
                for (JsonElement e : in.getAsJsonArray("lawyer_ids")) if (store.byId("waiter", e.getAsString()) != null) lawyerIds.add(e.getAsString());
            }
            l.addProperty("litigation_content", text.toString().trim());
            l.addProperty("litigation_number", "WT" + now + (store.table("litigation").size() + 1));
            l.addProperty("litigation_visit_time", 0);
            l.addProperty("litigation_sign_time", 0);
            l.addProperty("litigation_party_name", party.trim());
            l.addProperty("litigation_city_id", city);
            l.addProperty("litigation_city_name", str(area, "name"));
            l.addProperty("litigation_lawyer_id", lawyerIds.size() > 0 ? lawyerIds.get(0).getAsString() : "");
            l.addProperty("litigation_money", "0.00");
            l.addProperty("litigation_status", 0);
            l.addProperty("litigation_send_status", 0);
            l.addProperty("litigation_audit_status", 0);
            l.addProperty("litigation_time", now);
            l.addProperty("litigation_end_time", 0);
            l.add("answer", answers);
            l.add("lawyer_ids", lawyerIds);
            l.addProperty("sl_id", 0);
            l.addProperty("sl_check", 0);
            l.addProperty("assign_waiter_id", 0);
            l.addProperty("evaluate_score", 0);
            l.addProperty("evaluate_content", "");
            store.insert("litigation", l);
            JsonObject s = new JsonObject();
            s.addProperty("schedule_litigation_id", lng(l, "litigation_id"));
            s.addProperty("schedule_waiter_id", 0);
            s.addProperty("schedule_title", "提交委托");
            s.addProperty("schedule_content", "委托已提交，等待客服回访。");
            s.addProperty("schedule_status", 1);
            s.addProperty("schedule_time", now);
            store.insert("schedule", s);
            store.message(str(u, "user_id"), "您的案件委托已提交，我们会尽快回访。", 3, lng(l, "litigation_id"));
            c.message = "提交成功";
            return str(l, "litigation_id");
        }, "user/litigation/send_litigation");
        route(c -> {
            JsonObject u = c.auth();
            List<JsonObject> list = rows("litigation", l -> own(l, "litigation_user_id", u));
            list.sort(by("litigation_time").thenComparing(by("litigation_id")).reversed());
            return c.paged(list).stream().map(l -> litigationOut(l, false)).collect(Collectors.toList());
        }, "user/litigation/litigation_list");
        route(c -> {
            JsonObject u = c.auth();
            JsonObject l = store.byId("litigation", c.p("litigation_id", "id"));
            if (!own(l, "litigation_user_id", u)) throw new Fail("案件不存在");
            return litigationOut(l, true);
        }, "user/litigation/litigation_info");
        route(c -> {
            JsonObject u = c.auth();
            JsonObject l = store.byId("litigation", c.p("litigation_id", "id"));
            if (!own(l, "litigation_user_id", u)) throw new Fail("案件不存在");
            if (lng(l, "litigation_status") != 2 || lng(l, "sl_check") != 1) throw new Fail("当前没有待确认的方案");
            String sl = c.p("sl_id");
            if (!sl.isEmpty() && !sl.equals(str(l, "sl_id"))) throw new Fail("方案不存在");
            String action = c.p("type", "status", "action", "is_accept", "accept");
            if ("1".equals(action)) {
                l.addProperty("litigation_status", 3);
                l.addProperty("litigation_sign_time", now());
                store.message(str(u, "user_id"), "您已接受律师方案，律师将开始执行。", 3, lng(l, "litigation_id"));
                c.message = "已接受方案";
            } else if ("2".equals(action) || "0".equals(action) || "-1".equals(action)) {
                l.addProperty("sl_check", -1);
                store.message(str(u, "user_id"), "您已拒绝律师方案，请等待新方案。", 3, lng(l, "litigation_id"));
                c.message = "已拒绝方案";
            } else {
                throw new Fail("请选择接受或拒绝");
            }
            return c.message;
        }, "user/litigation/accept_litigation");
        route(c -> store.table("schedule_type"), "waiter/litigation/schedule_type");
        route(c -> {
            JsonObject u = c.auth();
            JsonObject l = store.byId("litigation", c.p("litigation_id", "id"));
            if (!own(l, "litigation_user_id", u)) throw new Fail("案件不存在");
            List<JsonObject> res = new ArrayList<>();
            for (JsonObject st : store.table("schedule_type")) {
                JsonObject g = new JsonObject();
                g.add("name", st.get("name"));
                g.add("st_status", st.get("st_status"));
                JsonArray children = new JsonArray();
                List<JsonObject> items = rows("schedule", s -> str(s, "schedule_litigation_id").equals(str(l, "litigation_id"))
                        && str(s, "schedule_status").equals(str(st, "st_status")));
                items.sort(by("schedule_time").thenComparing(by("schedule_id")).reversed());
                for (JsonObject s : items) children.add(out(s));
                g.add("children", children);
                res.add(g);
            }
            return res;
        }, "user/litigation/schedule_list");
    }

    private JsonObject litigationOut(JsonObject l, boolean details) {
        JsonObject o = withUser(l, "litigation_user_id");
        if (!details) {
            o.remove("answer");
            return o;
        }
        o.addProperty("evaluate_score", String.valueOf(evaluatedScore(l)));
        if (dbl(l, "litigation_money") <= 0) o.remove("litigation_money");
        JsonObject w = store.byId("waiter", str(l, "assign_waiter_id"));
        if (w != null) o.add("lawyer_info", lawyerShort(w));
        return o;
    }

    private void documentRoutes() {
        route(c -> {
            String type = c.p("document_type", "dt_type");
            List<JsonObject> list = rows("document_type", t -> str(t, "dt_type").equals(type.isEmpty() ? "0" : type));
            list.sort(by("dt_weight").reversed());
            return list;
        }, "user/document/type_list");
        route(c -> {
            JsonObject u = c.auth();
            JsonObject dt = store.byId("document_type", c.p("dt_id"));
            if (dt == null) throw new Fail("请选择服务类型");
            String content = c.req("请填写需求内容", "document_content", "content");
            double price = dbl(dt, "dt_price");
            String payType = c.p("pay_type");
            if (price > 0 && !"1".equals(payType) && !"2".equals(payType)) throw new Fail("请选择支付方式");
            long now = now();
            JsonObject d = new JsonObject();
            d.addProperty("document_number", "WS" + now + (store.table("document").size() + 1));
            d.addProperty("document_user_id", lng(u, "user_id"));
            d.addProperty("document_type", lng(dt, "dt_type"));
            d.addProperty("document_dt_id", lng(dt, "dt_id"));
            d.addProperty("document_dt_name", str(dt, "dt_name"));
            d.addProperty("document_content", content);
            d.addProperty("document_ship_address", c.p("document_ship_address"));
            d.addProperty("document_ship_name", c.p("document_ship_name"));
            d.addProperty("document_ship_hpone", c.p("document_ship_hpone", "document_ship_phone"));
            d.addProperty("document_money", money(price));
            d.addProperty("document_status", 0);
            d.addProperty("document_send_status", 0);
            d.addProperty("document_audit_status", 0);
            d.addProperty("document_pay_status", price > 0 ? 0 : 1);
            d.addProperty("document_add_time", now);
            d.addProperty("document_end_time", 0);
            d.addProperty("assign_waiter_id", 0);
            d.addProperty("assign_id", 0);
            d.addProperty("sl_check", 0);
            d.addProperty("evaluate_score", 0);
            d.addProperty("evaluate_content", "");
            store.insert("document", d);
            int type = (int) lng(dt, "dt_type");
            store.message(str(u, "user_id"), "您的" + str(dt, "dt_name") + "需求已提交。", type == 0 ? 1 : 2, lng(d, "document_id"));
            JsonObject res = new JsonObject();
            if (price > 0) res = payFields(store.createOrder(u, type == 0 ? 1 : 2, lng(d, "document_id"), price, payType), payType);
            res.addProperty("document_id", lng(d, "document_id"));
            c.message = "提交成功";
            return res;
        }, "user/document/send_document");
        route(c -> {
            JsonObject u = c.auth();
            String type = c.p("document_type");
            List<JsonObject> list = rows("document", d -> own(d, "document_user_id", u) && (type.isEmpty() || type.equals(str(d, "document_type"))));
            list.sort(by("document_add_time").thenComparing(by("document_id")).reversed());
            return c.paged(list).stream().map(d -> withUser(d, "document_user_id")).collect(Collectors.toList());
        }, "user/document/document_list");
        route(c -> {
            JsonObject u = c.auth();
            JsonObject d = store.byId("document", c.p("document_id", "id"));
            if (!own(d, "document_user_id", u)) throw new Fail("服务不存在");
            JsonObject o = withUser(d, "document_user_id");
            JsonObject w = store.byId("waiter", str(d, "assign_waiter_id"));
            if (w != null) o.add("lawyer_info", lawyerShort(w));
            return o;
        }, "user/document/document_info");
    }

    private void consultRoutes() {
        route(c -> {
            JsonObject u = c.user();
            boolean mine = "1".equals(c.p("is_mine"));
            if (mine && u == null) throw new Fail("请先登录");
            String kw = c.p("keywords", "keyword");
            List<JsonObject> list = rows("consult", q -> (mine ? own(q, "consult_user_id", u) : lng(q, "consult_pay_status") == 1)
                    && like(kw, q, "consult_content"));
            list.sort(by("consult_time").thenComparing(by("consult_id")).reversed());
            return c.paged(list).stream().map(this::consultOut).collect(Collectors.toList());
        }, "user/consult/consult_list");
        route(c -> {
            JsonObject u = c.auth();
            String content = c.req("请输入咨询内容", "consult_content", "content");
            String ct = c.p("ct_id", "consult_ct_id");
            if (store.byId("case_type", ct) == null) throw new Fail("请选择案件类型");
            double money = num(c.p("consult_money", "money"), -1);
            if (money < 0) throw new Fail("请选择咨询金额");
            String payType = c.p("pay_type");
            if (money > 0 && !"1".equals(payType) && !"2".equals(payType)) throw new Fail("请选择支付方式");
            JsonObject q = new JsonObject();
            q.addProperty("consult_user_id", lng(u, "user_id"));
            q.addProperty("consult_content", content);
            q.addProperty("consult_ctone_id", store.topType(ct));
            q.addProperty("consult_ct_id", Long.parseLong(ct));
            q.addProperty("consult_ct_name", ctName(ct));
            q.addProperty("consult_money", money(money));
            q.addProperty("consult_status", 0);
            q.addProperty("consult_send_status", 0);
            q.addProperty("consult_audit_status", 0);
            q.addProperty("consult_pay_status", money > 0 ? 0 : 1);
            q.addProperty("consult_time", now());
            q.addProperty("assign_id", 0);
            q.addProperty("assign_waiter_id", 0);
            q.addProperty("sl_check", 0);
            q.addProperty("sl_time_long", 0);
            q.addProperty("evaluate_score", 0);
            q.addProperty("evaluate_content", "");
            store.insert("consult", q);
            store.message(str(u, "user_id"), "您的咨询已提交，等待律师解答。", 0, lng(q, "consult_id"));
            c.message = "提交成功";
            if (money <= 0) return str(q, "consult_id");
            JsonObject res = payFields(store.createOrder(u, 0, lng(q, "consult_id"), money, payType), payType);
            res.addProperty("consult_id", str(q, "consult_id"));
            return res;
        }, "user/consult/send_consult");
        route(c -> {
            JsonObject u = c.user();
            JsonObject q = store.byId("consult", c.p("consult_id", "id"));
            if (q == null || (lng(q, "consult_pay_status") != 1 && !own(q, "consult_user_id", u))) throw new Fail("咨询不存在");
            JsonObject o = consultOut(q);
            boolean listen = u != null && (own(q, "consult_user_id", u) || !listenOrders(q, u).isEmpty());
            o.addProperty("can_listen", listen ? 1 : 0);
            JsonArray listeners = new JsonArray();
            for (JsonObject l : listeners(q)) listeners.add(l);
            o.add("listener_list", listeners);
            JsonObject w = store.byId("waiter", str(q, "assign_waiter_id"));
            if (w != null) o.add("lawyer_info", lawyerShort(w));
            return o;
        }, "user/consult/consult_info");
        route(c -> {
            String type = c.p("ct_id", "nt_id", "type_id", "consult_ct_id");
            String kw = c.p("keywords", "keyword");
            List<JsonObject> list = rows("consult", q -> lng(q, "consult_pay_status") == 1 && lng(q, "sl_check") == 1
                    && inType(str(q, "consult_ct_id"), type) && like(kw, q, "consult_content"));
            list.sort(by("consult_time").thenComparing(by("consult_id")).reversed());
            return c.paged(list).stream().map(this::consultOut).collect(Collectors.toList());
        }, "user/consult/select_consult");
        route(c -> {
            JsonObject q = store.byId("consult", c.p("consult_id", "id"));
            if (q == null) throw new Fail("咨询不存在");
            return c.paged(listeners(q));
        }, "api/index/listener_list");
        route(c -> {
            JsonObject u = c.auth();
            JsonObject q = store.byId("consult", c.p("consult_id", "id"));
            if (q == null || lng(q, "sl_check") != 1) throw new Fail("该咨询暂无可收听的解答");
            if (own(q, "consult_user_id", u) || !listenOrders(q, u).isEmpty()) throw new Fail("您已可以收听");
            double money = num(c.p("money", "order_money"), 0);
            if (money <= 0) throw new Fail("请选择金额");
            String payType = c.p("pay_type");
            if (!"1".equals(payType) && !"2".equals(payType)) throw new Fail("请选择支付方式");
            JsonObject res = payFields(store.createOrder(u, 4, lng(q, "consult_id"), money, payType), payType);
            res.addProperty("consult_id", str(q, "consult_id"));
            return res;
        }, "user/consult/listen_pay");
        route(c -> {
            JsonObject u = c.auth();
            String id = c.req("评价对象不存在", "evaluate_services_id");
            int type = (int) num(c.p("evaluate_services_type"), -1);
            int score = (int) Math.round(num(c.p("evaluate_score"), 0));
            if (score < 1 || score > 5) throw new Fail("请选择评分");
            String content = c.req("请输入评价内容", "evaluate_content");
            JsonObject row;
            String statusKey;
            int to;
            boolean ok;
            if (type == 0) {
                row = store.byId("consult", id);
                statusKey = "consult_status";
                ok = own(row, "consult_user_id", u) && lng(row, statusKey) == 1;
                to = 2;
            } else if (type == 1 || type == 2) {
                row = store.byId("document", id);
                statusKey = "document_status";
                ok = own(row, "document_user_id", u) && (lng(row, statusKey) == 1 || lng(row, statusKey) == 2);
                to = 2; // 待评价, where the details screen shows a given rating
            } else if (type == 3) {
                row = store.byId("litigation", id);
                statusKey = "litigation_status";
                ok = own(row, "litigation_user_id", u) && (lng(row, statusKey) == 3 || lng(row, statusKey) == 4);
                to = 5;
            } else {
                throw new Fail("评价对象不存在");
            }
            if (row == null) throw new Fail("评价对象不存在");
            if (!ok || evaluatedScore(row) > 0) throw new Fail("当前不能评价");
            String waiter = c.p("evaluate_waiter_id");
            if (store.byId("waiter", waiter) == null) waiter = str(row, "assign_waiter_id");
            JsonObject e = new JsonObject();
            e.addProperty("evaluate_user_id", lng(u, "user_id"));
            e.addProperty("evaluate_services_type", type);
            e.addProperty("evaluate_services_id", Long.parseLong(id));
            e.addProperty("evaluate_waiter_id", waiter.isEmpty() ? 0 : Long.parseLong(waiter));
            e.addProperty("evaluate_content", content);
            e.addProperty("evaluate_score", score);
            e.addProperty("evaluate_show", 1);
            e.addProperty("evaluate_time", now());
            store.insert("evaluate", e);
            row.addProperty("evaluate_score", score);
            row.addProperty("evaluate_content", content);
            row.addProperty(statusKey, to);
            store.rescore(waiter);
            c.message = "评价成功";
            return "评价成功";
        }, "user/evaluate/add_evaluate");
    }

    private JsonObject consultOut(JsonObject q) {
        JsonObject o = withUser(q, "consult_user_id");
        o.addProperty("listener_count", listenOrders(q, null).size());
        return o;
    }

    private List<JsonObject> listenOrders(JsonObject q, JsonObject user) {
        return rows("order", o -> lng(o, "order_type") == 4 && lng(o, "order_pay_status") == 1
                && str(o, "order_object_id").equals(str(q, "consult_id")) && (user == null || own(o, "order_user_id", user)));
    }

    private List<JsonObject> listeners(JsonObject q) {
        List<JsonObject> orders = listenOrders(q, null);
        orders.sort(by("order_pay_time").reversed());
        List<JsonObject> res = new ArrayList<>();
        for (JsonObject o : orders) {
            JsonObject u = store.byId("user", str(o, "order_user_id"));
            JsonObject l = new JsonObject();
            l.addProperty("user_icon", str(u, "user_icon"));
            l.addProperty("user_nickname", str(u, "user_nickname"));
            l.add("order_pay_time", o.get("order_pay_time"));
            l.add("order_money", o.get("order_money"));
            res.add(l);
        }
        return res;
    }

    private List<JsonObject> lawyers(String city, String ct, String keyword, String order) {
        List<String> chain = all(ct) ? new ArrayList<>() : store.chain("case_type", ct);
        List<JsonObject> list = rows("waiter", w -> lng(w, "waiter_status") == 1 && lng(w, "waiter_check") == 1
                && (all(city) || city.equals(str(w, "wl_city_id")) || city.equals(str(w, "wl_province_id")))
                && (all(ct) || Arrays.stream(str(w, "wl_field_ids").split(",")).anyMatch(id -> chain.contains(id.trim())))
                && like(keyword, w, "waiter_name", "wl_firm", "wl_field_names"));
        switch (order) {
            case "1": list.sort(by("waiter_score")); break;
            case "2": list.sort(by("waiter_score").reversed()); break;
            case "3": list.sort(by("wl_length")); break;
            case "4": list.sort(by("wl_length").reversed()); break;
            default: break;
        }
        return list;
    }

    private void lawyerRoutes() {
        route(c -> {
            List<JsonObject> list = lawyers(c.p("city_id"), c.p("ct_id"), c.p("keywords", "keyword"), c.p("order_by", "order"));
            return c.paged(list).stream().map(this::lawyerShort).collect(Collectors.toList());
        }, "user/waiter/get_list");
        route(c -> {
            JsonObject w = store.byId("waiter", c.p("waiter_id", "id"));
            if (w == null) throw new Fail("律师不存在");
            return lawyerDetail(w, c);
        }, "user/waiter/get_waiter_evaluate");
    }

    private String integralLabel(JsonObject user, JsonObject goods) {
        if (user == null || goods == null) return "";
        long perYuan = Math.max(1, lng(store.settings, "integral_per_yuan"));
        long points = Math.min(lng(user, "user_integral"), (long) Math.floor(dbl(goods, "goods_price") * perYuan));
        return points <= 0 ? "" : "使用" + points + "积分抵扣" + money((double) points / perYuan) + "元";
    }

    private void goodsRoutes() {
        route(c -> {
            String pid = c.p("gtype_id", "gtype_pid");
            String parent = pid.isEmpty() ? "0" : pid;
            List<JsonObject> list = rows("goods_type", t -> str(t, "gtype_pid").equals(parent));
            list.sort(by("gtype_weigh").reversed());
            return list;
        }, "user/goods/type_list");
        route(c -> {
            String one = c.p("gtype_one_id");
            String tp = c.p("gtype_id");
            String kw = c.p("keywords", "keyword");
            List<JsonObject> list = rows("goods", g -> lng(g, "goods_status") == 1
                    && (all(one) || one.equals(str(g, "goods_tpone_id")) || one.equals(str(g, "goods_tp_id")))
                    && (all(tp) || tp.equals(str(g, "goods_tp_id"))) && like(kw, g, "goods_name", "goods_introduce"));
            switch (c.p("order")) {
                case "1": list.sort(by("goods_price")); break;
                case "2": list.sort(by("goods_price").reversed()); break;
                case "3": list.sort(by("goods_sales").reversed()); break;
                case "4": list.sort(by("goods_sales")); break;
                default: list.sort(by("goods_weigh").reversed()); break;
            }
            List<JsonObject> res = new ArrayList<>();
            for (JsonObject g : c.paged(list)) {
                JsonObject o = out(g);
                JsonArray images = g.getAsJsonArray("goods_image");
                o.addProperty("goods_image", images == null || images.size() == 0 ? "" : images.get(0).getAsString());
                o.remove("goods_url");
                res.add(o);
            }
            return res;
        }, "user/goods/goods_list");
        route(c -> {
            JsonObject g = store.byId("goods", c.p("goods_id", "id"));
            if (g == null || lng(g, "goods_status") != 1) throw new Fail("商品不存在");
            JsonObject o = out(g);
            o.remove("goods_url");
            o.addProperty("integral_message", integralLabel(c.user(), g));
            return o;
        }, "user/goods/goods_info");
        route(c -> integralLabel(c.auth(), store.byId("goods", c.p("dt_id", "goods_id"))), "user/document/get_integral_message");
        route(c -> {
            JsonObject u = c.auth();
            JsonObject g = store.byId("goods", c.p("goods_id", "id"));
            if (g == null || lng(g, "goods_status") != 1) throw new Fail("商品不存在");
            String payType = c.p("pay_type");
            if (!"1".equals(payType) && !"2".equals(payType)) throw new Fail("请选择支付方式");
            long perYuan = Math.max(1, lng(store.settings, "integral_per_yuan"));
            double price = dbl(g, "goods_price");
            long points = "1".equals(c.p("is_integral")) ? Math.min(lng(u, "user_integral"), (long) Math.floor(price * perYuan)) : 0;
            JsonObject order = store.createOrder(u, 5, lng(g, "goods_id"), price - (double) points / perYuan, payType);
            order.addProperty("order_integral", points);
            return payFields(order, payType);
        }, "user/goods/pay");
        route(c -> {
            JsonObject u = c.auth();
            JsonObject o = store.order(c.req("订单不存在", "order_num", "out_trade_no", "order_number"));
            if (!own(o, "order_user_id", u) || lng(o, "order_type") != 5) throw new Fail("订单不存在");
            if (lng(o, "order_pay_status") != 1) throw new Fail("订单未支付");
            JsonObject res = new JsonObject();
            res.addProperty("goods_url", str(store.byId("goods", str(o, "order_object_id")), "goods_url"));
            return res;
        }, "user/goods/download");
    }

    private void centerRoutes() {
        route(c -> {
            JsonObject u = c.auth();
            JsonObject n = store.byId("news", c.p("collect_object_id", "news_id"));
            if (n == null) throw new Fail("资讯不存在");
            for (JsonObject x : store.table("collect")) {
                if (own(x, "collect_person_id", u) && str(x, "collect_object_id").equals(str(n, "news_id"))) {
                    c.message = "已收藏";
                    return null;
                }
            }
            JsonObject col = new JsonObject();
            col.addProperty("collect_role", 0);
            col.addProperty("collect_person_id", lng(u, "user_id"));
            col.addProperty("collect_type", 0);
            col.addProperty("collect_object_id", lng(n, "news_id"));
            col.addProperty("collect_time", now());
            store.insert("collect", col);
            c.message = "收藏成功";
            return null;
        }, "api/center/collect");
        route(c -> {
            JsonObject u = c.auth();
            String id = c.p("collect_id");
            String object = c.p("collect_object_id", "news_id");
            JsonObject hit = null;
            for (JsonObject x : store.table("collect")) {
                if (own(x, "collect_person_id", u) && (id.isEmpty() || "0".equals(id) ? str(x, "collect_object_id").equals(object)
                        : str(x, "collect_id").equals(id))) hit = x;
            }
            if (hit == null) throw new Fail("收藏不存在");
            store.table("collect").remove(hit);
            c.message = "已取消收藏";
            return null;
        }, "api/center/del_collect");
        route(c -> {
            JsonObject u = c.auth();
            List<JsonObject> list = rows("collect", x -> own(x, "collect_person_id", u));
            list.sort(by("collect_time").thenComparing(by("collect_id")).reversed());
            List<JsonObject> res = new ArrayList<>();
            for (JsonObject x : c.paged(list)) {
                JsonObject o = out(x);
                JsonObject n = store.byId("news", str(x, "collect_object_id"));
                if (n == null) continue;
                for (Map.Entry<String, JsonElement> e : out(n).entrySet()) o.add(e.getKey(), e.getValue());
                JsonObject t = store.byId("news_type", str(n, "news_nt_id"));
                for (String k : new String[]{"nt_id", "nt_name", "nt_show", "nt_sort"}) o.add(k, t == null ? null : t.get(k));
                res.add(o);
            }
            return res;
        }, "api/center/collect_list");
        route(c -> {
            JsonObject u = c.auth();
            String type = c.p("message_type");
            List<JsonObject> list = rows("message", m -> str(m, "mu_object_id").equals(str(u, "user_id"))
                    && (type.isEmpty() || type.equals(str(m, "message_type"))));
            list.sort(by("message_time").thenComparing(by("mu_id")).reversed());
            return (c.p("page").isEmpty() ? list : c.paged(list)).stream().map(BackendServer::out).collect(Collectors.toList());
        }, "api/center/message_list");
        route(c -> {
            JsonObject u = c.auth();
            JsonObject m = store.byId("message", c.p("mu_id", "id"));
            if (m == null || !str(m, "mu_object_id").equals(str(u, "user_id"))) throw new Fail("消息不存在");
            m.addProperty("mu_status", 1);
            return "已读";
        }, "api/center/change_message_status");
        route(c -> {
            JsonObject u = c.auth();
            String content = c.req("请输入反馈内容", "feedback_content", "content");
            JsonObject f = new JsonObject();
            f.addProperty("feedback_user_id", lng(u, "user_id"));
            f.addProperty("feedback_content", content);
            f.addProperty("feedback_time", now());
            store.insert("feedback", f);
            c.message = "感谢您的反馈";
            return "感谢您的反馈";
        }, "api/center/feed_back");
        route(c -> {
            JsonObject u = c.auth();
            List<JsonObject> list = rows("order", o -> own(o, "order_user_id", u) && lng(o, "order_pay_status") == 1);
            list.sort(by("order_pay_time").thenComparing(by("order_id")).reversed());
            return c.paged(list).stream().map(BackendServer::out).collect(Collectors.toList());
        }, "user/order/order_list");
    }

    // ================================================================ WeChat sign-in stand-in

    private JsonObject wxToken(Call c) {
        JsonObject o = new JsonObject();
        // Only code is read. WeChat's access_token call also takes appid, secret and grant_type
        // and refuses a code that has already been used. Here any non-empty code is accepted any
        // number of times and always gives the same openid.
        String code = c.p("code");
        if (code.isEmpty()) {
            o.addProperty("errcode", 40029);
            o.addProperty("errmsg", "invalid code");
            return o;
        }
        String openid = "openid_" + code;
        String token = "wxtoken_" + md5(openid + now()).substring(0, 16);
        wxTokens.put(token, openid);
        o.addProperty("access_token", token);
        // wxTokens keeps every token for the life of the server, while WeChat's access_token stops
        // working after the expires_in seconds reported here.
        o.addProperty("expires_in", 7200);
        o.addProperty("refresh_token", "refresh_" + token);
        o.addProperty("openid", openid);
        o.addProperty("scope", "snsapi_userinfo");
        o.addProperty("unionid", "union_" + code);
        return o;
    }

    private JsonObject wxUserInfo(Call c) {
        JsonObject o = new JsonObject();
        String openid = wxTokens.get(c.p("access_token"));
        String given = c.p("openid");
        // Here a call without openid passes as long as the token is known, whereas WeChat's
        // userinfo call requires openid together with the token.
        if (openid == null || (!given.isEmpty() && !given.equals(openid))) {
            o.addProperty("errcode", 40001);
            o.addProperty("errmsg", "invalid access_token");
            return o;
        }
        o.addProperty("openid", openid);
        // The profile is made up. The nickname ends in the openid's last four characters, and sex,
        // province, city and country are the same for every user, while WeChat returns the user's
        // own profile.
        o.addProperty("nickname", "微信用户" + openid.substring(Math.max(0, openid.length() - 4)));
        o.addProperty("sex", 1);
        o.addProperty("province", "广东");
        o.addProperty("city", "广州");
        o.addProperty("country", "中国");
        // headimgurl points at this server's /static path, which serveFile answers with a
        // generated 16-by-16 PNG, whereas WeChat gives an address on its own image host.
        o.addProperty("headimgurl", url() + "static/wx_" + md5(openid).substring(0, 8) + ".png");
        o.add("privilege", new JsonArray());
        o.addProperty("unionid", "union_" + openid);
        return o;
    }
}
