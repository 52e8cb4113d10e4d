// Stand-in for the app's Laravel backend (REST API on the JDK HTTP server, Laravel Echo server on netty-socketio).
// Listens on 127.0.0.1 only; state is in memory (see Api). Envelope: {"data": ...} or a 4xx {"error_code","message","errors"}.
package stubs.backend;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOServer;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Backend {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final SocketIOServer echo;
    private final Api api;
    private final int httpPort;

    private Backend(int httpPort, int echoPort) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", httpPort), 0);
        this.httpPort = http.getAddress().getPort();
        api = new Api(this);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        Configuration c = new Configuration();
        c.setHostname("127.0.0.1");
        c.setPort(echoPort);
        c.getSocketConfig().setReuseAddress(true);
        echo = new SocketIOServer(c);
        echo.addEventListener("subscribe", Map.class, (client, data, ack) -> {
            String ch = str(data.get("channel"));
            if (ch != null && api.mayJoin(ch, bearer(data))) client.joinRoom(ch);
        });
        echo.addEventListener("unsubscribe", Map.class, (client, data, ack) -> {
            String ch = str(data.get("channel"));
            if (ch != null) client.leaveRoom(ch);
        });
        try {
            echo.start();
        } catch (RuntimeException e) {
            http.stop(0);
            pool.shutdownNow();
            throw e;
        }
        http.start();
    }

    public static Backend start(int httpPort, int echoPort) {
        try {
            return new Backend(httpPort, echoPort);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
        echo.stop();
    }

    public static void main(String[] args) throws InterruptedException {
        int hp = args.length > 0 ? Integer.parseInt(args[0]) : 8000, ep = args.length > 1 ? Integer.parseInt(args[1]) : 6001;
        Backend b = start(hp, ep);
        Runtime.getRuntime().addShutdownHook(new Thread(b::stop));
        System.out.println("Backend stand-in: REST http://127.0.0.1:" + hp + "/api/ , Echo http://127.0.0.1:" + ep);
        Thread.currentThread().join();
    }

    public String baseUrl() { return "http://127.0.0.1:" + httpPort + "/"; }

    public void reset() { api.reset(); }
    public boolean disableUser(String email) { return api.disable(email); }
    public int emailsSent(int appointmentId) { return api.emailsSent(appointmentId); }
    public String pushToken(String email) { return api.pushToken(email); }
    public boolean subscribed(String room) { return !echo.getRoomOperations(room).getClients().isEmpty(); }

    void emit(String room, String event, Map<String, Object> data) {
        echo.getRoomOperations(room).sendEvent(event, room, data);
    }

    private static String str(Object o) { return o == null ? null : o.toString(); }

    @SuppressWarnings("rawtypes")
    private static String bearer(Map data) {
        Object auth = data.get("auth"), headers = auth instanceof Map ? ((Map) auth).get("headers") : null;
        String h = headers instanceof Map ? str(((Map) headers).get("Authorization")) : null;
        return h != null && h.startsWith("Bearer ") ? h.substring(7).trim() : null;
    }

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        byte[] out;
        String type = "application/json; charset=utf-8";
        try {
            String path = ex.getRequestURI().getPath();
            Req r = new Req(ex);
            if (path.startsWith("/photos/") && ex.getRequestMethod().equals("GET")) {
                out = api.photo(path.substring(8));
                type = "image/jpeg";
            }
            else if (!path.startsWith("/api/")) throw new ApiError(404, null, "Not found.");
            else out = json(Api.m("data", api.call(ex.getRequestMethod(), path.substring(5), r)));
        } catch (ApiError e) {
            status = e.status;
            Map<String, Object> body = Api.m("error_code", e.code, "message", e.getMessage());
            if (e.errors != null) body.put("errors", e.errors);
            out = json(body);
        } catch (Throwable e) {
            status = 500;
            out = json(Api.m("error_code", null, "message", "Server error: " + e));
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static byte[] json(Object o) { return GSON.toJson(o).getBytes(StandardCharsets.UTF_8); }

    static final class ApiError extends RuntimeException {
        final int status;
        final String code;
        final Map<String, List<String>> errors;

        ApiError(int status, String code, String message) { this(status, code, message, null); }

        ApiError(int status, String code, String message, Map<String, List<String>> errors) {
            super(message);
            this.status = status;
            this.code = code;
            this.errors = errors;
        }
    }

    static final class Req {
        final Map<String, String> query = new HashMap<>(), form = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        final String token;

        Req(HttpExchange ex) throws IOException {
            String h = ex.getRequestHeaders().getFirst("Authorization");
            token = h != null && h.startsWith("Bearer ") ? h.substring(7).trim() : null;
            decode(ex.getRequestURI().getRawQuery(), query);
            byte[] body = readAll(ex.getRequestBody());
            String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(ct);
            if (ct.startsWith("multipart/") && b.find()) multipart(body, b.group(1));
            else decode(new String(body, StandardCharsets.UTF_8), form);
        }

        String f(String k) { String v = form.get(k); return v == null ? "" : v.trim(); }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) bo.write(buf, 0, n);
            return bo.toByteArray();
        }

        private static void decode(String s, Map<String, String> into) throws IOException {
            if (s == null || s.isEmpty()) return;
            for (String kv : s.split("&")) {
                int i = kv.indexOf('=');
                String k = i < 0 ? kv : kv.substring(0, i), v = i < 0 ? "" : kv.substring(i + 1);
                into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            }
        }

        private void multipart(byte[] b, String boundary) {
            byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1), sep = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
            Pattern name = Pattern.compile("name=\"([^\"]*)\"");
            for (int pos = indexOf(b, delim, 0); pos >= 0; ) {
                int start = pos + delim.length;
                if (start + 1 < b.length && b[start] == '-' && b[start + 1] == '-') break;
                int hdrEnd = indexOf(b, sep, start), next = hdrEnd < 0 ? -1 : indexOf(b, delim, hdrEnd);
                if (next < 0) break;
                String headers = new String(b, start, hdrEnd - start, StandardCharsets.ISO_8859_1);
                byte[] content = Arrays.copyOfRange(b, hdrEnd + 4, Math.max(hdrEnd + 4, next - 2));
                Matcher m = name.matcher(headers);
                if (m.find()) {
                    if (headers.contains("filename=")) files.put(m.group(1), content);
                    else form.put(m.group(1), new String(content, StandardCharsets.UTF_8));
                }
                pos = next;
            }
        }

        private static int indexOf(byte[] b, byte[] p, int from) {
            outer:
            for (int i = Math.max(0, from); i <= b.length - p.length; i++) {
                for (int j = 0; j < p.length; j++) if (b[i + j] != p[j]) continue outer;
                return i;
            }
            return -1;
        }
    }
}
