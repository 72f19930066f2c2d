// Part of the stand-in for the app's backend server (see BackendServer): its in-memory data, seeded from seed.json.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

/**
 * In-memory data of the stand-in backend (see {@link BackendServer}): every table is a list of JSON rows
 * named with the field names the app reads. Public so tests can inspect it; {@link #markPaid} is the only
 * thing that marks an order paid and only test code calls it.
 */
public class Store {
    /** Table name -> rows (user, consult, document, litigation, order, collect, message, feedback, news, ...). */
    public final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    /** Last SMS code issued per phone (get_code); read it with {@link #lastCode}. */
    public final Map<String, String> smsCodes = new HashMap<>();
    /** Phones whose last code was already used once. */
    public final Set<String> usedCodes = new HashSet<>();
    /** Uploaded files by the path that is served back ("/uploads/..."). */
    public final Map<String, byte[]> files = new HashMap<>();
    /** service_phone, help, register_integral, integral_per_yuan, system_messages. */
    public final JsonObject settings = new JsonObject();

    private static final Map<String, String> KEYS = new HashMap<>();
    static {
        String[] k = {"user", "user_id", "case_type", "ct_id", "area", "id", "news_type", "nt_id", "news", "news_id",
                "banner", "carousel_id", "question", "law_qa_id", "classic", "classic_id", "document_type", "dt_id",
                "waiter", "waiter_id", "evaluate", "evaluate_id", "consult", "consult_id", "goods_type", "gtype_id",
                "goods", "goods_id", "problem", "problem_id", "document", "document_id", "litigation", "litigation_id",
                "order", "order_id", "collect", "collect_id", "message", "mu_id", "feedback", "feedback_id",
                "schedule", "schedule_id", "schedule_type", "st_status"};
        for (int i = 0; i < k.length; i += 2) KEYS.put(k[i], k[i + 1]);
    }

    private final Map<String, Integer> lastIds = new HashMap<>();
    private final Random random = new SecureRandom();

    // ---------------------------------------------------------------- generic table access

    public synchronized List<JsonObject> table(String name) {
        List<JsonObject> t = tables.get(name);
        if (t == null) {
            t = new ArrayList<>();
            tables.put(name, t);
        }
        return t;
    }

    /** The row of a table whose id field (or the given key) equals value, or null. */
    public synchronized JsonObject find(String table, String key, Object value) {
        String v = String.valueOf(value);
        for (JsonObject o : table(table)) {
            if (str(o, key).equals(v)) return o;
        }
        return null;
    }

    public synchronized JsonObject byId(String table, Object id) {
        return find(table, KEYS.get(table), id);
    }

    /** Adds a row, giving it the next id of its table unless it has one. */
    public synchronized JsonObject insert(String table, JsonObject row) {
        String key = KEYS.get(table);
        int id = (int) lng(row, key);
        int last = lastIds.containsKey(table) ? lastIds.get(table) : 0;
        if (id <= 0) {
            id = last + 1;
            row.addProperty(key, id);
        }
        lastIds.put(table, Math.max(last, id));
        table(table).add(row);
        return row;
    }

    // ---------------------------------------------------------------- users, codes, orders (also for tests)

    /** The last SMS code issued for this phone, or null. */
    public synchronized String lastCode(String phone) {
        return smsCodes.get(phone);
    }

    public synchronized String issueCode(String phone) {
        String code = String.valueOf(100000 + random.nextInt(900000));
        smsCodes.put(phone, code);
        usedCodes.remove(phone);
        return code;
    }

    /** True once for the last code issued to the phone. */
    public synchronized boolean useCode(String phone, String code) {
        String last = smsCodes.get(phone);
        if (last == null || code == null || usedCodes.contains(phone) || !last.equals(code.trim())) return false;
        usedCodes.add(phone);
        return true;
    }

    public synchronized JsonObject userByPhone(String phone) {
        return find("user", "user_phone", phone);
    }

    /** Creates a user with the welcome points and system messages (as register does, without the code). */
    public synchronized JsonObject createUser(String phone, String password) {
        long now = now();
        JsonObject u = new JsonObject();
        u.addProperty("user_phone", phone);
        u.addProperty("user_pass", hash(password));
        u.addProperty("user_nickname", "用户" + phone.substring(Math.max(0, phone.length() - 4)));
        u.addProperty("user_icon", "");
        u.addProperty("user_sex", 1);
        u.addProperty("user_integral", lng(settings, "register_integral"));
        u.addProperty("user_openid", "");
        u.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
        u.addProperty("user_status", 1);
        u.addProperty("user_register_time", now);
        u.addProperty("user_login_time", now);
        u.addProperty("expire_time", now + 30L * 24 * 3600);
        insert("user", u);
        if (settings.has("system_messages")) {
            for (JsonElement m : settings.getAsJsonArray("system_messages")) {
                message(str(u, "user_id"), m.getAsString(), 0, 0);
            }
        }
        return u;
    }

