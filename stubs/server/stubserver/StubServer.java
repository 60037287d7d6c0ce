// Stub server: a small working replacement for the app's backend (which can't be had here), for tests
// and the start command only (a test source root, not part of the app). It listens on 127.0.0.1 on a
// free port, keeps its data in memory (seeded from stubs/server/seed.json) and answers the endpoints
// of RestService with GlobalResponse-shaped JSON: sign-in with passcodes and bearer tokens, account
// details, settings, dashboard counts, notifications, /api/sync with paging and deletions, forms,
// asset registers, tasks and uploaded files, plus Graph's /me for the Microsoft sign-in stand-in and
// plain placeholder icons for the dashboard's icon host.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public final class StubServer {
    /** The app's setting that points its coded hosts elsewhere (see HostSetting). */
    public static final String HOST_PROPERTY = "elrato.host";
    /** Salt of the Microsoft login hash, as the app computes it. */
    private static final String MS_SALT = "gkTu~mumjHADJcLXg@VXt5jh@VQXS3NA";
    private static final long ACCESS_TTL_MS = 60 * 60 * 1000L;
    private static final long REFRESH_TTL_MS = 30L * 24 * 60 * 60 * 1000L;
    private static final int LOGIN_ATTEMPTS = 5;
    private static StubServer running;

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final SecureRandom random = new SecureRandom();
    private final HttpServer http;
    private final Path files;
    volatile Store store;
    private final Path seed;
    /** Every request's path and parameters, oldest first (tests read it through requests()). */
    private final List<Map<String, String>> requests = new ArrayList<>();
    /** Paths whose next request answers HTTP 500 (set by a test through failNext). */
    private final List<String> failing = new ArrayList<>();

    private StubServer(Path seed) throws IOException {
        this.seed = seed;
        store = new Store(JsonParser.parseString(Files.readString(seed)).getAsJsonObject());
        files = Files.createTempDirectory("stub-server-files");
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    /** Starts the server once (seeded from stubs/server/seed.json) and points the app's host setting at it. */
    public static synchronized StubServer start() {
        if (running == null) {
            try {
                running = new StubServer(Paths.get("stubs", "server", "seed.json"));
            } catch (IOException e) {
                throw new IllegalStateException("stub server did not start", e);
            }
        }
        // Test classes in another Robolectric sandbox load their own copy of this class: point the setting here again.
        System.setProperty(HOST_PROPERTY, running.baseUrl());
        return running;
    }

    /** Puts the seed's data back and forgets sessions, requests and planned failures (each test class starts from the seed). */
    public StubServer reset() {
        synchronized (store) {
            try {
                store = new Store(JsonParser.parseString(Files.readString(seed)).getAsJsonObject());
            } catch (IOException e) {
                throw new IllegalStateException("stub server seed unreadable", e);
            }
            requests.clear();
            failing.clear();
        }
        return this;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Mails the server "sent" (passcodes, password resets), newest last: {to, subject, body}. */
    public List<JsonObject> outbox() {
        synchronized (store) {
            return new ArrayList<>(store.outbox);
        }
    }

    /** The rows a table holds now (e.g. "tasks"), as the seed and the app's requests left them. */
    public List<JsonObject> rows(String table) {
        synchronized (store) {
            return new ArrayList<>(store.table(table).rows());
        }
    }

    /** Stores these rows in the table again, under their ids (a test puts back what the app changed or deleted). */
    public void put(String table, List<JsonObject> rows) {
        synchronized (store) {
            for (JsonObject row : rows) store.table(table).insert(row.deepCopy());
        }
    }

    /** What the app sent, oldest first: each request's parameters plus "path". */
    public List<Map<String, String>> requests() {
        synchronized (store) {
            return new ArrayList<>(requests);
        }
    }

    /** Makes the next request to this path fail with HTTP 500, as a server fault would. */
    public void failNext(String path) {
        synchronized (store) {
            failing.add(path);
        }
    }

    /** Lets every access token run out now (refresh tokens stay valid), as an hour's wait would. */
    public void expireAccessTokens() {
        synchronized (store) {
            for (Session s : store.sessions.values()) s.accessExpires = System.currentTimeMillis() - 1;
        }
    }

    // ---------------------------------------------------------------- HTTP plumbing

    static final class Request {
        String method;
        String path;
        final Map<String, String> params = new LinkedHashMap<>();
        final Map<String, Upload> uploads = new LinkedHashMap<>();
        String bearer;
        Session session;

        String get(String key) {
            String v = params.get(key);
            return v == null ? "" : v;
        }

        int getInt(String key, int fallback) {
            try {
                return Integer.parseInt(get(key).trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }
    }

    static final class Upload {
        String fileName;
        String contentType;
        byte[] bytes;
    }

    static final class Reply {
        int status = 200;
        String contentType = "application/json; charset=utf-8";
        byte[] body;
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            Request req = parse(ex);
            synchronized (store) {
                Map<String, String> seen = new LinkedHashMap<>(req.params);
                seen.put("path", req.path);
                requests.add(seen);
                reply = failing.remove(req.path) ? json(500, error("server_error", "Failed as asked.")) : route(req);
            }
        } catch (Exception e) {
            reply = json(500, error("server_error", String.valueOf(e)));
        }
        ex.getResponseHeaders().set("Content-Type", reply.contentType);
        ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(reply.body);
        }
    }

    private Request parse(HttpExchange ex) throws IOException {
        Request req = new Request();
        req.method = ex.getRequestMethod();
        req.path = ex.getRequestURI().getPath();
        decodeForm(ex.getRequestURI().getRawQuery(), req.params);
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), req);
        } else if (body.length > 0) {
            decodeForm(new String(body, StandardCharsets.UTF_8), req.params);
        }
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth != null && auth.regionMatches(true, 0, "Bearer ", 0, 7)) req.bearer = auth.substring(7).trim();
        return req;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void decodeForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.put(k, v);
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Request req) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delim, headerEnd);
            if (headerEnd < 0 || next < 0) break;
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headerEnd + 4, next - 2);
            String name = headerValue(headers, "name");
            String fileName = headerValue(headers, "filename");
            if (name != null) {
                if (fileName != null) {
                    Upload u = new Upload();
                    u.fileName = fileName.isEmpty() ? "file" : fileName;
                    u.bytes = content;
                    for (String line : headers.split("\r\n")) {
                        if (line.toLowerCase(Locale.ROOT).startsWith("content-type:")) u.contentType = line.substring(13).trim();
                    }
                    req.uploads.put(name, u);
                } else {
                    req.params.put(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static String headerValue(String headers, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    private Reply json(int status, JsonElement body) {
        Reply r = new Reply();
        r.status = status;
        r.body = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        return r;
    }

    private Reply ok(JsonElement data) {
        JsonObject o = new JsonObject();
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        o.addProperty("error", "");
        o.addProperty("error_description", "");
        return json(200, o);
    }

    private static JsonObject error(String code, String description) {
        JsonObject o = new JsonObject();
        o.add("data", JsonNull.INSTANCE);
        o.addProperty("error", code);
        o.addProperty("error_description", description);
        return o;
    }

    /** A refusal the app reads from the body (HTTP 200, "error" set). */
    private Reply refuse(String code, String description) {
        return json(200, error(code, description));
    }

    // ---------------------------------------------------------------- routing

    private Reply route(Request req) throws IOException {
        String p = req.path.replaceAll("/+$", "");
        switch (p) {
            case "/oauth/get-passcode": return getPasscode(req);
            case "/oauth/login": return loginWithPasscode(req);
            case "/oauth/login/ms": return loginMicrosoft(req);
            case "/oauth/refresh-token": return refreshToken(req);
            case "/api/reset/password": return resetPassword(req);
            case "/v1.0/me": return graphMe(req);
            default: break;
        }
        if (p.startsWith("/files/")) return file(p.substring(7));
        if (!p.startsWith("/api/")) return placeholderImage(p);
        req.session = store.sessions.get(req.bearer == null ? "" : req.bearer);
        if (req.session == null || req.session.accessExpires < System.currentTimeMillis()) {
            return json(401, error(req.session == null ? "unauthorized" : "token_expired", "A valid access token is required."));
        }
        if (req.session.superseded) {
            return refuse("multi_device_session", "This account was signed in on another device.");
        }
        if (p.startsWith("/api/asset-register/")) return assetRegister(req, p.substring("/api/asset-register/".length()));
        switch (p) {
            case "/api/logout": return logout(req, false);
            case "/api/logout-from-others": return logout(req, true);
            case "/api/change-password": return changePassword(req);
            case "/api/user-account-details": return ok(accountDetails(req.session.user));
            case "/api/user/app-settings": return ok(store.seed.get("app_settings"));
            case "/api/user/app-setting/feedback": return record(req, "feedback");
            case "/api/user/app-setting/chat-register": return record(req, "chat-register");
            case "/api/user/registration-id/update": return record(req, "registration-ids");
            case "/api/user/geo-location-tracker": return geoLocation(req);
            case "/api/user/personal-details/edit": return personalDetails(req);
            case "/api/dashboard": return ok(dashboard(req.session.user));
            case "/api/user/notifications": return notifications(req);
            case "/api/user/notifications/mark-as-read": return markRead(req);
            case "/api/user/notifications/delete-all": return deleteNotifications(req);
            case "/api/user/notification/toggle": return toggleNotification(req);
            case "/api/app-event-history": return events(req);
            case "/api/sync": return sync(req);
            case "/api/form": return formDetails(req);
            case "/api/form/create": return formCreate(req);
            case "/api/form/edit": return formEdit(req);
            case "/api/form/delete": return delete(req, "working-forms", req.get("id"));
            case "/api/non-exe-form": return nonExeForm(req);
            case "/api/form/attachment/create":
            case "/api/form/attachment/edit": return attachment(req, "form-attachments", "form_id");
            case "/api/form/attachment/delete": return delete(req, "form-attachments", req.get("document_id"));
            case "/api/form/inspection-result/attachment/create":
            case "/api/form/inspection-result/attachment/edit": return attachment(req, "inspection-attachments", "form_id");
            case "/api/form/inspection-result/attachment/delete": return delete(req, "inspection-attachments", req.get("document_id"));
            case "/api/form/vi-reading-attachments/create": return attachment(req, "vi-reading-attachments", "form_id");
            case "/api/location/document/create":
            case "/api/location/document/edit": return attachment(req, "docRegister", "asset_id");
            case "/api/location/document/delete": return delete(req, "docRegister", req.get("id"));
            case "/api/document-register": return documentRegister(req);
            case "/api/asset-register": return assetSearch(req);
            case "/api/activity/create": return taskCreate(req);
            case "/api/activity/reject": return taskReject(req);
            default: return json(404, error("not_found", "No endpoint " + req.path));
        }
    }

    // ---------------------------------------------------------------- sign-in and tokens

    static final class Session {
        JsonObject user;
        String deviceId;
        String accessToken;
        String refreshToken;
        long accessExpires;
        long refreshExpires;
        boolean superseded;
    }

    private JsonObject findUser(String login) {
        if (login == null || login.isEmpty()) return null;
        for (JsonElement e : store.seed.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            if (login.equalsIgnoreCase(str(u, "username")) || login.equalsIgnoreCase(str(u, "email"))) return u;
        }
        return null;
    }

    private Reply getPasscode(Request req) {
        JsonObject user = findUser(req.get("username"));
        if (user == null || !req.get("password").equals(str(user, "password"))) {
            // Answered as the app reads it: "invalid_details" with the attempts left in meta, counted per user;
            // the attempt that uses them up is answered "account_temp_locked".
            int failed = user == null ? 0 : user.has("failed_logins") ? user.get("failed_logins").getAsInt() + 1 : 1;
            if (user != null) user.addProperty("failed_logins", failed);
            int left = LOGIN_ATTEMPTS - failed;
            if (left <= 0) return refuse("account_temp_locked", "Too many attempts; the account is locked for now.");
            JsonObject o = error("invalid_details", "The username or password is not correct.");
            JsonObject meta = new JsonObject();
            meta.addProperty("attempts_remaining", left);
            o.add("meta", meta);
            return json(200, o);
        }
        user.remove("failed_logins");
        if (bool(user, "locked")) return refuse("account_locked", "This account is locked.");
        if (signedInElsewhere(user, req.get("device_id"))) return issueTokens(user, req.get("device_id"), true);
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000));
        Map<String, String> pending = new HashMap<>();
        pending.put("email", str(user, "email"));
        pending.put("device_id", req.get("device_id"));
        pending.put("expires", String.valueOf(System.currentTimeMillis() + 10 * 60 * 1000L));
        store.passcodes.put(code, pending);
        boolean twoFactor = !"0".equals(str(user, "two_factor"));
        JsonObject data = new JsonObject();
        data.addProperty("two-factor-authentication", twoFactor ? 1 : 0);
        data.addProperty("pass_code", twoFactor ? "" : code);
        data.addProperty("passcode_sent", twoFactor);
        data.addProperty("email", str(user, "email"));
        if (twoFactor) mail(str(user, "email"), "Your passcode", code);
        return ok(data);
    }

    private Reply loginWithPasscode(Request req) {
        Map<String, String> pending = store.passcodes.get(req.get("passcode"));
        if (pending == null || Long.parseLong(pending.get("expires")) < System.currentTimeMillis()
                || !pending.get("device_id").equals(req.get("device_id"))) {
            return refuse("invalid_passcode", "The passcode is not valid.");
        }
        store.passcodes.remove(req.get("passcode"));
        return issueTokens(findUser(pending.get("email")), req.get("device_id"), false);
    }

    private Reply loginMicrosoft(Request req) {
        String msId = req.get("m_id");
        if (!md5(msId + MS_SALT).equalsIgnoreCase(req.get("hash"))) return refuse("bad_request", "The sign-in could not be verified.");
        JsonObject user = findUser(req.get("email_id"));
        if (user == null) return refuse("invalid_credentials", "No account uses this e-mail address.");
        if (!str(user, "ms_id").isEmpty() && !str(user, "ms_id").equals(msId)) return refuse("bad_request", "The Microsoft account does not match.");
        user.addProperty("ms_id", msId);
        return issueTokens(user, req.get("device_id"), true);
    }

    private boolean signedInElsewhere(JsonObject user, String deviceId) {
        for (Session s : store.sessions.values()) if (s.user == user && !deviceId.equals(s.deviceId) && !s.superseded) return true;
        return false;
    }

    /**
     * New tokens for the device. Where asked (the passcode request, the Microsoft login), sessions of the user
     * on other devices make this a multi-device answer, still carrying the token for logging them out.
     */
    private Reply issueTokens(JsonObject user, String deviceId, boolean checkOthers) {
        boolean others = checkOthers && signedInElsewhere(user, deviceId);
        for (Session s : new ArrayList<>(store.sessions.values())) {
            if (s.user == user && deviceId.equals(s.deviceId)) store.sessions.remove(s.accessToken);
        }
        Session s = new Session();
        s.user = user;
        s.deviceId = deviceId;
        s.accessToken = UUID.randomUUID().toString();
        s.refreshToken = UUID.randomUUID().toString();
        s.accessExpires = System.currentTimeMillis() + ACCESS_TTL_MS;
        s.refreshExpires = System.currentTimeMillis() + REFRESH_TTL_MS;
        store.sessions.put(s.accessToken, s);
        JsonObject token = tokenJson(s);
        JsonObject o = others ? error("multi_device_session", "This account is signed in on another device.") : error("", "");
        o.add("data", others ? JsonNull.INSTANCE : token);
        o.add("token", token);
        return json(200, o);
    }

    private static JsonObject tokenJson(Session s) {
        JsonObject t = new JsonObject();
        t.addProperty("access_token", s.accessToken);
        t.addProperty("refresh_token", s.refreshToken);
        t.addProperty("token_type", "Bearer");
        t.addProperty("expires_in", (s.accessExpires - System.currentTimeMillis()) / 1000);
        t.add("project_id", s.user.get("project_id"));
        t.add("user_id", s.user.get("id"));
        return t;
    }

    private Reply refreshToken(Request req) {
        for (Session s : store.sessions.values()) {
            if (!s.refreshToken.equals(req.get("refresh_token"))) continue;
            if (s.refreshExpires < System.currentTimeMillis() || s.superseded) return refuse("token_expired", "The session has expired.");
            // The refresh token stays the session's, as the app's calls in flight each refresh with it: the first
            // refresh after the access token ran out makes a new one, the others get that same one.
            if (s.accessExpires < System.currentTimeMillis()) {
                store.sessions.remove(s.accessToken);
                s.accessToken = UUID.randomUUID().toString();
                s.accessExpires = System.currentTimeMillis() + ACCESS_TTL_MS;
                store.sessions.put(s.accessToken, s);
            }
            return ok(tokenJson(s));
        }
        return refuse("bad_request", "Unknown refresh token.");
    }

    private Reply logout(Request req, boolean others) {
        for (Session s : new ArrayList<>(store.sessions.values())) {
            if (s.user != req.session.user) continue;
            if (s == req.session && !others) store.sessions.remove(s.accessToken);
            else if (s != req.session && others) s.superseded = true;
        }
        return ok(new JsonArray());
    }

    private Reply resetPassword(Request req) {
        JsonObject user = findUser(req.get("email"));
        if (user == null) return refuse("invalid_email", "No account uses this e-mail address.");
        mail(str(user, "email"), "Reset your password", "Follow the link to choose a new password.");
        return ok(new JsonArray());
    }

    private Reply changePassword(Request req) {
        JsonObject user = req.session.user;
        if (!req.get("current_password").equals(str(user, "password"))) return refuse("invalid_password", "The current password is not correct.");
        if (!req.get("new_password").equals(req.get("confirm_password"))) return refuse("password_mismatch", "The new passwords do not match.");
        if (req.get("new_password").length() < 8) return refuse("weak_password", "The new password needs at least 8 characters.");
        user.addProperty("password", req.get("new_password"));
        return ok(new JsonArray());
    }

    /** Graph's /me for the Microsoft sign-in stand-in: its token is "ms." + Base64("id|e-mail"). */
    private Reply graphMe(Request req) {
        String token = req.bearer == null ? "" : req.bearer;
        // Errors here come in the server's own data, error and error_description shape, whereas
        // Graph nests them as an error object with code and message.
        if (!token.startsWith("ms.")) return json(401, error("InvalidAuthenticationToken", "Access token is empty or invalid."));
        String[] parts;
        try {
            parts = new String(Base64.getUrlDecoder().decode(token.substring(3)), StandardCharsets.UTF_8).split("\\|", 2);
        } catch (IllegalArgumentException e) {
            return json(401, error("InvalidAuthenticationToken", "Access token is invalid."));
        }
        JsonObject user = parts.length == 2 ? findUser(parts[1]) : null;
        if (user == null) return json(404, error("Request_ResourceNotFound", "No such user."));
        // Only id, mail, displayName and userPrincipalName are set here; Graph's /me also returns
        // fields such as givenName, surname and jobTitle, and an @odata.context.
        JsonObject me = new JsonObject();
        me.addProperty("id", parts[0]);
        me.addProperty("mail", str(user, "email"));
        me.addProperty("displayName", (str(user, "first_name") + " " + str(user, "last_name")).trim());
        me.addProperty("userPrincipalName", str(user, "email"));
        return json(200, me);
    }

    private void mail(String to, String subject, String body) {
        JsonObject m = new JsonObject();
        m.addProperty("to", to);
        m.addProperty("subject", subject);
        m.addProperty("body", body);
        store.outbox.add(m);
    }

    // ---------------------------------------------------------------- account, settings, dashboard, notifications

    private JsonObject accountDetails(JsonObject user) {
        JsonObject details = store.seed.getAsJsonObject("account_details").deepCopy();
        details.add("user", publicUser(user));
        return details;
    }

    private JsonObject publicUser(JsonObject user) {
        JsonObject u = user.deepCopy();
        u.remove("password");
        u.remove("two_factor");
        u.remove("locked");
        return u;
    }

    private Reply personalDetails(Request req) throws IOException {
        JsonObject user = req.session.user;
        for (String f : new String[]{"first_name", "last_name", "designation"}) {
            if (req.params.containsKey(f)) user.addProperty(f, req.get(f));
        }
        for (Upload u : req.uploads.values()) if (u.bytes.length > 0) user.addProperty("profile_pic", saveFile(u));
        user.addProperty("updated_at", now());
        return ok(publicUser(user));
    }

    private Reply geoLocation(Request req) {
        JsonElement points;
        try {
            points = JsonParser.parseString(req.get("lat_long_json"));
        } catch (RuntimeException e) {
            return refuse("bad_request", "lat_long_json is not JSON.");
        }
        if (!points.isJsonArray()) return refuse("bad_request", "lat_long_json must be a list of points.");
        Store.Table t = store.table("geo-locations");
        for (JsonElement p : points.getAsJsonArray()) {
            JsonObject row = p.isJsonObject() ? p.getAsJsonObject().deepCopy() : new JsonObject();
            row.add("user_id", req.session.user.get("id"));
            t.insert(row);
        }
        return ok(new JsonArray());
    }

    private Reply record(Request req, String table) {
        JsonObject row = fields(req);
        row.add("user_id", req.session.user.get("id"));
        if (table.equals("registration-ids")) {
            for (JsonObject r : store.table(table).rows()) {
                if (str(r, "device_id").equals(req.get("device_id"))) store.table(table).delete(str(r, "id"));
            }
        }
        return ok(store.table(table).insert(row));
    }

    private Reply events(Request req) {
        JsonArray stored = new JsonArray();
        JsonElement parsed;
        try {
            parsed = JsonParser.parseString(req.get("event"));
        } catch (RuntimeException e) {
            return refuse("bad_request", "event is not JSON.");
        }
        if (parsed.isJsonArray()) {
            for (JsonElement e : parsed.getAsJsonArray()) {
                JsonObject row = e.isJsonObject() ? e.getAsJsonObject().deepCopy() : new JsonObject();
                row.add("user_id", req.session.user.get("id"));
                stored.add(store.table("app-events").insert(row));
            }
        }
        JsonObject o = new JsonObject();
        o.add("data", stored);
        return json(200, o);
    }

    /** Counts computed from the stored tasks (open, overdue, done) per asset category, plus unread notifications, the user's asset categories and the released app versions. */
    private JsonObject dashboard(JsonObject user) {
        String[] names = {"activities", "overdueAndPriority", "history"};
        int[] totals = new int[3];
        List<Map<String, Integer>> perCategory = new ArrayList<>();
        for (int i = 0; i < 3; i++) perCategory.add(new LinkedHashMap<>());
        for (JsonObject t : store.table("tasks").rows()) {
            int state = taskState(t);
            totals[state]++;
            perCategory.get(state).merge(str(t, "asset_category_id"), 1, Integer::sum);
        }
        JsonObject counters = new JsonObject();
        for (int i = 0; i < 3; i++) {
            JsonObject counter = new JsonObject();
            counter.addProperty("count", String.valueOf(totals[i]));
            JsonArray byCategory = new JsonArray();
            for (Map.Entry<String, Integer> e : perCategory.get(i).entrySet()) {
                JsonObject c = new JsonObject();
                c.addProperty("asset_category_id", e.getKey());
                c.addProperty("count", String.valueOf(e.getValue()));
                byCategory.add(c);
            }
            counter.add("assetCounts", byCategory);
            counters.add(names[i], counter);
        }
        int unread = 0;
        for (JsonObject n : userNotifications(user)) if (!bool(n, "is_read")) unread++;
        JsonObject data = store.seed.getAsJsonObject("dashboard").deepCopy();
        data.add("counters", counters);
        data.addProperty("task_counts", String.valueOf(totals[0] + totals[1] + totals[2]));
        data.addProperty("unread_notifications", String.valueOf(unread));
        data.add("asset_categories", store.seed.getAsJsonObject("account_details").get("asset_categories").deepCopy());
        if (!data.has("enabled_sections")) data.add("enabled_sections", new JsonArray());
        if (!data.has("is_ithaca")) data.addProperty("is_ithaca", "0");
        // A version released since the seed (a test puts it in the table "app-versions") is the latest one.
        JsonArray released = new JsonArray();
        for (JsonObject v : store.table("app-versions").rows()) released.add(v);
        if (released.size() > 0) data.add("app_versions", released);
        return data;
    }

    private List<JsonObject> userNotifications(JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject n : store.table("notifications").rows()) {
            if (!n.has("user_id") || str(n, "user_id").equals(str(user, "id"))) out.add(n);
        }
        out.sort((a, b) -> str(b, "created_at").compareTo(str(a, "created_at")));
        return out;
    }

    private Reply notifications(Request req) {
        List<JsonObject> all = userNotifications(req.session.user);
        int start = Math.max(0, req.getInt("start", 0));
        int limit = Math.max(1, req.getInt("limit", 20));
        JsonArray page = new JsonArray();
        int unread = 0;
        for (int i = 0; i < all.size(); i++) {
            if (!bool(all.get(i), "is_read")) unread++;
            if (i >= start && i < start + limit) page.add(all.get(i));
        }
        JsonObject o = error("", "");
        o.add("data", page);
        JsonObject meta = new JsonObject();
        meta.addProperty("total", all.size());
        meta.addProperty("un_read", unread);
        o.add("meta", meta);
        return json(200, o);
    }

    private Reply markRead(Request req) {
        for (String id : req.get("notification_ids").split(",")) {
            JsonObject n = store.table("notifications").get(id.trim());
            if (n != null) {
                n.addProperty("is_read", true);
                store.table("notifications").touch(id.trim());
            }
        }
        return ok(new JsonArray());
    }

    private Reply deleteNotifications(Request req) {
        for (JsonObject n : userNotifications(req.session.user)) store.table("notifications").delete(str(n, "id"));
        return ok(new JsonArray());
    }

    private Reply toggleNotification(Request req) {
        for (JsonElement e : store.seed.getAsJsonObject("account_details").getAsJsonArray("notification_configs")) {
            JsonObject c = e.getAsJsonObject();
            if (str(c, "id").equals(req.get("notification_id"))) {
                String status = req.get("status").toLowerCase(Locale.ROOT);
                c.addProperty("enabled", status.equals("1") || status.equals("true") || status.equals("on"));
                return ok(c);
            }
        }
        return refuse("not_found", "No such notification setting.");
    }

    // ---------------------------------------------------------------- sync

    private Reply sync(Request req) {
        String type = req.get("type");
        if (type.equals("master-data")) return ok(store.seed.get("master-data"));
        if (type.equals("user-data")) return ok(publicUser(req.session.user));
        long since = parseTime(req.get("last_sync_timestamp"));
        if (type.equals("cyvaTra-wk-route")) since = Long.MIN_VALUE;
        String table = type.startsWith("activities-") ? "tasks" : type;
        Store.Table t = store.table(table);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : t.rows()) {
            if (t.changedAt(str(r, "id")) <= since) continue;
            if (!inCategory(r, req.get("asset_category_id"))) continue;
            if (type.startsWith("activities-") && !type.equals("activities-" + new String[]{"upcoming", "overdue", "history"}[taskState(r)])) continue;
            if (type.equals("forms") && !r.has("asset_class_slug") && categorySlug(str(r, "asset_category_id")).equals("ccm")) {
                r = r.deepCopy();
                r.addProperty("asset_class_slug", ccmAssetClass(str(r, "category_slug")));
            }
            rows.add(r);
        }
        int start = Math.max(0, req.getInt("start", 0));
        int limit = Math.max(1, req.getInt("limit", 5000));
        JsonArray page = new JsonArray();
        for (int i = start; i < Math.min(rows.size(), start + limit); i++) page.add(rows.get(i));
        JsonObject o = error("", "");
        o.add("data", page);
        JsonArray deleted = new JsonArray();
        if (start == 0) for (JsonObject d : t.deletedSince(since)) if (inCategory(d, req.get("asset_category_id"))) deleted.add(d);
        o.add("deleted", deleted);
        JsonObject meta = new JsonObject();
        meta.addProperty("total", rows.size());
        o.add("meta", meta);
        // The pipeline category's working forms carry one inspection-result object (the app reads them as GlobalResponsePipeline).
        boolean pipeline = type.equals("working-forms") && categorySlug(req.get("asset_category_id")).equals("pipeline");
        if (type.equals("forms") || type.equals("working-forms")) o.add("inspection_results", pipeline ? new JsonObject() : new JsonArray());
        return json(200, o);
    }

    /** The register kind a CCM form library serves (its category slug names it), as a register's details ask for its libraries. */
    private static String ccmAssetClass(String categorySlug) {
        for (String kind : new String[]{"chemical", "coupon", "sampling"}) if (categorySlug.contains(kind)) return kind;
        return categorySlug.startsWith("cp_") || categorySlug.contains("cathodic") ? "cathodic" : "";
    }

    private static boolean inCategory(JsonObject row, String categoryId) {
        if (categoryId == null || categoryId.isEmpty()) return true;
        if (row.has("asset_category_id")) return str(row, "asset_category_id").equals(categoryId);
        if (row.has("category_id")) return str(row, "category_id").equals(categoryId);
        return true;
    }

    /** 0 upcoming, 1 overdue, 2 history (done or rejected). */
    private static int taskState(JsonObject task) {
        String status = str(task, "activity_status").toLowerCase(Locale.ROOT);
        if (status.equals("completed") || status.equals("rejected") || status.equals("closed") || str(task, "rejected").equals("Yes")) return 2;
        String end = str(task, "scheduled_end_date");
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date());
        return !end.isEmpty() && end.compareTo(today) < 0 ? 1 : 0;
    }

    // ---------------------------------------------------------------- forms, attachments, documents

    /** The form's full JSON as the app sent it in json_form_data (a seed form without one gives its own row). */
    private Reply formDetails(Request req) {
        JsonObject form = store.table("working-forms").get(req.get("id"));
        if (form == null) return refuse("not_found", "No form " + req.get("id"));
        JsonObject o = new JsonObject();
        JsonElement data = form;
        if (!str(form, "json_form_data").isEmpty()) {
            try {
                data = JsonParser.parseString(str(form, "json_form_data"));
            } catch (RuntimeException e) {
                data = new JsonPrimitive(str(form, "json_form_data"));
            }
        }
        o.add("data", data);
        return json(200, o);
    }

    private JsonObject formFromRequest(Request req, JsonObject row) {
        for (String f : new String[]{"slug", "category_id", "form_template_id", "is_draft", "json_form_data", "created_at", "updated_at"}) {
            if (!req.get(f).isEmpty()) row.addProperty(f, req.get(f));
        }
        if (row.has("slug") && !row.has("category_slug")) row.add("category_slug", row.get("slug"));
        row.addProperty("status", ("1".equals(str(row, "is_draft")) || "Yes".equalsIgnoreCase(str(row, "is_draft"))) ? "draft" : "pending");
        if (!row.has("updated_at")) row.addProperty("updated_at", now());
        describeForm(row);
        return row;
    }

    /**
     * A form is filed as the seed's forms are: under the category and asset category of the form library its category_id
     * names, and under the asset (with its sub-project) and report its JSON names.
     */
    private void describeForm(JsonObject row) {
        for (JsonObject library : store.table("forms").rows()) {
            if (!str(library, "category_id").equals(str(row, "category_id"))) continue;
            row.add("category_name", library.get("category_name"));
            row.add("asset_category_id", library.get("asset_category_id"));
            for (JsonElement e : store.seed.getAsJsonObject("account_details").getAsJsonArray("asset_categories")) {
                JsonObject category = e.getAsJsonObject();
                if (!str(category, "id").equals(str(library, "asset_category_id"))) continue;
                row.add("asset_category_name", category.get("name"));
                row.add("asset_category_slug", category.get("slug"));
            }
        }
        try {
            for (Map.Entry<String, JsonElement> section : JsonParser.parseString(str(row, "json_form_data")).getAsJsonObject().entrySet()) {
                if (!section.getValue().isJsonObject()) continue;
                JsonObject values = section.getValue().getAsJsonObject();
                if (!str(values, "asset_name").isEmpty()) row.add("asset_tag_name", values.get("asset_name"));
                if (!str(values, "report_name").isEmpty()) row.add("report_name", values.get("report_name"));
            }
        } catch (RuntimeException e) {
            // json_form_data that is not a JSON object names no asset or report.
        }
        for (Map.Entry<String, Store.Table> t : store.tables.entrySet()) {
            if (!t.getKey().startsWith("cyvaTra-") || !row.has("asset_tag_name")) continue;
            for (JsonObject asset : t.getValue().rows()) {
                if (!str(asset, "asset_tag_name").equals(str(row, "asset_tag_name")) || !str(asset, "asset_category_id").equals(str(row, "asset_category_id"))) continue;
                for (String f : new String[]{"sub_project_id", "sub_project_name"}) if (asset.has(f)) row.add(f, asset.get(f));
            }
        }
    }

    /**
     * The form and the inspection results it holds: those its json_form_data carries (a list, or one object for a
     * pipeline form), each given an id once and kept with the form.
     */
    private Reply formWithResults(JsonObject form) {
        JsonObject o = error("", "");
        o.add("data", form);
        JsonElement results = new JsonArray();
        try {
            JsonObject data = JsonParser.parseString(str(form, "json_form_data")).getAsJsonObject();
            if (data.has("inspection_results")) results = data.get("inspection_results");
            JsonArray each = results.isJsonArray() ? results.getAsJsonArray() : new JsonArray();
            if (results.isJsonObject()) each.add(results);
            for (int i = 0; i < each.size(); i++) {
                JsonObject r = each.get(i).getAsJsonObject();
                if (!r.has("id")) r.addProperty("id", String.valueOf(Long.parseLong(str(form, "id")) * 100 + i + 1));
            }
            form.addProperty("json_form_data", data.toString());
        } catch (RuntimeException e) {
            // json_form_data that is not a JSON object holds no results.
        }
        o.add("inspection_results", results);
        return json(200, o);
    }

    private Reply formCreate(Request req) {
        JsonObject row = formFromRequest(req, new JsonObject());
        row.add("created_by", req.session.user.get("id"));
        return formWithResults(store.table("working-forms").insert(row));
    }

    private Reply formEdit(Request req) {
        JsonObject form = store.table("working-forms").get(req.get("id"));
        if (form == null) return refuse("not_found", "No form " + req.get("id"));
        formFromRequest(req, form);
        store.table("working-forms").touch(req.get("id"));
        return formWithResults(form);
    }

    private Reply nonExeForm(Request req) {
        JsonObject form = store.table("non-exe-forms").get(req.get("id"));
        if (form == null || !inCategory(form, req.get("category_id"))) return refuse("not_found", "No form " + req.get("id"));
        return ok(form);
    }

    /** Create (no "document_id"/"id" of a stored row) or edit an attachment; the uploaded file is kept and served. */
    private Reply attachment(Request req, String table, String parentField) throws IOException {
        Store.Table t = store.table(table);
        String id = !req.get("document_id").isEmpty() ? req.get("document_id") : req.path.endsWith("/edit") ? req.get("id") : "";
        JsonObject row = id.isEmpty() ? null : t.get(id);
        if (req.path.endsWith("/edit") && row == null) return refuse("not_found", "No document " + id);
        if (!req.path.endsWith("/edit") && req.get(parentField).isEmpty()) return refuse("bad_request", parentField + " is required.");
        JsonObject values = fields(req);
        if (row != null) values.remove("id");
        else if (values.has("id")) values.add("row_id", values.remove("id"));
        for (Upload u : req.uploads.values()) {
            String url = saveFile(u);
            values.addProperty("file_path", url);
            values.addProperty("url", url);
            values.addProperty("file_name", u.fileName);
            if (!values.has("name") || str(values, "name").isEmpty()) values.addProperty("name", u.fileName);
            values.addProperty("document_name", str(values, "name"));
        }
        if (row == null && table.equals("docRegister")) describeAsset(values);
        if (row == null) {
            values.add("created_by", req.session.user.get("id"));
            values.addProperty("created_at", now());
            return ok(t.insert(values));
        }
        for (Map.Entry<String, JsonElement> e : values.entrySet()) row.add(e.getKey(), e.getValue());
        row.addProperty("updated_at", now());
        t.touch(id);
        return ok(row);
    }

    private String categorySlug(String categoryId) {
        for (JsonElement e : store.seed.getAsJsonObject("account_details").getAsJsonArray("asset_categories")) {
            if (str(e.getAsJsonObject(), "id").equals(categoryId)) return str(e.getAsJsonObject(), "slug");
        }
        return "";
    }

    /** A new asset document names its asset (tag, description, sub-project) and category, as the document register lists it. */
    private void describeAsset(JsonObject doc) {
        doc.addProperty("type", "document");
        doc.addProperty("status", "approved");
        for (JsonElement e : store.seed.getAsJsonObject("account_details").getAsJsonArray("asset_categories")) {
            if (str(e.getAsJsonObject(), "id").equals(str(doc, "asset_category_id"))) doc.add("asset_category_name", e.getAsJsonObject().get("name"));
        }
        for (Map.Entry<String, Store.Table> t : store.tables.entrySet()) {
            if (!t.getKey().startsWith("cyvaTra-")) continue;
            JsonObject asset = t.getValue().get(str(doc, "asset_id"));
            if (asset == null || !str(asset, "asset_category_id").equals(str(doc, "asset_category_id"))) continue;
            for (String f : new String[]{"asset_tag_name", "sub_project_id", "sub_project_name"}) if (asset.has(f)) doc.add(f, asset.get(f));
            if (asset.has("description")) doc.add("asset_description", asset.get("description"));
        }
        for (String f : new String[]{"asset_category_name", "asset_tag_name", "asset_description", "sub_project_name"}) if (!doc.has(f)) doc.addProperty(f, "");
    }

    private Reply delete(Request req, String table, String id) {
        JsonObject row = store.table(table).get(id);
        if (row == null) return refuse("not_found", "Nothing to delete with id " + id);
        store.table(table).delete(id);
        return ok(new JsonArray());
    }

    private Reply documentRegister(Request req) {
        List<JsonObject> rows = search(store.table("docRegister").rows(), req.get("asset_category_id"), req.get("search"), req.get("search_by"));
        return ok(page(rows, req.getInt("start", 0), req.getInt("limit", 20)));
    }

    private static List<JsonObject> search(List<JsonObject> rows, String category, String text, String field) {
        List<JsonObject> out = new ArrayList<>();
        String needle = text.toLowerCase(Locale.ROOT);
        for (JsonObject row : rows) {
            if (!inCategory(row, category)) continue;
            if (!needle.isEmpty()) {
                boolean hit = false;
                for (Map.Entry<String, JsonElement> e : row.entrySet()) {
                    if (!field.isEmpty() && !e.getKey().equals(field)) continue;
                    if (e.getValue().isJsonPrimitive() && e.getValue().getAsString().toLowerCase(Locale.ROOT).contains(needle)) hit = true;
                }
                if (!hit) continue;
            }
            out.add(row);
        }
        return out;
    }

    private static JsonArray page(List<JsonObject> rows, int start, int limit) {
        JsonArray out = new JsonArray();
        for (int i = Math.max(0, start); i < Math.min(rows.size(), Math.max(0, start) + Math.max(1, limit)); i++) out.add(rows.get(i));
        return out;
    }

    // ---------------------------------------------------------------- asset registers and tasks

    /** The sync type (table) that holds each asset-register kind of the create/edit/delete paths. */
    private static final Map<String, String> KINDS = new HashMap<>();

    static {
        String[][] kinds = {{"cc/circuit", "cyvaTra-cc"}, {"cc/piping", "cyvaTra-cc-piping"}, {"cc/feature", "cyvaTra-cc-features"},
                {"se/equipment", "cyvaTra-se"}, {"se/feature", "cyvaTra-se-features"}, {"pipeline", "cyvaTra-pipeline"},
                {"misc", "cyvaTra-misc"}, {"ccm/sampling", "cyvaTra-ccm-sampling"}, {"ccm/coupon", "cyvaTra-ccm-coupon"},
                {"ccm/cathodicprotection", "cyvaTra-ccm-cathodic"}, {"ccm/cathodic", "cyvaTra-ccm-cathodic"},
                {"ccm/chemical", "cyvaTra-ccm-chemical"}, {"ccm/production", "cyvaTra-ccm-production"},
                {"wk/route", "cyvaTra-wk-route"}, {"wk/equipment", "cyvaTra-wk-equipment"}, {"wk/feature", "cyvaTra-wk-feature"}};
        for (String[] k : kinds) KINDS.put(k[0], k[1]);
    }

    private Reply assetRegister(Request req, String rest) {
        int slash = rest.indexOf('/');
        if (slash < 0) return json(404, error("not_found", "No endpoint " + req.path));
        String action = rest.substring(0, slash);
        String table = KINDS.get(rest.substring(slash + 1));
        if (table == null) return json(404, error("not_found", "No asset kind " + rest.substring(slash + 1)));
        Store.Table t = store.table(table);
        switch (action) {
            case "create": {
                JsonObject row = fields(req);
                row.remove("id");
                row.addProperty("updated_at", now());
                JsonObject created = t.insert(row);
                created.addProperty("project_asset_id", "PA-" + str(created, "id"));
                JsonArray data = new JsonArray();
                data.add(created);
                return ok(data);
            }
            case "edit": {
                JsonObject row = t.get(req.get("id"));
                if (row == null) return refuse("not_found", "No asset " + req.get("id"));
                for (Map.Entry<String, String> e : req.params.entrySet()) {
                    if (e.getKey().equals("_format") || e.getKey().equals("id")) continue;
                    if (e.getValue().isEmpty()) row.remove(e.getKey());
                    else row.add(e.getKey(), value(e.getValue()));
                }
                row.addProperty("updated_at", now());
                t.touch(req.get("id"));
                JsonArray data = new JsonArray();
                data.add(row);
                return ok(data);
            }
            case "delete":
                return delete(req, table, req.get("id"));
            default:
                return json(404, error("not_found", "No endpoint " + req.path));
        }
    }

    private Reply assetSearch(Request req) {
        String type = req.get("type");
        String table = store.tables.containsKey(type) ? type : KINDS.getOrDefault(type, "cyvaTra-" + type);
        List<JsonObject> rows = search(store.table(table).rows(), req.get("asset_category_id"), req.get("search"), req.get("search_by"));
        JsonObject o = error("", "");
        o.add("data", page(rows, req.getInt("start", 0), req.getInt("limit", 20)));
        JsonObject meta = new JsonObject();
        meta.addProperty("total", rows.size());
        o.add("meta", meta);
        return json(200, o);
    }

    private Reply taskCreate(Request req) {
        if (req.get("activity_name").isEmpty()) return refuse("bad_request", "activity_name is required.");
        JsonObject row = fields(req);
        row.remove("id");
        // The app sends no status; a task it adds starts as its own copy does, a backlog task in progress.
        if (!row.has("activity_status")) row.addProperty("activity_status", "BacklogInprogress");
        row.addProperty("rejected", "No");
        row.add("created_by", req.session.user.get("id"));
        row.addProperty("updated_at", now());
        JsonArray data = new JsonArray();
        data.add(store.table("tasks").insert(row));
        return ok(data);
    }

    private Reply taskReject(Request req) {
        JsonObject task = store.table("tasks").get(req.get("id"));
        if (task == null) return refuse("not_found", "No task " + req.get("id"));
        task.addProperty("activity_status", "rejected");
        task.addProperty("rejected", "Yes");
        task.addProperty("updated_at", now());
        store.table("tasks").touch(req.get("id"));
        return ok(new JsonArray());
    }

    // ---------------------------------------------------------------- files

    private String saveFile(Upload u) throws IOException {
        String name = UUID.randomUUID() + "_" + u.fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        Files.write(files.resolve(name), u.bytes);
        return baseUrl() + "/files/" + name;
    }

    private Reply file(String name) throws IOException {
        Path f = files.resolve(name).normalize();
        if (!f.startsWith(files) || !Files.isRegularFile(f)) return json(404, error("not_found", "No file " + name));
        Reply r = new Reply();
        r.contentType = Files.probeContentType(f) == null ? "application/octet-stream" : Files.probeContentType(f);
        r.body = Files.readAllBytes(f);
        return r;
    }

    /** The icon host: every image path gets a plain square PNG, coloured from its path so that icons tell apart. */
    private Reply placeholderImage(String path) throws IOException {
        CRC32 crc = new CRC32();
        crc.update(path.getBytes(StandardCharsets.UTF_8));
        int rgb = (int) crc.getValue() & 0x7f7f7f;
        Reply r = new Reply();
        r.contentType = "image/png";
        r.body = solidPng(48, rgb);
        return r;
    }

    private static byte[] solidPng(int size, int rgb) throws IOException {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < size; y++) {
            raw.write(0);
            for (int x = 0; x < size; x++) {
                raw.write(rgb >> 16 & 0xff);
                raw.write(rgb >> 8 & 0xff);
                raw.write(rgb & 0xff);
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw.toByteArray());
        deflater.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!deflater.finished()) z.write(buf, 0, deflater.deflate(buf));
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        java.nio.ByteBuffer ihdr = java.nio.ByteBuffer.allocate(13).putInt(size).putInt(size).put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0);
        chunk(png, "IHDR", ihdr.array());
        chunk(png, "IDAT", z.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        out.write(java.nio.ByteBuffer.allocate(4).putInt(data.length).array());
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.write(java.nio.ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    // ---------------------------------------------------------------- helpers

    /** The request's fields as a row (all values strings, "_format" left out, empty values dropped). */
    private static JsonObject fields(Request req) {
        JsonObject row = new JsonObject();
        for (Map.Entry<String, String> e : req.params.entrySet()) {
            if (!e.getKey().equals("_format") && !e.getValue().isEmpty()) row.add(e.getKey(), value(e.getValue()));
        }
        return row;
    }

    /** A form field as stored: JSON objects and arrays (a record's location, lists) as JSON, the rest as text. */
    private static JsonElement value(String field) {
        if (field.startsWith("{") || field.startsWith("[")) {
            try {
                return JsonParser.parseString(field);
            } catch (RuntimeException e) {
                return new JsonPrimitive(field);
            }
        }
        return new JsonPrimitive(field);
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static boolean bool(JsonObject o, String key) {
        String v = str(o, key);
        return v.equals("true") || v.equals("1");
    }

    static String now() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date());
    }

    /** last_sync_timestamp ("yyyy-MM-dd HH:mm:ss", UTC) as epoch milliseconds; absent or unreadable means everything. */
    private static long parseTime(String value) {
        if (value == null || value.trim().isEmpty()) return Long.MIN_VALUE;
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return f.parse(value.replace('+', ' ').trim()).getTime();
        } catch (java.text.ParseException e) {
            return Long.MIN_VALUE;
        }
    }

    private static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- data

    /** What the server stores: the seed's objects, one table per sync type with change times and deletions, sessions, passcodes and sent mail. */
    static final class Store {
        final JsonObject seed;
        final Map<String, Table> tables = new LinkedHashMap<>();
        final Map<String, Session> sessions = new HashMap<>();
        final Map<String, Map<String, String>> passcodes = new HashMap<>();
        final List<JsonObject> outbox = new ArrayList<>();

        Store(JsonObject seed) {
            this.seed = seed;
            JsonObject collections = seed.getAsJsonObject("collections");
            for (Map.Entry<String, JsonElement> e : collections.entrySet()) {
                Table t = table(e.getKey());
                for (JsonElement row : e.getValue().getAsJsonArray()) t.insert(row.getAsJsonObject());
            }
        }

        Table table(String name) {
            return tables.computeIfAbsent(name, n -> new Table());
        }

        static final class Table {
            private final LinkedHashMap<String, JsonObject> rows = new LinkedHashMap<>();
            private final Map<String, Long> changed = new HashMap<>();
            private final List<JsonObject> deleted = new ArrayList<>();
            private final List<Long> deletedAt = new ArrayList<>();
            private long nextId = 1;
            private long clock;

            private long tick() {
                clock = Math.max(clock + 1, System.currentTimeMillis());
                return clock;
            }

            /** Stores the row under its own id, or a new numeric id, and returns it. */
            JsonObject insert(JsonObject row) {
                String id = str(row, "id");
                if (id.isEmpty()) {
                    while (rows.containsKey(String.valueOf(nextId))) nextId++;
                    row.addProperty("id", nextId++);
                    id = str(row, "id");
                } else {
                    try {
                        nextId = Math.max(nextId, Long.parseLong(id) + 1);
                    } catch (NumberFormatException ignored) {
                        // a non-numeric id keeps the counter
                    }
                }
                rows.put(id, row);
                changed.put(id, tick());
                return row;
            }

            JsonObject get(String id) {
                return rows.get(id);
            }

            void touch(String id) {
                changed.put(id, tick());
            }

            long changedAt(String id) {
                return changed.getOrDefault(id, 0L);
            }

            void delete(String id) {
                JsonObject row = rows.remove(id);
                changed.remove(id);
                if (row == null) return;
                JsonObject d = new JsonObject();
                d.add("id", row.get("id"));
                for (String key : new String[]{"type", "asset_category_id", "category_id"}) if (row.has(key)) d.add(key, row.get(key));
                deleted.add(d);
                deletedAt.add(tick());
            }

            List<JsonObject> rows() {
                return new ArrayList<>(rows.values());
            }

            List<JsonObject> deletedSince(long since) {
                List<JsonObject> out = new ArrayList<>();
                for (int i = 0; i < deleted.size(); i++) if (deletedAt.get(i) > since) out.add(deleted.get(i));
                return out;
            }
        }
    }
}
