/*
 * Stand-in for the app's three backends, which can't be had here: the core API (paths under
 * /IBApi/: login, countries, registration, social links, courses, badges, leaderboards, reports,
 * registration dashboard), the learning site (token login at login/token.php and its web service
 * at webservice/rest/server.php, where wsfunction picks the function) and the sales API
 * (App/salesapi/...). It listens on 127.0.0.1 at a free port, starts from stubs/seed.json and keeps
 * registrations, bookmarks and tokens in memory. Every answer is computed from the request and that
 * data, with the JSON keys of the app's models.
 */
package stubs;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import static java.nio.charset.StandardCharsets.UTF_8;

public class StubServer {

    private static final String[] MEDALS = {"Gold", "Silver", "Bronze"};
    private final JsonObject seed;
    private final Map<String, Set<String>> bookmarks = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final HttpServer server;

    public StubServer() throws IOException {
        try (Reader r = new InputStreamReader(StubServer.class.getResourceAsStream("/stubs/seed.json"), UTF_8)) {
            seed = new JsonParser().parse(r).getAsJsonObject();
        }
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("bookmarks").entrySet()) {
            for (JsonElement id : e.getValue().getAsJsonArray()) bookmarks(e.getKey()).add(id.getAsString());
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Routes by the path's last two parts, whatever the base URL's path; query and form fields both count. */
    private synchronized void handle(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        parse(ex.getRequestURI().getRawQuery(), p);
        parse(new String(ex.getRequestBody().readAllBytes(), UTF_8), p);
        String[] path = ex.getRequestURI().getPath().split("/");
        JsonElement answer = path.length < 2 ? null : answer(path[path.length - 2] + "/" + path[path.length - 1], p);
        byte[] body = new GsonBuilder().disableHtmlEscaping().create().toJson(answer).getBytes(UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(answer == null ? 404 : 200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private JsonElement answer(String path, Map<String, String> p) {
        switch (path) {
            case "login/login.php": return login(p);
            case "login/country.php": return countries();
            case "login/registration.php": return register(p);
            case "content/social.php": return social(p);
            case "content/courselist.php": return courseList(p);
            case "content/badges.php": return badge(p);
            case "leaderboard/salesman.php": return salesmanBoard(p);
            case "leaderboard/country.php": return countryBoard(p);
            case "Reports/CountryReport.php": return report(p);
            case "Reports/RegistrationDashboard.php": return registrationList(p);
            case "login/token.php": return token(p);
            case "rest/server.php": return webService(p);
            case "salesapi/language.php": return obj("data", rows(seed.getAsJsonArray("languages"), "lang_name", "lang_alias"));
            case "salesapi/productListing.php": return productList(p, false);
            case "salesapi/bookmarkListing.php": return productList(p, true);
            case "salesapi/productBookmark.php": return bookmark(p);
            case "salesapi/productComparisionList.php": return compareList(p);
            case "salesapi/productComparisionDetails.php": return compareDetails(p);
            case "salesapi/productDetails.php": return productDetails(p);
            default: return null;
        }
    }

    private static void parse(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            String[] kv = pair.split("=", 2);
            into.put(URLDecoder.decode(kv[0], UTF_8), kv.length < 2 ? "" : URLDecoder.decode(kv[1], UTF_8));
        }
    }

    // ---- core API ----

    private JsonElement login(Map<String, String> p) {
        JsonObject u = userByLogin(p.get("username"), p.get("password"));
        if (u == null) return obj("status", "failed", "message", "Invalid username or password", "detail", new JsonArray());
        return obj("status", "success", "message", "Login successful", "detail", arr(obj("id", s(u, "id"), "firstname", s(u, "firstname"),
                "role_id", s(u, "role"), "role_name", s(seed.getAsJsonObject("roles"), s(u, "role")), "CvMc", s(u, "cv_mc"), "country", s(u, "country"))));
    }

    private JsonElement countries() {
        JsonArray detail = new JsonArray();
        for (JsonObject c : list("countries")) detail.add(without(c, "code"));
        return obj("detail", detail);
    }

    /** Stored with status "0" (needs action) and today's date; a known email is refused. */
    private JsonElement register(Map<String, String> p) {
        for (String k : new String[]{"first_name", "last_name", "email_address", "mobile_no", "country"}) {
            if (p.getOrDefault(k, "").trim().isEmpty()) return obj("status", "failed", "message", k.replace('_', ' ') + " is required");
        }
        String email = p.get("email_address").trim();
        JsonObject c = find("countries", "name", p.get("country"));
        if (c == null) return obj("status", "failed", "message", "Unknown country " + p.get("country"));
        for (String kind : new String[]{"registrations", "users"}) {
            for (JsonObject r : list(kind)) {
                if (email.equalsIgnoreCase(s(r, "email"))) return obj("status", "failed", "message", "This email is already registered");
            }
        }
        JsonObject r = obj("name", p.get("first_name").trim() + " " + p.get("last_name").trim(), "email", email, "country", s(c, "name"),
                "cv_mc", "Commercial vehicle".equalsIgnoreCase(p.get("salesman")) ? "CV" : "MC", "status", "0");
        for (String k : new String[]{"mobile_no", "distributor_name", "dealership_name", "qualification", "experience_with_bajaj"}) {
            r.addProperty(k, p.getOrDefault(k, ""));
        }
        r.addProperty("registered_date", LocalDate.now().toString());
        r.addProperty("status_updated_on", "");
        seed.getAsJsonArray("registrations").add(r);
        return obj("status", "success", "message", "Registration successful. Your request is waiting for approval.");
    }

    private JsonElement registrationList(Map<String, String> p) {
        JsonObject c = find("countries", "code", p.get("CountryCode"));
        JsonArray detail = new JsonArray();
        for (JsonObject r : list("registrations")) {
            if (c != null && s(c, "name").equals(s(r, "country")) && s(r, "cv_mc").equalsIgnoreCase(p.get("type"))) detail.add(without(r, "cv_mc"));
        }
        return obj("status", c == null ? "failed" : "success", "detail", detail);
    }

    /** Each platform of the country and cv_mc as a list of one object, link name to URL. */
    private JsonElement social(Map<String, String> p) {
        JsonObject platforms = seed.getAsJsonObject("social").getAsJsonObject(upper(p.get("country")) + "/" + upper(p.get("salesman")));
        JsonArray detail = new JsonArray();
        if (platforms != null) {
            JsonObject out = new JsonObject();
            for (Map.Entry<String, JsonElement> e : platforms.entrySet()) {
                out.add(e.getKey(), e.getValue().getAsJsonObject().size() == 0 ? new JsonArray() : arr(e.getValue()));
            }
            detail.add(out);
        }
        return obj("detail", detail);
    }

    private JsonElement courseList(Map<String, String> p) {
        JsonArray detail = new JsonArray();
        JsonObject u = find("users", "id", p.get("userid"));
        if (u != null) for (JsonObject c : courses(u)) detail.add(obj("courseid", s(c, "id"), "course_name", s(c, "name")));
        return obj("detail", detail);
    }

    /** The latest of the user's grades that earned a medal. */
    private JsonElement badge(Map<String, String> p) {
        JsonArray latest = null;
        for (JsonArray g : grades()) {
            if (at(g, 0).equals(p.get("userid")) && medal(g) < 3 && (latest == null || g.get(3).getAsInt() < latest.get(3).getAsInt())) latest = g;
        }
        JsonArray detail = new JsonArray();
        if (latest != null) {
            String m = MEDALS[medal(latest)];
            detail.add(obj("image", "https://media.example/badges/" + m.toLowerCase() + ".png",
                    "coursename", s(find("courses", "id", at(latest, 1)), "name"), "medal", m));
        }
        return obj("detail", detail);
    }

    /** Each salesman's best grade in the course within the period, highest first. */
    private JsonElement salesmanBoard(Map<String, String> p) {
        Map<String, Integer> best = new HashMap<>();
        for (JsonArray g : grades()) {
            if (at(g, 1).equals(p.get("courseid")) && inPeriod(g, p.get("time"))) best.merge(at(g, 0), g.get(2).getAsInt(), Math::max);
        }
        List<String> ids = new ArrayList<>(best.keySet());
        ids.sort(Comparator.comparing((String id) -> -best.get(id)).thenComparing(id -> id));
        JsonArray detail = new JsonArray();
        for (String id : ids) {
            JsonObject u = find("users", "id", id);
            detail.add(obj("name", s(u, "firstname") + " " + s(u, "lastname"), "grade", String.valueOf(best.get(id))));
        }
        return obj("detail", detail);
    }

    /** Per country, the share of its cv_mc salesmen's grades in the period that earned each medal. */
    private JsonElement countryBoard(Map<String, String> p) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : list("countries")) {
            int[] n = new int[4];
            int total = 0;
            for (JsonArray g : grades()) {
                JsonObject u = find("users", "id", at(g, 0));
                if (s(u, "country").equals(s(c, "code")) && s(u, "cv_mc").equalsIgnoreCase(p.get("type")) && inPeriod(g, p.get("time"))) {
                    total++;
                    n[medal(g)]++;
                }
            }
            if (total > 0) {
                rows.add(obj("CountryName", s(c, "name"), "gold", String.valueOf(n[0] * 100 / total),
                        "silver", String.valueOf(n[1] * 100 / total), "broze", String.valueOf(n[2] * 100 / total)));
            }
        }
        for (String m : new String[]{"broze", "silver", "gold"}) rows.sort(Comparator.comparing(r -> -r.get(m).getAsInt()));
        JsonArray detail = new JsonArray();
        rows.forEach(detail::add);
        return obj("detail", detail);
    }

    /** The asking user's country: salesmen, enrolled, certified, and per module how many completed it. */
    private JsonElement report(Map<String, String> p) {
        JsonObject me = find("users", "id", p.get("userid"));
        JsonObject course = find("courses", "id", p.get("courseid"));
        JsonArray detail = new JsonArray();
        if (me == null || course == null) return obj("detail", detail);
        int registered = 0, total = 0, certified = 0;
        JsonObject data = new JsonObject();
        for (JsonObject m : tracked(course)) data.addProperty(s(m, "name"), 0);
        for (JsonObject u : list("users")) {
            if (!s(u, "country").equals(s(me, "country")) || s(u, "role").equals("16")) continue;
            registered++;
            if (!u.getAsJsonArray("courses").contains(course.get("id"))) continue;
            total++;
            boolean cert = false;
            for (JsonObject m : done(u, course)) {
                data.addProperty(s(m, "name"), data.get(s(m, "name")).getAsInt() + 1);
                cert |= s(m, "mod").equals("simplecertificate");
            }
            if (cert) certified++;
        }
        detail.add(obj("Total User", total, "Certified User", certified, "Registered User", registered, "data", arr(data)));
        return obj("detail", detail);
    }

    // ---- learning site ----

    private JsonElement token(Map<String, String> p) {
        JsonObject u = userByLogin(p.get("username"), p.get("password"));
        if (u == null) return obj("error", "Invalid login, please try again", "errorcode", "invalidlogin");
        // The service field, which the learning site's token.php requires, is ignored here. Tokens
        // are kept only in this server's memory.
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, s(u, "id"));
        return obj("token", token);
    }

