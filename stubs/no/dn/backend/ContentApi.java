/*
 * Part of the stand-in for the DN backend, which cannot be had: the DN content API (the app's Config.baseUrl,
 * RetrofitApiService's default/auth/ncp endpoints). Feeds, lookups and search are computed from the catalog;
 * the user-specific endpoints work on the signed-in user's in-memory state (VPW_ID from the Authorization header
 * or the VPW_ID cookie, as the app's AuthenticationInterceptor sends it).
 */
package no.dn.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import no.dn.backend.BackendStandIn.Req;
import no.dn.backend.BackendStandIn.Resp;
import no.dn.backend.BackendStandIn.Session;
import no.dn.backend.BackendStandIn.Sub;
import no.dn.backend.BackendStandIn.User;
import no.dn.backend.BackendStandIn.WineList;
import no.dn.backend.Catalog.Article;

import static no.dn.backend.BackendStandIn.contentError;
import static no.dn.backend.BackendStandIn.json;
import static no.dn.backend.BackendStandIn.method;
import static no.dn.backend.Catalog.obj;
import static no.dn.backend.Catalog.str;

final class ContentApi {

    private static final String[] SEARCH_FILTERS = {"section", "tag", "author", "published"};
    private static final String[] WINE_OPTION_FILTERS = {"wine_type", "country"};
    private static final String[] WINE_FILTERS = {"query", "wine_type", "country", "wine_price_facet", "wine_rating", "test_date"};
    private static final Pattern DATE = Pattern.compile("\\d{4}-\\d{1,2}-\\d{1,2}|\\d{1,2}[./]\\d{1,2}[./]\\d{4}");
    private static final Pattern NUMBER = Pattern.compile("\\d+(?:[.,]\\d+)?");

    private final BackendStandIn backend;
    private final Catalog c;

    ContentApi(BackendStandIn backend) {
        this.backend = backend;
        this.c = backend.catalog;
    }

    Resp handle(Req r, String path) {
        String[] s = path.split("/");
        String p0 = s[0], p1 = s.length > 1 ? s[1] : "", p2 = s.length > 2 ? s[2] : null;
        switch (p0) {
            case "front":
                method(r, "GET");
                return content(feed(c.compose(r.base, c.feeds.getAsJsonArray("front"), new HashSet<>())));
            case "edition": {
                method(r, "GET");
                JsonObject edition = c.feeds.getAsJsonObject("editions").getAsJsonObject(p1);
                if (edition == null) throw contentError(404, "NOT_FOUND", "Ukjent utgave " + p1);
                return content(feed(c.compose(r.base, edition.getAsJsonArray("slots"), new HashSet<>())));
            }
            case "siste":
                method(r, "GET");
                return content(paged(r, c.articles, page(r), size()));
            case "tagsearch": {
                method(r, "GET");
                if ("section".equals(p1) && p2 != null) {
                    if (!c.sections.containsKey(p2)) throw contentError(404, "NOT_FOUND", "Ukjent seksjon " + p2);
                    JsonObject o = paged(r, c.select(obj("section", p2)), 0, Catalog.integer(c.config, "section_page_size", 8));
                    o.addProperty("title", c.sectionName(p2));
                    return content(o);
                }
                if ("tag".equals(p1) && p2 != null) return content(tagFeed(r, p2));
                throw contentError(404, "NOT_FOUND", "Ukjent adresse");
            }
            case "author":
                method(r, "GET");
                return content(authorFeed(r, r.q("authorId")));
            case "favourite":
                return favourite(r, s);
            case "search":
                method(r, "GET");
                return "facets".equals(p1) ? content(json(200, facets(r.base, r.q("query")))) : content(search(r));
            case "lookup":
                method(r, "GET");
                return lookup(r, p1);
            case "attributes":
                method(r, "GET");
                if ("menu".equals(p1)) return content(menu("true".equalsIgnoreCase(r.q("panic_mode"))));
                JsonObject fc = c.site.getAsJsonObject("front_config").deepCopy();
                fc.addProperty("source_url", Catalog.resolve(r.base, str(fc, "source_url")));
                return content(json(200, obj("front_config", fc)));
            case "about":
                method(r, "GET");
                return content(json(200, obj("sections", c.site.getAsJsonArray("about"))));
            case "widget":
                method(r, "GET");
                return content(widget(r));
            case "readinglist":
                return readingList(r, p1);
            case "account":
                return account(r, path);
            case "privacy": {
                method(r, "GET");
                Session ses = session(r);
                if (!ses.user.uid.equals(p1)) throw contentError(403, "FORBIDDEN", "Personvernvalg for en annen bruker");
                return personal(json(200, obj("action", ses.user.trackingEnabled, "adobe_campaign_id", "ac-" + ses.user.id, "id", "pv-" + ses.user.uid,
                        "issuer", "dn", "scope", "tracking", "source", "app", "subject", ses.user.uid, "target", "adobe", "token", ses.oneIdInfo)));
            }
            case "share":
                method(r, "GET");
                return share(r, p1);
            case "wine":
                return wine(r, s);
            default:
                throw contentError(404, "NOT_FOUND", "Ukjent adresse " + path);
        }
    }

    // ---- common -------------------------------------------------------------------------------------------------

    private static Resp content(JsonObject o) { return content(json(200, o)); }

    private static Resp content(Resp r) { return r.header("Cache-Control", "public, max-age=60"); }

    private static Resp personal(Resp r) { return r.header("Cache-Control", "private, no-cache"); }

    private int size() { return Catalog.integer(c.config, "page_size", 10); }

    private static int page(Req r) {
        String p = r.q("page");
        try {
            int page = p == null || p.isEmpty() ? 0 : Integer.parseInt(p);
            if (page < 0) throw new NumberFormatException();
            return page;
        } catch (NumberFormatException e) {
            throw contentError(400, "INVALID_PARAMETER", "Ugyldig side: " + p);
        }
    }

