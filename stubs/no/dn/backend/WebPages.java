/*
 * Part of the stand-in for the DN backend, which cannot be had: the web pages under the app's Config.webBaseUrl
 * (front, section and article pages with the paywall, paywall landing/purchase, reset password, corporate SSO,
 * wine and newsletter pages, the DNtv and Podkast pages, DN Jobs and Investor header blocks) and the generated images under /img/.
 * Signed-in state comes from the VPW_ID / blaize_session cookies the app puts into the WebView's CookieManager.
 */
package no.dn.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import javax.imageio.ImageIO;

import no.dn.backend.BackendStandIn.Req;
import no.dn.backend.BackendStandIn.Resp;
import no.dn.backend.BackendStandIn.Session;
import no.dn.backend.BackendStandIn.User;
import no.dn.backend.Catalog.Article;

import static no.dn.backend.BackendStandIn.first;
import static no.dn.backend.BackendStandIn.html;
import static no.dn.backend.Catalog.str;

final class WebPages {

    private static final int FREE_PAID_ARTICLES_PER_MONTH = 3;
    private final BackendStandIn backend;
    private final Catalog c;
    private final Map<String, byte[]> images = new ConcurrentHashMap<>();

    WebPages(BackendStandIn backend) {
        this.backend = backend;
        this.c = backend.catalog;
    }

    Resp handle(Req r, String path) {
        String p = path.isEmpty() ? "/" : path;
        String[] s = p.substring(1).split("/");
        Session session = session(r);
        if (p.equals("/")) return page(200, "DN", frontList(r));
        if (p.equals("/siste")) return page(200, "Siste nytt", list(r, "Siste nytt", c.articles.subList(0, Math.min(20, c.articles.size()))));
        if (p.equals("/paywall-redirect")) {
            return new Resp(302, "text/plain", new byte[0]).header("Location",
                    r.base + "/web/auth/user/landing-page/app-paywall?paywall_variation_type=APP_PAYWALL&source=APP_PAYWALL&redirection_source=app");
        }
        if (p.equals("/auth/user/landing-page/app-paywall")) return paywall(r, session);
        if (p.equals("/auth/user/purchase")) return purchase(r, session);
        if (p.startsWith("/auth/reset-password")) return resetPassword(r, p);
        if (p.startsWith("/auth/sso")) return sso(r, p);
        if (s.length == 3 && s[0].equals("smak") && s[1].equals("vin")) return winePage(s[2]);
        if (s.length == 2 && s[0].equals("nyhetsbrev")) return newsletterPage(r, s[1]);
        if (p.equals("/jobb/widget")) return jobs();
        if (p.equals("/investor/header")) return investorHeader(r);
        if (p.equals("/video/")) return page(200, "DNtv", list(r, "DNtv", c.articles.stream().filter(a -> a.video != null).toList()));
        if (p.equals("/podkast")) return page(200, "Podkast", list(r, "Podkast", c.articles.subList(0, Math.min(5, c.articles.size()))));
        if (s.length == 1 && c.sections.containsKey(s[0])) {
            return page(200, c.sectionName(s[0]), list(r, c.sectionName(s[0]), c.select(Catalog.obj("section", s[0]))));
        }
        Article a = c.articlesById.get(s[s.length - 1]);
        if (a != null) return article(r, a, session);
        return page(404, "Fant ikke siden", "<h1>Fant ikke siden</h1><p>Siden finnes ikke.</p>");
    }

    private Session session(Req r) {
        long now = System.currentTimeMillis();
        Session s = backend.byVpw(r.cookies.get("VPW_ID"));
        if (s != null && s.vpwExpires > now && s.expires > now) return s;
        s = backend.byBlaize(r.cookies.get("blaize_session"));
        return s != null && s.expires > now ? s : null;
    }

