package standin.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.velviria.alg.huangli.core.HuangLi;
import com.velviria.alg.huangli.core.HuangLiFactory;
import com.velviria.alg.lunar.Lunar;
import com.velviria.alg.lunar.LunarCalendarUtils;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

/**
 * Stand-in for the app's servers (not part of the app, and not compiled into it): a small HTTP server on this machine
 * that answers the paths the app calls, in the shapes its parsers read. All the app's hosts are pointed at it through
 * the almanac.host setting (support.HostResolver). What the app sends it keeps while it runs and answers from: person
 * records, lots drawn, festival subscriptions, the shop's user goods, wishes and orders, pay orders (a payment never
 * completes here, so no order is paid), the person archive, registered accounts. Content only a real server holds
 * comes from standin-server.json beside it, looked up by what the request asks for; a BaZi chart and 择日's days are
 * worked out with the app's own lunar calendar (com.velviria.alg). Answers that the app decrypts with a key it does not
 * hold get an error answer, those it decrypts with a key its code holds are encrypted with it; a path it does not know
 * gets 404. Pictures are one solid-colour PNG, sounds one short knock; web pages come from the data file.
 * <p>
 * StartApp starts it for the README's start command; by hand: {@code java -cp <test classpath> standin.server.StandInServer [port]},
 * then {@code prop almanac.host localhost:PORT} in a drive script.
 */
public class StandInServer {

    private static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGM40WUDAAOsAY8nqGxbAAAAAElFTkSuQmCC");
    private static final Gson GSON = new Gson();
    private static final byte[] KNOCK = knock();

    /** An answer: status and JSON body. */
    private static final class Reply {
        final int status;
        final String body;

        Reply(int status, String body) {
            this.status = status;
            this.body = body;
        }
    }

    /** A request: method, path and its query and form parameters. */
    private static final class Request {
        final String method;
        final String path;
        final Map<String, String> params = new HashMap<>();

        Request(HttpExchange exchange) throws IOException {
            method = exchange.getRequestMethod();
            path = exchange.getRequestURI().getPath();
            read(exchange.getRequestURI().getRawQuery());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type == null || type.startsWith("application/x-www-form-urlencoded")) {
                read(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            }
        }

        private void read(String form) {
            if (form == null || form.isEmpty()) {
                return;
            }
            for (String pair : form.split("&")) {
                String[] kv = pair.split("=", 2);
                params.put(decode(kv[0]), kv.length > 1 ? decode(kv[1]) : "");
            }
        }

        String get(String name) {
            String value = params.get(name);
            return value == null ? "" : value;
        }

        int number(String name, int fallback) {
            try {
                return Integer.parseInt(get(name));
            } catch (NumberFormatException e) {
                return fallback;
            }
        }
    }

    private interface Handler {
        Reply answer(Request request);
    }

    private final HttpServer server;
    private final JsonObject data;
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private final AtomicInteger ids = new AtomicInteger(100);
    private final List<JsonObject> records = new ArrayList<>();
    private final List<JsonObject> lots = new ArrayList<>();
    private final List<JsonObject> subscriptions = new ArrayList<>();
    private final List<JsonObject> userGoods = new ArrayList<>();
    private final List<JsonObject> shopOrders = new ArrayList<>();
    private final List<JsonObject> payOrders = new ArrayList<>();
    private final List<JsonObject> archives = new ArrayList<>();
    private final List<String> accounts = new ArrayList<>();
    private final JsonArray adviceOrders;

    private StandInServer(int port) throws IOException {
        try (InputStream in = StandInServer.class.getResourceAsStream("standin-server.json")) {
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        adviceOrders = data.getAsJsonArray("adviceOrders").deepCopy();
        routes();
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.setExecutor(Executors.newFixedThreadPool(4, task -> {
            Thread thread = new Thread(task, "stand-in server");
            thread.setDaemon(true);
            return thread;
        }));
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the server on loopback at the port given (0: any free port). */
    public static StandInServer start(int port) throws IOException {
        return new StandInServer(port);
    }

    /** host:port, as almanac.host takes it. */
    public String address() {
        return "localhost:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Stand-in server at " + server.address() + " (almanac.host " + server.address() + ")");
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            Request request = new Request(exchange);
            if (request.path.startsWith("/img/") || request.path.startsWith("/image/")) {
                byte[] png = picture(request.path);
                exchange.getResponseHeaders().add("Content-Type", "image/png");
                exchange.sendResponseHeaders(200, png.length);
                exchange.getResponseBody().write(png);
                return;
            }
            if (request.path.startsWith("/sound/")) {
                exchange.getResponseHeaders().add("Content-Type", "audio/wav");
                exchange.sendResponseHeaders(200, KNOCK.length);
                exchange.getResponseBody().write(KNOCK);
                return;
            }
            // Web pages (a course's introduction) are the data file's, by name.
            JsonElement page = request.path.startsWith("/page/") ? section("pages").get(request.path.substring("/page/".length())) : null;
            if (page != null) {
                byte[] html = page.getAsString().getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().add("Content-Type", "text/html; charset=utf-8");
                exchange.sendResponseHeaders(200, html.length);
                exchange.getResponseBody().write(html);
                return;
            }
            Handler handler = routes.get(request.path);
            if (handler == null) {
                for (Map.Entry<String, Handler> route : routes.entrySet()) {
                    if (route.getKey().endsWith("/") && request.path.startsWith(route.getKey())) {
                        handler = route.getValue();
                    }
                }
            }
            // The talisman server's paths are hidden in the app's code: a request that names a talisman asks how many have
            // requested it; one that carries the signed records and the user's id is the signature of a held talisman, which
            // it takes (a pay order carries content but no user id, and goes unanswered).
            if (handler == null && request.params.containsKey("amulet_name")) {
                handler = this::buyCount;
            } else if (handler == null && request.params.containsKey("content") && request.params.containsKey("user_id")) {
                handler = signed -> ok(object("code", 1));
            }
            if (handler == null) {
                System.err.println("Stand-in server: no answer for " + request.method + " " + request.path);
            }
            Reply reply = handler != null ? handler.answer(request) : new Reply(404, "");
            // Pictures, sounds and pages are named by path in the data; they are served here.
            byte[] body = reply.body.replaceAll("\"/(img|sound|page)/", "\"http://" + address() + "/$1/").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(reply.status, body.length == 0 ? -1 : body.length);
            if (body.length > 0) {
                exchange.getResponseBody().write(body);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            exchange.sendResponseHeaders(500, -1);
        } finally {
            exchange.close();
        }
    }

    /**
     * A picture in PNG's colour: a year's holiday picture at a phone page's size (720 x 1280 px), as the holiday page shows
     * it whole; one whose name ends in its size (-441x851.png) at that size; any other 1 x 1.
     */
    private static byte[] picture(String path) throws IOException {
        Matcher size = Pattern.compile("-(\\d+)x(\\d+)\\.png$").matcher(path.startsWith("/img/holiday") ? "-720x1280.png" : path);
        if (!size.find()) {
            return PNG;
        }
        int width = Integer.parseInt(size.group(1));
        int height = Integer.parseInt(size.group(2));
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        int[] pixels = new int[width * height];
        Arrays.fill(pixels, 0xC88A3C);
        image.setRGB(0, 0, width, height, pixels, 0, width);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    /** A sound: a tenth of a second of a knock, an 800 Hz tone dying away, as an 8 kHz 8-bit mono WAV. */
    private static byte[] knock() {
        int samples = 800;
        ByteBuffer wav = ByteBuffer.allocate(44 + samples).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes()).putInt(36 + samples).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8).put("data".getBytes()).putInt(samples);
        for (int i = 0; i < samples; i++) {
            wav.put((byte) (128 + 100 * Math.exp(-i / 150.0) * Math.sin(2 * Math.PI * 800 * i / 8000)));
        }
        return wav.array();
    }

    // ---- answers

    private static Reply ok(Object body) {
        return new Reply(200, body instanceof String ? (String) body : GSON.toJson(body));
    }

    /** The BaseBean shape: {code, msg, data}. */
    private static Reply base(Object data) {
        JsonObject body = new JsonObject();
        body.addProperty("code", 200);
        body.addProperty("msg", "ok");
        body.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        return ok(body);
    }