    private JsonElement webService(Map<String, String> p) {
        // The answer is always JSON, whatever moodlewsrestformat asks for. The learning site
        // answers in XML when that field is missing.
        JsonObject u = find("users", "id", tokens.get(p.get("wstoken")));
        if (u == null) return wsError("invalidtoken", "Invalid token - token not found");
        String f = String.valueOf(p.get("wsfunction"));
        JsonArray out = new JsonArray();
        // The courses are the token holder's, and the userid field is ignored, though the learning
        // site's function requires it and uses it to choose the user. Each course carries only id,
        // fullname and progress.
        if (f.equals("core_enrol_get_users_courses")) {
            for (JsonObject c : courses(u)) {
                int all = tracked(c).size();
                out.add(obj("id", c.get("id"), "fullname", s(c, "name"), "progress", all == 0 ? 0.0 : Math.round(done(u, c).size() * 10000.0 / all) / 100.0));
            }
        } else if (f.equals("core_course_get_contents")) {
            JsonObject c = find("courses", "id", p.get("courseid"));
            if (c == null) return wsError("invalidrecord", "Can't find data record in database table course.");
            for (JsonElement se : c.getAsJsonArray("sections")) {
                JsonArray mods = new JsonArray();
                for (JsonElement me : se.getAsJsonObject().getAsJsonArray("modules")) {
                    JsonObject m = me.getAsJsonObject();
                    // Sections carry only name and modules, and modules only these fields, which
                    // is fewer than the learning site returns.
                    JsonObject o = obj("id", m.get("id"), "name", s(m, "name"), "modname", s(m, "mod"),
                            "modicon", "https://media.example/mod/" + s(m, "mod") + "/icon.svg", "uservisible", !m.has("hidden"));
                    if (m.has("desc")) o.add("description", m.get("desc"));
                    mods.add(o);
                }
                out.add(obj("name", s(se.getAsJsonObject(), "name"), "modules", mods));
            }
        } else if (f.equals("mod_scorm_get_scorms_by_courses")) {
            Set<String> wanted = new LinkedHashSet<>();
            for (Map.Entry<String, String> e : p.entrySet()) if (e.getKey().startsWith("courseids[")) wanted.add(e.getValue());
            if (wanted.isEmpty()) for (JsonObject c : courses(u)) wanted.add(s(c, "id"));
            for (String id : wanted) {
                JsonObject c = find("courses", "id", id);
                for (JsonObject m : c == null ? List.<JsonObject>of() : modules(c)) {
                    if (s(m, "mod").equals("scorm") && !m.has("hidden")) {
                        // Entries have no SCORM instance id and none of the other fields that the
                        // learning site adds to each package.
                        out.add(obj("coursemodule", m.get("id"), "course", c.get("id"), "name", s(m, "name"), "intro", m.has("desc") ? s(m, "desc") : ""));
                    }
                }
            }
            return obj("scorms", out, "warnings", new JsonArray());
        } else {
            return wsError("invalidrecord", "Can't find data record in database table external_functions.");
        }
        return out;
    }

