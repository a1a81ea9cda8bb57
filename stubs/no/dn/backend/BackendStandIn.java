/*
 * Stand-in for the DN backend, which cannot be had: one local HTTP server (JDK com.sun.net.httpserver) serving
 *   /api/       the DN content API          (the app's Config.baseUrl: Retrofit default/auth/ncp clients)
 *   /subscube/  the SubsCube login API      (Config.subscubeUrl: login, logout, user, cookies, validate/vpwid, ...)
 *   /web        the web pages               (Config.webBaseUrl: front, articles, paywall, reset password, SSO)
 *   /datalogger the Linkpulse MBL datalogger (Config.dataloggerUrl: GET p page views, GET u unique users)
 *   /img/       generated article/wine images, and /account/dn/extrainfo (the one absolute path in RetrofitApiService).
 * Content comes from the JSON files in stubs/backend-data/; users, sessions and each user's reading list,
 * favourites, notification settings, wine lists, ratings and saved searches live in memory.
 * Use: BackendStandIn.start(port) (0 = any free port) ... stop(); or `java no.dn.backend.BackendStandIn [port]`.
 */
package no.dn.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Pattern;

import static no.dn.backend.Catalog.obj;
import static no.dn.backend.Catalog.str;

public final class BackendStandIn {

    public static final int DEFAULT_PORT = 18080;
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");
    static final Pattern PASSWORD = Pattern.compile("^(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z]).{8,}$");
    private static final SecureRandom RANDOM = new SecureRandom();

    final Catalog catalog;
    final AtomicInteger ids = new AtomicInteger(5000);
    final Map<String, User> usersByEmail = new LinkedHashMap<>();
    final Map<String, Session> sessionsByBlaize = new HashMap<>(), sessionsByVpw = new HashMap<>(), sessionsByOneIdInfo = new HashMap<>();
    final Map<String, String[]> shareTokens = new HashMap<>();   // token -> {articleId, user id}
    volatile boolean panicMode;
    /** The query of each datalogger call received: GET datalogger/p (page views) and GET datalogger/u (unique users). */
    public final List<Map<String, List<String>>> pageViews = new CopyOnWriteArrayList<>(),
            uniqueUsers = new CopyOnWriteArrayList<>();
    private final HttpServer server;
    private final ExecutorService executor;
    private final ContentApi content;
    private final WebPages web;

    // ---- users and sessions -------------------------------------------------------------------------------------

    static final class Product {
        String code;
        LocalDate purchased, expires;
    }

    static final class Sub {
        int id;
        String identifier, name, userName, type, subType;
        JsonObject notification;
        long createdAt;
    }

    static final class WineList {
        int id;
        String name;
        List<String> wineIds = new ArrayList<>();   // newest first
    }

    static final class User {
        String id, nuid, uid, zephrId, email, password, firstName, lastName, industry, position, function, employer, ssoCompany;
        long customerNumber, created = System.currentTimeMillis();
        JsonArray addresses = new JsonArray();
        List<Product> products = new ArrayList<>();
        boolean trackingEnabled = true, trialUsed;
        int maxSessions;
        LinkedHashSet<String> newsletters = new LinkedHashSet<>();
        List<String> readingList = new ArrayList<>();                  // newest first
        List<Sub> subscriptions = new ArrayList<>();
        String notificationType = "PUSH";
        boolean doNotDisturb, breakingAlerts = true, recommendedAlerts = true;
        List<WineList> wineLists = new ArrayList<>();
        Map<String, JsonObject> wineFeedbacks = new LinkedHashMap<>();   // wine id -> WineFeedbackRespDao
        List<JsonObject> savedSearches = new ArrayList<>();              // SearchConfigDao
        Map<String, Integer> sharesByMonth = new HashMap<>();
        Map<String, LinkedHashSet<String>> freeReadsByMonth = new HashMap<>();
    }

    static final class Session {
        User user;
        String blaize, vpw, oneId, oneIdInfo, jsession;
        long created, refreshed, vpwExpires, expires;
    }

