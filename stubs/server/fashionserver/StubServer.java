/*
 * Stand-in for the app's backend, which can't be had here. It is a small local server, not part of
 * the app: it keeps users, shops, shows, carts, orders, addresses, messages and income in memory,
 * seeded from seed.json beside this file, and answers every path the app calls under /api/.
 * Run: java -cp <classes>:gson.jar fashionserver.StubServer [port]   (0 or none = free port).
 */
package fashionserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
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
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** HTTP plumbing: routing, JSON/query/multipart parsing, the reply envelope and file serving. */
public class StubServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private HttpServer http;
    private ExecutorService pool;
    private int port;
    final Store store = new Store(this);
    final Api api = new Api(store);

    public static void main(String[] args) throws Exception {
        String p = args.length > 0 ? args[0] : System.getProperty("fashionserver.port", "0");
        StubServer s = new StubServer();
        s.start(Integer.parseInt(p.trim()));
        System.out.println("fashionserver listening, base URL " + s.baseUrl());
    }

    /** Binds 127.0.0.1:port (0 = a free port) and returns the bound port. */
    public synchronized int start(int wanted) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), wanted), 0);
        port = http.getAddress().getPort();
        pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "fashionserver"); t.setDaemon(true); return t; });
        http.setExecutor(pool);
        http.createContext("/api/", this::api);
        http.createContext("/files/", this::file);
        http.start();
        return port;
    }

    public synchronized void stop() {
        if (http != null) { http.stop(0); pool.shutdownNow(); http = null; }
    }

    /** "http://127.0.0.1:PORT/api/" — the app's BASE_URL counterpart. */
    public String baseUrl() { return "http://127.0.0.1:" + port + "/api/"; }

    /** Prefix of served image URLs. */
    public String filesUrl() { return "http://127.0.0.1:" + port + "/files/"; }

    /** Last SMS code made for this phone by getPhoneIdentifyCode (null if none was asked for). */
    public String lastSmsCode(String phone) { synchronized (store) { return store.lastSms.get(phone); } }

    static final class Part { String name, filename; byte[] bytes; }

    /** One parsed request: token header, query string, JSON body, multipart parts. */
    static final class Req {
        String path, token, method;
        Map<String, String> query = new LinkedHashMap<>();
        JsonObject body = new JsonObject();
        Map<String, Part> parts = new LinkedHashMap<>();
        int uid; // set for authenticated calls

        JsonElement el(String k) {
            JsonElement e = body.get(k);
            return e == null || e.isJsonNull() ? null : e;
        }
        String str(String k) { JsonElement e = el(k); return e == null ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString(); }
        Integer optInt(String k) { return toInt(k, str(k)); }
        int num(String k) { Integer v = optInt(k); if (v == null) throw new Fail("缺少参数" + k); return v; }
        String q(String k) { return query.get(k); }
        int qnum(String k) { Integer v = toInt(k, q(k)); if (v == null) throw new Fail("缺少参数" + k); return v; }

        static Integer toInt(String k, String s) {
            if (s == null || s.trim().isEmpty()) return null;
            try { return (int) Double.parseDouble(s.trim()); } catch (NumberFormatException e) { throw new Fail("参数" + k + "格式错误"); }
        }
    }

    /** A business failure: HTTP 200 with success false and this msg. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;
        Fail(String msg) { this(msg, 1); }
        Fail(String msg, int code) { super(msg); this.code = code; }
    }

    /** A handler result sent as the whole JSON reply (not wrapped in data). */
    static final class Whole { final Map<String, Object> map; Whole(Map<String, Object> m) { map = m; } }

    static Map<String, Object> envelope(boolean ok, int code, String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("success", ok); m.put("code", code); m.put("msg", msg); m.put("data", data);
        return m;
    }

    private void api(HttpExchange ex) throws IOException {
        try {
            Req r = new Req();
            r.method = ex.getRequestMethod();
            r.path = ex.getRequestURI().getPath().substring("/api/".length());
            r.token = ex.getRequestHeaders().getFirst("token");
            parseForm(ex.getRequestURI().getRawQuery(), r.query);
            byte[] raw = readAll(ex.getRequestBody());
            String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
            if (ct.startsWith("multipart/")) parseMultipart(raw, ct, r.parts);
            else if (raw.length > 0) {
                String s = new String(raw, StandardCharsets.UTF_8).trim();
                if (!s.isEmpty()) {
                    JsonElement e;
                    try { e = JsonParser.parseString(s); } catch (RuntimeException bad) { e = null; }
                    if (e == null || !e.isJsonObject()) { send(ex, 400, envelope(false, 400, "请求格式错误", null)); return; }
                    r.body = e.getAsJsonObject();
                }
            }
            Api.Route route = api.routes.get(r.path);
            if (route == null) { send(ex, 404, envelope(false, 404, "接口不存在: " + r.path, null)); return; }
            if (!route.method.equals(r.method)) { send(ex, 405, envelope(false, 405, "请使用" + route.method, null)); return; }
            Object out;
            try {
                synchronized (store) { out = api.call(route, r); }
            } catch (Fail f) {
                send(ex, 200, envelope(false, f.code, f.getMessage(), null)); return;
            }
            send(ex, 200, out instanceof Whole ? ((Whole) out).map : envelope(true, 0, "操作成功", out));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, envelope(false, 500, "服务器内部错误: " + e, null));
        } finally {
            ex.close();
        }
    }

    private void file(HttpExchange ex) throws IOException {
        try {
            String name = ex.getRequestURI().getPath().substring("/files/".length());
            byte[] b;
            synchronized (store) { b = store.fileBytes(name); }
            if (b == null || !"GET".equals(ex.getRequestMethod())) sendBytes(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            else sendBytes(ex, 200, guessType(name, b), b);
        } finally {
            ex.close();
        }
    }

    static String guessType(String name, byte[] b) {
        if (b.length > 3 && (b[0] & 0xff) == 0x89 && b[1] == 'P') return "image/png";
        if (b.length > 2 && (b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8) return "image/jpeg";
        if (b.length > 3 && b[0] == 'G' && b[1] == 'I' && b[2] == 'F') return "image/gif";
        return name.endsWith(".png") ? "image/png" : "application/octet-stream";
    }

    private static void send(HttpExchange ex, int status, Object json) throws IOException {
        sendBytes(ex, status, "application/json; charset=utf-8", GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
    }

    private static void sendBytes(HttpExchange ex, int status, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
        if (b.length > 0) try (OutputStream o = ex.getResponseBody()) { o.write(b); }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) o.write(buf, 0, n);
        return o.toByteArray();
    }

    static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            try {
                into.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8"), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
            } catch (IOException e) { throw new IllegalStateException(e); }
        }
    }

    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");
    private static final Pattern NAME = Pattern.compile("[; ]name=\"([^\"]*)\"", Pattern.CASE_INSENSITIVE);
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"", Pattern.CASE_INSENSITIVE);

    /** Splits a multipart/form-data body into parts; every part is kept as bytes. */
    static void parseMultipart(byte[] b, String contentType, Map<String, Part> into) {
        Matcher m = BOUNDARY.matcher(contentType);
        if (!m.find()) throw new Fail("multipart缺少boundary");
        byte[] delim = ("--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(b, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < b.length && b[start] == '-' && b[start + 1] == '-') break;
            start += 2; // CRLF after the delimiter
            int headEnd = indexOf(b, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(b, delim, start);
            if (headEnd < 0 || next < 0) break;
            String head = new String(b, start, headEnd - start, StandardCharsets.UTF_8);
            Part p = new Part();
            Matcher n = NAME.matcher(head), f = FILENAME.matcher(head);
            p.name = n.find() ? n.group(1) : "";
            p.filename = f.find() ? f.group(1) : null;
            int end = next - 2; // CRLF before the next delimiter
            p.bytes = java.util.Arrays.copyOfRange(b, headEnd + 4, Math.max(headEnd + 4, end));
            into.put(p.name, p);
            pos = next;
        }
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }
}
