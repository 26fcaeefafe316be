// Stand-in for the app's backend: its tables, held in memory and loaded from the seed files at each start.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

class Store {
    private static final String[] TABLES = {"s_city", "city", "users", "postings", "orders", "offers", "work_days",
            "ledger", "packages", "coupons", "complaints"};
    /** A seed string "today", "today-2" or "today+3 09:30:00" becomes that date (plus the rest) at load time. */
    private static final Pattern TODAY = Pattern.compile("today([+-]\\d+)?(.*)", Pattern.DOTALL);

    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    final Map<String, String> codes = new HashMap<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    private int nextId = 1000;

    Store(File dataDir) throws IOException {
        for (String name : TABLES) {
            List<JsonObject> rows = new ArrayList<>();
            File file = new File(dataDir, name + ".json");
            if (file.exists()) {
                try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
                    for (JsonElement e : JsonParser.parseReader(reader).getAsJsonArray()) {
                        rows.add(dated(e.getAsJsonObject()));
                    }
                }
            }
            tables.put(name, rows);
        }
        for (JsonObject user : table("users")) {
            String pic = s(user, "pic");
            if (pic.startsWith("/upload/")) {
                uploads.put(pic.substring(8), placeholder(pic.hashCode()));
            }
        }
    }

    private static JsonObject dated(JsonObject row) {
        for (Map.Entry<String, JsonElement> e : row.entrySet()) {
            JsonElement v = e.getValue();
            if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isString()) {
                Matcher m = TODAY.matcher(v.getAsString());
                if (m.matches()) {
                    long days = m.group(1) == null ? 0 : Long.parseLong(m.group(1));
                    e.setValue(new JsonPrimitive(LocalDate.now().plusDays(days) + m.group(2)));
                }
            }
        }
        return row;
    }

    /** A solid-colour JPEG for a seed user's picture path, so that path can be fetched like an upload. */
    private static byte[] placeholder(int seed) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics g = image.getGraphics();
        g.setColor(new Color(seed & 0x7f7f7f | 0x404040));
        g.fillRect(0, 0, 64, 64);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", out);
        return out.toByteArray();
    }

    List<JsonObject> table(String name) {
        return tables.get(name);
    }

    List<JsonObject> where(String table, String key, String value) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : table(table)) {
            if (s(row, key).equals(value)) {
                rows.add(row);
            }
        }
        return rows;
    }

    JsonObject find(String table, String key, String value) {
        List<JsonObject> rows = where(table, key, value);
        return rows.isEmpty() ? null : rows.get(0);
    }

    JsonObject byId(String table, String id) {
        return find(table, "id", id);
    }

    JsonObject insert(String table, JsonObject row) {
        row.addProperty("id", String.valueOf(nextId++));
        table(table).add(row);
        return row;
    }

    /** {income, expenses} of a user's ledger. */
    int[] account(String userid) {
        int[] sums = new int[2];
        for (JsonObject row : where("ledger", "userid", userid)) {
            sums["1".equals(s(row, "thetype")) ? 0 : 1] += n(row, "num");
        }
        return sums;
    }

    int balance(String userid) {
        int[] sums = account(userid);
        return sums[0] - sums[1];
    }

    void ledger(JsonObject user, String thetype, String appType, String appAccount, String appInfo, int num) {
        JsonObject row = new JsonObject();
        row.addProperty("userid", s(user, "id"));
        row.addProperty("phone", s(user, "phone"));
        row.addProperty("thetype", thetype);
        row.addProperty("app_type", appType);
        row.addProperty("app_account", appAccount);
        row.addProperty("app_info", appInfo);
        row.addProperty("num", num);
        row.addProperty("add_time", now());
        insert("ledger", row);
    }

    /** The user's package whose end date is today or later, or null. */
    JsonObject validPackage(String userid) {
        for (JsonObject pk : where("packages", "userid", userid)) {
            if (s(pk, "e_date").compareTo(today()) >= 0) {
                return pk;
            }
        }
        return null;
    }

    static List<String> csv(String value) {
        return Arrays.asList(value.split(","));
    }

    static String s(JsonObject row, String key) {
        JsonElement v = row == null ? null : row.get(key);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    static int n(JsonObject row, String key) {
        JsonElement v = row == null ? null : row.get(key);
        return v == null || v.isJsonNull() ? 0 : v.getAsInt();
    }

    static String today() {
        return LocalDate.now().toString();
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }
}