    /** The signed-in user's session: VPW_ID from Authorization or the VPW_ID cookie; oneid_info, when sent, must be the session's. */
    Session session(Req r) {
        String vpw = r.header("Authorization");
        if (vpw != null && vpw.startsWith("Bearer ")) vpw = vpw.substring(7);
        if (vpw == null || vpw.isEmpty()) vpw = r.cookies.get("VPW_ID");
        if (vpw == null || vpw.isEmpty()) throw contentError(401, "UNAUTHORIZED", "Innlogging kreves");
        Session s = backend.byVpw(vpw);
        long now = System.currentTimeMillis();
        if (s == null || s.expires < now) throw contentError(401, "UNAUTHORIZED", "Ukjent eller avsluttet sesjon");
        // an expired VPW_ID of a live session still serves: the app renews it (validate/vpwid) alongside these calls
        String info = r.q("oneid_info");
        if (info != null && !info.equals(s.oneIdInfo)) throw contentError(401, "UNAUTHORIZED", "oneid_info hører ikke til sesjonen");
        return s;
    }

    private void apiKey(Req r, String key) {
        String given = r.q("api_key");
        if (given == null || !given.equals(str(c.config, key))) throw contentError(403, "INVALID_API_KEY", "Ugyldig eller manglende api_key");
    }

    private JsonObject feed(JsonArray components) {
        return obj("components", components, "updated_at", c.now(), "total", components.size(), "offset", 0, "size", components.size());
    }

    /** NewsFeedDao with one page of the list: total = list size, offset = page * size. */
    private JsonObject paged(Req r, List<Article> list, int page, int size) {
        JsonArray components = new JsonArray();
        int from = (int) Math.min((long) page * size, list.size()), to = Math.min(from + size, list.size());
        for (Article a : list.subList(from, to)) components.add(c.component(r.base, a));
        return obj("components", components, "updated_at", c.now(), "total", list.size(), "offset", page * size, "size", size);
    }

    private JsonObject tagFeed(Req r, String tag) {
        tag = c.tagId(tag);
        if (!c.tags.containsKey(tag) && !c.sections.containsKey(tag)) throw contentError(404, "NOT_FOUND", "Ukjent emne " + tag);
        List<Article> list = c.tags.containsKey(tag) ? c.select(obj("tag", tag)) : c.select(obj("section", tag));
        JsonObject o = paged(r, list, page(r), size());
        o.addProperty("title", c.tags.containsKey(tag) ? c.tagTitle(tag) : c.sectionName(tag));
        return o;
    }

    private JsonObject authorFeed(Req r, String authorId) {
        JsonObject author = authorId == null ? null : c.authors.get(authorId);
        if (author == null) throw contentError(404, "NOT_FOUND", "Ukjent forfatter " + authorId);
        JsonObject o = paged(r, c.select(obj("author", authorId)), page(r), size());
        o.addProperty("title", str(author, "name"));
        return o;
    }

    // ---- lookups, menu, widget ----------------------------------------------------------------------------------

    private Resp lookup(Req r, String what) {
        List<String> ids = new ArrayList<>();
        if (r.q("ids") != null) for (String id : r.q("ids").split(",")) if (!id.trim().isEmpty()) ids.add(id.trim());
        JsonArray out = new JsonArray();
        switch (what) {
            case "article":
                for (String id : ids) {
                    Article a = c.articlesById.get(id);
                    if (a == null) continue;
                    out.add(obj("id", a.id, "title", a.title, "lead_text", a.lead, "public_url", Catalog.publicUrl(r.base, a),
                            "image", Catalog.imageDao(r.base, a.image, a.caption, a.photographer),
                            "fallback_image_url", Catalog.image(r.base, a.image, "landscape") + "&image_version=720"));
                }
                return content(json(200, obj("components", out)));
            case "sections":
                for (JsonObject sec : c.sections.values()) out.add(obj("id", str(sec, "id"), "name", str(sec, "name")));
                return content(json(200, out));
            case "edition":
                for (JsonElement e : c.site.getAsJsonArray("edition_styles")) if (ids.contains(str(e, "name"))) out.add(e);
                return content(json(200, obj("components", out)));
            case "newsletter":
                for (JsonElement e : c.site.getAsJsonArray("newsletters")) {
                    JsonObject n = e.getAsJsonObject();
                    if (!ids.contains(str(n, "id"))) continue;
                    long published = c.startMillis - n.get("age_minutes").getAsLong() * 60_000L;
                    out.add(obj("id", str(n, "id"), "name", str(n, "name"), "published_at", c.time(published), "title", str(n, "title"),
                            "url", r.base + "/web/nyhetsbrev/" + str(n, "id")));
                }
                return content(json(200, obj("components", out)));
            case "feed": {
                String id = r.q("id");
                JsonObject inline = id == null ? null : c.feeds.getAsJsonObject("inline_feeds").getAsJsonObject(id);
                if (inline == null) throw contentError(404, "NOT_FOUND", "Ukjent feed " + id);
                return content(paged(r, c.select(inline.getAsJsonObject("query")), 0, Catalog.integer(c.config, "inline_feed_size", 6)));
            }
            default:
                throw contentError(404, "NOT_FOUND", "Ukjent oppslag " + what);
        }
    }

    private Resp menu(boolean panic) {
        JsonArray items = new JsonArray();
        for (JsonElement e : c.site.getAsJsonArray("menu")) {
            JsonObject item = e.getAsJsonObject().deepCopy();
            boolean shownInPanic = !item.has("panic") || item.remove("panic").getAsBoolean();
            if (!panic || shownInPanic) items.add(item);
        }
        return content(json(200, obj("menu", obj("components", items))));
    }

    private Resp widget(Req r) {
        String type = r.q("type");
        JsonObject def = type == null ? null : c.feeds.getAsJsonObject("widgets").getAsJsonObject(type);
        if (def == null) throw contentError(400, "INVALID_PARAMETER", "Ukjent widget-type " + type);
        int limit = 4;
        try {
            limit = Math.max(1, Math.min(10, Integer.parseInt(r.q("limit"))));
        } catch (NumberFormatException | NullPointerException ignored) {
            // default limit
        }
        List<Article> list = new ArrayList<>();
        if ("front".equals(str(def, "from"))) {
            for (JsonElement e : c.compose(r.base, c.feeds.getAsJsonArray("front"), new HashSet<>())) {
                Article a = c.articlesById.get(str(e, "id"));
                if (a != null) list.add(a);
            }
        } else list.addAll(c.select(def.getAsJsonObject("query")));
        JsonArray out = new JsonArray();
        for (Article a : list.subList(0, Math.min(limit, list.size()))) {
            out.add(obj("type", a.type, "title", a.title, "id", a.id, "public_url", Catalog.publicUrl(r.base, a),
                    "topic", a.kicker != null ? a.kicker : c.sectionName(a.section), "badge", a.badge, "published_at", c.time(a.published),
                    "representation", obj("top", Catalog.image(r.base, a.image, "landscape") + "&image_version=720",
                            "inline", Catalog.image(r.base, a.image, "square") + "&image_version=360")));
        }
        return content(json(200, obj("type", type, "components", out)));
    }