    private static JsonObject wsError(String code, String message) {
        return obj("exception", "moodle_exception", "errorcode", code, "message", message);
    }

    // ---- sales API ----

    /** Own products of the country, language and user type, or the user's bookmarked ones. */
    private JsonElement productList(Map<String, String> p, boolean bookmarkedOnly) {
        String key = bookmarkedOnly ? "bike_bookmark_listing" : "bike_listing";
        String type = bookmarkedOnly ? "" : p.get("user_type");
        if (p.get("country") == null || p.get("language") == null || p.get("user_id") == null || type == null) {
            return obj("status", "false", key, new JsonArray());
        }
        JsonArray out = new JsonArray();
        for (JsonObject b : offered("products", p.get("country"), p.get("language"), type)) {
            String is = bookmarks(p.get("user_id")).contains(s(b, "id")) ? "1" : "0";
            if (!bookmarkedOnly || is.equals("1")) {
                out.add(obj("bike_id", s(b, "id"), "bike_catname", s(b, "cat"), "bike_name", s(b, "name"), "bike_image", s(b, "image"), "is_bookmark", is));
            }
        }
        return obj("status", "true", key, out);
    }

    /** is_bookmark "1" saves the bookmark, "0" removes it. */
    private JsonElement bookmark(Map<String, String> p) {
        JsonObject bike = find("products", "id", p.get("bike_id"));
        String is = p.get("is_bookmark");
        if (bike == null || find("users", "id", p.get("user_id")) == null || !List.of("0", "1").contains(String.valueOf(is))) {
            return obj("status", "false", "data", "Unknown product, user or bookmark state");
        }
        if (is.equals("1")) bookmarks(p.get("user_id")).add(s(bike, "id"));
        else bookmarks(p.get("user_id")).remove(s(bike, "id"));
        return obj("status", "true", "data", s(bike, "name") + (is.equals("1") ? " bookmarked" : " removed from bookmarks"));
    }

