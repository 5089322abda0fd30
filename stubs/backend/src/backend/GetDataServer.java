/*
 * Stand-in for the app's PHP backend, get_data.php, which these machines don't have.
 * It answers the actions the app calls (the query names the action, as Constant spells it),
 * keeps its state in memory, seeded from seed.json in its folder, and serves the seed's
 * placeholder images from images/. Every value in a reply is a string, as the app reads them.
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetDataServer {
    private final File dir;
    private JSONObject settings, users;
    private JSONArray categories, videos, points, transactions;

    public GetDataServer(File dir) {
        this.dir = dir;
    }

    /** Loads the seed and serves on the loopback address; port 0 takes a free one. Returns the port. */
    public int start(int port) throws IOException, JSONException {
        load();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
        return server.getAddress().getPort();
    }

    /** Sets the state back to the seed. */
    public synchronized void load() throws IOException, JSONException {
        JSONObject seed = new JSONObject(new String(Files.readAllBytes(new File(dir, "seed.json").toPath()), StandardCharsets.UTF_8));
        settings = seed.getJSONObject("settings");
        users = seed.getJSONObject("users");
        categories = seed.getJSONArray("categories");
        videos = seed.getJSONArray("videos");
        points = seed.getJSONArray("points");
        transactions = seed.getJSONArray("transactions");
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        int status = 200;
        String type = "application/json";
        byte[] body;
        if (path.endsWith("/get_data.php")) {
            String query = exchange.getRequestURI().getRawQuery();
            query = query == null ? "" : query;
            int eq = query.indexOf('=');
            String action = eq < 0 ? query : query.substring(0, eq);
            String value = eq < 0 ? "" : URLDecoder.decode(query.substring(eq + 1), "UTF-8");
            Map<String, String> form = parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            try {
                body = answer(action, value, form).getBytes(StandardCharsets.UTF_8);
            } catch (JSONException | NumberFormatException e) {
                status = 500;
                body = ("{\"error\":true,\"message\":" + JSONObject.quote(String.valueOf(e)) + "}").getBytes(StandardCharsets.UTF_8);
            }
        } else {
            File image = new File(new File(dir, "images"), new File(path).getName());
            if (image.isFile()) {
                type = "image/png";
                body = Files.readAllBytes(image.toPath());
            } else {
                status = 404;
                body = new byte[0];
            }
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private String answer(String action, String value, Map<String, String> form) throws JSONException {
        String user = form.get("user_id");
        switch (action) {
            case "categories":
                return categories.toString();
            case "apps":
                return select(videos, "category", value, "published", "id", "name", "owners", "image", "size", "url", "points");
            case "myapps":
                return select(videos, "user", value, null,
                        "id", "name", "owners", "description", "image", "size", "url", "points", "status", "downloads");
            case "mypoints":
                return select(points, "user", value, null, "id", "appname", "points", "date");
            case "mytransactions":
                return select(transactions, "user", value, null, "id", "points", "price", "currency", "status", "date");
            case "countpoints":
                return new JSONObject().put("error", false)
                        .put("mypoints", String.valueOf(balance(user)))
                        .put("points", settings.getString("points"))
                        .put("amount", settings.getString("amount"))
                        .put("currency", settings.getString("currency"))
                        .put("minredeem", settings.getString("minredeem")).toString();
            case "claimpoints":
                return claim(user);
            case "uploadapp":
                return upload(form);
            case "updateapp":
                return update(form);
            case "ads":
                return new JSONObject()
                        .put("show_banner_ad", settings.getString("show_banner_ad"))
                        .put("banner_ad_id", settings.getString("banner_ad_id")).toString();
            default:
                return reply(true, "Unknown action " + action);
        }
    }

    /** The rows whose key is value (and whose status is status, when given), with just the fields. */
    private static String select(JSONArray rows, String key, String value, String status, String... fields) throws JSONException {
        JSONArray out = new JSONArray();
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = rows.getJSONObject(i);
            if (row.getString(key).equals(value) && (status == null || status.equals(row.getString("status")))) {
                JSONObject picked = new JSONObject();
                for (String field : fields) {
                    picked.put(field, row.getString(field));
                }
                out.put(picked);
            }
        }
        return out.toString();
    }

    /** What the user has earned, less what the user has claimed. */
    private int balance(String user) throws JSONException {
        return sum(points, user) - sum(transactions, user);
    }

    private static int sum(JSONArray rows, String user) throws JSONException {
        int total = 0;
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = rows.getJSONObject(i);
            if (row.getString("user").equals(user)) {
                total += Integer.parseInt(row.getString("points"));
            }
        }
        return total;
    }

    private String claim(String user) throws JSONException {
        int balance = balance(user);
        int minredeem = Integer.parseInt(settings.getString("minredeem"));
        if (balance < minredeem) {
            return reply(true, "You need at least " + minredeem + " points to claim, you have " + balance);
        }
        String price = new BigDecimal(balance).multiply(new BigDecimal(settings.getString("amount")))
                .divide(new BigDecimal(settings.getString("points")), 2, RoundingMode.HALF_UP)
                .stripTrailingZeros().toPlainString();
        transactions.put(new JSONObject().put("id", String.valueOf(transactions.length() + 1))
                .put("user", user)
                .put("points", String.valueOf(balance))
                .put("price", price)
                .put("currency", settings.getString("currency"))
                .put("status", "pending")
                .put("date", LocalDate.now().toString()));
        return reply(false, "Your claim of " + balance + " points is pending");
    }

    private String upload(Map<String, String> form) throws JSONException {
        String missing = missing(form, "user_id", "name", "packagename", "points", "secondes");
        if (missing != null) {
            return reply(true, "Missing " + missing);
        }
        String user = form.get("user_id");
        videos.put(new JSONObject().put("id", String.valueOf(videos.length() + 1))
                .put("category", "0")
                .put("user", user)
                .put("owners", users.optString(user, "User " + user))
                .put("name", form.get("name"))
                .put("description", "")
                .put("image", settings.getString("new_video_image"))
                .put("size", "0")
                .put("url", form.get("packagename"))
                .put("points", form.get("points"))
                .put("secondes", form.get("secondes"))
                .put("status", "pending")
                .put("downloads", "0"));
        return reply(false, "Your video is uploaded and waits for review");
    }

    private String update(Map<String, String> form) throws JSONException {
        String missing = missing(form, "id", "user_id", "name", "packagename", "points");
        if (missing != null) {
            return reply(true, "Missing " + missing);
        }
        for (int i = 0; i < videos.length(); i++) {
            JSONObject video = videos.getJSONObject(i);
            if (video.getString("id").equals(form.get("id")) && video.getString("user").equals(form.get("user_id"))) {
                video.put("name", form.get("name"))
                        .put("url", form.get("packagename"))
                        .put("points", form.get("points"));
                return reply(false, "Your video is updated");
            }
        }
        return reply(true, "No such video of yours");
    }

    private static String missing(Map<String, String> form, String... names) {
        for (String name : names) {
            if (form.get(name) == null || form.get(name).isEmpty()) {
                return name;
            }
        }
        return null;
    }

    private static String reply(boolean error, String message) throws JSONException {
        return new JSONObject().put("error", error).put("message", message).toString();
    }

    private static Map<String, String> parseForm(String body) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }
}
