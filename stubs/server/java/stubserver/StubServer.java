// Stand-in for the app's backend server (which can't be had): answers the app's HTTP API on this machine,
// with state held in memory, starting from the seed files in stubs/server/data at each start().
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class StubServer implements HttpHandler {
    private static final String HTML = "text/html; charset=utf-8";
    private static final Map<String, String> PAGES = new HashMap<>();

    static {
        PAGES.put("/api/cardno", page("身份证拍照示例",
                "<p>请上传本人二代身份证的正面（人像面）和反面（国徽面）照片各一张。</p>"
                        + "<ul><li>证件平放，四角完整，不要遮挡或裁切；</li><li>光线均匀，无反光、无阴影，文字和号码清晰可读；</li>"
                        + "<li>请勿上传复印件、翻拍屏幕或经过修图的照片。</li></ul>"
                        + "<p>头像请上传本人正面免冠照片，五官清晰。</p>"));
        PAGES.put("/api/huodong", page("优惠活动",
                "<h4>套餐优惠</h4><ul><li>包月套餐 200 元，有效期 1 个月</li><li>半年套餐 1000 元，有效期 6 个月</li>"
                        + "<li>全年套餐 1800 元，有效期 12 个月</li></ul><p>套餐有效期内发布出工不收取服务费；未购买套餐时每次发布服务费 1 元。</p>"
                        + "<h4>优惠券</h4><p>新用户注册即送优惠券，可在“我的优惠券”中查看。</p>"));
    }

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Store store;
    private final Api api;
    private final HttpServer server;

    private StubServer(int port, File dataDir) throws IOException {
        store = new Store(dataDir);
        api = new Api(store);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this);
        server.start();
    }

    /** Starts a server on 127.0.0.1:port with the seed files of dataDir. */
    public static StubServer start(int port, File dataDir) {
        try {
            return new StubServer(port, dataDir);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void stop() {
        server.stop(0);
    }

    /** The last SMS code made for the phone (printed on the console, as there is no SMS service), or null. */
    public String lastCode(String phone) {
        synchronized (store) {
            return store.codes.get(phone);
        }
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        start(port, new File(args.length > 1 ? args[1] : "stubs/server/data"));
        System.out.println("stubserver: listening on http://127.0.0.1:" + port);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            synchronized (store) {
                if (path.equals("/servlet/Upload")) {
                    reply(exchange, 200, "text/plain; charset=utf-8", upload(exchange));
                } else if (path.startsWith("/upload/") && store.uploads.containsKey(path.substring(8))) {
                    reply(exchange, 200, "image/jpeg", store.uploads.get(path.substring(8)));
                } else if (PAGES.containsKey(path)) {
                    reply(exchange, 200, HTML, PAGES.get(path).getBytes(StandardCharsets.UTF_8));
                } else {
                    Map<String, String> params = query(exchange.getRequestURI().getRawQuery());
                    params.putAll(query(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8)));
                    JsonElement result = api.call(path, params);
                    reply(exchange, result == null ? 404 : 200, "application/json; charset=utf-8",
                            (result == null ? "{\"info\":\"error\"}" : gson.toJson(result)).getBytes(StandardCharsets.UTF_8));
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply(exchange, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private static void reply(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> params = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return params;
    }

    /** Keeps the bytes of the multipart part named "image" and answers its path, or "error". */
    private byte[] upload(HttpExchange exchange) throws IOException {
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        byte[] body = readAll(exchange.getRequestBody());
        int at = type.indexOf("boundary=");
        String boundary = at < 0 ? "" : type.substring(at + 9).split(";")[0].replace("\"", "").trim();
        byte[] end = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1), 0);
        while (!boundary.isEmpty() && start >= 0) {
            int data = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start) + 4;
            int next = data < 4 ? -1 : indexOf(body, end, data);
            if (next < 0) {
                break;
            }
            if (new String(body, start, data - start, StandardCharsets.UTF_8).contains("name=\"image\"")) {
                long name = System.currentTimeMillis();
                while (store.uploads.containsKey(name + ".jpg")) {
                    name++;
                }
                store.uploads.put(name + ".jpg", Arrays.copyOfRange(body, data, next));
                return ("/upload/" + name + ".jpg").getBytes(StandardCharsets.UTF_8);
            }
            start = next + 2;
        }
        return "error".getBytes(StandardCharsets.UTF_8);
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        for (int i = from; i <= data.length - part.length; i++) {
            int j = 0;
            while (j < part.length && data[i + j] == part[j]) {
                j++;
            }
            if (j == part.length) {
                return i;
            }
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int read; (read = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, read);
        }
        return out.toByteArray();
    }

    private static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + title + "</title></head><body><h3>" + title + "</h3>" + body + "</body></html>";
    }
}