    private JsonElement compareList(Map<String, String> p) {
        JsonObject out = obj("status", "true");
        for (String kind : new String[]{"products", "rivals"}) {
            JsonArray list = new JsonArray();
            for (JsonObject b : offered(kind, p.get("user_country"), p.get("lang_select"), p.get("user_type"))) {
                list.add(obj("bike_id", s(b, "id"), "bike_name", s(b, "name")));
            }
            if (list.size() == 0) out.addProperty("status", "false");
            out.add(kind.equals("products") ? "bajaj_compare_list" : "other_compare_list", list);
        }
        return out;
    }

    /** A row per specification type of either product; "-" where one lacks it. */
    private JsonElement compareDetails(Map<String, String> p) {
        JsonObject own = find("products", "id", p.get("bajaj_bike_id")), other = find("rivals", "id", p.get("comp_bike_id"));
        if (own == null || other == null) return obj("status", "false", "specification_details", new JsonArray());
        Map<String, String[]> rows = new LinkedHashMap<>();
        for (JsonElement sp : own.getAsJsonArray("specs")) rows.put(at(sp, 0), new String[]{at(sp, 1), "-"});
        for (JsonElement sp : other.getAsJsonArray("specs")) rows.computeIfAbsent(at(sp, 0), k -> new String[]{"-", "-"})[1] = at(sp, 1);
        JsonArray out = new JsonArray();
        rows.forEach((type, v) -> out.add(obj("specification_type", type, "bajaj", v[0], "other", v[1])));
        return obj("status", "true", "specification_details", out);
    }

