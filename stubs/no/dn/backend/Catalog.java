/*
 * Part of the stand-in for the DN backend (content API, SubsCube login API and web pages), which cannot be had.
 * Catalog: the stand-in's content, read from the JSON data files (stubs/backend-data/), and the builders of the
 * JSON shapes the app's DAO classes (no.dn.dn2020.data.rest.dao) read: feed components, images, wines.
 */
package no.dn.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class Catalog {

    static final class Article {
        String id, section, slug, type, title, kicker, lead, skin, image, caption, photographer, badge;
        List<String> body = new ArrayList<>(), tags = new ArrayList<>(), authors = new ArrayList<>();
        long published;
        boolean paid;
        JsonObject layout, video;
    }

    final JsonObject config, site, feeds, wineData;
    final JsonArray users;
    final List<Article> articles = new ArrayList<>();          // newest first
    final Map<String, Article> articlesById = new LinkedHashMap<>();
    final Map<String, JsonObject> sections = new LinkedHashMap<>(), authors = new LinkedHashMap<>(), tags = new LinkedHashMap<>();
    final List<JsonObject> wines = new ArrayList<>();
    final Map<String, JsonObject> winesById = new LinkedHashMap<>();
    final long startMillis = System.currentTimeMillis();
    final ZoneId zone;

    Catalog(Path dir) throws IOException {
        config = read(dir, "config.json").getAsJsonObject();
        site = read(dir, "site.json").getAsJsonObject();
        feeds = read(dir, "feeds.json").getAsJsonObject();
        wineData = read(dir, "wines.json").getAsJsonObject();
        users = read(dir, "users.json").getAsJsonArray();
        zone = ZoneId.of(str(config, "time_zone", "Europe/Oslo"));
        JsonObject content = read(dir, "articles.json").getAsJsonObject();
        for (JsonElement e : content.getAsJsonArray("sections")) sections.put(str(e, "id"), e.getAsJsonObject());
        for (JsonElement e : content.getAsJsonArray("authors")) authors.put(str(e, "id"), e.getAsJsonObject());
        for (JsonElement e : content.getAsJsonArray("tags")) tags.put(str(e, "id"), e.getAsJsonObject());
        for (JsonElement e : content.getAsJsonArray("articles")) {
            JsonObject o = e.getAsJsonObject();
            Article a = new Article();
            a.id = str(o, "id"); a.section = str(o, "section"); a.slug = str(o, "slug"); a.type = str(o, "type", "article_summary");
            a.title = str(o, "title"); a.kicker = str(o, "kicker"); a.lead = str(o, "lead"); a.skin = str(o, "skin", "dn");
            a.image = str(o, "image"); a.caption = str(o, "caption"); a.photographer = str(o, "photographer"); a.badge = str(o, "badge");
            a.body = strings(o, "body"); a.tags = strings(o, "tags"); a.authors = strings(o, "authors");
            a.published = startMillis - o.get("age_minutes").getAsLong() * 60_000L;
            a.paid = o.has("paid") && o.get("paid").getAsBoolean();
            a.layout = o.has("layout") ? o.getAsJsonObject("layout") : null;
            a.video = o.has("video") ? o.getAsJsonObject("video") : null;
            articles.add(a);
            articlesById.put(a.id, a);
        }
        articles.sort(Comparator.comparingLong((Article a) -> a.published).reversed());
        for (JsonElement e : wineData.getAsJsonArray("wines")) {
            wines.add(e.getAsJsonObject());
            winesById.put(str(e, "id"), e.getAsJsonObject());
        }
    }

    /** The data folder: -Ddn.backend.data, $DN_BACKEND_DATA, else stubs/backend-data in the working folder or one above it. */
    static Path defaultDataDir() {
        String set = System.getProperty("dn.backend.data", System.getenv("DN_BACKEND_DATA"));
        if (set != null && !set.isEmpty()) return Paths.get(set);
        for (Path p = Paths.get("").toAbsolutePath(); p != null; p = p.getParent()) {
            Path candidate = p.resolve("stubs").resolve("backend-data");
            if (Files.isDirectory(candidate)) return candidate;
        }
        throw new IllegalStateException("backend data folder not found: set -Ddn.backend.data=<path to stubs/backend-data>");
    }

    private static JsonElement read(Path dir, String name) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(dir.resolve(name)), StandardCharsets.UTF_8));
    }

    // ---- small JSON helpers -------------------------------------------------------------------------------------

    static String str(JsonElement o, String key) { return str(o, key, null); }

    static String str(JsonElement o, String key, String fallback) {
        JsonElement v = o.getAsJsonObject().get(key);
        return v == null || v.isJsonNull() ? fallback : v.getAsString();
    }

    static int integer(JsonObject o, String key, int fallback) { return o.has(key) ? o.get(key).getAsInt() : fallback; }

    static List<String> strings(JsonObject o, String key) {
        List<String> out = new ArrayList<>();
        if (o.has(key) && o.get(key).isJsonArray()) for (JsonElement e : o.getAsJsonArray(key)) out.add(e.getAsString());
        return out;
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) put(o, (String) kv[i], kv[i + 1]);
        return o;
    }

    static void put(JsonObject o, String k, Object v) {
        if (v == null) o.add(k, com.google.gson.JsonNull.INSTANCE);
        else if (v instanceof JsonElement) o.add(k, (JsonElement) v);
        else if (v instanceof Number) o.addProperty(k, (Number) v);
        else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
        else o.addProperty(k, v.toString());
    }

    String time(long millis) {
        return DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(Instant.ofEpochMilli(millis).truncatedTo(ChronoUnit.SECONDS).atZone(zone));
    }

    String now() { return time(System.currentTimeMillis()); }

    // ---- URLs ---------------------------------------------------------------------------------------------------

    /** "img:key" -> image URL, "/path" -> absolute URL on this server; anything else unchanged. */
    static String resolve(String base, String ref) {
        if (ref == null) return null;
        if (ref.startsWith("img:")) return image(base, ref.substring(4), "landscape");
        if (ref.startsWith("/")) return base + ref;
        return ref;
    }

    static String image(String base, String key, String format) { return base + "/img/" + key + "?format=" + format; }

    static String publicUrl(String base, Article a) { return base + "/web/" + a.section + "/" + a.slug + "/" + a.id; }

    static String wineUrl(String base, String wineId) { return base + "/web/smak/vin/" + wineId; }

    /** ImageDao: three landscape files (360/720/1080 wide) and the representations (the app appends image_version). */
    static JsonObject imageDao(String base, String key, String caption, String photographer) {
        if (key == null) return null;
        JsonArray files = new JsonArray();
        for (int w : new int[]{360, 720, 1080}) {
            files.add(obj("url", image(base, key, "landscape") + "&image_version=" + w, "size", obj("width", w, "height", w * 9 / 16)));
        }
        JsonObject rep = obj("square_representation", image(base, key, "square"),
                "landscape_representation", image(base, key, "landscape"),
                "carousel_landscape_representation", image(base, key, "carousel_landscape") + "&image_version=720",
                "portrait_representation", image(base, key, "portrait"),
                "portrait_wide_representation", image(base, key, "portrait_wide"));
        return obj("alignment", "center", "caption", caption, "files", files,
                "photographer", photographer == null ? null : obj("name", photographer), "representation", rep);
    }

    // ---- articles -----------------------------------------------------------------------------------------------

    String sectionName(String id) { JsonObject s = sections.get(id); return s == null ? id : str(s, "name"); }

    String tagTitle(String id) { JsonObject t = tags.get(id); return t == null ? id : str(t, "title"); }

    /** The id of a tag given by its id or its title. */
    String tagId(String idOrTitle) {
        for (Map.Entry<String, JsonObject> t : tags.entrySet()) if (str(t.getValue(), "title").equalsIgnoreCase(idOrTitle)) return t.getKey();
        return idOrTitle;
    }

    /** FeedComponentDao of an article (priority B, its own layout), before the slot's overrides. */
    JsonObject component(String base, Article a) {
        JsonObject c = obj("id", a.id, "type", a.type, "title", a.title, "kicker", a.kicker, "lead_text", a.lead,
                "public_link", publicUrl(base, a), "published_at", time(a.published), "updated_at", time(a.published),
                "created_time", time(a.published), "paid", a.paid, "open_externally", false, "skin", a.skin, "badge", a.badge,
                "background", "none", "priority", "B",
                "layout", a.layout != null ? a.layout.deepCopy() : obj("style", "default", "theme", "default"),
                "image", imageDao(base, a.image, a.caption, a.photographer));
        JsonArray bylines = new JsonArray();
        for (String authorId : a.authors) {
            JsonObject au = authors.get(authorId);
            if (au == null) continue;
            JsonObject byline = obj("name", str(au, "name"), "title", str(au, "title"), "image", imageDao(base, str(au, "image"), null, null));
            bylines.add(byline);
            if (!c.has("author_info")) c.add("author_info", byline.deepCopy());
        }
        c.add("bylines", bylines);
        JsonArray metaTags = new JsonArray();
        for (String t : a.tags) metaTags.add(obj("title", tagTitle(t), "identifier", t));
        c.add("meta_tags", metaTags);
        // the summary's tag label: the first tag, which the app opens by its title
        if (!a.tags.isEmpty()) c.add("header", obj("html_text", tagTitle(a.tags.get(0)), "id", a.tags.get(0), "external_source", false));
        if (a.video != null) {
            JsonObject v = a.video.deepCopy();
            v.add("image", imageDao(base, a.image, a.caption, a.photographer));
            c.add("video", v);
        }
        return c;
    }

    /** Does the article match a rule {"section", "skin", "type", "tag", "author"} (all given keys must match)? */
    static boolean matches(Article a, JsonObject rule) {
        if (rule == null) return true;
        if (rule.has("section") && !rule.get("section").getAsString().equals(a.section)) return false;
        if (rule.has("skin") && !rule.get("skin").getAsString().equals(a.skin)) return false;
        if (rule.has("type") && !rule.get("type").getAsString().equals(a.type)) return false;
        if (rule.has("tag") && !a.tags.contains(rule.get("tag").getAsString())) return false;
        return !rule.has("author") || a.authors.contains(rule.get("author").getAsString());
    }

    List<Article> select(JsonObject rule) {
        List<Article> out = new ArrayList<>();
        for (Article a : articles) if (matches(a, rule)) out.add(a);
        return out;
    }

    /** Lower-case searchable text of an article: title, kicker, lead, body, section, tags and authors. */
    String text(Article a) {
        StringBuilder sb = new StringBuilder();
        sb.append(a.title).append(' ').append(a.kicker).append(' ').append(a.lead).append(' ').append(sectionName(a.section));
        for (String p : a.body) sb.append(' ').append(p);
        for (String t : a.tags) sb.append(' ').append(tagTitle(t));
        for (String au : a.authors) if (authors.containsKey(au)) sb.append(' ').append(str(authors.get(au), "name"));
        return sb.toString().toLowerCase(Locale.ROOT);
    }

    /**
     * Builds the components of a composed feed (front page, editions): article slots, rule slots (newest matching
     * articles not used yet in this feed) and other component kinds (their URLs made absolute).
     */
    JsonArray compose(String base, JsonArray slots, Set<String> used) {
        JsonArray out = new JsonArray();
        for (JsonElement e : slots) {
            JsonObject slot = e.getAsJsonObject();
            if (slot.has("article")) {
                Article a = articlesById.get(slot.get("article").getAsString());
                if (a != null && used.add(a.id)) out.add(withOverrides(component(base, a), slot));
            } else if (slot.has("query")) {
                int limit = integer(slot, "limit", 5);
                for (Article a : select(slot.getAsJsonObject("query"))) {
                    if (limit <= 0) break;
                    if (used.add(a.id)) { out.add(withOverrides(component(base, a), slot)); limit--; }
                }
            } else {
                JsonObject c = slot.deepCopy();
                for (String k : new String[]{"source_url", "placeholder_image_url", "redirection_link", "dn_event_group_logo_url",
                        "dn_event_group_url", "dn_event_partner_logo_url", "dn_event_partner_url"}) {
                    if (c.has(k)) c.addProperty(k, resolve(base, c.get(k).getAsString()));
                }
                if (c.has("components")) c.add("components", compose(base, c.getAsJsonArray("components"), used));
                out.add(c);
            }
        }
        return out;
    }

    private static JsonObject withOverrides(JsonObject c, JsonObject slot) {
        for (String k : new String[]{"priority", "layout", "group", "badge"}) if (slot.has(k)) c.add(k, slot.get(k).deepCopy());
        return c;
    }

    // ---- wines --------------------------------------------------------------------------------------------------

    /** WineDao of a wine. */
    static JsonObject wineDao(String base, JsonObject w) {
        JsonObject d = new JsonObject();
        for (String k : new String[]{"id", "title", "alcohol", "country", "importer", "drink_from", "year", "tester", "sold_at", "drink_to",
                "wine_type", "acid", "meal", "score", "size", "price", "taste_notes", "product_id", "district", "producer", "test_date",
                "made_of", "sugar"}) {
            put(d, k, str(w, k));
        }
        put(d, "paid", w.has("paid") && w.get("paid").getAsBoolean());
        put(d, "open_externally", false);
        put(d, "public_link", wineUrl(base, str(w, "id")));
        put(d, "image_url", image(base, "wine-" + str(w, "id"), "portrait") + "&image_version=360");
        return d;
    }

    static double price(JsonObject w) { return Double.parseDouble(str(w, "price", "0")); }

    static int score(JsonObject w) { return Integer.parseInt(str(w, "score", "0")); }

}