    // ---- search -------------------------------------------------------------------------------------------------

    private Resp search(Req r) {
        String query = r.q("query");
        List<Article> hits = new ArrayList<>();
        for (Article a : c.articles) if (textMatches(c.text(a), query)) hits.add(a);
        Map<String, String> filters = new LinkedHashMap<>();
        for (String f : SEARCH_FILTERS) if (r.q(f) != null && !r.q(f).isEmpty()) filters.put(f, r.q(f));
        List<Article> result = filterArticles(hits, filters, null);
        JsonObject o = paged(r, result, page(r), size());
        JsonArray facets = new JsonArray();
        for (String f : SEARCH_FILTERS) facets.add(facet(f, filterArticles(hits, filters, f), filters.get(f)));
        o.add("filters", facets);
        return json(200, o);
    }

    static boolean textMatches(String text, String query) {
        if (query == null) return true;
        for (String word : query.toLowerCase(Locale.ROOT).trim().split("\\s+")) if (!word.isEmpty() && !text.contains(word)) return false;
        return true;
    }

    /** Articles passing every filter but {@code except} (facet counts use the others only). */
    private List<Article> filterArticles(List<Article> list, Map<String, String> filters, String except) {
        List<Article> out = new ArrayList<>();
        next:
        for (Article a : list) {
            for (Map.Entry<String, String> f : filters.entrySet()) {
                if (f.getKey().equals(except)) continue;
                boolean any = false;
                for (String v : f.getValue().split("\\|")) any |= filterMatches(a, f.getKey(), v.trim());
                if (!any) continue next;
            }
            out.add(a);
        }
        return out;
    }

    private boolean filterMatches(Article a, String type, String v) {
        switch (type) {
            case "section":
                return a.section.equalsIgnoreCase(v) || c.sectionName(a.section).equalsIgnoreCase(v);
            case "tag":
                for (String t : a.tags) if (t.equalsIgnoreCase(v) || c.tagTitle(t).equalsIgnoreCase(v)) return true;
                return false;
            case "author":
                for (String au : a.authors) if (au.equalsIgnoreCase(v) || str(c.authors.get(au), "name").equalsIgnoreCase(v)) return true;
                return false;
            default: {
                long[] range = publishedRange(v);
                return a.published >= range[0] && a.published <= range[1];
            }
        }
    }

    /** [from, to] in millis for a "published" filter value: last_day/week/month/year or one or two dates. */
    private long[] publishedRange(String v) {
        long now = System.currentTimeMillis(), day = 86_400_000L;
        switch (v) {
            case "last_day": return new long[]{now - day, now};
            case "last_week": return new long[]{now - 7 * day, now};
            case "last_month": return new long[]{now - 30 * day, now};
            case "last_year": return new long[]{now - 365 * day, now};
            default:
        }
        List<LocalDate> dates = dates(v);
        if (dates.isEmpty()) throw contentError(400, "INVALID_FILTER", "Ugyldig datofilter: " + v);
        LocalDate from = dates.get(0), to = dates.get(dates.size() - 1);
        return new long[]{from.atStartOfDay(c.zone).toInstant().toEpochMilli(), to.plusDays(1).atStartOfDay(c.zone).toInstant().toEpochMilli() - 1};
    }

    static List<LocalDate> dates(String v) {
        List<LocalDate> out = new ArrayList<>();
        Matcher m = DATE.matcher(v);
        while (m.find()) {
            String d = m.group();
            try {
                out.add(d.contains("-") ? LocalDate.parse(d, DateTimeFormatter.ofPattern("yyyy-M-d"))
                        : LocalDate.parse(d.replace('/', '.'), DateTimeFormatter.ofPattern("d.M.yyyy")));
            } catch (DateTimeParseException ignored) {
                // not a date
            }
        }
        return out;
    }