    /** Adds a message for a user (unread). */
    public synchronized JsonObject message(String userId, String content, int servicesType, long servicesId) {
        JsonObject m = new JsonObject();
        int id = table("message").size() + 1;
        m.addProperty("message_id", id);
        m.addProperty("message_type", 0);
        m.addProperty("message_content", content);
        m.addProperty("message_time", now());
        m.addProperty("message_is_group", 0);
        m.addProperty("message_role", 0);
        m.addProperty("mu_id", id);
        m.addProperty("mu_message_id", id);
        m.addProperty("mu_object_id", Long.parseLong(userId));
        m.addProperty("mu_role", 0);
        m.addProperty("mu_services_type", servicesType);
        m.addProperty("mu_services_id", servicesId);
        m.addProperty("mu_status", 0);
        return insert("message", m);
    }

    /** Creates an unpaid order. */
    public synchronized JsonObject createOrder(JsonObject user, int type, Object objectId, double money, String payType) {
        long now = now();
        JsonObject o = new JsonObject();
        o.addProperty("order_number", "" + now + (100 + table("order").size()) + (1000 + random.nextInt(9000)));
        o.addProperty("order_user_id", lng(user, "user_id"));
        o.addProperty("order_object_id", String.valueOf(objectId));
        o.addProperty("order_type", type);
        o.addProperty("order_money", money(money));
        o.addProperty("order_lawyer_cut", "0.00");
        o.addProperty("order_expert_cut", "0.00");
        o.addProperty("order_platform_cut", money(money));
        o.addProperty("order_pay_status", 0);
        o.addProperty("order_pay_method", "2".equals(payType) ? 2 : 1);
        o.addProperty("order_time", now);
        o.addProperty("order_pay_time", 0);
        o.addProperty("order_integral", 0);
        return insert("order", o);
    }

    public synchronized JsonObject order(String orderNumber) {
        return find("order", "order_number", orderNumber);
    }

    /**
     * Marks an order paid and applies what the payment buys (consult / document published, listening,
     * goods sold, points used). Only test code calls this: the payment stand-ins answer unpaid.
     */
    public synchronized boolean markPaid(String orderNumber) {
        JsonObject o = order(orderNumber);
        if (o == null || lng(o, "order_pay_status") == 1) return false;
        o.addProperty("order_pay_status", 1);
        o.addProperty("order_pay_time", now());
        String obj = str(o, "order_object_id");
        int type = (int) lng(o, "order_type");
        if (type == 0) {
            JsonObject c = byId("consult", obj);
            if (c != null) c.addProperty("consult_pay_status", 1);
        } else if (type == 1 || type == 2) {
            JsonObject d = byId("document", obj);
            if (d != null) d.addProperty("document_pay_status", 1);
        } else if (type == 5) {
            JsonObject g = byId("goods", obj);
            if (g != null) g.addProperty("goods_sales", lng(g, "goods_sales") + 1);
            JsonObject u = byId("user", str(o, "order_user_id"));
            if (u != null) u.addProperty("user_integral", Math.max(0, lng(u, "user_integral") - lng(o, "order_integral")));
        }
        return true;
    }

    // ---------------------------------------------------------------- trees

    /** The id followed by its ancestors' ids in a tree table (case_type: ct_id/ct_pid, area: id/pid). */
    public synchronized List<String> chain(String table, Object id) {
        String key = KEYS.get(table);
        String pkey = "case_type".equals(table) ? "ct_pid" : "pid";
        List<String> ids = new ArrayList<>();
        JsonObject o = find(table, key, id);
        while (o != null && ids.size() < 10) {
            ids.add(str(o, key));
            o = find(table, key, str(o, pkey));
        }
        return ids;
    }

    // ---------------------------------------------------------------- seed