    static String esc(String s) {
        if (s == null) return "";
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static Resp page(int status, String title, String body) {
        return html(status, "<!DOCTYPE html><html lang=\"no\"><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"><title>" + esc(title) + "</title>"
                + "<style>body{font-family:sans-serif;margin:16px;color:#111}a{color:#0b3b8c}img{max-width:100%}"
                + ".kicker{color:#c00;font-weight:bold}.paywall{border:2px solid #111;padding:12px;margin-top:16px}"
                + "li{margin:8px 0}</style></head><body>" + body + "</body></html>");
    }

    private String item(Req r, Article a) {
        return "<li><span class=\"kicker\">" + esc(a.kicker) + "</span> <a href=\"" + esc(Catalog.publicUrl(r.base, a)) + "\">" + esc(a.title)
                + "</a>" + (a.paid ? " <small>(+)</small>" : "") + "</li>";
    }

    private String list(Req r, String heading, List<Article> articles) {
        StringBuilder sb = new StringBuilder("<h1>" + esc(heading) + "</h1><ul>");
        for (Article a : articles) sb.append(item(r, a));
        return sb.append("</ul>").toString();
    }

    private String frontList(Req r) {
        StringBuilder sb = new StringBuilder("<h1>DN</h1><ul>");
        for (JsonElement e : c.compose(r.base, c.feeds.getAsJsonArray("front"), new HashSet<>())) {
            Article a = c.articlesById.get(str(e, "id"));
            if (a != null) sb.append(item(r, a));
        }
        return sb.append("</ul><p><a href=\"").append(r.base).append("/web/siste\">Siste nytt</a></p>").toString();
    }

    /** Full text for open articles, subscribers, a valid gift token, or a registered user's monthly free paid articles. */
    private Resp article(Req r, Article a, Session session) {
        boolean access = !a.paid;
        String token = r.q("shareToken");
        if (!access && token != null) {
            synchronized (backend) {
                String[] shared = backend.shareTokens.get(token);
                access = shared != null && shared[0].equals(a.id);
            }
        }
        if (!access && session != null) {
            User u = session.user;
            access = backend.has(u, "paid_articles");
            if (!access && backend.has(u, "free_articles")) {
                synchronized (u) {
                    LinkedHashSet<String> read = u.freeReadsByMonth.computeIfAbsent(YearMonth.now(c.zone).toString(), k -> new LinkedHashSet<>());
                    access = read.contains(a.id) || read.size() < FREE_PAID_ARTICLES_PER_MONTH && read.add(a.id);
                }
            }
        }
        StringBuilder sb = new StringBuilder();
        sb.append("<article data-article-id=\"").append(a.id).append("\"><p class=\"kicker\">").append(esc(a.kicker)).append("</p><h1>")
                .append(esc(a.title)).append("</h1><p><b>").append(esc(a.lead)).append("</b></p>");
        if (a.image != null) {
            sb.append("<figure><img src=\"").append(esc(Catalog.image(r.base, a.image, "landscape"))).append("&image_version=720\" alt=\"\">")
                    .append("<figcaption>").append(esc(a.caption)).append(a.photographer != null ? " Foto: " + esc(a.photographer) : "")
                    .append("</figcaption></figure>");
        }
        StringBuilder byline = new StringBuilder();
        for (String au : a.authors) if (c.authors.containsKey(au)) byline.append(byline.length() > 0 ? ", " : "").append(esc(str(c.authors.get(au), "name")));
        sb.append("<p><small>").append(byline).append(" · ").append(c.time(a.published)).append("</small></p>");
        if (access) {
            for (String para : a.body) sb.append("<p>").append(esc(para)).append("</p>");
        } else {
            sb.append("<p>").append(esc(a.body.isEmpty() ? "" : a.body.get(0))).append("</p><div class=\"paywall\"><h2>Denne artikkelen er for abonnenter</h2>")
                    .append("<p><a href=\"").append(r.base).append("/web/paywall-redirect?articleId=").append(a.id).append("\">Kjøp abonnement</a></p></div>");
        }
        return page(200, a.title, sb.append("</article>").toString());
    }

    private Resp paywall(Req r, Session session) {
        StringBuilder sb = new StringBuilder("<h1>Bli abonnent</h1>");
        if (session == null) sb.append("<p>Du må være innlogget for å kjøpe abonnement.</p>");
        JsonObject products = c.config.getAsJsonObject("products");
        for (String code : Catalog.strings(c.config, "purchasable_products")) {
            JsonObject d = products.getAsJsonObject(code);
            sb.append("<form method=\"post\" action=\"").append(r.base).append("/web/auth/user/purchase\"><h2>").append(esc(str(d, "name")))
                    .append("</h2><p>").append(esc(str(d, "description"))).append("</p><p>").append(d.get("price").getAsBigDecimal())
                    .append(" kr/mnd</p><input type=\"hidden\" name=\"product\" value=\"").append(code).append("\">")
                    .append(session == null ? "" : "<button type=\"submit\">Kjøp</button>").append("</form>");
        }
        return page(200, "Bli abonnent", sb.toString());
    }

    private Resp purchase(Req r, Session session) {
        if (!"POST".equals(r.method)) return page(405, "Feil", "<p>Bruk skjemaet.</p>");
        if (session == null) return page(401, "Logg inn", "<h1>Du må logge inn</h1>");
        String code = first(r.form(), "product");
        if (code == null || !Catalog.strings(c.config, "purchasable_products").contains(code)) return page(400, "Feil", "<h1>Ukjent produkt</h1>");
        User u = session.user;
        synchronized (u) {
            BackendStandIn.Product p = new BackendStandIn.Product();
            p.code = code;
            p.purchased = LocalDate.now(c.zone);
            p.expires = p.purchased.plusYears(1);
            u.products.add(p);
        }
        return page(200, "Takk", "<h1>Takk for kjøpet!</h1><p>" + esc(str(c.config.getAsJsonObject("products").getAsJsonObject(code), "name"))
                + " er aktivert for " + esc(u.email) + ".</p>");
    }

    /** Reset password: e-mail form -> new-password form -> POST .../set?username=... (the app watches that POST). */
    private Resp resetPassword(Req r, String p) {
        String form = r.base + "/web/auth/reset-password";
        if (p.equals("/auth/reset-password")) {
            return page(200, "Glemt passord", "<h1>Glemt passord</h1><form method=\"get\" action=\"" + form + "/new\">"
                    + "<label>E-post <input type=\"email\" name=\"username\"></label><button type=\"submit\">Neste</button></form>");
        }
        String username = r.q("username");
        User u = backend.user(username);
        if (u == null) return page(404, "Glemt passord", "<h1>Fant ingen bruker med denne e-postadressen</h1><p><a href=\"" + form + "\">Prøv igjen</a></p>");
        String action = form + "/set?username=" + URLEncoder.encode(u.email, StandardCharsets.UTF_8);
        String newForm = "<form method=\"post\" action=\"" + esc(action) + "\"><label>Nytt passord <input type=\"password\" name=\"password\"></label>"
                + "<label>Gjenta <input type=\"password\" name=\"confirm\"></label><button type=\"submit\">Lagre</button></form>";
        if (p.equals("/auth/reset-password/new")) return page(200, "Nytt passord", "<h1>Nytt passord for " + esc(u.email) + "</h1>" + newForm);
        if (p.equals("/auth/reset-password/set") && "POST".equals(r.method)) {
            Map<String, List<String>> f = r.form();
            String password = first(f, "password");
            if (password == null || !password.equals(first(f, "confirm")) || !BackendStandIn.PASSWORD.matcher(password).matches()) {
                return page(400, "Nytt passord", "<h1>Passordet må ha minst 8 tegn, store og små bokstaver og et tall, og gjentas likt</h1>" + newForm);
            }
            synchronized (u) { u.password = password; }
            for (Session s : backend.sessionsOf(u)) backend.end(s);
            return page(200, "Passord endret", "<h1>Passordet er endret</h1><p>Du kan nå logge inn i appen.</p>");
        }
        return page(404, "Fant ikke siden", "<h1>Fant ikke siden</h1>");
    }

    /** The company's SSO sign-in (stand-in for the identity provider), then a POST to /auth/sso/callback?is_success=... */
    private Resp sso(Req r, String p) {
        if (p.equals("/auth/sso")) {
            String email = r.q("email");
            JsonObject company = company(email);
            if (company == null) return page(404, "SSO", "<h1>Ingen bedriftsinnlogging for " + esc(email) + "</h1>");
            return page(200, "Logg inn", "<h1>Logg inn med " + esc(str(company, "company_name")) + "</h1><form method=\"post\" action=\""
                    + r.base + "/web/auth/sso/login\"><input type=\"hidden\" name=\"email\" value=\"" + esc(email) + "\">"
                    + "<label>Passord <input type=\"password\" name=\"password\"></label><button type=\"submit\">Logg inn</button></form>");
        }
        if (p.equals("/auth/sso/login") && "POST".equals(r.method)) {
            Map<String, List<String>> f = r.form();
            User u = backend.user(first(f, "email"));
            boolean ok = u != null && company(u.email) != null && u.password != null && u.password.equals(first(f, "password"));
            Resp resp = page(200, "Logger inn", "<form id=\"f\" method=\"post\" action=\"" + r.base + "/web/auth/sso/callback?is_success=" + ok
                    + "\"></form><script>document.getElementById('f').submit()</script>");
            if (ok) resp.cookies(backend.sessionCookies(backend.login(u)));
            return resp;
        }
        if (p.equals("/auth/sso/callback")) {
            boolean ok = "true".equals(r.q("is_success"));
            return page(ok ? 200 : 401, "SSO", ok ? "<h1>Du er logget inn</h1>" : "<h1>Innloggingen feilet</h1>");
        }
        return page(404, "Fant ikke siden", "<h1>Fant ikke siden</h1>");
    }

    private JsonObject company(String email) {
        if (email == null || !email.contains("@")) return null;
        String domain = email.substring(email.indexOf('@') + 1).toLowerCase();
        for (JsonElement e : c.site.getAsJsonArray("sso_companies")) {
            JsonObject co = e.getAsJsonObject();
            boolean enabled = co.get("sso_enabled").getAsBoolean();
            if (enabled && Catalog.strings(co, "sso_domains").contains(domain) || Catalog.strings(co, "sso_usernames").contains(email.toLowerCase())) {
                return co;
            }
        }
        return null;
    }

    private Resp winePage(String id) {
        JsonObject w = c.winesById.get(id);
        if (w == null) return page(404, "Fant ikke vinen", "<h1>Fant ikke vinen</h1>");
        StringBuilder sb = new StringBuilder("<h1>" + esc(str(w, "title")) + "</h1><p>" + esc(str(w, "taste_notes")) + "</p><dl>");
        String[][] rows = {{"Poeng", "score"}, {"Pris", "price"}, {"Type", "wine_type"}, {"Land", "country"}, {"Distrikt", "district"},
                {"Produsent", "producer"}, {"Druer", "made_of"}, {"Passer til", "meal"}, {"Varenummer", "product_id"}, {"Testet", "test_date"}};
        for (String[] row : rows) sb.append("<dt>").append(row[0]).append("</dt><dd>").append(esc(str(w, row[1]))).append("</dd>");
        return page(200, str(w, "title"), sb.append("</dl>").toString());
    }

    private Resp newsletterPage(Req r, String id) {
        for (JsonElement e : c.site.getAsJsonArray("newsletters")) {
            if (!id.equals(str(e, "id"))) continue;
            List<Article> latest = c.articles.subList(0, Math.min(5, c.articles.size()));
            return page(200, str(e, "name"), "<h1>" + esc(str(e, "name")) + "</h1><h2>" + esc(str(e, "title")) + "</h2>" + list(r, "I dag", latest));
        }
        return page(404, "Fant ikke nyhetsbrevet", "<h1>Fant ikke nyhetsbrevet</h1>");
    }

    private Resp jobs() {
        StringBuilder sb = new StringBuilder("<h2>DN Jobb</h2><ul>");
        for (JsonElement e : c.site.getAsJsonArray("jobs")) {
            LocalDate deadline = LocalDate.now(c.zone).plusDays(e.getAsJsonObject().get("deadline_days").getAsLong());
            sb.append("<li><b>").append(esc(str(e, "title"))).append("</b>, ").append(esc(str(e, "employer"))).append(" – ")
                    .append(esc(str(e, "place"))).append(". Søknadsfrist ").append(deadline).append("</li>");
        }
        return page(200, "DN Jobb", sb.append("</ul>").toString());
    }

    private Resp investorHeader(Req r) {
        StringBuilder sb = new StringBuilder("<div><b>Investor</b> ");
        List<Article> investor = c.select(Catalog.obj("section", "investor"));
        for (Article a : investor.subList(0, Math.min(3, investor.size()))) {
            sb.append(" · <a href=\"").append(esc(Catalog.publicUrl(r.base, a))).append("\">").append(esc(a.title)).append("</a>");
        }
        return page(200, "Investor", sb.append("</div>").toString());
    }

    // ---- images -------------------------------------------------------------------------------------------------

    /** A PNG for /img/{key}?format=landscape|square|portrait|portrait_wide|carousel_landscape&image_version=width. */
    Resp image(Req r, String key) throws IOException {
        String format = r.q("format") == null ? "landscape" : r.q("format");
        int width = 720;
        try {
            if (r.q("image_version") != null) width = Math.max(64, Math.min(1440, Integer.parseInt(r.q("image_version"))));
        } catch (NumberFormatException ignored) {
            // default width
        }
        double ratio;
        switch (format) {
            case "square": ratio = 1.0; break;
            case "portrait": ratio = 4.0 / 3.0; break;
            case "portrait_wide": ratio = 5.0 / 4.0; break;
            case "landscape":
            case "carousel_landscape": ratio = 9.0 / 16.0; break;
            default: throw BackendStandIn.contentError(400, "INVALID_PARAMETER", "Ukjent bildeformat " + format);
        }
        int w = width, h = (int) Math.round(width * ratio);
        byte[] png = images.computeIfAbsent(key + "|" + w + "x" + h, k -> render(key, w, h));
        return new Resp(200, "image/png", png).header("Cache-Control", "public, max-age=86400");
    }

    private static byte[] render(String key, int w, int h) {
        int hash = key.hashCode();
        Color a = Color.getHSBColor((hash & 0xff) / 255f, 0.45f, 0.75f), b = Color.getHSBColor(((hash >> 8) & 0xff) / 255f, 0.55f, 0.35f);
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setPaint(new GradientPaint(0, 0, a, w, h, b));
        g.fillRect(0, 0, w, h);
        g.setColor(new Color(255, 255, 255, 70));
        int d = Math.min(w, h) / 2;
        g.fillOval(((hash >>> 16) % Math.max(1, w - d) + w) % Math.max(1, w - d), (h - d) / 2, d, d);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