    /** Does one of the user's products (not expired) give the feature (config.json products.*.features)? */
    boolean has(User u, String feature) {
        JsonObject products = catalog.config.getAsJsonObject("products");
        for (Product p : u.products) {
            if (p.expires != null && p.expires.isBefore(LocalDate.now(catalog.zone))) continue;
            JsonObject def = products.getAsJsonObject(p.code);
            if (def != null && Catalog.strings(def, "features").contains(feature)) return true;
        }
        return false;
    }

    static String random(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    synchronized User user(String email) { return email == null ? null : usersByEmail.get(email.trim().toLowerCase(Locale.ROOT)); }

    synchronized User addUser(String email, String password) {
        User u = new User();
        u.id = String.valueOf(100000 + ids.incrementAndGet());
        u.nuid = "nuid-" + random(4);
        u.uid = random(6);
        u.zephrId = "zp-" + random(8);
        u.customerNumber = 4200000L + ids.get();
        u.email = email.trim();
        u.password = password;
        usersByEmail.put(u.email.toLowerCase(Locale.ROOT), u);
        return u;
    }

    synchronized Session login(User u) {
        long now = System.currentTimeMillis();
        Session s = new Session();
        s.user = u;
        s.blaize = random(24);
        s.oneIdInfo = random(20);
        s.jsession = random(16).toUpperCase(Locale.ROOT);
        StringBuilder raw = new StringBuilder("v1|dn|" + u.uid + "|" + now / 1000);
        while (raw.length() % 3 != 0) raw.append('|');               // no '=' padding: the app splits cookies on '='
        s.oneId = Base64.getEncoder().encodeToString(raw.toString().getBytes(StandardCharsets.UTF_8));
        s.created = now;
        s.expires = now + catalog.config.get("session_ttl_seconds").getAsLong() * 1000;
        sessionsByBlaize.put(s.blaize, s);
        sessionsByOneIdInfo.put(s.oneIdInfo, s);
        renewVpw(s);
        return s;
    }

    /** Gives the session a new VPW_ID; the old one stays valid while the session lives (requests already on their way). */
    synchronized void renewVpw(Session s) {
        s.vpw = random(16);
        s.refreshed = System.currentTimeMillis();
        s.vpwExpires = s.refreshed + catalog.config.get("vpw_ttl_seconds").getAsLong() * 1000;
        sessionsByVpw.put(s.vpw, s);
    }

    synchronized void end(Session s) {
        sessionsByBlaize.remove(s.blaize);
        sessionsByVpw.values().removeIf(other -> other == s);
        sessionsByOneIdInfo.remove(s.oneIdInfo);
    }

    synchronized List<Session> sessionsOf(User u) {
        List<Session> out = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (Session s : sessionsByBlaize.values()) if (s.user == u && s.expires > now) out.add(s);
        return out;
    }

    synchronized Session byVpw(String vpw) { return vpw == null ? null : sessionsByVpw.get(vpw); }

    synchronized Session byBlaize(String blaize) { return blaize == null ? null : sessionsByBlaize.get(blaize); }

    synchronized Session byOneIdInfo(String info) { return info == null ? null : sessionsByOneIdInfo.get(info); }

    /** The Set-Cookie values the app's AuthManager.parseAndSaveCookies reads (authRefreshed's 2nd attribute is its max age). */
    List<String> sessionCookies(Session s) {
        long vpwAge = Math.max(0, (s.vpwExpires - System.currentTimeMillis()) / 1000);
        long sessionAge = Math.max(0, (s.expires - System.currentTimeMillis()) / 1000);
        return List.of("blaize_session=" + s.blaize + "; Path=/; Max-Age=" + sessionAge + "; HttpOnly",
                "VPW_ID=" + s.vpw + "; Path=/; Max-Age=" + vpwAge,
                "oneid=" + s.oneId + "; Path=/; Max-Age=" + sessionAge,
                "oneid_info=" + s.oneIdInfo + "; Path=/; Max-Age=" + sessionAge,
                "authRefreshed=" + s.refreshed / 1000 + "; Max-Age=" + vpwAge + "; Path=/",
                "JSESSIONID=" + s.jsession + "; Path=/; HttpOnly");
    }

    static List<String> clearedCookies() {
        List<String> out = new ArrayList<>();
        for (String name : new String[]{"blaize_session", "VPW_ID", "oneid", "oneid_info", "authRefreshed", "JSESSIONID"}) {
            out.add(name + "=; Path=/; Max-Age=0; Expires=Thu, 01 Jan 1970 00:00:00 GMT");
        }
        return out;
    }

    // ---- HTTP plumbing ------------------------------------------------------------------------------------------

    static final class Req {
        final String method, path, base;
        final Map<String, List<String>> query;
        final Map<String, String> cookies = new HashMap<>();
        final byte[] body;
        final HttpExchange ex;

        Req(HttpExchange ex, int port) throws IOException {
            this.ex = ex;
            method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            path = ex.getRequestURI().getPath().replaceAll("/{2,}", "/");
            query = BackendStandIn.form(ex.getRequestURI().getRawQuery());
            List<String> cookieHeaders = ex.getRequestHeaders().get("Cookie");
            if (cookieHeaders != null) {
                for (String h : cookieHeaders) {
                    for (String part : h.split(";")) {
                        int eq = part.indexOf('=');
                        if (eq > 0) cookies.put(part.substring(0, eq).trim(), part.substring(eq + 1).trim());
                    }
                }
            }
            body = ex.getRequestBody().readAllBytes();
            String host = ex.getRequestHeaders().getFirst("Host");
            base = "http://" + (host == null || host.isEmpty() ? "127.0.0.1:" + port : host);
        }

        String q(String name) {
            List<String> v = query.get(name);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        String header(String name) { return ex.getRequestHeaders().getFirst(name); }

        JsonObject json() {
            try {
                JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                if (e.isJsonObject()) return e.getAsJsonObject();
            } catch (RuntimeException ignored) {
                // answered below
            }
            return null;
        }

        Map<String, List<String>> form() { return BackendStandIn.form(new String(body, StandardCharsets.UTF_8)); }
    }

    static Map<String, List<String>> form(String raw) {
        Map<String, List<String>> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            out.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
        return out;
    }

    static String first(Map<String, List<String>> m, String k) {
        List<String> v = m.get(k);
        return v == null || v.isEmpty() ? null : v.get(0);
    }

    static final class Resp {
        final int status;
        final String type;
        final byte[] body;
        final List<String[]> headers = new ArrayList<>();

        Resp(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        Resp header(String k, String v) {
            headers.add(new String[]{k, v});
            return this;
        }

        Resp cookies(List<String> setCookies) {
            for (String c : setCookies) header("Set-Cookie", c);
            return this;
        }
    }

    /** An error answer, thrown out of a handler. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final Resp resp;

        Fail(Resp resp) {
            super(null, null, false, false);
            this.resp = resp;
        }
    }

    static Resp json(int status, JsonElement e) {
        return new Resp(status, "application/json; charset=utf-8", GSON.toJson(e).getBytes(StandardCharsets.UTF_8));
    }

    static Resp html(int status, String html) {
        return new Resp(status, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /** Content API error body (the app's ErrorDao): {"error_code", "error_name", "error_message", "extra_data"}. */
    static Fail contentError(int status, String name, String message) {
        return new Fail(json(status, obj("error_code", status, "error_name", name, "error_message", message, "extra_data", null)));
    }

    /** SubsCube error body (the app's SubscubeErrorDao): {"status", "message", "one_id", "zephr_id"}. */
    static Fail subscubeError(int status, String message) {
        return new Fail(json(status, obj("status", status, "message", message, "one_id", null, "zephr_id", null)));
    }

    private void handle(HttpExchange ex) {
        Resp resp;
        String path = ex.getRequestURI().getPath().replaceAll("/{2,}", "/");
        try {
            Req r = new Req(ex, port());
            if (path.startsWith("/api/")) resp = content.handle(r, path.substring(5));
            else if (path.equals("/account/dn/extrainfo")) resp = content.handle(r, "account/dn/extrainfo");
            else if (path.startsWith("/subscube/")) resp = subscube(r, path.substring(10));
            else if (path.equals("/web") || path.startsWith("/web/")) resp = web.handle(r, path.substring(4));
            else if (path.startsWith("/img/")) resp = web.image(r, path.substring(5));
            else if (path.equals("/datalogger/p") || path.equals("/datalogger/u")) {
                method(r, "GET");
                (path.endsWith("p") ? pageViews : uniqueUsers).add(r.query);
                resp = new Resp(200, "text/plain", new byte[0]);
            } else if (path.equals("/")) {
                resp = json(200, obj("content", r.base + "/api/", "subscube", r.base + "/subscube/", "web", r.base + "/web"));
            } else resp = contentError(404, "NOT_FOUND", "Ukjent adresse " + path).resp;
        } catch (Fail f) {
            resp = f.resp;
        } catch (Exception e) {
            e.printStackTrace();
            resp = path.startsWith("/subscube/") ? subscubeError(500, "Internal error").resp
                    : contentError(500, "INTERNAL_ERROR", String.valueOf(e)).resp;
        }
        try {
            for (String[] h : resp.headers) ex.getResponseHeaders().add(h[0], h[1]);
            if (!ex.getResponseHeaders().containsKey("Cache-Control")) ex.getResponseHeaders().add("Cache-Control", "no-cache");
            ex.getResponseHeaders().set("Content-Type", resp.type);
            boolean noBody = resp.status == 204 || resp.status == 304 || "HEAD".equals(ex.getRequestMethod());
            ex.sendResponseHeaders(resp.status, noBody ? -1 : resp.body.length);
            if (!noBody) try (OutputStream out = ex.getResponseBody()) { out.write(resp.body); }
        } catch (IOException ignored) {
            // client went away
        } finally {
            ex.close();
        }
    }

    static void method(Req r, String... allowed) {
        for (String m : allowed) if (m.equals(r.method)) return;
        throw contentError(405, "METHOD_NOT_ALLOWED", r.method + " er ikke tillatt her");
    }

    // ---- SubsCube -----------------------------------------------------------------------------------------------

    private Resp subscube(Req r, String p) {
        String[] seg = p.split("/");
        switch (seg[0]) {
            case "login": {
                subscubeMethod(r, "POST");
                Map<String, List<String>> f = r.form();
                String username = first(f, "username"), password = first(f, "password");
                if (username == null || username.isEmpty() || password == null || password.isEmpty()) {
                    throw subscubeError(400, "Brukernavn og passord må fylles ut");
                }
                User u = user(username);
                if (u == null || u.password == null || !u.password.equals(password)) throw subscubeError(401, "Feil brukernavn eller passord");
                if (u.maxSessions > 0 && sessionsOf(u).size() >= u.maxSessions) {
                    throw subscubeError(429, "Brukeren er allerede logget inn på for mange enheter");
                }
                Session s = login(u);
                return json(200, obj("message", "Login successful")).cookies(sessionCookies(s));
            }
            case "validate": {
                subscubeMethod(r, "GET");
                if (seg.length != 3 || !"vpwid".equals(seg[1])) throw subscubeError(404, "Not found");
                Session s = byVpw(seg[2]);
                String blaize = r.cookies.get("blaize_session");
                if (s == null) s = byBlaize(blaize);
                long now = System.currentTimeMillis();
                if (s == null || s.expires < now || (blaize != null && !blaize.equals(s.blaize))) return json(200, obj("message", "false"));
                if (s.vpwExpires < now || !seg[2].equals(s.vpw)) {
                    renewVpw(s);
                    return json(200, obj("message", "true")).cookies(sessionCookies(s));
                }
                return json(200, obj("message", "true"));
            }
            case "cookies": {
                subscubeMethod(r, "GET");
                Session s = byBlaize(r.cookies.get("blaize_session"));
                if (s == null || s.expires < System.currentTimeMillis()) throw subscubeError(401, "VPW_LOGIN_REQUIRED");
                renewVpw(s);
                return json(200, obj("message", "Cookies refreshed")).cookies(sessionCookies(s));
            }
            case "logout": {
                subscubeMethod(r, "POST");
                Session s = byBlaize(r.cookies.get("blaize_session"));
                if (s == null) s = byVpw(r.cookies.get("VPW_ID"));
                if (s == null) return json(200, obj("message", "Not logged in")).cookies(clearedCookies());
                if ("EVERYWHERE".equalsIgnoreCase(r.q("logout_type"))) for (Session other : sessionsOf(s.user)) end(other);
                else end(s);
                return json(200, obj("message", "Logged out")).cookies(clearedCookies());
            }
            case "user": {
                if (seg.length == 2 && "update-profile".equals(seg[1])) return updateProfile(r);
                if (seg.length != 1) throw subscubeError(404, "Not found");
                subscubeMethod(r, "POST");
                JsonObject b = r.json();
                if (b == null) throw subscubeError(400, "Ugyldig forespørsel");
                String username = str(b, "username"), password = str(b, "password");
                if (username == null || !EMAIL.matcher(username.trim()).matches()) throw subscubeError(400, "Ugyldig e-postadresse");
                if (password != null && !PASSWORD.matcher(password).matches()) {
                    throw subscubeError(400, "Passordet må ha minst 8 tegn, store og små bokstaver og et tall");
                }
                User u;
                synchronized (this) {
                    if (user(username) != null) throw subscubeError(409, "Det finnes allerede en bruker med denne e-postadressen");
                    u = addUser(username, password);
                }
                JsonArray ncp = new JsonArray();
                ncp.add(obj("id", u.id, "domain", "dn"));
                Resp resp = json(201, obj("status", 201, "message", "User created", "zephr_id", u.zephrId,
                        "one_id", u.uid, "ncp_ids", ncp));
                if ("true".equalsIgnoreCase(r.q("auto_login"))) resp.cookies(sessionCookies(login(u)));
                return resp;
            }
            case "corporatesso": {
                subscubeMethod(r, "GET");
                if (seg.length != 2 || !"config".equals(seg[1])) throw subscubeError(404, "Not found");
                JsonArray companies = new JsonArray();
                for (JsonElement e : catalog.site.getAsJsonArray("sso_companies")) {
                    JsonObject c = e.getAsJsonObject().deepCopy();
                    c.addProperty("company_logo_url", Catalog.resolve(r.base, str(c, "company_logo_url")));
                    companies.add(c);
                }
                return json(200, obj("companies", companies));
            }
            case "panic": {
                subscubeMethod(r, "GET");
                if (seg.length != 2 || !"status".equals(seg[1])) throw subscubeError(404, "Not found");
                return json(200, obj("message", String.valueOf(panicMode)));
            }
            case "epaper": {
                subscubeMethod(r, "POST");
                if (seg.length != 2 || !"token".equals(seg[1])) throw subscubeError(404, "Not found");
                JsonObject b = r.json();
                Session s = b == null ? null : byOneIdInfo(str(b, "oneid_info"));
                if (s == null || s.expires < System.currentTimeMillis()) throw subscubeError(401, "VPW_LOGIN_REQUIRED");
                if (!has(s.user, "eavis")) throw subscubeError(403, "INSUFFICIENT_ACCESS");
                return json(200, obj("token", "eavis-" + random(16)));
            }
            default:
                throw subscubeError(404, "Not found");
        }
    }

    private Resp updateProfile(Req r) {
        subscubeMethod(r, "PATCH");
        User u = user(r.q("username"));
        if (u == null) throw subscubeError(404, "User not found");
        JsonObject b = r.json();
        if (b == null) throw subscubeError(400, "Ugyldig forespørsel");
        if ("true".equalsIgnoreCase(str(b, "trial")) && !u.trialUsed) {
            synchronized (this) {
                Product p = new Product();
                p.code = "DNTRIAL";
                p.purchased = LocalDate.now(catalog.zone);
                p.expires = p.purchased.plusDays(catalog.config.get("trial_days").getAsLong());
                u.products.add(p);
                u.trialUsed = true;
            }
        }
        return json(200, obj("message", "Profile updated successfully"));
    }

    private static void subscubeMethod(Req r, String allowed) {
        if (!allowed.equals(r.method)) throw subscubeError(405, r.method + " not allowed");
    }

    // ---- life cycle ---------------------------------------------------------------------------------------------

    private BackendStandIn(int port, Path dataDir) throws IOException {
        catalog = new Catalog(dataDir);
        panicMode = catalog.config.get("panic_mode").getAsBoolean();
        for (JsonElement e : catalog.users) loadUser(e.getAsJsonObject());
        content = new ContentApi(this);
        web = new WebPages(this);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        executor = Executors.newCachedThreadPool(runnable -> {
            Thread t = new Thread(runnable, "dn-backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    private void loadUser(JsonObject o) {
        User u = addUser(str(o, "email"), str(o, "password"));
        u.id = str(o, "id", u.id);
        u.nuid = str(o, "nuid", u.nuid);
        u.uid = str(o, "uid", u.uid);
        u.zephrId = str(o, "zephr_id", u.zephrId);
        u.customerNumber = o.has("customer_number") ? o.get("customer_number").getAsLong() : u.customerNumber;
        u.firstName = str(o, "first_name");
        u.lastName = str(o, "last_name");
        u.industry = str(o, "industry");
        u.position = str(o, "position");
        u.function = str(o, "function");
        u.employer = str(o, "employer");
        u.ssoCompany = str(o, "sso_company");
        if (o.has("addresses")) u.addresses = o.getAsJsonArray("addresses").deepCopy();
        for (JsonElement e : o.getAsJsonArray("products")) {
            Product p = new Product();
            p.code = str(e, "code");
            p.purchased = LocalDate.parse(str(e, "purchased"));
            p.expires = str(e, "expires") == null ? null : LocalDate.parse(str(e, "expires"));
            u.products.add(p);
        }
        u.trackingEnabled = !o.has("tracking_enabled") || o.get("tracking_enabled").getAsBoolean();
        u.newsletters.addAll(Catalog.strings(o, "newsletters"));
        u.maxSessions = Catalog.integer(o, "max_sessions", 0);
        u.readingList.addAll(Catalog.strings(o, "reading_list"));
        if (o.has("subscriptions")) {
            for (JsonElement e : o.getAsJsonArray("subscriptions")) {
                JsonObject so = e.getAsJsonObject();
                Sub s = new Sub();
                s.id = ids.incrementAndGet();
                s.identifier = str(so, "identifier");
                s.name = str(so, "name");
                s.type = str(so, "type");
                s.subType = str(so, "sub_type");
                s.notification = so.getAsJsonObject("notification").deepCopy();
                s.createdAt = System.currentTimeMillis();
                u.subscriptions.add(s);
            }
        }
    }

    /** Starts the stand-in on 127.0.0.1:port (0 = any free port) with the data of {@link Catalog#defaultDataDir()}. */
    public static BackendStandIn start(int port) throws IOException { return start(port, Catalog.defaultDataDir()); }

    public static BackendStandIn start(int port, Path dataDir) throws IOException { return new BackendStandIn(port, dataDir); }

    public int port() { return server.getAddress().getPort(); }

    /** http://127.0.0.1:port/ */
    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    /** Config.baseUrl: the content API. */
    public String contentBaseUrl() { return baseUrl() + "api/"; }

    /** Config.subscubeUrl: the SubsCube login API. */
    public String subscubeBaseUrl() { return baseUrl() + "subscube/"; }

    /** Config.webBaseUrl: the web pages (no trailing slash; the app appends "/auth/..." paths). */
    public String webBaseUrl() { return baseUrl() + "web"; }

    /** Switches the panic mode that GET subscube/panic/status reports. */
    public void setPanicMode(boolean on) { panicMode = on; }

    /** Lets every VPW_ID expire now (sessions stay; GET cookies or validate/vpwid renews them). */
    public synchronized void expireVpwIds() { for (Session s : sessionsByVpw.values()) s.vpwExpires = System.currentTimeMillis() - 1; }

    /** Ends every session now (the next call answers 401). */
    public synchronized void expireSessions() {
        for (Session s : sessionsByBlaize.values()) { s.expires = System.currentTimeMillis() - 1; s.vpwExpires = s.expires; }
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException, InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        Path data = args.length > 1 ? Paths.get(args[1]) : Catalog.defaultDataDir();
        BackendStandIn b = start(port, data);
        System.out.println("DN backend stand-in on " + b.baseUrl() + " (data " + data.toAbsolutePath() + ")");
        System.out.println("  content API  " + b.contentBaseUrl());
        System.out.println("  SubsCube     " + b.subscubeBaseUrl());
        System.out.println("  web          " + b.webBaseUrl());
        Runtime.getRuntime().addShutdownHook(new Thread(b::stop));
        Thread.currentThread().join();
    }
}