    /** FilterItemDao of one search facet: options with counts (label = the value to send back, name = display text). */
    private JsonObject facet(String type, List<Article> base, String selected) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        Map<String, String> names = new LinkedHashMap<>();
        JsonArray options = new JsonArray();
        if ("published".equals(type)) {
            String[][] periods = {{"last_day", "Siste døgn"}, {"last_week", "Siste uke"}, {"last_month", "Siste måned"}, {"last_year", "Siste år"}};
            for (String[] p : periods) {
                int n = 0;
                for (Article a : base) if (filterMatches(a, type, p[0])) n++;
                options.add(obj("label", p[0], "name", p[1], "count", n));
            }
            options.add(obj("label", "date_range", "name", "Velg periode", "count", base.size()));
            return obj("type", type, "name", "Publisert", "count", options.size(), "is_single_selection", true, "options", options);
        }
        for (Article a : base) {
            List<String> values = "section".equals(type) ? List.of(a.section) : "tag".equals(type) ? a.tags : a.authors;
            for (String v : values) {
                counts.merge(v, 1, Integer::sum);
                names.put(v, "section".equals(type) ? c.sectionName(v) : "tag".equals(type) ? c.tagTitle(v) : str(c.authors.get(v), "name"));
            }
        }
        if (selected != null) for (String v : selected.split("\\|")) counts.putIfAbsent(v, 0);
        List<Map.Entry<String, Integer>> sorted = new ArrayList<>(counts.entrySet());
        sorted.sort(Map.Entry.<String, Integer>comparingByValue().reversed());
        for (Map.Entry<String, Integer> e : sorted) {
            options.add(obj("label", e.getKey(), "name", names.getOrDefault(e.getKey(), e.getKey()), "count", e.getValue()));
        }
        String name = "section".equals(type) ? "Seksjon" : "tag".equals(type) ? "Emne" : "Journalist";
        return obj("type", type, "name", name, "count", options.size(), "is_single_selection", false, "options", options);
    }

    /** SearchFavoriteDao: authors and topics/companies whose name contains the query. */
    private JsonObject facets(String base, String query) {
        JsonArray out = new JsonArray();
        String q = query == null ? "" : query.trim().toLowerCase(Locale.ROOT);
        if (!q.isEmpty()) {
            for (JsonObject au : c.authors.values()) if (str(au, "name").toLowerCase(Locale.ROOT).contains(q)) out.add(favouriteDao(base, au, "author"));
            for (JsonObject t : c.tags.values()) if (str(t, "title").toLowerCase(Locale.ROOT).contains(q)) out.add(favouriteDao(base, t, "topic"));
        }
        return obj("components", out);
    }

    private JsonObject favouriteDao(String base, JsonObject o, String type) {
        String id = str(o, "id");
        int count = c.select(obj("author".equals(type) ? "author" : "tag", id)).size();
        if ("author".equals(type)) {
            return obj("identifier", id, "name", str(o, "name"), "user_name", str(o, "user_name"), "type", "author",
                    "image_url", Catalog.image(base, str(o, "image"), "square") + "&image_version=360", "sub_type", null,
                    "description", str(o, "title"), "count", count);
        }
        return obj("identifier", id, "name", str(o, "title"), "user_name", null, "type", "topic", "image_url", null,
                "sub_type", str(o, "sub_type"), "description", str(o, "description"), "count", count);
    }

    // ---- favourites ---------------------------------------------------------------------------------------------

    private Resp favourite(Req r, String[] s) {
        String p1 = s.length > 1 ? s[1] : "";
        switch (p1) {
            case "": {
                method(r, "GET");
                JsonObject popular = c.site.getAsJsonObject("popular");
                JsonArray authors = new JsonArray(), topics = new JsonArray(), companies = new JsonArray();
                for (String id : Catalog.strings(popular, "authors")) authors.add(favouriteDao(r.base, c.authors.get(id), "author"));
                for (String id : Catalog.strings(popular, "topics")) topics.add(favouriteDao(r.base, c.tags.get(id), "topic"));
                for (String id : Catalog.strings(popular, "companies")) companies.add(favouriteDao(r.base, c.tags.get(id), "topic"));
                return content(json(200, obj("favourite_authors", authors, "favourite_companies", companies, "favourite_topics", topics)));
            }
            case "tag":
                method(r, "GET");
                if (s.length < 3) throw contentError(404, "NOT_FOUND", "Emne mangler");
                return content(tagFeed(r, s[2]));
            case "author":
                method(r, "GET");
                return content(authorFeed(r, r.q("authorId")));
            case "subscription":
                return subscriptions(r, s.length > 2 ? s[2] : null, s.length > 3 ? s[3] : null);
            case "notification":
                return notificationSettings(r, s.length > 2 ? s[2] : "");
            default:
                throw contentError(404, "NOT_FOUND", "Ukjent adresse");
        }
    }

    private static JsonObject subDao(Sub sub) {
        return obj("subscription_id", sub.id, "identifier", sub.identifier, "name", sub.name, "type", sub.type, "sub_type", sub.subType,
                "notification", obj("type", str(sub.notification, "type"), "interval", str(sub.notification, "interval"),
                        "day", str(sub.notification, "day"), "time", str(sub.notification, "time")));
    }

    private static JsonArray subs(User u, String kind) {
        JsonArray out = new JsonArray();
        for (Sub sub : u.subscriptions) if (kind.equals(sub.type)) out.add(subDao(sub));
        return out;
    }

    private Resp subscriptions(Req r, String kind, String id) {
        User u = session(r).user;
        synchronized (u) {
            if (kind == null) {
                method(r, "GET");
                return personal(json(200, obj("authors", subs(u, "author"), "topics", subs(u, "topic"))));
            }
            if (!"author".equals(kind) && !"topic".equals(kind)) throw contentError(404, "NOT_FOUND", "Ukjent abonnementstype " + kind);
            if (id == null) {
                method(r, "POST");
                JsonObject b = subscriptionBody(r);
                Sub sub = null;
                for (Sub x : u.subscriptions) if (x.type.equals(kind) && x.identifier.equals(str(b, "identifier"))) sub = x;
                if (sub == null) {
                    sub = new Sub();
                    sub.id = backend.ids.incrementAndGet();
                    sub.type = kind;
                    sub.identifier = str(b, "identifier");
                    sub.createdAt = System.currentTimeMillis();
                    u.subscriptions.add(sub);
                }
                apply(sub, b);
                return personal(json(200, subs(u, kind)));
            }
            Sub sub = null;
            for (Sub x : u.subscriptions) if (x.type.equals(kind) && String.valueOf(x.id).equals(id)) sub = x;
            if (sub == null) throw contentError(404, "NOT_FOUND", "Fant ikke abonnement " + id);
            method(r, "PUT", "DELETE");
            if ("DELETE".equals(r.method)) u.subscriptions.remove(sub);
            else apply(sub, subscriptionBody(r));
            return personal(json(200, subs(u, kind)));
        }
    }

    private static JsonObject subscriptionBody(Req r) {
        JsonObject b = r.json();
        if (b == null || str(b, "identifier", "").isEmpty() || str(b, "name", "").isEmpty() || !b.has("notification")
                || !b.get("notification").isJsonObject()) {
            throw contentError(400, "INVALID_REQUEST", "identifier, name og notification må sendes");
        }
        String type = str(b.getAsJsonObject("notification"), "type");
        if (!List.of("EMAIL", "PUSH", "PUSH_EMAIL", "NO_ALERT").contains(type)) throw contentError(400, "INVALID_REQUEST", "Ugyldig varslingstype " + type);
        String interval = str(b.getAsJsonObject("notification"), "interval");
        if (interval != null && !List.of("NONE", "IMMEDIATE", "DAILY", "WEEKLY").contains(interval)) {
            throw contentError(400, "INVALID_REQUEST", "Ugyldig intervall " + interval);
        }
        return b;
    }

    private static void apply(Sub sub, JsonObject b) {
        sub.name = str(b, "name");
        sub.userName = str(b, "user_name", sub.userName);
        sub.subType = str(b, "sub_type", sub.subType);
        sub.notification = b.getAsJsonObject("notification").deepCopy();
    }

    private Resp notificationSettings(Req r, String which) {
        User u = session(r).user;
        method(r, "GET", "PUT");
        synchronized (u) {
            if ("generalSettings".equals(which)) {
                if ("PUT".equals(r.method)) {
                    JsonObject b = r.json();
                    String type = b == null ? null : str(b, "notification_type");
                    if (type == null || !List.of("EMAIL", "PUSH", "PUSH_EMAIL", "NO_ALERT").contains(type) || !b.has("do_not_disturb")) {
                        throw contentError(400, "INVALID_REQUEST", "notification_type og do_not_disturb må sendes");
                    }
                    u.notificationType = type;
                    u.doNotDisturb = b.get("do_not_disturb").getAsBoolean();
                }
                return personal(json(200, obj("status", true, "notification_type", u.notificationType, "do_not_disturb", u.doNotDisturb)));
            }
            if ("specialSettings".equals(which)) {
                if ("PUT".equals(r.method)) {
                    JsonObject b = r.json();
                    if (b == null || !b.has("breaking_alert_enabled") || !b.has("recommended_alert_enabled")) {
                        throw contentError(400, "INVALID_REQUEST", "breaking_alert_enabled og recommended_alert_enabled må sendes");
                    }
                    u.breakingAlerts = b.get("breaking_alert_enabled").getAsBoolean();
                    u.recommendedAlerts = b.get("recommended_alert_enabled").getAsBoolean();
                }
                return personal(json(200, obj("status", true, "breaking_alert_enabled", u.breakingAlerts,
                        "recommended_alert_enabled", u.recommendedAlerts)));
            }
        }
        throw contentError(404, "NOT_FOUND", "Ukjent innstilling " + which);
    }

    // ---- reading list -------------------------------------------------------------------------------------------

    private Resp readingList(Req r, String articleId) {
        User u = session(r).user;
        synchronized (u) {
            if (articleId.isEmpty()) {
                method(r, "GET");
                if ("true".equalsIgnoreCase(r.q("ids_only"))) {
                    JsonArray ids = new JsonArray();
                    for (String id : u.readingList) ids.add(obj("id", id));
                    return personal(json(200, obj("components", ids)));
                }
                List<Article> list = new ArrayList<>();
                for (String id : u.readingList) if (c.articlesById.containsKey(id)) list.add(c.articlesById.get(id));
                return personal(json(200, paged(r, list, page(r), size())));
            }
            method(r, "PUT", "DELETE");
            if (!c.articlesById.containsKey(articleId)) throw contentError(404, "NOT_FOUND", "Ukjent artikkel " + articleId);
            u.readingList.remove(articleId);
            if ("PUT".equals(r.method)) u.readingList.add(0, articleId);
            return personal(json(200, obj("success", true)));
        }
    }

    // ---- account ------------------------------------------------------------------------------------------------

    private Resp account(Req r, String path) {
        switch (path) {
            case "account/dn/extrainfo":
                method(r, "GET");
                apiKey(r, "extra_info_api_key");
                return content(json(200, c.site.getAsJsonObject("extra_info")));
            case "account/user": {
                method(r, "GET", "PUT");
                apiKey(r, "api_key");
                User u = session(r).user;
                if ("PUT".equals(r.method)) updateUser(u, r.json());
                return personal(json(200, userInfo(u)));
            }
            case "account/newsletter/subscription/mailinglists": {
                method(r, "GET");
                apiKey(r, "api_key");
                return personal(json(200, newsletterSubscription(session(r).user)));
            }
            default:
                throw contentError(404, "NOT_FOUND", "Ukjent adresse " + path);
        }
    }

    private void updateUser(User u, JsonObject b) {
        if (b == null) throw contentError(400, "INVALID_REQUEST", "Ugyldig forespørsel");
        String password = str(b, "password");
        if (password != null && !BackendStandIn.PASSWORD.matcher(password).matches()) {
            throw contentError(400, "INVALID_PASSWORD", "Passordet må ha minst 8 tegn, store og små bokstaver og et tall");
        }
        synchronized (u) {
            if (password != null) u.password = password;
            u.firstName = str(b, "first_name", u.firstName);
            u.lastName = str(b, "last_name", u.lastName);
            u.industry = str(b, "industry", u.industry);
            u.position = str(b, "position", u.position);
            u.function = str(b, "function", u.function);
            u.employer = str(b, "employer", u.employer);
            if (b.has("addresses") && b.getAsJsonArray("addresses").size() > 0) {
                JsonArray addresses = new JsonArray();
                for (JsonElement e : b.getAsJsonArray("addresses")) {
                    addresses.add(obj("phone_number", str(e, "phone_number"), "building_number", str(e, "building_number"),
                            "street_name", str(e, "street_name", str(e, "address1")), "entrance", null, "floor", null,
                            "zip_code", str(e, "zip_code"), "zip_text", str(e, "zip_text", str(e, "city")), "country", str(e, "countryCode"),
                            "address_type", "DELIVERY", "displayCountry", null));
                }
                u.addresses = addresses;
            }
            if (b.has("giveFreeArticles") && b.get("giveFreeArticles").getAsBoolean()) {
                boolean had = false;
                for (BackendStandIn.Product p : u.products) had |= "DNFREE".equals(p.code);
                if (!had) {
                    BackendStandIn.Product p = new BackendStandIn.Product();
                    p.code = "DNFREE";
                    p.purchased = LocalDate.now(c.zone);
                    u.products.add(p);
                }
            }
        }
    }

    /** UserInfoDao of the user, with the products that have not expired. */
    JsonObject userInfo(User u) {
        JsonArray products = new JsonArray();
        JsonObject defs = c.config.getAsJsonObject("products");
        for (BackendStandIn.Product p : u.products) {
            if (p.expires != null && p.expires.isBefore(LocalDate.now(c.zone))) continue;
            JsonObject d = defs.getAsJsonObject(p.code);
            if (d == null) continue;
            products.add(obj("price", d.get("price"), "currency_code", str(d, "currency"), "product", obj("name", str(d, "name"),
                    "expires", p.expires == null ? null : p.expires.toString(), "purchased", p.purchased.toString(),
                    "description", str(d, "description"), "code", p.code, "titleCode", str(d, "titleCode"), "image", null,
                    "editions", obj("available_editions", str(d, "editions")))));
        }
        return obj("nuid", u.nuid, "id", u.id, "username", u.email, "email", u.email, "first_name", u.firstName, "last_name", u.lastName,
                "industry", u.industry, "position", u.position, "function", u.function, "employer", u.employer,
                "addresses", u.addresses.deepCopy(), "products", products);
    }

    private JsonObject newsletterSubscription(User u) {
        JsonArray authors = new JsonArray(), topics = new JsonArray(), lists = new JsonArray();
        synchronized (u) {
            for (Sub sub : u.subscriptions) {
                String type = str(sub.notification, "type");
                String channel = "PUSH_EMAIL".equals(type) ? "EMAIL_PUSH" : "NO_ALERT".equals(type) ? "NONE" : type;
                String interval = str(sub.notification, "interval", "NONE");
                if ("author".equals(sub.type)) {
                    authors.add(obj("authorSubscriptionId", sub.id, "authorId", sub.identifier, "authorName", sub.name, "createdAt", sub.createdAt,
                            "sendingInterval", interval, "sendingTime", str(sub.notification, "time"), "sendingChannel", channel));
                } else {
                    topics.add(obj("topicSubscriptionId", sub.id, "topic", sub.identifier, "topicName", sub.name, "createdAt", sub.createdAt,
                            "sendingInterval", interval, "sendingTime", str(sub.notification, "time"), "sendingChannel", channel));
                }
            }
            for (JsonElement e : c.site.getAsJsonArray("newsletters")) {
                if (!u.newsletters.contains(str(e, "id"))) continue;
                lists.add(obj("mailingListId", str(e, "id"), "title", str(e, "name"), "description", str(e, "description"),
                        "subscribed", true, "frequencyText", str(e, "frequency")));
            }
        }
        return obj("cookieName", "dn_newsletter", "subscribed", lists.size() > 0, "cookieValue", u.uid, "createdAt", u.created,
                "changedAt", System.currentTimeMillis(), "manualPushEnabled", !"NO_ALERT".equals(u.notificationType),
                "drpublishPushEnabled", u.breakingAlerts, "authorSubscriptions", authors, "topicSubscriptions", topics,
                "searchQuerySubscriptions", new JsonArray(), "subscriptions", lists);
    }

    // ---- gift articles ------------------------------------------------------------------------------------------

    private Resp share(Req r, String what) {
        User u = session(r).user;
        int total = backend.has(u, "gift") ? c.config.get("gift_articles_per_month").getAsInt() : 0;
        String month = YearMonth.now(c.zone).toString();
        synchronized (u) {
            int shared = u.sharesByMonth.getOrDefault(month, 0);
            if ("status".equals(what)) return personal(json(200, obj("total", total, "shared", shared, "remaining", Math.max(0, total - shared))));
            if (!what.isEmpty()) throw contentError(404, "NOT_FOUND", "Ukjent adresse");
            String articleId = r.q("articleId");
            if (articleId == null || !c.articlesById.containsKey(articleId)) throw contentError(404, "NOT_FOUND", "Ukjent artikkel " + articleId);
            if (shared >= total) return personal(json(200, obj("can_share", false, "share_token", null)));
            String token = BackendStandIn.random(12);
            synchronized (backend) { backend.shareTokens.put(token, new String[]{articleId, u.id}); }
            u.sharesByMonth.put(month, shared + 1);
            return personal(json(200, obj("can_share", true, "share_token", token)));
        }
    }

    // ---- wine ---------------------------------------------------------------------------------------------------

    private Resp wine(Req r, String[] s) {
        Session ses = session(r);
        if (!backend.has(ses.user, "wine")) throw contentError(401, "SUBSCRIPTION_REQUIRED", "Vinsøk krever et abonnement med Smak");
        User u = ses.user;
        String p1 = s.length > 1 ? s[1] : "", p2 = s.length > 2 ? s[2] : null, p3 = s.length > 3 ? s[3] : null;
        synchronized (u) {
            switch (p1) {
                case "search":
                    if (p2 == null) { method(r, "GET"); return personal(wineSearch(r, u)); }
                    if (!"saved".equals(p2)) break;
                    if (p3 == null) {
                        method(r, "GET", "POST");
                        if ("GET".equals(r.method)) {
                            JsonArray out = new JsonArray();
                            for (JsonObject saved : u.savedSearches) out.add(saved);
                            return personal(json(200, out));
                        }
                        String label = r.q("label");
                        if (label == null || label.trim().isEmpty()) throw contentError(400, "INVALID_REQUEST", "label må sendes");
                        JsonObject config = searchConfig(backend.ids.incrementAndGet(), label.trim(), r.query);
                        u.savedSearches.add(config);
                        return personal(json(200, config));
                    }
                    method(r, "DELETE");
                    for (JsonObject saved : u.savedSearches) {
                        if (String.valueOf(saved.get("id").getAsInt()).equals(p3)) {
                            u.savedSearches.remove(saved);
                            return personal(json(200, obj("delete_search", "success")));
                        }
                    }
                    throw contentError(404, "NOT_FOUND", "Fant ikke lagret søk " + p3);
                case "suggestion": {
                    method(r, "GET");
                    String q = r.q("query") == null ? "" : r.q("query").trim().toLowerCase(Locale.ROOT);
                    List<JsonObject> hits = new ArrayList<>();
                    if (!q.isEmpty()) for (JsonObject w : c.wines) if (str(w, "title").toLowerCase(Locale.ROOT).contains(q)) hits.add(w);
                    hits.sort(Comparator.comparingInt(Catalog::score).reversed());
                    JsonArray out = new JsonArray();
                    for (JsonObject w : hits.subList(0, Math.min(8, hits.size()))) {
                        out.add(obj("wine_name", str(w, "title"), "public_link", Catalog.wineUrl(r.base, str(w, "id"))));
                    }
                    return personal(json(200, obj("components", out)));
                }
                case "scanner": {
                    method(r, "GET");
                    for (JsonObject w : c.wines) if (str(w, "barcode").equals(r.q("barcode"))) return personal(json(200, Catalog.wineDao(r.base, w)));
                    throw contentError(404, "NOT_FOUND", "Fant ingen vin med strekkode " + r.q("barcode"));
                }
                case "summaries": {
                    method(r, "GET");
                    JsonArray out = new JsonArray();
                    if (r.q("ids") != null) {
                        for (String id : r.q("ids").split(",")) {
                            JsonObject w = c.winesById.get(id.trim());
                            if (w != null) out.add(Catalog.wineDao(r.base, w));
                        }
                    }
                    return personal(json(200, obj("components", out, "updated_at", c.now(), "total", out.size(), "offset", 0,
                            "size", out.size(), "filters", new JsonArray())));
                }
                case "winelist":
                    return personal(wineLists(r, u, p2, p3));
                case "feedback": {
                    method(r, "GET", "PUT");
                    String id = p2 != null ? p2 : r.q("id");   // the wine page saves to wine/feedback/{id}
                    if (id == null || !c.winesById.containsKey(id)) throw contentError(404, "NOT_FOUND", "Ukjent vin " + id);
                    if ("PUT".equals(r.method)) {
                        JsonObject b = r.json();
                        if (b == null || !b.has("rating")) throw contentError(400, "INVALID_REQUEST", "rating må sendes");
                        float rating = b.get("rating").getAsFloat();
                        if (rating < 0 || rating > 5) throw contentError(400, "INVALID_REQUEST", "rating må være mellom 0 og 5");
                        u.wineFeedbacks.put(id, obj("wine_id", id, "rating", rating, "comment", str(b, "comment", ""), "updated_at", c.now()));
                    }
                    JsonObject fb = u.wineFeedbacks.get(id);
                    return personal(json(200, fb != null ? fb : obj("wine_id", id, "rating", 0.0f, "comment", "", "updated_at", null)));
                }
                case "feedbacks": {
                    method(r, "GET");
                    JsonArray out = new JsonArray();
                    for (JsonObject fb : u.wineFeedbacks.values()) out.add(fb);
                    return personal(json(200, out));
                }
                default:
            }
        }
        throw contentError(404, "NOT_FOUND", "Ukjent adresse");
    }

    private JsonObject wineListDao(String base, WineList l, boolean exists) {
        JsonArray ids = new JsonArray();
        if (exists) for (String wineId : l.wineIds) ids.add(wineIdDao(base, l, wineId, true));
        return obj("id", l.id, "name", l.name, "status", exists, "wine_ids", ids);
    }

    private JsonObject wineIdDao(String base, WineList l, String wineId, boolean inList) {
        JsonObject w = c.winesById.get(wineId);
        return obj("status", inList, "list_id", l.id, "wine_id", wineId, "product_id", w == null ? null : str(w, "product_id"),
                "image_url", w == null ? null : Catalog.wineDao(base, w).get("image_url").getAsString());
    }

    private Resp wineLists(Req r, User u, String p2, String p3) {
        if (p2 == null) {
            method(r, "GET");
            JsonArray out = new JsonArray();
            for (WineList l : u.wineLists) out.add(wineListDao(r.base, l, true));
            return json(200, out);
        }
        if (!"list".equals(p2)) throw contentError(404, "NOT_FOUND", "Ukjent adresse");
        method(r, "PUT", "DELETE");
        String listId = r.q("list_id"), name = r.q("list_name");
        WineList list = null;
        if (listId != null) {
            for (WineList l : u.wineLists) if (String.valueOf(l.id).equals(listId)) list = l;
            if (list == null) throw contentError(404, "NOT_FOUND", "Fant ikke vinliste " + listId);
        }
        if ("items".equals(p3)) {
            if (list == null) throw contentError(400, "INVALID_REQUEST", "list_id må sendes");
            String wineId = r.q("wine_id");
            if (wineId == null || !c.winesById.containsKey(wineId)) throw contentError(404, "NOT_FOUND", "Ukjent vin " + wineId);
            list.wineIds.remove(wineId);
            if ("PUT".equals(r.method)) list.wineIds.add(0, wineId);
            return json(200, wineIdDao(r.base, list, wineId, "PUT".equals(r.method)));
        }
        if (p3 != null) throw contentError(404, "NOT_FOUND", "Ukjent adresse");
        if ("DELETE".equals(r.method)) {
            if (list == null) throw contentError(400, "INVALID_REQUEST", "list_id må sendes");
            u.wineLists.remove(list);
            return json(200, wineListDao(r.base, list, false));
        }
        if (name == null || name.trim().isEmpty()) throw contentError(400, "INVALID_REQUEST", "list_name må sendes");
        for (WineList l : u.wineLists) {
            if (l != list && l.name.equalsIgnoreCase(name.trim())) throw contentError(409, "CONFLICT", "Du har allerede en liste med dette navnet");
        }
        if (list == null) {
            list = new WineList();
            list.id = backend.ids.incrementAndGet();
            u.wineLists.add(list);
        }
        list.name = name.trim();
        return json(200, wineListDao(r.base, list, true));
    }

    private Resp wineSearch(Req r, User u) {
        Map<String, String> filters = new LinkedHashMap<>();
        for (String f : WINE_FILTERS) if (r.q(f) != null && !r.q(f).trim().isEmpty()) filters.put(f, r.q(f).trim());
        List<JsonObject> result = filterWines(filters, null);
        String sortBy = r.q("sort_by") == null ? "score" : r.q("sort_by");
        Comparator<JsonObject> order;
        switch (sortBy) {
            case "relevance":   // the stand-in ranks no text: best score first, as its default
            case "score": order = Comparator.comparingInt(Catalog::score); break;
            case "price": order = Comparator.comparingDouble(Catalog::price); break;
            case "test_date": order = Comparator.comparing(w -> str(w, "test_date", "")); break;
            case "year": order = Comparator.comparing(w -> str(w, "year", "")); break;
            case "title": order = Comparator.comparing(w -> str(w, "title").toLowerCase(Locale.ROOT)); break;
            default: throw contentError(400, "INVALID_PARAMETER", "Ukjent sortering " + sortBy);
        }
        if (!"asc".equalsIgnoreCase(r.q("sort_order"))) order = order.reversed();
        result.sort(order);
        int page = page(r), size = size();
        JsonArray components = new JsonArray();
        int from = (int) Math.min((long) page * size, result.size());
        for (JsonObject w : result.subList(from, Math.min(from + size, result.size()))) components.add(Catalog.wineDao(r.base, w));

        JsonArray facets = new JsonArray();
        JsonArray presets = new JsonArray();
        for (JsonElement e : c.wineData.getAsJsonArray("recommended_searches")) {
            Map<String, List<String>> params = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> p : e.getAsJsonObject().getAsJsonObject("params").entrySet()) {
                params.put(p.getKey(), List.of(p.getValue().getAsString()));
            }
            presets.add(searchConfig(e.getAsJsonObject().get("id").getAsInt(), str(e, "label"), params));
        }
        facets.add(obj("count", presets.size(), "name", "Forslag", "type", "recommended_searches", "is_single_selection", true,
                "range", null, "options", null, "search_config", presets));
        for (String f : WINE_OPTION_FILTERS) {
            Map<String, Integer> counts = new LinkedHashMap<>();
            for (JsonObject w : filterWines(filters, f)) counts.merge(str(w, f), 1, Integer::sum);
            if (filters.containsKey(f)) for (String v : filters.get(f).split("\\|")) counts.putIfAbsent(v.trim(), 0);
            JsonArray options = new JsonArray();
            counts.entrySet().stream().sorted(Map.Entry.<String, Integer>comparingByValue().reversed())
                    .forEach(e -> options.add(obj("count", e.getValue(), "label", e.getKey(), "name", e.getKey())));
            facets.add(obj("count", options.size(), "name", "wine_type".equals(f) ? "Type" : "Land", "type", f, "is_single_selection", false,
                    "range", null, "options", options, "search_config", null));
        }
        double min = Double.MAX_VALUE, max = 0;
        for (JsonObject w : c.wines) { min = Math.min(min, Catalog.price(w)); max = Math.max(max, Catalog.price(w)); }
        facets.add(obj("count", filterWines(filters, "wine_price_facet").size(), "name", "Pris", "type", "wine_price_facet",
                "is_single_selection", true, "range", obj("min_range", Math.floor(min), "max_range", Math.ceil(max)), "options", null, "search_config", null));
        facets.add(obj("count", filterWines(filters, "wine_rating").size(), "name", "Poeng", "type", "wine_rating", "is_single_selection", true,
                "range", obj("min_range", 50, "max_range", 100), "options", null, "search_config", null));
        JsonArray dateOption = new JsonArray();
        dateOption.add(obj("count", filterWines(filters, "test_date").size(), "label", "Velg periode", "name", "date_range"));
        facets.add(obj("count", 1, "name", "Testdato", "type", "test_date", "is_single_selection", true, "range", null,
                "options", dateOption, "search_config", null));
        return json(200, obj("components", components, "updated_at", c.now(), "total", result.size(), "offset", page * size, "size", size,
                "filters", facets));
    }

    private List<JsonObject> filterWines(Map<String, String> filters, String except) {
        List<JsonObject> out = new ArrayList<>();
        next:
        for (JsonObject w : c.wines) {
            for (Map.Entry<String, String> f : filters.entrySet()) {
                if (f.getKey().equals(except)) continue;
                if (!wineMatches(w, f.getKey(), f.getValue())) continue next;
            }
            out.add(w);
        }
        return out;
    }

    private boolean wineMatches(JsonObject w, String type, String value) {
        switch (type) {
            case "query": {
                StringBuilder text = new StringBuilder();
                for (String k : new String[]{"title", "producer", "country", "district", "wine_type", "made_of", "taste_notes", "meal"}) {
                    text.append(' ').append(str(w, k, ""));
                }
                return textMatches(text.toString().toLowerCase(Locale.ROOT), value);
            }
            case "wine_price_facet":
            case "wine_rating": {
                double[] range = numbers(value);
                double v = "wine_rating".equals(type) ? Catalog.score(w) : Catalog.price(w);
                return v >= range[0] && v <= range[1];
            }
            case "test_date": {
                List<LocalDate> d = dates(value);
                if (d.isEmpty()) throw contentError(400, "INVALID_FILTER", "Ugyldig datofilter: " + value);
                LocalDate tested = LocalDate.parse(str(w, "test_date"));
                return !tested.isBefore(d.get(0)) && !tested.isAfter(d.get(d.size() - 1));
            }
            default:
                for (String v : value.split("\\|")) if (v.trim().equalsIgnoreCase(str(w, type, ""))) return true;
                return false;
        }
    }

    private static double[] numbers(String value) {
        List<Double> n = new ArrayList<>();
        Matcher m = NUMBER.matcher(value);
        while (m.find()) n.add(Double.parseDouble(m.group().replace(',', '.')));
        if (n.size() != 2) throw contentError(400, "INVALID_FILTER", "Ugyldig intervall: " + value);
        return new double[]{Math.min(n.get(0), n.get(1)), Math.max(n.get(0), n.get(1))};
    }

    /** SearchConfigDao of a wine search: id, label, value (the query string) and its filters as WineFilterItemDao. */
    private static JsonObject searchConfig(int id, String label, Map<String, List<String>> params) {
        StringBuilder value = new StringBuilder();
        JsonArray filters = new JsonArray();
        for (String key : new String[]{"query", "wine_type", "country", "wine_price_facet", "wine_rating", "test_date", "sort_by", "sort_order"}) {
            String v = BackendStandIn.first(params, key);
            if (v == null || v.trim().isEmpty()) continue;
            if (value.length() > 0) value.append('&');
            value.append(key).append('=').append(URLEncoder.encode(v, StandardCharsets.UTF_8));
            JsonArray options = new JsonArray();
            JsonObject filter = obj("count", 1, "name", filterName(key), "type", key, "is_single_selection", true, "range", null,
                    "options", options, "search_config", null);
            switch (key) {
                case "sort_by":
                case "sort_order":
                    continue;
                case "wine_price_facet":
                case "wine_rating": {
                    double[] range = numbers(v);
                    filter.add("range", obj("min_range", range[0], "max_range", range[1]));
                    options.add(obj("count", 1, "label", key, "name", v));
                    break;
                }
                case "test_date":
                    options.add(obj("count", 1, "label", v, "name", "date_range"));
                    break;
                default:
                    for (String part : v.split("\\|")) options.add(obj("count", 1, "label", part.trim(), "name", part.trim()));
            }
            filters.add(filter);
        }
        return obj("id", id, "label", label, "value", value.toString(), "filters", filters);
    }

    private static String filterName(String key) {
        switch (key) {
            case "query": return "Søk";
            case "wine_type": return "Type";
            case "country": return "Land";
            case "wine_price_facet": return "Pris";
            case "wine_rating": return "Poeng";
            default: return "Testdato";
        }
    }
}