    private JsonElement productDetails(Map<String, String> p) {
        JsonObject b = find("products", "id", p.get("bike_id"));
        if (b == null) return obj("status", "false");
        return obj("status", "true", "data", obj(
                "bike_details", obj("bike_name", s(b, "name"), "about_ptoduct", s(b, "about"), "quick_pitch", s(b, "pitch"), "bike_image", s(b, "image")),
                "bike_with_color", rows(b.getAsJsonArray("colors"), "bike_front_color", "bike_back_color", "bike_color", "bike_image_with_color"),
                "bike_video", rows(b.getAsJsonArray("videos"), "bike_video"),
                "bike_specification", rows(b.getAsJsonArray("specs"), "type", "value"),
                "bike_feature", rows(b.getAsJsonArray("features"), "title", "heading", "image")));
    }

    // ---- helpers ----

    private JsonObject userByLogin(String username, String password) {
        JsonObject u = find("users", "username", username);
        return u != null && s(u, "password").equals(password) ? u : null;
    }

    private List<JsonObject> courses(JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement id : user.getAsJsonArray("courses")) out.add(find("courses", "id", id.getAsString()));
        return out;
    }

    private static List<JsonObject> modules(JsonObject course) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement se : course.getAsJsonArray("sections")) {
            for (JsonElement m : se.getAsJsonObject().getAsJsonArray("modules")) out.add(m.getAsJsonObject());
        }
        return out;
    }

    /** Visible modules that a learner completes: quizzes, SCORM packages and certificates. */
    private static List<JsonObject> tracked(JsonObject course) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : modules(course)) {
            if (!m.has("hidden") && List.of("quiz", "scorm", "simplecertificate").contains(s(m, "mod"))) out.add(m);
        }
        return out;
    }

    private static List<JsonObject> done(JsonObject user, JsonObject course) {
        List<JsonObject> out = tracked(course);
        out.removeIf(m -> !user.getAsJsonArray("done").contains(m.get("id")));
        return out;
    }

    /** Grades as [user id, course id, grade, days ago]. */
    private List<JsonArray> grades() {
        List<JsonArray> out = new ArrayList<>();
        for (JsonElement g : seed.getAsJsonArray("grades")) out.add(g.getAsJsonArray());
        return out;
    }

    /** year, month, week: the last 365, 30, 7 days; any other value: all. */
    private static boolean inPeriod(JsonArray grade, String time) {
        Integer days = Map.of("week", 7, "month", 30, "year", 365).get(String.valueOf(time));
        return days == null || LocalDate.now().minusDays(grade.get(3).getAsInt()).isAfter(LocalDate.now().minusDays(days));
    }

    /** The index in MEDALS that the grade earns (90, 75, 60 and up), or 3 for none. */
    private static int medal(JsonArray grade) {
        int g = grade.get(2).getAsInt();
        return g >= 90 ? 0 : g >= 75 ? 1 : g >= 60 ? 2 : 3;
    }

    /** Own products or rivals of the country and language, and of the type unless it is "". */
    private List<JsonObject> offered(String kind, String country, String lang, String type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : list(kind)) {
            if (s(b, "lang").equalsIgnoreCase(lang) && b.getAsJsonArray("countries").toString().contains("\"" + upper(country) + "\"")
                    && ("".equals(type) || s(b, "type").equalsIgnoreCase(type))) out.add(b);
        }
        return out;
    }

    private Set<String> bookmarks(String userId) {
        return bookmarks.computeIfAbsent(userId, k -> new LinkedHashSet<>());
    }

    private List<JsonObject> list(String key) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray(key)) out.add(e.getAsJsonObject());
        return out;
    }

    private JsonObject find(String key, String field, String value) {
        for (JsonObject o : list(key)) if (s(o, field).equals(value)) return o;
        return null;
    }

    private static String s(JsonObject o, String key) {
        return o == null || o.get(key) == null ? null : o.get(key).getAsString();
    }

    private static String at(JsonElement array, int i) {
        return array.getAsJsonArray().get(i).getAsString();
    }

    private static String upper(String s) {
        return s == null ? "" : s.toUpperCase();
    }

    /** A copy without the seed's own key. */
    private static JsonObject without(JsonObject o, String key) {
        JsonObject copy = o.deepCopy();
        copy.remove(key);
        return copy;
    }

    private static JsonArray arr(JsonElement e) {
        JsonArray a = new JsonArray();
        a.add(e);
        return a;
    }

    /** Objects with the given keys from the seed's arrays of values. */
    private static JsonArray rows(JsonArray arrays, String... keys) {
        JsonArray out = new JsonArray();
        for (JsonElement a : arrays) {
            JsonObject o = new JsonObject();
            for (int i = 0; i < keys.length; i++) o.add(keys[i], a.getAsJsonArray().get(i));
            out.add(o);
        }
        return out;
    }

    /** A JSON object from key, value pairs; values are strings, numbers, booleans or JSON. */
    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof JsonElement) o.add((String) kv[i], (JsonElement) v);
            else if (v instanceof Number) o.addProperty((String) kv[i], (Number) v);
            else if (v instanceof Boolean) o.addProperty((String) kv[i], (Boolean) v);
            else o.addProperty((String) kv[i], (String) v);
        }
        return o;
    }
}