    private static Reply error(int status, String msg) {
        JsonObject body = new JsonObject();
        body.addProperty("code", status);
        body.addProperty("msg", msg);
        return new Reply(status, GSON.toJson(body));
    }

    private static Reply notFound() {
        return error(404, "没有找到");
    }

    /** What the code would decrypt with a key it does not hold. */
    private static Reply noKey(Request request) {
        return error(400, "无法解密");
    }

    private JsonObject section(String name) {
        return data.getAsJsonObject(name);
    }

    private static JsonObject object(Object... keysAndValues) {
        JsonObject object = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            Object value = keysAndValues[i + 1];
            object.add((String) keysAndValues[i], value instanceof JsonElement ? (JsonElement) value : GSON.toJsonTree(value));
        }
        return object;
    }

    private static JsonObject copy(JsonElement element) {
        return element.getAsJsonObject().deepCopy();
    }

    private static String text(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static LocalDate today() {
        return LocalDate.now(ZONE);
    }

    private static String now() {
        return LocalDateTime.now(ZONE).withNano(0).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    private static List<JsonObject> page(List<JsonObject> list, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        return from >= list.size() ? new ArrayList<>() : new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }

    // ---- paths

    private void routes() {
        // Content by what the request names: a parameter, or the rest of the path (key "path").
        for (Map.Entry<String, JsonElement> entry : section("lookups").entrySet()) {
            JsonObject lookup = entry.getValue().getAsJsonObject();
            String prefix = entry.getKey();
            routes.put(prefix, request -> {
                String key = "path".equals(text(lookup, "by")) ? request.path.substring(prefix.length()) : request.get(text(lookup, "by"));
                JsonElement found = lookup.getAsJsonObject("answers").get(key);
                if (found == null) {
                    return "base".equals(text(lookup, "wrap")) ? notFound() : new Reply(404, "");
                }
                return "base".equals(text(lookup, "wrap")) ? base(found) : ok(found);
            });
        }
        // Content the request asks nothing of (beyond its channel and version).
        for (Map.Entry<String, JsonElement> entry : section("fixed").entrySet()) {
            routes.put(entry.getKey(), request -> ok(entry.getValue()));
        }
        weather();
        routes.put("/v3/life/driving_restriction.json", request -> {
            JsonObject city = city(request.get("location"));
            if (city == null || !city.has("restriction")) {
                return cityNotFound();
            }
            JsonObject restriction = copy(city.get("restriction"));
            JsonArray limits = restriction.getAsJsonArray("limits");
            for (int i = 0; i < limits.size(); i++) {
                limits.get(i).getAsJsonObject().addProperty("date", today().plusDays(i).toString());
            }
            return ok(object("data", List.of(object("location", object("name", text(city, "name")), "restriction", restriction))));
        });
        dreams();
        routes.put("/algorithm/v1/xingzuoyunshi", this::horoscope);
        lots();
        festivals();
        routes.put("/holidaydatanew", request -> {
            JsonElement years = section("holidays").get(request.get("region"));
            return ok(object("msg", "ok", "data", years != null ? years : new JsonArray()));
        });
        // The holiday table, a line a day (yyyyMMdd, 1 off or 0 a working day, the name), by language.
        routes.put("/api/v3/festivals/holiday.json", request -> {
            JsonElement table = section("holidayTables").get(request.get("lang"));
            return ok(table != null ? table : object("last_time", 0, "list", new JsonArray()));
        });
        // Today's luck picture is made for a paid order, and a payment never completes here.
        routes.put("/fees/luck/image", request -> error(402, "未支付"));
        routes.put("/calravio-ad/ad", request -> {
            JsonElement blocks = section("adPages").get(request.get("page_id"));
            return ok(object("data", blocks != null ? blocks : new JsonArray()));
        });
        routes.put("/calravio-ad/modal", request -> {
            JsonElement list = section("modals").get(request.get("timing"));
            return ok(object("code", 200, "msg", "ok", "data", object("click_intercept", 0, "list", list != null ? list : new JsonArray())));
        });
        routes.put("/app_component/widget/block", request -> {
            JsonElement groups = section("widgets").get(request.get("sign"));
            return base(groups != null ? groups : new JsonArray());
        });
        routes.put("/app_component/widget/one", request -> {
            for (Map.Entry<String, JsonElement> groups : section("widgets").entrySet()) {
                for (JsonElement group : groups.getValue().getAsJsonArray()) {
                    for (JsonElement row : group.getAsJsonObject().getAsJsonArray("list")) {
                        for (JsonElement widget : row.getAsJsonArray()) {
                            if (text(widget.getAsJsonObject(), "sign").equals(request.get("sign"))) {
                                return base(widget);
                            }
                        }
                    }
                }
            }
            return notFound();
        });
        routes.put("/luopan/pic", request -> {
            JsonArray all = data.getAsJsonArray("compasses");
            JsonArray asked = new JsonArray();
            for (JsonElement compass : all) {
                if ("1".equals(request.get("is_need_all")) || text(compass.getAsJsonObject(), "type").equals(request.get("type"))) {
                    asked.add(compass);
                }
            }
            return base(asked);
        });
        routes.put("/app/football/schedule", request -> {
            LocalDate day;
            try {
                day = LocalDate.parse(request.get("date"));
            } catch (RuntimeException e) {
                return error(400, "日期不对");
            }
            // A weekday's matches, each kicking off on the day asked at its time.
            JsonElement matches = section("football").get(String.valueOf(day.getDayOfWeek().getValue()));
            JsonArray list = new JsonArray();
            if (matches != null) {
                for (JsonElement match : matches.getAsJsonArray()) {
                    JsonObject m = copy(match);
                    m.addProperty("matchTime", day + " " + text(m, "matchTime"));
                    list.add(m);
                }
            }
            return ok(list);
        });
        routes.put("/algorithm/v2/tongsheng/paipan", this::tongSheng);
        // BaZi readings by the person's chart; 择日's lucky days by matter and range, and a day's hexagram.
        routes.put("/algorithm/v1/bazi/paipan", this::paipan);
        routes.put("/algorithm/v2/bazi/jingpipaipan", this::chart);
        routes.put("/algorithm/v1/zeri", request -> luckyDays(request, request.get("name"), "start_time", "end_time", 1));
        routes.put("/api/v3/choice.json", request -> luckyDays(request, request.get("choice"), "start", "end", 1000));
        routes.put("/api/v3/choice/advice.json", this::hexagram);
        routes.put("/zxcs/v1/order", request -> {
            int size = Math.max(1, request.number("per_page", 10));
            List<JsonObject> all = new ArrayList<>();
            adviceOrders.forEach(order -> all.add(order.getAsJsonObject()));
            return ok(object("code", 200, "data", object("last_page", Math.max(1, (all.size() + size - 1) / size),
                    "data", page(all, request.number("current_page", 1), size))));
        });
        routes.put("/zxcs/v1/delete_order/", request -> {
            String id = request.path.substring("/zxcs/v1/delete_order/".length());
            for (int i = 0; i < adviceOrders.size(); i++) {
                if (text(adviceOrders.get(i).getAsJsonObject(), "orderId").equals(id)) {
                    adviceOrders.remove(i);
                    return ok(object("code", 200));
                }
            }
            return notFound();
        });
        records();
        orders();
        shop();
        account();
        // Answers the code decrypts with a key it does not hold.
        for (String path : new String[]{"/algorithm/v1/newyunshi", "/algorithm/v1/bazi/yunshi",
                "/luopan/smart/disk", "/auth/user/password"}) {
            routes.put(path, StandInServer::noKey);
        }
    }

    // ---- weather, by city

    private JsonObject city(String location) {
        for (JsonElement city : data.getAsJsonArray("cities")) {
            JsonObject c = city.getAsJsonObject();
            if (!location.isEmpty() && (text(c, "name").equals(location) || text(c, "id").equals(location))) {
                return c;
            }
        }
        return null;
    }

    /** The weather API's own answer to a place it does not know. */
    private static Reply cityNotFound() {
        return new Reply(404, "{\"status\":\"The location can not be found.\",\"status_code\":\"AP010010\"}");
    }

    private interface CityPart {
        JsonObject of(JsonObject city, Request request);
    }

    private void weatherPath(String name, CityPart part) {
        routes.put("/app_component/weather/" + name, request -> {
            JsonObject city = city(request.get("location"));
            if (city == null) {
                return cityNotFound();
            }
            JsonObject result = part.of(city, request);
            result.add("location", object("id", text(city, "id"), "name", text(city, "name"), "path", text(city, "path")));
            return ok(object("data", List.of(result)));
        });
    }

    private void weather() {
        String updated = "T08:00:00+08:00";
        weatherPath("now", (city, request) -> object("now", city.get("now"), "last_update", today() + updated));
        weatherPath("daily", (city, request) -> {
            // The first day given is yesterday's; the days after it run from today.
            JsonArray days = city.getAsJsonArray("daily");
            JsonArray daily = new JsonArray();
            for (int i = 1; i < days.size() && i <= request.number("days", days.size()); i++) {
                JsonObject day = copy(days.get(i));
                day.addProperty("date", today().plusDays(i - 1).toString());
                daily.add(day);
            }
            JsonObject yesterday = copy(days.get(0));
            yesterday.addProperty("date", today().minusDays(1).toString());
            return object("daily", daily, "yesterday", yesterday, "last_update", today() + updated);
        });
        weatherPath("hourly", (city, request) -> {
            JsonArray hours = city.getAsJsonArray("hourly");
            JsonArray hourly = new JsonArray();
            LocalDateTime hour = LocalDateTime.now(ZONE).truncatedTo(ChronoUnit.HOURS);
            for (int i = 0; i < request.number("hours", 24); i++) {
                JsonObject at = copy(hours.get(i % hours.size()));
                at.addProperty("time", hour.plusHours(i) + ":00+08:00");
                hourly.add(at);
            }
            return object("hourly", hourly);
        });
        weatherPath("air/now", (city, request) -> object("air", object("city", city.get("air")), "last_update", today() + updated));
        weatherPath("suggestion", (city, request) -> object("suggestion", city.get("suggestion"), "last_update", today() + updated));
        weatherPath("alarm", (city, request) -> object("alarms", city.get("alarms")));
        weatherPath("geo/sun", (city, request) -> {
            JsonObject sun = copy(city.get("sun"));
            sun.addProperty("date", today().toString());
            return object("sun", List.of(sun));
        });
        routes.put("/app_component/weather/geo/moon", request -> {
            JsonObject city = city(request.get("location"));
            if (city == null) {
                return cityNotFound();
            }
            JsonObject moon = copy(city.get("moon"));
            moon.addProperty("date", today().toString());
            return ok(object("results", List.of(object("moon", List.of(moon)))));
        });
        routes.put("/app_component/weather/location/search", request -> {
            JsonArray found = new JsonArray();
            for (JsonElement city : data.getAsJsonArray("cities")) {
                JsonObject c = city.getAsJsonObject();
                if (!request.get("q").isEmpty() && (text(c, "name").contains(request.get("q")) || text(c, "path").contains(request.get("q")))) {
                    found.add(object("id", text(c, "id"), "name", text(c, "name"), "path", text(c, "path")));
                }
            }
            return ok(object("data", found));
        });
    }

    // ---- dreams, by keyword and id

    private void dreams() {
        routes.put("/algorithm/tool/jiemeng/search", request -> {
            String title = request.get("title");
            JsonArray found = new JsonArray();
            for (JsonElement dream : data.getAsJsonArray("dreams")) {
                JsonObject d = dream.getAsJsonObject();
                if (!title.isEmpty() && (text(d, "keyword").contains(title) || text(d, "category").equals(title))) {
                    found.add(object("id", text(d, "id"), "keyword", text(d, "keyword"), "category", text(d, "category")));
                }
            }
            return base(found);
        });
        routes.put("/algorithm/tool/jiemeng/info", request -> {
            for (JsonElement dream : data.getAsJsonArray("dreams")) {
                if (text(dream.getAsJsonObject(), "id").equals(request.get("id"))) {
                    return base(dream);
                }
            }
            return notFound();
        });
    }

    // ---- horoscope, by sign and date

    private Reply horoscope(Request request) {
        JsonElement readings = section("horoscope").get(request.get("constellation"));
        LocalDate day;
        try {
            day = LocalDate.parse(request.get("yunshiTime").split(" ")[0]);
        } catch (RuntimeException e) {
            return error(400, "日期不对");
        }
        JsonObject inner = new JsonObject();
        inner.addProperty("code", 200);
        inner.addProperty("msg", readings == null ? "没有这个星座" : "ok");
        if (readings != null) {
            // A sign's readings take turns by the day asked.
            JsonArray list = readings.getAsJsonArray();
            JsonObject reading = copy(list.get((int) (day.toEpochDay() % list.size())));
            reading.addProperty("xingzuoTime", day.toString());
            inner.add("data", object("todayYunShi", reading));
        }
        return base(inner);
    }

    // ---- lots: temples, lots by number, lots drawn

    private JsonObject lot(String type, String number) {
        JsonObject temple = section("lots").getAsJsonObject(type);
        return temple == null || !temple.has(number) ? null : temple.getAsJsonObject(number);
    }

    private String templeName(String type) {
        for (JsonElement group : section("fixed").getAsJsonObject("/garratix/list").getAsJsonObject("data").getAsJsonArray("lao")) {
            for (JsonElement temple : group.getAsJsonObject().getAsJsonArray("list")) {
                if (text(temple.getAsJsonObject(), "product_id").equals(type)) {
                    return text(temple.getAsJsonObject(), "biao_ti");
                }
            }
        }
        return "";
    }

    private void lots() {
        routes.put("/garratix/detail", request -> {
            JsonObject lot = lot(request.get("product_id"), request.get("draw"));
            if (lot == null) {
                return notFound();
            }
            JsonObject detail = copy(lot.get("detail"));
            detail.addProperty("num", request.get("draw"));
            detail.addProperty("type", request.get("product_id"));
            return base(detail);
        });
        // 解签 of the hundred lots: lot n takes the data's verses in turn, and its grade gives the reading for the matter
        // asked (type) and the advice; the master reads the verse.
        routes.put("/algorithm/v1/gylq", request -> {
            JsonObject readings = section("lotReadings");
            JsonArray verses = readings.getAsJsonArray("verses");
            JsonElement matter = readings.getAsJsonObject("types").get(request.get("type"));
            int number = request.number("qian", 0);
            if (matter == null || number < 1 || number > 100) {
                return notFound();
            }
            JsonObject verse = verses.get((number - 1) % verses.size()).getAsJsonObject();
            int grade = verse.get("grade").getAsInt();
            JsonObject advice = readings.getAsJsonArray("grades").get(grade).getAsJsonObject();
            return base(object("oneself", object(
                            "qianwen", object("title", "第" + number + "签:" + text(advice, "name"), "lists", List.of(text(verse, "verse"))),
                            "jieqian", object("title", "解签", "lists", List.of(matter.getAsJsonArray().get(grade).getAsString())),
                            "fanshizuoshi", object("title", "凡事作事", "lists", List.of(text(advice, "advice")))),
                    "master", object("title", "大师解签", "dec", text(verse, "meaning"))));
        });
        routes.put("/qianwen/record", request -> {
            synchronized (lots) {
                lots.add(0, object("id", String.valueOf(ids.incrementAndGet()), "num", request.number("num", 0), "type", request.get("type"),
                        "status", "1", "created_at", now(), "updated_at", now()));
            }
            return base(new JsonObject());
        });
        routes.put("/qianwen/list", request -> {
            int size = Math.max(1, request.number("size", 10));
            int current = Math.max(1, request.number("page", 1));
            List<JsonObject> list = new ArrayList<>();
            synchronized (lots) {
                for (JsonObject drawn : page(lots, current, size)) {
                    JsonObject item = drawn.deepCopy();
                    item.addProperty("type_value", templeName(text(drawn, "type")));
                    JsonObject lot = lot(text(drawn, "type"), text(drawn, "num"));
                    if (lot != null) {
                        item.add("msg", lot.get("msg"));
                    }
                    list.add(item);
                }
                int pages = (lots.size() + size - 1) / size;
                return base(object("pager", object("current_page", current, "total_page", pages, "page_size", size, "total_count", lots.size()),
                        "list", list));
            }
        });
    }

    // ---- festivals: recommendations, pictures, subscriptions

    private void festivals() {
        routes.put("/fees/festival/day/recommend", request -> {
            JsonElement festivals = section("recommendFestivals").get(request.get("region"));
            JsonArray list = new JsonArray();
            if (festivals != null) {
                // Each festival on its next date from today, nearest first.
                List<JsonObject> next = new ArrayList<>();
                for (JsonElement festival : festivals.getAsJsonArray()) {
                    JsonObject f = copy(festival);
                    LocalDate day = LocalDate.parse(today().getYear() + "-" + text(f, "date"));
                    if (day.isBefore(today())) {
                        day = day.plusYears(1);
                    }
                    f.remove("date");
                    f.addProperty("time", String.valueOf(day.atStartOfDay(ZONE).toEpochSecond()));
                    f.addProperty("day", day.getMonthValue() + "月" + day.getDayOfMonth() + "日");
                    f.addProperty("week", "星期" + "一二三四五六日".charAt(day.getDayOfWeek().getValue() - 1));
                    f.addProperty("countdown", (int) ChronoUnit.DAYS.between(today(), day));
                    next.add(f);
                }
                next.sort((a, b) -> Integer.compare(a.get("countdown").getAsInt(), b.get("countdown").getAsInt()));
                next.get(0).addProperty("is_closest", 1);
                next.forEach(list::add);
            }
            return ok(object("msg", "ok", "data", list));
        });
        routes.put("/fees/festival/day/all", request -> {
            JsonElement pictures = section("festivalPictures").get(request.get("region"));
            return base(pictures != null ? pictures : new JsonArray());
        });
        routes.put("/fees/festival/day/calendar", request -> {
            // The region's days (month-day) this year and next, in seconds at noon: the same day in the phone's zone.
            JsonObject days = section("calendarDays").getAsJsonObject(request.get("region"));
            JsonArray marked = new JsonArray();
            JsonArray school = new JsonArray();
            for (int year = today().getYear(); days != null && year <= today().getYear() + 1; year++) {
                for (JsonElement day : days.getAsJsonArray("default")) {
                    JsonObject d = copy(day);
                    d.addProperty("time", noon(year + "-" + text(d, "date")));
                    d.remove("date");
                    marked.add(d);
                }
                for (JsonElement day : days.getAsJsonArray("school")) {
                    school.add(noon(year + "-" + day.getAsString()));
                }
            }
            return base(object("default", marked, "school", school));
        });
        routes.put("/fees/festival/day/list", request -> {
            JsonArray list = new JsonArray();
            // A day comes as the last second of its date on the phone (the almanac's days end at 23:59:59), so the whole days
            // from now to it are those between the phone's today and that date, in any zone (counted from Beijing's
            // midnight, a phone west of Beijing got one day more: its 23:59:59 falls in Beijing's next day)
            long now = Instant.now().getEpochSecond();
            synchronized (subscriptions) {
                for (JsonObject subscription : subscriptions) {
                    if (text(subscription, "user_center_id").equals(request.get("user_center_id"))) {
                        JsonObject item = subscription.deepCopy();
                        item.addProperty("diff", String.valueOf(Math.abs(Math.floorDiv(Long.parseLong(text(item, "day")) - now, 86400))));
                        list.add(item);
                    }
                }
            }
            return base(list);
        });
        routes.put("/fees/festival/day/add", request -> {
            JsonObject subscription = object("id", ids.incrementAndGet(), "user_center_id", request.get("user_center_id"),
                    "type", request.get("type"), "festival", request.get("festival"), "day", seconds(request.get("day")),
                    "map_id", request.get("map_id"), "created_at", now(), "updated_at", now());
            synchronized (subscriptions) {
                subscriptions.add(subscription);
            }
            return base(subscription);
        });
        routes.put("/fees/festival/day/cancel", request -> {
            synchronized (subscriptions) {
                for (JsonObject subscription : subscriptions) {
                    if (text(subscription, "user_center_id").equals(request.get("user_center_id")) && text(subscription, "day").equals(seconds(request.get("day")))
                            && text(subscription, "type").equals(request.get("type")) && text(subscription, "map_id").equals(request.get("map_id"))) {
                        subscriptions.remove(subscription);
                        return base(subscription);
                    }
                }
            }
            return notFound();
        });
    }

    private static String noon(String day) {
        return String.valueOf(LocalDate.parse(day).atTime(12, 0).atZone(ZONE).toEpochSecond());
    }

    /** A day is kept in seconds; the note module sends it in milliseconds. */
    private static String seconds(String day) {
        try {
            long time = Long.parseLong(day);
            return String.valueOf(time > 100_000_000_000L ? time / 1000 : time);
        } catch (NumberFormatException e) {
            return day;
        }
    }

    // ---- 同生, by birth year

    private Reply tongSheng(Request request) {
        String birthday = request.get("birthday");
        if (birthday.length() < 8) {
            return error(400, "生日不对");
        }
        int year = Integer.parseInt(birthday.substring(0, 4));
        // The animal's year starts at 立春, about 4 February.
        int animalYear = Integer.parseInt(birthday.substring(4, 8)) < 204 ? year - 1 : year;
        String animal = String.valueOf("鼠牛虎兔龙蛇马羊猴鸡狗猪".charAt(Math.floorMod(animalYear - 4, 12)));
        JsonElement reading = section("tongSheng").get(animal);
        if (reading == null) {
            return notFound();
        }
        JsonObject answer = copy(reading);
        answer.add("selfInfo", object("name", request.get("name"), "gender", request.get("gender"), "shengXiao", animal,
                "solarText", year + "年" + Integer.parseInt(birthday.substring(4, 6)) + "月" + Integer.parseInt(birthday.substring(6, 8)) + "日"));
        // The year asked, worked out with the app's almanac: 春耕's gods at 立春, then each month from its 节 to the next, day by day.
        int me = "鼠牛虎兔龙蛇马羊猴鸡狗猪".indexOf(animal);
        int asked = request.number("year", today().getYear());
        JsonObject days = section("tongShengDays");
        HuangLiFactory almanac = HuangLiFactory.create(0, null);
        answer.getAsJsonObject("nianSui").getAsJsonObject("chunGeng").add("fangWei", directions(almanac.getHuangLi(Lunar.getSolarTermCalendar(asked, 2), null)));
        JsonArray months = new JsonArray();
        for (int k = 0; k < 12; k++) {
            LocalDate first = date(Lunar.getSolarTermCalendar(asked + (k + 1) / 12, (2 * k + 2) % 24));
            LocalDate next = date(Lunar.getSolarTermCalendar(asked + (k + 2) / 12, (2 * k + 4) % 24));
            HuangLi month = almanac.getHuangLi(calendar(first.plusDays(1)), null);
            int branch = month.cyclicalMonth % 12;
            JsonArray helpers = new JsonArray();
            helpers.add("本月贵人：属" + Lunar.getAnimal((13 - branch) % 12) + "、属" + Lunar.getAnimal((branch + 4) % 12) + "、属" + Lunar.getAnimal((branch + 8) % 12));
            JsonArray list = new JsonArray();
            for (LocalDate d = first; d.isBefore(next); d = d.plusDays(1)) {
                HuangLi day = almanac.getHuangLi(calendar(d), null);
                JsonObject luck = days.getAsJsonObject("relations").getAsJsonObject(relation(day.cyclicalDay % 12, me));
                JsonArray yiJi = days.getAsJsonArray("yiJi").get(day.jianchu).getAsJsonArray();
                JsonArray hours = new JsonArray();
                for (int h = 0; h < 12; h++) {
                    if (day.shichenxiongji[h] > 0) {
                        hours.add(HOURS[h]);
                    }
                }
                list.add(object("title", d.getMonthValue() + "月" + d.getDayOfMonth() + "日 " + Lunar.getCyclicalString(day.cyclicalDay) + "日",
                        "jiXiong", luck.get("jiXiong"), "yiZuo", yiJi.get(0), "jiZuo", yiJi.get(1), "jiShi", hours, "fangWei", directions(day),
                        "jianYi", luck.get("day")));
            }
            LocalDate last = next.minusDays(1);
            months.add(object("title", Lunar.getJieQiString((2 * k + 2) % 24) + "#" + first.getMonthValue() + "月" + first.getDayOfMonth() + "日至"
                            + last.getMonthValue() + "月" + last.getDayOfMonth() + "日",
                    "bianHua", object("title", Lunar.getCyclicalString(month.cyclicalMonth) + "月", "dec",
                            days.getAsJsonObject("relations").getAsJsonObject(relation(branch, me)).get("month")),
                    "guiRen", object("title", "贵人", "dec", helpers), "yueYun", object("title", "月运", "dec", list)));
        }
        answer.getAsJsonObject("riYueTongHui").add("dec", months);
        return ok(answer);
    }

    private static final String[] HOURS = "子时 丑时 寅时 卯时 辰时 巳时 午时 未时 申时 酉时 戌时 亥时".split(" ");
    private static final String[] DIRECTION_GODS = {"喜神", "财神", "阳贵", "阴贵", "生门"};

    /** 冲 when the branch clashes the animal, 合 when it is the animal's 六合 or 三合, else 平. */
    private static String relation(int branch, int animal) {
        int apart = Math.floorMod(branch - animal, 12);
        return apart == 6 ? "冲" : (branch + animal) % 12 == 1 || apart == 4 || apart == 8 ? "合" : "平";
    }

    /** The day's gods by direction, in the app's order of directions (正北 … 中央), "" where none stands. */
    private static JsonArray directions(HuangLi day) {
        int[] at = {day.xishenfw, day.caishenfw, day.guishenfw, day.yinguishenfw, day.shengmenfw};
        JsonArray directions = new JsonArray();
        for (int d = 0; d < 9; d++) {
            StringBuilder gods = new StringBuilder();
            for (int g = 0; g < at.length; g++) {
                if (at[g] == d) {
                    gods.append(gods.length() > 0 ? "、" : "").append(DIRECTION_GODS[g]);
                }
            }
            directions.add(gods.toString());
        }
        return directions;
    }

    private static LocalDate date(Calendar c) {
        return LocalDate.of(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
    }

    private static Calendar calendar(LocalDate d) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(d.getYear(), d.getMonthValue() - 1, d.getDayOfMonth());
        return c;
    }

    // ---- BaZi readings, by the person's chart (worked out with the app's own lunar calendar)

    private static final String[] TEN_GODS = "比肩 劫财 食神 伤官 偏财 正财 七杀 正官 偏印 正印".split(" ");
    private static final String[] RELATIONS = {"比劫", "食伤", "财星", "官杀", "印星"};
    private static final String[] STAGES = "长生 沐浴 冠带 临官 帝旺 衰 病 死 墓 绝 胎 养".split(" ");
    /** The branch of each day stem's 长生: yang stems go forward from it, yin stems back. */
    private static final int[] CHANG_SHENG = {11, 6, 2, 9, 2, 9, 5, 0, 8, 3};
    /** Readings the app decrypts, with the key and IV its code holds. */
    private static final List<String> ENCRYPTED = List.of("MingGongXiangJie", "ShiShenXiangJie", "DiShiMiMi");
    private static final String AES_KEY = "abcdefghijklmnop";

    /** The ten god that a stem is to the day master: the 五行 relation, then same or other polarity. */
    private static String tenGod(int me, int stem) {
        return TEN_GODS[Math.floorMod(stem / 2 - me / 2, 5) * 2 + (stem % 2 == me % 2 ? 0 : 1)];
    }

    private JsonObject reading(String type, String key) {
        JsonObject readings = section("baziReadings").getAsJsonObject(type);
        return readings == null || !readings.has(key) ? null : copy(readings.get(key));
    }

    /** The reading of a stem (a year's, a month's, a decade's) for the day master, by their relation. */
    private JsonObject byRelation(String type, int me, int stem) {
        return reading(type, RELATIONS[Math.floorMod(stem / 2 - me / 2, 5)]);
    }

    private static void prefix(JsonObject reading, String list, String text) {
        JsonArray lines = reading.getAsJsonArray(list);
        lines.set(0, GSON.toJsonTree(text + lines.get(0).getAsString()));
    }

    private Reply paipan(Request request) {
        String birthday = request.get("birthday");
        if (!birthday.matches("\\d{10}")) {
            return error(400, "生日不对");
        }
        Calendar birth = Calendar.getInstance();
        birth.clear();
        birth.set(Integer.parseInt(birthday.substring(0, 4)), Integer.parseInt(birthday.substring(4, 6)) - 1,
                Integer.parseInt(birthday.substring(6, 8)), Integer.parseInt(birthday.substring(8, 10)), 0);
        Lunar chart = LunarCalendarUtils.solarToLunar(birth);
        int[] pillars = {chart.getCyclicalYear(), chart.getCyclicalMonth(), chart.getCyclicalDay(), chart.getCyclicalTime()};
        int me = pillars[2] % 10;
        int year = request.number("year", today().getYear());
        String type = request.get("type");
        JsonElement answer;
        switch (type) {
            case "ShiNianDaYun": {
                // 大运 go on from the month pillar, forward for a yang year's man or a yin year's woman; they begin
                // at the age of the days to the next (or since the last) 节, three days a year.
                boolean forward = (pillars[0] % 2 == 0) == "male".equals(request.get("gender"));
                long days = Long.MAX_VALUE;
                for (int m = -1; m <= 1; m++) {
                    Calendar month = (Calendar) birth.clone();
                    month.add(Calendar.MONTH, m);
                    long jie = Lunar.getSolarTermCalendar(month.get(Calendar.YEAR), month.get(Calendar.MONTH) * 2).getTimeInMillis();
                    long between = (forward ? jie - birth.getTimeInMillis() : birth.getTimeInMillis() - jie) / 86_400_000L;
                    days = between >= 0 ? Math.min(days, between) : days;
                }
                JsonArray decades = new JsonArray();
                for (int k = 1; k <= 8; k++) {
                    int pillar = Math.floorMod(pillars[1] + (forward ? k : -k), 60);
                    JsonObject decade = byRelation(type, me, pillar % 10);
                    if (decade == null) {
                        return notFound();
                    }
                    decade.addProperty("tgdz", Lunar.getCyclicalString(pillar));
                    decade.addProperty("kai_shi_nian", birth.get(Calendar.YEAR) + Math.round(days / 3f) + 10 * (k - 1));
                    decade.addProperty("biao_ti", Lunar.getCyclicalString(pillar) + "运（" + tenGod(me, pillar % 10) + "）");
                    decades.add(decade);
                }
                answer = decades;
                break;
            }
            case "LiuNianYunCheng": {
                int stem = Math.floorMod(year - 4, 10);
                JsonObject reading = byRelation(type, me, stem);
                if (reading == null) {
                    return notFound();
                }
                prefix(reading.getAsJsonArray("yun_cheng").get(0).getAsJsonObject(), "fen_xi",
                        year + "年" + Lunar.getCyclicalString(Math.floorMod(year - 4, 60)) + "，流年天干为日主之" + tenGod(me, stem) + "。");
                answer = GSON.toJsonTree(List.of(reading));
                break;
            }
            case "LiuYueYunCheng": {
                // 五虎遁: the stem of the year's first month (寅) follows from the year's stem.
                int first = Math.floorMod(year - 4, 5) * 2 + 2;
                JsonArray months = new JsonArray();
                for (int i = 0; i < 12; i++) {
                    int stem = (first + i) % 10;
                    JsonObject month = byRelation(type, me, stem);
                    if (month == null) {
                        return notFound();
                    }
                    prefix(month, "zhong_ti_yun_cheng", Lunar.getLunarMonthString(i + 1)
                            + Lunar.getCyclicalString(Lunar.getSixtyYearCyclica(stem, i + 2)) + "，月干为日主之" + tenGod(me, stem) + "。");
                    months.add(month);
                }
                answer = GSON.toJsonTree(List.of(object("yun_cheng", months)));
                break;
            }
            case "ShiShenXiangJie": {
                String[] names = {"nian_zhu", "yue_zhu", "ri_zhu", "shi_zhu"};
                JsonObject reading = new JsonObject();
                for (int i = 0; i < 4; i++) {
                    String god = i == 2 ? "日主" : tenGod(me, pillars[i] % 10);
                    reading.add(names[i], GSON.toJsonTree(List.of("<b>" + Lunar.getCyclicalString(pillars[i]) + "：" + god + "</b><br>",
                            text(section("tenGods"), god))));
                }
                answer = reading;
                break;
            }
            default: {
                JsonObject reading = reading(type, "木火土金水".substring(me / 2, me / 2 + 1));
                if (reading == null) {
                    return notFound();
                }
                if ("DiShiMiMi".equals(type)) {
                    // 地势: the day master's stage of growth on each pillar's branch, youth to old age.
                    String[] ages = {"you_nian_shi_qi", "qing_nian_shi_qi", "zhong_nian_shi_qi", "wan_nian_shi_qi"};
                    for (int i = 0; i < 4; i++) {
                        int from = CHANG_SHENG[me] - pillars[i] % 12;
                        String stage = STAGES[Math.floorMod(me % 2 == 0 ? -from : from, 12)];
                        reading.addProperty(ages[i], stage + "：" + text(section("growthStages"), stage));
                    }
                }
                // 生肖 by the year's branch: 六合 best, then 三合, the rest, one's own, 六害, and 六冲 worst.
                int branch = pillars[0] % 12;
                int[] friends = {(13 - branch) % 12, (branch + 4) % 12, (branch + 8) % 12};
                if ("ShiYeFaZhan".equals(type)) {
                    JsonArray helpers = new JsonArray();
                    for (int friend : friends) {
                        helpers.add(object("sheng_xiao", Lunar.getAnimal(friend), "photo_url", "/img/shengxiao.png"));
                    }
                    reading.add("san_cai_gui_ren", helpers);
                }
                if ("HunLianJianYi".equals(type)) {
                    int[] tiers = new int[12];
                    Arrays.fill(tiers, 2);
                    tiers[friends[0]] = 0;
                    tiers[friends[1]] = tiers[friends[2]] = 1;
                    tiers[branch] = 3;
                    tiers[(19 - branch) % 12] = 4;
                    tiers[(branch + 6) % 12] = 5;
                    String[] names = {"shang_shang_deng", "shang_deng", "zhong_deng", "zhong_xia_deng", "xia_deng", "xia_xia_deng"};
                    JsonObject matches = object("shi_he_sheng_xiao", Lunar.getAnimal(friends[0]));
                    for (int i = 0; i < 12; i++) {
                        if (!matches.has(names[tiers[i]])) {
                            matches.add(names[tiers[i]], new JsonArray());
                        }
                        matches.getAsJsonArray(names[tiers[i]]).add(Lunar.getAnimal(i));
                    }
                    reading.getAsJsonObject("hun_lian_jian_yi").add("hun_pei_sheng_xiao_nian_fen", matches);
                    // The years of the ten years from the one asked whose stem is the gods listed: the spouse's star.
                    JsonObject timings = section("spouseYears").getAsJsonObject("male".equals(request.get("gender")) ? "male" : "female");
                    for (Map.Entry<String, JsonElement> timing : timings.entrySet()) {
                        JsonObject found = new JsonObject();
                        for (Map.Entry<String, JsonElement> gods : timing.getValue().getAsJsonObject().entrySet()) {
                            JsonArray years = new JsonArray();
                            for (int y = year; y < year + 10; y++) {
                                if (gods.getValue().getAsJsonArray().contains(GSON.toJsonTree(tenGod(me, Math.floorMod(y - 4, 10))))) {
                                    years.add(String.valueOf(y));
                                }
                            }
                            found.add(gods.getKey(), years);
                        }
                        reading.add(timing.getKey(), found);
                    }
                }
                answer = reading;
            }
        }
        JsonObject data = object(type.replaceAll("([a-z])([A-Z])", "$1_$2").toLowerCase(), answer);
        return ok(object("data", ENCRYPTED.contains(type) ? encrypt(data.toString()) : data));
    }

    /** AES/CBC with the app's key and IV, zero-padded (the app trims the padding), in Base64. */
    private static String encrypt(String json) {
        try {
            byte[] plain = json.getBytes(StandardCharsets.UTF_8);
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(AES_KEY.getBytes(), "AES"), new IvParameterSpec(AES_KEY.getBytes()));
            return Base64.getEncoder().encodeToString(cipher.doFinal(Arrays.copyOf(plain, (plain.length + 15) / 16 * 16)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static final String STEMS = "甲乙丙丁戊己庚辛壬癸";
    /** The stems each branch hides (地支藏干), its main 气 first. */
    private static final String[] HIDDEN = "癸 己癸辛 甲丙戊 乙 戊乙癸 丙庚戊 丁己 己丁乙 庚壬戊 辛 戊辛丁 壬甲".split(" ");
    /** By the day stem: the branches of its 天乙贵人, of its 文昌贵人 and of its 禄神 (STEM_STARS). */
    private static final String[] NOBLE = "丑未 子申 亥酉 亥酉 丑未 子申 丑未 寅午 卯巳 卯巳".split(" ");
    private static final String WEN_CHANG = "巳午申酉申酉亥子寅卯";
    private static final String LU = "寅卯巳午巳午申酉亥子";
    private static final String[] STEM_STARS = {"天乙贵人", "文昌贵人", "禄神"};
    /** By the year's or day's branch: 驿马, 桃花 and 华盖 lie these steps from the 长生 of its 三合. */
    private static final String[] BRANCH_STARS = {"驿马", "桃花", "华盖"};
    private static final int[] BRANCH_STAR_STEPS = {6, 1, 8};
    /** The 五行 of each branch, in the order 木火土金水 (a stem's is stem / 2). */
    private static final int[] BRANCH_ELEMENT = {4, 2, 0, 0, 2, 1, 1, 2, 3, 3, 2, 4};
    private static final String ELEMENTS = "木火土金水";

    /** The day master's stage of growth (长生 …) on a branch: yang stems go forward from their 长生, yin stems back. */
    private static String stage(int me, int branch) {
        int from = CHANG_SHENG[me] - branch;
        return STAGES[Math.floorMod(me % 2 == 0 ? -from : from, 12)];
    }

    /**
     * The chart (精批排盘) as BaziChart reads it, worked out from the birth: seven columns, the four pillars then
     * 胎元, 命宫 and 身宫, each with its stem and branch, ten god, hidden stems and theirs, 纳音, stage of growth,
     * 空亡 and 神煞; encrypted with the app's key, as the app decrypts it.
     */
    private Reply chart(Request request) {
        String birthday = request.get("birthday");
        if (!birthday.matches("\\d{10}(\\d{2})?")) {
            return error(400, "生日不对");
        }
        Calendar birth = Calendar.getInstance();
        birth.clear();
        birth.set(Integer.parseInt(birthday.substring(0, 4)), Integer.parseInt(birthday.substring(4, 6)) - 1,
                Integer.parseInt(birthday.substring(6, 8)), Integer.parseInt(birthday.substring(8, 10)), 0);
        Lunar lunar = LunarCalendarUtils.solarToLunar(birth);
        int month = lunar.getCyclicalMonth();
        int hour = lunar.getCyclicalTime() % 12;
        // 胎元: the month's stem and branch moved on one and three; 命宫 and 身宫 by the month's and hour's branches,
        // their stems by 五虎遁 from the year's stem.
        int ming = (29 - month % 12 - hour) % 12;
        int shen = (month % 12 + hour + 1) % 12;
        int tiger = lunar.getCyclicalYear() % 5 * 2 + 2;
        int[] columns = {lunar.getCyclicalYear(), month, lunar.getCyclicalDay(), lunar.getCyclicalTime(),
                Lunar.getSixtyYearCyclica(month % 10 + 1, month % 12 + 3),
                Lunar.getSixtyYearCyclica(tiger + (ming + 10) % 12, ming), Lunar.getSixtyYearCyclica(tiger + (shen + 10) % 12, shen)};
        int me = columns[2] % 10;
        JsonObject chart = new JsonObject();
        String[] lists = {"shiShen", "tianGan", "diZhi", "zangGan", "zangGanShiShen", "naYin", "changSheng", "kongWang", "shenSha"};
        for (String list : lists) {
            chart.add(list, new JsonArray());
        }
        int support = 0;
        for (int i = 0; i < 7; i++) {
            int stem = columns[i] % 10;
            int branch = columns[i] % 12;
            JsonArray hidden = new JsonArray();
            JsonArray hiddenGods = new JsonArray();
            for (char c : HIDDEN[branch].toCharArray()) {
                hidden.add(String.valueOf(c));
                hiddenGods.add(tenGod(me, STEMS.indexOf(c)));
            }
            // 空亡: the two branches the pillar's 旬 (ten days from a 甲) leaves out.
            int xun = columns[i] - stem;
            // 神煞: by the day stem, and by the year's and the day's branches.
            String name = Lunar.getDiZhiString(branch);
            List<String> stars = new ArrayList<>();
            String[] byStem = {NOBLE[me], WEN_CHANG.substring(me, me + 1), LU.substring(me, me + 1)};
            for (int k = 0; k < 3; k++) {
                if (byStem[k].contains(name)) {
                    stars.add(STEM_STARS[k]);
                }
            }
            for (int by : new int[]{columns[0] % 12, columns[2] % 12}) {
                int born = Math.floorMod(8 - 3 * (by % 4), 12);
                for (int k = 0; k < 3; k++) {
                    if (branch == (born + BRANCH_STAR_STEPS[k]) % 12 && !stars.contains(BRANCH_STARS[k])) {
                        stars.add(BRANCH_STARS[k]);
                    }
                }
            }
            Object[] values = {i == 2 ? "日主" : tenGod(me, stem), Lunar.getTianGanString(stem), name, hidden, hiddenGods,
                    Lunar.getNaYingWuXingFromCyclica(columns[i]), stage(me, branch),
                    Lunar.getDiZhiString((xun + 10) % 12) + Lunar.getDiZhiString((xun + 11) % 12), stars};
            for (int k = 0; k < lists.length; k++) {
                chart.getAsJsonArray(lists[k]).add(GSON.toJsonTree(values[k]));
            }
            if (i < 4) {
                // The day master is strong when most of the eight characters (stems, branches' main 气) are its own
                // element or the one that bears it.
                for (int element : new int[]{stem / 2, BRANCH_ELEMENT[branch]}) {
                    support += Math.floorMod(element - me / 2, 5) % 4 == 0 ? 1 : 0;
                }
            }
        }
        // A strong day master favours what it bears and what it masters; a weak one what bears it and its own.
        int[] favoured = support > 4 ? new int[]{me / 2 + 1, me / 2 + 2} : new int[]{me / 2 + 4, me / 2};
        chart.addProperty("xiYongShen", ELEMENTS.charAt(favoured[0] % 5) + "、" + ELEMENTS.charAt(favoured[1] % 5));
        // 旺相休囚死: the season's element thrives, the one it bears rises, the one bearing it rests, the one
        // mastering it is jailed, the one it masters dies.
        int season = BRANCH_ELEMENT[month % 12];
        StringBuilder phases = new StringBuilder();
        int[] order = {0, 1, 4, 3, 2};
        for (int k = 0; k < 5; k++) {
            phases.append(k == 0 ? "" : " ").append(ELEMENTS.charAt((season + order[k]) % 5)).append("旺相休囚死".charAt(k));
        }
        chart.addProperty("wangXiangXiuQiuSi", phases.toString());
        chart.addProperty("taiYuan", Lunar.getCyclicalString(columns[4]));
        chart.add("riKong", chart.getAsJsonArray("kongWang").get(2));
        return ok(object("data", encrypt(chart.toString())));
    }

    // ---- 择日: the days of a range good for a matter, by the data's rule; a day's hexagram

    private static final String[] JIAN_CHU = "建日 除日 满日 平日 定日 执日 破日 危日 成日 收日 开日 闭日".split(" ");
    private static final String[] XING_XIU = "角 亢 氐 房 心 尾 箕 斗 牛 女 虚 危 室 壁 奎 娄 胃 昴 毕 觜 参 井 鬼 柳 星 张 翼 轸".split(" ");
    private static final String[] XING_SHEN = "青龙 明堂 天刑 朱雀 金匮 天德 白虎 玉堂 天牢 玄武 司命 勾陈".split(" ");

    /** The range's days whose 建除 and 值神 the matter's rule lists; from and to are times in the unit given (ms: 1, s: 1000). */
    private Reply luckyDays(Request request, String matter, String from, String to, long unit) {
        LocalDate first;
        LocalDate last;
        try {
            first = Instant.ofEpochMilli(Long.parseLong(request.get(from)) * unit).atZone(ZONE).toLocalDate();
            last = Instant.ofEpochMilli(Long.parseLong(request.get(to)) * unit).atZone(ZONE).toLocalDate();
        } catch (RuntimeException e) {
            return error(400, "日期不对");
        }
        JsonObject rule = section("zeriRules").getAsJsonObject(matter);
        HuangLiFactory almanac = HuangLiFactory.create(0, null);
        List<JsonObject> days = new ArrayList<>();
        for (LocalDate d = first; rule != null && !d.isAfter(last); d = d.plusDays(1)) {
            Calendar c = Calendar.getInstance();
            c.clear();
            c.set(d.getYear(), d.getMonthValue() - 1, d.getDayOfMonth());
            HuangLi day = almanac.getHuangLi(c, null);
            if (!rule.getAsJsonArray("jianChu").contains(GSON.toJsonTree(JIAN_CHU[day.jianchu]))
                    || !rule.getAsJsonArray("xingShen").contains(GSON.toJsonTree(XING_SHEN[day.xingshen]))) {
                continue;
            }
            String clash = Lunar.getAnimal(day.animalzc);
            JsonArray detail = new JsonArray();
            for (JsonElement ext : rule.getAsJsonArray("detail")) {
                detail.add(object("title", text(ext.getAsJsonObject(), "title").replace("%s", clash),
                        "description", text(ext.getAsJsonObject(), "description").replace("%s", clash), "is_good", ext.getAsJsonObject().get("is_good")));
            }
            days.add(object("year", String.valueOf(d.getYear()), "month", String.valueOf(d.getMonthValue()), "day", String.valueOf(d.getDayOfMonth()),
                    "solar", d.getYear() + "年" + d.getMonthValue() + "月", "lunar", Lunar.getLunarMonthString(day.lunarMonth) + Lunar.getLunarDayString(day.lunarDay),
                    "week", "星期" + "一二三四五六日".charAt(d.getDayOfWeek().getValue() - 1), "yi", matter,
                    "jia_zi", Lunar.getCyclicalString(day.cyclicalYear) + "年 " + Lunar.getCyclicalString(day.cyclicalMonth) + "月 " + Lunar.getCyclicalString(day.cyclicalDay) + "日",
                    "xing_chen", XING_SHEN[day.xingshen], "jian_chu", JIAN_CHU[day.jianchu], "xing_xiu", XING_XIU[day.xingxiu],
                    "sheng_xiao_chong", clash, "detail", detail));
        }
        int size = Math.max(1, request.number("limit", 1000));
        int current = Math.max(1, request.number("page", 1));
        return ok(object("dates", object("page", current, "limit", size, "total_rows", days.size(),
                "total_pages", (days.size() + size - 1) / size, "list", page(days, current, size))));
    }

    /** A day's hexagram for a matter: each matter takes the data's hexagrams in turn by day, from its own starting point. */
    private Reply hexagram(Request request) {
        LocalDate day;
        try {
            day = Instant.ofEpochSecond(Long.parseLong(request.get("date"))).atZone(ZONE).toLocalDate();
        } catch (RuntimeException e) {
            return error(400, "日期不对");
        }
        String matter = request.get("choice_type");
        JsonArray hexagrams = data.getAsJsonArray("hexagrams");
        JsonObject gua = copy(hexagrams.get((int) Math.floorMod(matter.hashCode() + day.toEpochDay(), hexagrams.size())));
        gua.addProperty("gua_advice", text(gua, "gua_advice").replace("%s", matter));
        return ok(object("guaxiang", gua));
    }

    // ---- person records and pay orders

    private void records() {
        routes.put("/order_app/records", request -> {
            synchronized (records) {
                if ("POST".equals(request.method)) {
                    JsonObject record;
                    try {
                        record = JsonParser.parseString(request.get("record")).getAsJsonObject();
                    } catch (RuntimeException e) {
                        return error(422, "档案不对");
                    }
                    record.addProperty("id", String.valueOf(ids.incrementAndGet()));
                    record.addProperty("user_id", request.get("user_id"));
                    records.add(record);
                    return ok(record);
                }
                List<JsonObject> mine = new ArrayList<>();
                for (JsonObject record : records) {
                    if (text(record, "user_id").equals(request.get("user_id"))) {
                        mine.add(record);
                    }
                }
                return ok(object("list", page(mine, request.number("page", 1), Math.max(1, request.number("per_page", 20)))));
            }
        });
        routes.put("/order_app/records/", request -> {
            String id = request.path.substring("/order_app/records/".length());
            synchronized (records) {
                if ("DELETE".equals(request.method) && records.removeIf(record -> text(record, "id").equals(id))) {
                    return new Reply(204, "");
                }
            }
            return notFound();
        });
    }

    private void orders() {
        routes.put("/order_app/orders", request -> {
            synchronized (payOrders) {
                if ("POST".equals(request.method)) {
                    JsonObject order = object("order_id", String.valueOf(ids.incrementAndGet()), "status", "created",
                            "subject", request.get("subject"), "created_at", now(), "products", object("list", JsonParser.parseString(request.get("products"))));
                    payOrders.add(order);
                    return ok(order);
                }
                // A payment never completes here, so no order is paid.
                List<JsonObject> listed = new ArrayList<>();
                for (JsonObject order : payOrders) {
                    if (request.get("status").isEmpty() || text(order, "status").equals(request.get("status"))) {
                        listed.add(order);
                    }
                }
                return ok(object("list", listed));
            }
        });
        // A Google Play build pays by Google Play alone; the charge names the store product of the order's first pay point.
        // An app's pay channels by its id (/order_app/apps/<app id>/channels).
        routes.put("/order_app/apps/", request -> {
            JsonElement channels = section("payChannels").get(request.path.substring("/order_app/apps/".length()).split("/")[0]);
            return channels != null ? ok(object("list", channels)) : notFound();
        });
        routes.put("/order_app/installations", request -> ok(object("id", String.valueOf(ids.incrementAndGet()))));
        routes.put("/order_app/iap/charge", request -> {
            synchronized (payOrders) {
                for (JsonObject order : payOrders) {
                    if (text(order, "order_id").equals(request.get("order_id"))) {
                        JsonElement product = order.getAsJsonObject("products").getAsJsonArray("list").get(0).getAsJsonObject().get("id");
                        return ok(object("iap_product", product, "payment_id", request.get("order_id")));
                    }
                }
            }
            return notFound();
        });
        routes.put("/order_app/orders/", request -> {
            String id = request.path.substring("/order_app/orders/".length());
            synchronized (payOrders) {
                for (JsonObject order : payOrders) {
                    if (text(order, "order_id").equals(id)) {
                        return ok(order);
                    }
                }
            }
            return notFound();
        });
        routes.put("/product/info", this::productInfo);
    }

    /**
     * The pay page's product lookup (pay.server): its form's content is its request in Base64 (the app's id and the
     * service ids); a product is answered by its service id, as the page reads it (status 1 and the product as content).
     */
    private Reply productInfo(Request request) {
        JsonElement product = null;
        try {
            JsonObject asked = JsonParser.parseString(new String(Base64.getMimeDecoder().decode(request.get("content")), StandardCharsets.UTF_8)).getAsJsonObject();
            product = section("products").get(asked.getAsJsonArray("server_ids").get(0).getAsString());
        } catch (RuntimeException e) {
            // not a request for a service id
        }
        return ok(product != null ? object("status", 1, "content", GSON.toJson(product)) : object("status", 0, "content", "没有这个商品"));
    }

    // ---- the shop: user goods, wishes, orders

    private void shop() {
        routes.put("/treasure/user/goods", request -> {
            JsonObject goods = object("user_goods_id", ids.incrementAndGet(), "goods_id", request.number("goods_id", 0),
                    "user_goods_status", "unpaid", "expire_time", 0, "user_wish_id", 0);
            synchronized (userGoods) {
                userGoods.add(goods);
            }
            return ok(object("user_goods_id", goods.get("user_goods_id")));
        });
        routes.put("/treasure/user/goods/wish", request -> {
            synchronized (userGoods) {
                if ("GET".equals(request.method)) {
                    JsonArray listed = new JsonArray();
                    for (JsonObject goods : userGoods) {
                        if (List.of(request.get("user_goods_status").split(",")).contains(text(goods, "user_goods_status"))) {
                            listed.add(goods);
                        }
                    }
                    return ok(object("user_goods", listed));
                }
                for (JsonObject goods : userGoods) {
                    if (text(goods, "user_goods_id").equals(request.get("user_goods_id"))) {
                        for (String field : new String[]{"wish_name", "wish_birthday", "wish_birthday_str", "wish_content"}) {
                            goods.addProperty(field, request.get(field));
                        }
                        goods.addProperty("user_wish_id", goods.get("user_goods_id").getAsInt());
                        return ok(object("user_wish_id", goods.get("user_wish_id")));
                    }
                }
            }
            return error(404, "没有这件圣品");
        });
        routes.put("/treasure/virtual/goods/numbers", request -> {
            JsonElement number = section("goodsNumbers").get(request.get("goods_id"));
            return ok(object("goods_id", request.get("goods_id"), "please_num", number != null ? number : GSON.toJsonTree(0)));
        });
        routes.put("/treasure/shop/order", request -> {
            JsonObject order = new JsonObject();
            request.params.forEach(order::addProperty);
            order.addProperty("id", ids.incrementAndGet());
            order.addProperty("status", "unpaid");
            synchronized (shopOrders) {
                shopOrders.add(order);
            }
            return ok(object("data", object("url", "http://" + address() + "/treasure/shop/order/" + text(order, "id"))));
        });
    }

    /** How many have requested a talisman, by its name. */
    private Reply buyCount(Request request) {
        JsonElement number = section("buyNums").get(request.get("amulet_name"));
        return ok(object("buy_num", number != null ? number : GSON.toJsonTree(0)));
    }

    // ---- the account: archive, registration, the account-state check

    private void account() {
        routes.put("/api/app/archives", request -> {
            JsonObject archive = object("file_user_id", String.valueOf(ids.incrementAndGet()), "username", request.get("username"),
                    "gender", request.get("gender"), "birthday", request.get("birthday"), "isSolar", request.get("isSolar"));
            synchronized (archives) {
                archives.add(archive);
            }
            return ok(object("data", archive, "msg", "ok"));
        });
        Handler register = request -> {
            if (request.params.containsKey("ciphertext")) {
                return noKey(request);
            }
            String account = request.get("email").isEmpty() ? request.get("phone") : request.get("email");
            synchronized (accounts) {
                if (account.isEmpty() || accounts.contains(account)) {
                    return error(422, "帐号已注册");
                }
                accounts.add(account);
            }
            return ok(object("data", new JsonObject()));
        };
        routes.put("/auth/user", register);
        routes.put("/auth/user/quick", register);
        routes.put("/auth/user/account/state", request -> {
            if (request.params.containsKey("ciphertext")) {
                return noKey(request);
            }
            synchronized (accounts) {
                return accounts.contains(request.get("account")) ? ok(object("data", new JsonObject())) : new Reply(404, "");
            }
        });
    }

    private static String decode(String text) {
        return URLDecoder.decode(text, StandardCharsets.UTF_8);
    }
}
