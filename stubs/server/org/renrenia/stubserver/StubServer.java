// Backend stand-in for the app: a small working server with in-memory state (loaded from seed.json), not the real backend.
package org.renrenia.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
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
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

/**
 * The HTTP side: binds 127.0.0.1, parses form and multipart bodies, serves stored files, and hands
 * every request to {@link Backend}, which holds the state. Requests are handled one at a time on
 * the state's lock.
 *
 * <pre>
 * POST /api/app/&lt;name&gt;[/]       the app's endpoints (see Backend)
 * GET  /api/uploads/&lt;path&gt;        stored files (query string ignored)
 * GET  /api/apk/app-N.apk          the update package of GETVERSION
 * POST /tlorderimgvr/&lt;order_id&gt;    VR host: generate the tour
 * GET  /tour/&lt;order_id&gt;            VR host: the tour page
 * </pre>
 */
public class StubServer {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer server;
    private final ExecutorService executor;
    private final Path files;
    private final String seed;
    private volatile Backend backend;

    private StubServer(String seedPath, int port) throws IOException {
        files = Files.createTempDirectory("tianli-stub-");
        seed = new String(Files.readAllBytes(Paths.get(seedPath)), StandardCharsets.UTF_8);
        backend = new Backend(seed, files);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Loads the seed and starts serving on 127.0.0.1:port (0 = any free port). */
    public static StubServer start(String seedPath, int port) {
        try {
            return new StubServer(seedPath, port);
        } catch (IOException e) {
            throw new RuntimeException("stub server failed to start: " + e, e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** Server root for the app's tianli.server setting. */
    public String apiRoot() {
        return "http://127.0.0.1:" + port() + "/api/";
    }

    /** VR host root for the app's tianli.vr setting. */
    public String vrRoot() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** Goes back to the seed's state, so that each test starts from the same data. */
    public void reset() {
        try {
            backend = new Backend(seed, files);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** Stops serving and removes the stored files. */
    public void stop() {
        server.stop(0);
        executor.shutdownNow();
        try (Stream<Path> walk = Files.walk(files)) {
            walk.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        } catch (IOException ignored) {
        }
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StubServer s = start("stubs/server/seed.json", port);
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        System.out.println("api root: " + s.apiRoot());
        System.out.println("vr root:  " + s.vrRoot());
    }

    // ---------------------------------------------------------------- requests

    /** One parsed request: form or multipart text fields, and the uploaded file if any. */
    static class Req {
        String method;
        String path;
        String host;
        final Map<String, String> params = new HashMap<>();
        String fileName;
        byte[] file;

        String p(String name) {
            return params.get(name);
        }
    }

    /** One reply. */
    static class Resp {
        final int code;
        final String type;
        final byte[] body;

        Resp(int code, String type, byte[] body) {
            this.code = code;
            this.type = type;
            this.body = body;
        }

        static Resp json(Object o) {
            return new Resp(200, "application/json; charset=utf-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
        }

        static Resp text(int code, String type, String s) {
            return new Resp(code, type, s.getBytes(StandardCharsets.UTF_8));
        }

        static Resp notFound() {
            return text(404, "text/plain; charset=utf-8", "404 Not Found");
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        Resp resp;
        try {
            Req req = new Req();
            req.method = ex.getRequestMethod();
            req.path = ex.getRequestURI().getRawPath();
            req.host = ex.getRequestHeaders().getFirst("Host");
            if (req.host == null || req.host.isEmpty()) {
                req.host = "127.0.0.1:" + port();
            }
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.toLowerCase().startsWith("multipart/form-data")) {
                parseMultipart(body, boundary(type), req);
            } else {
                parseForm(new String(body, StandardCharsets.UTF_8), req.params);
            }
            resp = route(req);
        } catch (Exception e) {
            e.printStackTrace();
            resp = Resp.text(500, "text/plain; charset=utf-8", "500 " + e);
        }
        ex.getResponseHeaders().set("Content-Type", resp.type);
        ex.sendResponseHeaders(resp.code, resp.body.length == 0 ? -1 : resp.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(resp.body);
        }
    }

    private Resp route(Req req) throws IOException {
        String path = URLDecoder.decode(req.path.replace("+", "%2B"), "UTF-8");
        if (path.startsWith("/api/app/")) {
            String name = path.substring("/api/app/".length());
            if (name.endsWith("/")) {
                name = name.substring(0, name.length() - 1);
            }
            synchronized (backend) {
                return backend.app(name, req);
            }
        }
        if (path.startsWith("/api/uploads/") && req.method.equals("GET")) {
            return serveFile(path.substring("/api/uploads/".length()));
        }
        if (path.startsWith("/api/apk/") && req.method.equals("GET")) {
            synchronized (backend) {
                return backend.apk(path.substring("/api/apk/".length()));
            }
        }
        if (path.startsWith("/tlorderimgvr/")) {
            synchronized (backend) {
                return backend.generateVr(path.substring("/tlorderimgvr/".length()));
            }
        }
        if (path.startsWith("/tour/") && req.method.equals("GET")) {
            synchronized (backend) {
                return backend.tour(path.substring("/tour/".length()), req.host);
            }
        }
        return Resp.notFound();
    }

    private Resp serveFile(String rel) throws IOException {
        Path f = files.resolve(rel).normalize();
        if (!f.startsWith(files) || !Files.isRegularFile(f)) {
            return Resp.notFound();
        }
        return new Resp(200, contentType(rel), Files.readAllBytes(f));
    }

    static String contentType(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".gif")) return "image/gif";
        if (n.endsWith(".webp")) return "image/webp";
        if (n.endsWith(".mp4")) return "video/mp4";
        if (n.endsWith(".mp3")) return "audio/mpeg";
        if (n.endsWith(".apk")) return "application/vnd.android.package-archive";
        return "application/octet-stream";
    }

    // ---------------------------------------------------------------- body parsing

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** application/x-www-form-urlencoded, UTF-8. */
    static void parseForm(String body, Map<String, String> into) throws IOException {
        if (body.isEmpty()) {
            return;
        }
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    private static String boundary(String contentType) {
        Matcher m = Pattern.compile("boundary=(\"?)([^\";]+)\\1").matcher(contentType);
        if (!m.find()) {
            throw new IllegalArgumentException("multipart without boundary");
        }
        return m.group(2).trim();
    }

    private static final Pattern NAME = Pattern.compile(";\\s*name=\"([^\"]*)\"", Pattern.CASE_INSENSITIVE);
    private static final Pattern FILENAME = Pattern.compile(";\\s*filename=\"([^\"]*)\"", Pattern.CASE_INSENSITIVE);

    /**
     * multipart/form-data: text parts go to params, the part with a filename (the one named "file"
     * when there are several) becomes the uploaded file.
     */
    static void parseMultipart(byte[] body, String boundary, Req req) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            if (start + 1 < body.length && body[start] == '\r' && body[start + 1] == '\n') {
                start += 2;
            }
            int next = indexOf(body, delim, start);
            if (next < 0) {
                break;
            }
            int end = next;
            if (end - 2 >= start && body[end - 2] == '\r' && body[end - 1] == '\n') {
                end -= 2;
            }
            int h = indexOf(body, headEnd, start);
            if (h >= 0 && h <= end) {
                String headers = new String(body, start, h - start, StandardCharsets.UTF_8);
                byte[] content = Arrays.copyOfRange(body, h + headEnd.length, Math.max(end, h + headEnd.length));
                Matcher name = NAME.matcher(headers);
                Matcher fileName = FILENAME.matcher(headers);
                String n = name.find() ? name.group(1) : "";
                if (fileName.find()) {
                    if (req.file == null || n.equals("file")) {
                        req.fileName = fileName.group(1);
                        req.file = content;
                    }
                } else {
                    req.params.put(n, new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
