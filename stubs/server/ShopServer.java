/*
 * Stand-in for the shop's server, which can't be had here: not the real service. It runs in-process
 * on 127.0.0.1 and speaks the app's protocol (RequestUtils, ApiUrl, BaseObserver): a multipart POST
 * whose part "data" is the DES-encrypted JSON of the form fields. It logs each path with its fields
 * and answers {"code":200,"msg":"","is_next":true,"data":<encrypted JSON>} from the plain data file
 * stubs/server/data/<path>.json (or <path>@<field>=<value>.json for requests with that field value,
 * e.g. the regions under one parent, or the bytes of <path>.png for a path that answers with a
 * picture); a path with no data file gets a failure answer, and rows that a ".../remove" request removed
 * (by the id it sends) are left out of later answers. It also serves downloads (GET), the
 * customer-service chat WebSocket, and stands in for the Qiniu upload service: the upload token it
 * hands out names a bucket whose upload zone the device resolves to this server (as a local DNS
 * entry would), and a form upload to its root is answered with the stored key, as Qiniu answers.
 */
package server;

import com.cm.shop.framwork.api.DesUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class ShopServer {
    /** The server that {@link App} started; one per test process. */
    public static ShopServer running;

    /**
     * The installed app on a device whose settings point at this server: the address stored as the
     * 环境切换 screen stores it (applied by BaseApplication) and the chat address in UCS.SOCKET_URL.
     */
    public static class App extends com.cm.shop.BaseApplication {
        @Override
        public void onCreate() {
            try {
                if (running == null) {
                    running = new ShopServer().start();
                }
                running.routeUploadZoneHere();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            running.log.clear();
            running.failures.clear();
            running.removed.clear();
            freshProcess();
            getSharedPreferences(com.cm.shop.constants.UCS.SP_NAME, MODE_PRIVATE).edit()
                    .putString(com.cm.shop.constants.UCS.API_URL, running.baseUrl()).commit();
            com.cm.shop.constants.UCS.SOCKET_URL = running.socketUrl();
            super.onCreate();
        }

        /**
         * Each start is a new process on a device, but Robolectric keeps the app's static state
         * from one test to the next: forget the screen stack and the cached preferences.
         */
        private static void freshProcess() {
            if (com.cm.shop.framwork.base.ActivityManager.getActivityManager().getActivityStack() != null) {
                com.cm.shop.framwork.base.ActivityManager.getActivityManager().getActivityStack().clear();
            }
            try {
                java.lang.reflect.Field cache = com.blankj.utilcode.util.SPUtils.class.getDeclaredField("SP_UTILS_MAP");
                cache.setAccessible(true);
                ((java.util.Map<?, ?>) cache.get(null)).clear();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static final Path DATA = Paths.get("stubs", "server", "data");
    private HttpServer http;
    private ChatServer chat;
    /** Each request as "path fields", in arrival order. */
    public final List<String> log = Collections.synchronizedList(new ArrayList<>());
    /** Requests being answered right now. */
    private final AtomicInteger answering = new AtomicInteger();
    /** Failure answers a test set with {@link #fail}, by path; cleared when the app starts. */
    private final Map<String, JsonObject> failures = new ConcurrentHashMap<>();
    /** What ".../remove" requests removed, as field=value (e.g. address_id=602); lists answer without those rows. */
    private final java.util.Set<String> removed = ConcurrentHashMap.newKeySet();

    /**
     * Makes the server answer path with {"code":code,"msg":msg,"is_next":false} instead of its
     * data file, as the real server answers a refused request (e.g. 401 for an expired login).
     */
    public void fail(String path, int code, String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("msg", msg);
        answer.addProperty("is_next", false);
        failures.put(path, answer);
    }

    /** Starts the HTTP server and the chat WebSocket on free loopback ports. */
    public ShopServer start() throws Exception {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::handle);
        http.start();
        chat = new ChatServer(new InetSocketAddress("127.0.0.1", 0));
        chat.setReuseAddr(true);
        chat.start();
        for (int i = 0; i < 100 && chat.getPort() == 0; i++) {
            Thread.sleep(20);
        }
        return this;
    }

    public void stop() throws Exception {
        http.stop(0);
        chat.stop(1000);
    }

    /** The server address as the app stores it (UserInforSPUtils.putApiUrl). */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** The chat address for UCS.SOCKET_URL. */
    public String socketUrl() {
        return "ws://127.0.0.1:" + chat.getPort() + "/ws";
    }

    /** Whether a request is being answered right now (tests wait for the answer). */
    public boolean busy() {
        return answering.get() > 0;
    }

    /**
     * Makes the Qiniu SDK's zone lookup for the upload token's bucket answer this server, so the
     * app's uploads reach it instead of the real service (the SDK caches zones per access key and
     * bucket in AutoZone.autoZone).
     */
    void routeUploadZoneHere() throws Exception {
        String json = new String(Files.readAllBytes(DATA.resolve("setting/file/generate_qiniu_upload_token.json")),
                StandardCharsets.UTF_8);
        String[] token = JsonParser.parseString(json).getAsJsonObject().get("token").getAsString().split(":");
        String policy = new String(java.util.Base64.getUrlDecoder().decode(token[2]), StandardCharsets.UTF_8);
        String bucket = JsonParser.parseString(policy).getAsJsonObject().get("scope").getAsString().split(":")[0];
        String host = "127.0.0.1:" + http.getAddress().getPort();
        java.util.Map<String, Long> frozen = new java.util.HashMap<>();
        frozen.put(host, 0L);
        Object zone = new com.qiniu.android.common.ZoneInfo(86400, Collections.singletonList(host), frozen);
        java.lang.reflect.Constructor<?> index = Class.forName("com.qiniu.android.common.AutoZone$ZoneIndex")
                .getDeclaredConstructor(String.class, String.class);
        index.setAccessible(true);
        java.lang.reflect.Field zones = com.qiniu.android.common.AutoZone.class.getDeclaredField("zones");
        zones.setAccessible(true);
        @SuppressWarnings("unchecked")
        java.util.Map<Object, Object> cache = (java.util.Map<Object, Object>) zones.get(com.qiniu.android.common.AutoZone.autoZone);
        cache.put(index.newInstance(token[0], bucket), zone);
    }

    private void handle(HttpExchange ex) throws IOException {
        answering.incrementAndGet();
        try {
            answer(ex);
        } finally {
            answering.decrementAndGet();
        }
    }

    private void answer(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        byte[] body = readAll(ex.getRequestBody());
        try {
            if ("GET".equals(ex.getRequestMethod())) {
                Path file = DATA.resolve("files").resolve(path).normalize();
                if (!file.startsWith(DATA) || !Files.isRegularFile(file)) {
                    reply(ex, 404, "text/plain", ("no file " + path).getBytes(StandardCharsets.UTF_8));
                } else {
                    reply(ex, 200, "application/octet-stream", Files.readAllBytes(file));
                }
                return;
            }
            String uploadKey = formField(ex.getRequestHeaders().getFirst("Content-Type"), body, "key");
            // Qiniu checks the upload token and stores the file, but this accepts any request to
            // the root that carries a key field, checks no token and keeps nothing of the upload.
            if (path.isEmpty() && uploadKey != null) {
                // A Qiniu form upload (fields token, key, file): answered as Qiniu answers it.
                JsonObject stored = new JsonObject();
                stored.addProperty("key", uploadKey);
                log.add("qiniu/upload " + stored);
                System.out.println("[shop server] qiniu/upload " + stored);
                // The hash is the hex of Arrays.hashCode over the whole request body, not the
                // content etag that Qiniu returns for the stored file.
                stored.addProperty("hash", Integer.toHexString(java.util.Arrays.hashCode(body)));
                ex.getResponseHeaders().set("X-Reqid", "standin" + log.size());
                reply(ex, 200, "application/json", stored.toString().getBytes(StandardCharsets.UTF_8));
                return;
            }
            String fields = decryptDataPart(ex.getRequestHeaders().getFirst("Content-Type"), body);
            log.add(path + " " + fields);
            if (path.endsWith("/remove")) {
                JsonParser.parseString(fields).getAsJsonObject().entrySet().forEach(f -> removed.add(f.getKey() + "=" + f.getValue().getAsString()));
            }
            System.out.println("[shop server] " + path + " " + fields);
            Path image = DATA.resolve(path + ".png").normalize();
            if (image.startsWith(DATA) && Files.isRegularFile(image)) {
                reply(ex, 200, "image/png", Files.readAllBytes(image));
                return;
            }
            Path file = dataFile(path, fields);
            JsonObject answer = new JsonObject();
            if (failures.containsKey(path)) {
                answer = failures.get(path);
            } else if (file.startsWith(DATA) && Files.isRegularFile(file)) {
                String json = new String(Files.readAllBytes(file), StandardCharsets.UTF_8)
                        .replace("{{BASE_URL}}", baseUrl());
                answer.addProperty("code", 200);
                answer.addProperty("msg", "");
                answer.addProperty("is_next", true);
                answer.addProperty("data", DesUtils.encrypt(withoutRemoved(JsonParser.parseString(json)).toString()).replaceAll("\n", ""));
            } else {
                answer.addProperty("code", 404);
                answer.addProperty("msg", "服务器没有 " + path + " 的数据");
                answer.addProperty("is_next", false);
            }
            reply(ex, 200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            reply(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The answer without the list rows that a remove request removed. */
    private JsonElement withoutRemoved(JsonElement json) {
        if (json.isJsonArray()) {
            for (java.util.Iterator<JsonElement> rows = json.getAsJsonArray().iterator(); rows.hasNext(); ) {
                JsonElement row = rows.next();
                if (row.isJsonObject() && row.getAsJsonObject().entrySet().stream().anyMatch(f -> f.getValue().isJsonPrimitive()
                        && removed.contains(f.getKey() + "=" + f.getValue().getAsString()))) {
                    rows.remove();
                } else {
                    withoutRemoved(row);
                }
            }
        } else if (json.isJsonObject()) {
            json.getAsJsonObject().entrySet().forEach(f -> withoutRemoved(f.getValue()));
        }
        return json;
    }

    /** The data file for a request: <path>@<field>=<value>.json for a field the request carries, else <path>.json. */
    private static Path dataFile(String path, String fields) {
        try {
            for (Map.Entry<String, JsonElement> field : JsonParser.parseString(fields).getAsJsonObject().entrySet()) {
                if (field.getValue().isJsonPrimitive()) {
                    Path file = DATA.resolve(path + "@" + field.getKey() + "=" + field.getValue().getAsString() + ".json").normalize();
                    if (file.startsWith(DATA) && Files.isRegularFile(file)) {
                        return file;
                    }
                }
            }
        } catch (RuntimeException e) {
            // fields that are no JSON object: the plain data file answers
        }
        return DATA.resolve(path + ".json").normalize();
    }

    /** Finds the multipart part (or form field) named "data" and decrypts it; "{}" when the request carries none. */
    static String decryptDataPart(String contentType, byte[] body) throws Exception {
        if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
            // A plain form post (the QR code request): the field "data" holds the same encrypted JSON.
            for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
                if (pair.startsWith("data=") && pair.length() > 5) {
                    return DesUtils.decrypt(java.net.URLDecoder.decode(pair.substring(5), "UTF-8"));
                }
            }
            return "{}";
        }
        if (contentType == null || !contentType.contains("boundary=")) {
            return "{}";
        }
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
        String text = new String(body, StandardCharsets.UTF_8);
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0 || !part.substring(0, headerEnd).contains("name=\"data\"")) {
                continue;
            }
            String value = part.substring(headerEnd + 4).replaceFirst("\r\n$", "");
            return value.isEmpty() || "null".equals(value) ? "{}" : DesUtils.decrypt(value);
        }
        return "{}";
    }

    /** The text value of a multipart form field, or null. */
    static String formField(String contentType, byte[] body, String name) {
        if (contentType == null || !contentType.contains("boundary=")) {
            return null;
        }
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd >= 0 && part.substring(0, headerEnd).contains("name=\"" + name + "\"")) {
                String value = part.substring(headerEnd + 4).replaceFirst("\r\n$", "");
                return new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void reply(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * Customer-service chat: a user's message ({"data": encrypted {event, body, receiver}}) is passed
     * on to the connected service side (type=admin) and the service side's to the users, each as the
     * chat screen reads it: {"code":200,"data": encrypted ChatResponseBean}.
     */
    private static class ChatServer extends WebSocketServer {
        ChatServer(InetSocketAddress address) {
            super(address);
        }

        @Override
        public void onOpen(WebSocket conn, ClientHandshake handshake) {
            String query = handshake.getResourceDescriptor();
            conn.setAttachment(query.contains("type=admin") ? "admin" : "user");
        }

        @Override
        public void onMessage(WebSocket conn, String message) {
            try {
                JsonObject in = JsonParser.parseString(message).getAsJsonObject();
                JsonObject msg = JsonParser.parseString(DesUtils.decrypt(in.get("data").getAsString())).getAsJsonObject();
                System.out.println("[shop server] chat " + msg);
                if (!"user_admin_point_to_point_send_msg".equals(msg.get("event").getAsString())) {
                    return;
                }
                boolean fromAdmin = "admin".equals(conn.getAttachment());
                JsonObject body = msg.getAsJsonObject("body");
                JsonObject response = new JsonObject();
                response.addProperty("send_user_type", fromAdmin ? 2 : 1);
                response.addProperty("type", "image".equals(body.get("type").getAsString()) ? 3 : 1);
                response.addProperty("content", body.get("content").getAsString());
                response.addProperty("send_time_stamp", System.currentTimeMillis() / 1000);
                JsonObject admin = new JsonObject();
                admin.addProperty("user_img", "");
                response.add("admin_user", admin);
                JsonObject out = new JsonObject();
                out.addProperty("code", 200);
                out.addProperty("data", DesUtils.encrypt(response.toString()).replaceAll("\n", ""));
                for (WebSocket other : getConnections()) {
                    if (other != conn && !String.valueOf((Object) other.getAttachment()).equals(conn.getAttachment())) {
                        other.send(new Gson().toJson(out));
                    }
                }
            } catch (Exception e) {
                System.out.println("[shop server] chat message not understood: " + e);
            }
        }

        @Override
        public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        }

        @Override
        public void onError(WebSocket conn, Exception ex) {
        }

        @Override
        public void onStart() {
        }
    }
}
