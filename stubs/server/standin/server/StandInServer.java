package standin.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the app's servers (not part of the app, and not compiled into it): a small HTTP server on this machine
 * that answers the paths the app calls, in the shapes its parsers read. All the app's hosts are pointed at it through
 * the almanac.host setting (support.HostResolver). What the app sends it keeps while it runs and answers from: person
 * records, lots drawn, festival subscriptions, the shop's user goods, wishes and orders, pay orders (a payment never
 * completes here, so no order is paid), the person archive, registered accounts. Content only a real server holds
 * comes from standin-server.json beside it, looked up by what the request asks for. Answers that the app decrypts with
 * a key it does not hold get an error answer; a path it does not know gets 404. Pictures are one solid-colour PNG.
 * <p>
 * StartApp starts it for the README's start command; by hand: {@code java -cp <test classpath> standin.server.StandInServer [port]},
 * then {@code prop almanac.host localhost:PORT} in a drive script.
 */
public class StandInServer {

    private static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGM40WUDAAOsAY8nqGxbAAAAAElFTkSuQmCC");
    private static final Gson GSON = new Gson();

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
            if (request.path.startsWith("/img/")) {
                exchange.getResponseHeaders().add("Content-Type", "image/png");
                exchange.sendResponseHeaders(200, PNG.length);
                exchange.getResponseBody().write(PNG);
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
            if (handler == null) {
                System.err.println("Stand-in server: no answer for " + request.method + " " + request.path);
            }
            Reply reply = handler != null ? handler.answer(request) : new Reply(404, "");
            // Pictures are named by path in the data; they are served here.
            byte[] body = reply.body.replace("\"/img/", "\"http://" + address() + "/img/").getBytes(StandardCharsets.UTF_8);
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
        for (String path : new String[]{"/algorithm/v1/newyunshi", "/algorithm/v2/bazi/jingpipaipan", "/algorithm/v1/bazi/yunshi",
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
        routes.put("/algorithm/v1/gylq", request -> {
            JsonObject lot = lot(request.get("type"), request.get("qian"));
            return lot == null || !lot.has("reading") ? notFound() : base(lot.get("reading"));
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
            long today = today().atStartOfDay(ZONE).toEpochSecond();
            synchronized (subscriptions) {
                for (JsonObject subscription : subscriptions) {
                    if (text(subscription, "user_center_id").equals(request.get("user_center_id"))) {
                        JsonObject item = subscription.deepCopy();
                        item.addProperty("diff", String.valueOf(Math.abs(Long.parseLong(text(item, "day")) - today) / 86400));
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
        return ok(answer);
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
                            "subject", request.get("subject"), "created_at", now());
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
        // How many have requested a talisman, by its name.
        routes.put("/api/v1/getBuyNum", request -> {
            JsonElement number = section("buyNums").get(request.get("amulet_name"));
            return ok(object("buy_num", number != null ? number : GSON.toJsonTree(0)));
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