    /** Loads stubs/backend/seed.json (system property backend.seed, the class path, or searched upward from the working dir). */
    public static Store load() {
        try {
            String text = null;
            String prop = System.getProperty("backend.seed");
            if (prop != null) text = new String(Files.readAllBytes(new File(prop).toPath()), StandardCharsets.UTF_8);
            if (text == null) {
                InputStream in = Store.class.getResourceAsStream("/backend/seed.json");
                if (in == null) in = Store.class.getResourceAsStream("seed.json");
                if (in != null) {
                    StringBuilder sb = new StringBuilder();
                    char[] buf = new char[4096];
                    try (InputStreamReader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                        for (int n; (n = r.read(buf)) > 0; ) sb.append(buf, 0, n);
                    }
                    text = sb.toString();
                }
            }
            for (File dir = new File(System.getProperty("user.dir")).getAbsoluteFile(); text == null && dir != null; dir = dir.getParentFile()) {
                File f = new File(dir, "stubs/backend/seed.json");
                if (f.isFile()) text = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
            }
            if (text == null) throw new IllegalStateException("stubs/backend/seed.json not found");
            Store s = new Store();
            s.seed(JsonParser.parseString(text).getAsJsonObject());
            return s;
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private synchronized void seed(JsonObject seed) {
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (!e.getValue().isJsonArray() || !KEYS.containsKey(e.getKey())) {
                settings.add(e.getKey(), e.getValue());
                continue;
            }
            for (JsonElement r : e.getValue().getAsJsonArray()) insert(e.getKey(), r.getAsJsonObject());
        }
        JsonArray users = settings.has("users") ? settings.remove("users").getAsJsonArray() : new JsonArray();
        for (JsonElement r : users) {
            JsonObject src = r.getAsJsonObject();
            JsonObject u = createUser(str(src, "user_phone"), str(src, "user_pass"));
            for (Map.Entry<String, JsonElement> f : src.entrySet()) {
                if (!"user_pass".equals(f.getKey())) u.add(f.getKey(), f.getValue());
            }
        }
        for (JsonObject o : table("case_type")) {
            o.addProperty("ct_level", chain("case_type", str(o, "ct_id")).size());
            if (!o.has("ct_cover")) o.addProperty("ct_cover", "");
        }
        for (JsonObject o : table("area")) {
            List<String> c = chain("area", str(o, "id"));
            o.addProperty("level", c.size());
            StringBuilder name = new StringBuilder();
            for (int i = c.size() - 1; i >= 0; i--) name.append(name.length() > 0 ? " " : "").append(str(byId("area", c.get(i)), "name"));
            o.addProperty("mergename", name.toString());
        }
        for (JsonObject o : table("question")) {
            o.addProperty("law_ctone_id", topType(str(o, "law_ct_id")));
            o.addProperty("law_ct_name", str(byId("case_type", str(o, "law_ct_id")), "ct_name"));
        }
        for (JsonObject o : table("classic")) o.addProperty("classic_ctone_id", topType(str(o, "classic_ct_id")));
        for (JsonObject o : table("problem")) o.addProperty("relation_problem_id", lng(o, "problem_id"));
        for (JsonObject o : table("schedule_type")) {
            for (JsonElement c : o.getAsJsonArray("children")) c.getAsJsonObject().addProperty("st_status", lng(o, "st_status"));
        }
        for (JsonObject o : table("consult")) {
            o.addProperty("consult_ctone_id", topType(str(o, "consult_ct_id")));
            o.addProperty("consult_ct_name", str(byId("case_type", str(o, "consult_ct_id")), "ct_name"));
            for (String k : new String[]{"consult_send_status", "consult_audit_status"}) o.addProperty(k, 1);
        }
        for (JsonObject w : table("waiter")) {
            w.addProperty("wl_id", lng(w, "waiter_id"));
            w.addProperty("wl_waiter_id", lng(w, "waiter_id"));
            w.addProperty("wl_city_name", str(byId("area", str(w, "wl_city_id")), "name"));
            StringBuilder names = new StringBuilder();
            for (String id : str(w, "wl_field_ids").split(",")) {
                JsonObject t = byId("case_type", id.trim());
                if (t != null) names.append(names.length() > 0 ? "," : "").append(str(t, "ct_name"));
            }
            w.addProperty("wl_field_names", names.toString());
            rescore(str(w, "waiter_id"));
        }
    }

    public synchronized long topType(String ctId) {
        List<String> c = chain("case_type", ctId);
        return c.isEmpty() ? 0 : Long.parseLong(c.get(c.size() - 1));
    }

    /** Recomputes a lawyer's average score from the shown evaluations. */
    public synchronized void rescore(String waiterId) {
        JsonObject w = byId("waiter", waiterId);
        if (w == null) return;
        double sum = 0;
        int n = 0;
        for (JsonObject e : table("evaluate")) {
            if (str(e, "evaluate_waiter_id").equals(waiterId)) {
                sum += lng(e, "evaluate_score");
                n++;
            }
        }
        w.addProperty("waiter_score", n == 0 ? 0 : Math.round(sum * 10 / n) / 10.0);
    }

    // ---------------------------------------------------------------- helpers

    public static long now() {
        return System.currentTimeMillis() / 1000;
    }

    public static String str(JsonObject o, String key) {
        if (o == null) return "";
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? "" : e.getAsString();
    }

    public static long lng(JsonObject o, String key) {
        return (long) dbl(o, key);
    }

    public static double dbl(JsonObject o, String key) {
        try {
            return Double.parseDouble(str(o, key).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static String money(double v) {
        return String.format(java.util.Locale.US, "%.2f", v);
    }

    public static String hash(String s) {
        return digest("SHA-256", "backend:" + s);
    }

    /** The hex digest of a string's UTF-8 bytes. */
    static String digest(String algorithm, String s) {
        try {
            byte[] d = MessageDigest.getInstance(algorithm).digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
