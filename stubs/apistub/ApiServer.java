package apistub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import android.util.Log;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the ticket API (its server is not here): a small HTTP server on loopback that
 * answers every endpoint of app.api.ApiService, the users' login and logout, and the token
 * refresh, from seed.json beside it. Answers come in the {statusCode, comments, data} envelope;
 * a request whose access-token has expired is answered 1003, one whose token is unknown or whose
 * session has ended (logged out) 1006. start() runs one server per process and points the app's
 * settings at it.
 */
public final class ApiServer {
    private static ApiServer running;

    private final Gson gson = new Gson();
    private final JsonObject seed;
    private final HttpServer server;
    private final Map<String, Session> accessTokens = new ConcurrentHashMap<>();
    private final Map<String, Long> expiries = new ConcurrentHashMap<>();
    private final Map<String, Session> refreshTokens = new ConcurrentHashMap<>();
    private final Map<String, String> clientIds = new ConcurrentHashMap<>();
    /** How long an access token lasts; seeded, and a test may shorten it. */
    public volatile Duration tokenLifetime;

    /** A login: its refresh token stays good, and its access tokens are known, until its logout. */
    private static final class Session {
        final String userId;
        volatile boolean ended;

        Session(String userId) {
            this.userId = userId;
        }
    }

    /** An answer other than success: an API status code with its comment. */
    private static final class Refusal extends RuntimeException {
        final int statusCode;

        Refusal(int statusCode, String comments) {
            super(comments);
            this.statusCode = statusCode;
        }
    }

    private ApiServer() throws IOException {
        try (InputStreamReader reader = new InputStreamReader(
                ApiServer.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(reader).getAsJsonObject();
        }
        tokenLifetime = Duration.ofSeconds(seed.get("tokenLifetimeSeconds").getAsLong());
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the server once for this process and points the app's API and version settings at it. */
    public static synchronized ApiServer start() {
        if (running == null) {
            try {
                running = new ApiServer();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("shownow.api.url", running.url());
            System.setProperty("shownow.version.url", running.url() + "version.json");
        }
        return running;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The client id that the device of this user registered, if any ("guest" for no user). */
    public String clientIdOf(String userId) {
        return clientIds.get(userId);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        Map<String, String> query = form(exchange.getRequestURI().getRawQuery());
        JsonElement data;
        int status = 200;
        String comments = "success";
        try {
            if (path.equals("version.json")) {
                send(exchange, 200, seed.get("version"));
                return;
            }
            data = answer(exchange, path, query);
            if (data == null) {
                send(exchange, 404, null);
                return;
            }
        } catch (Refusal refusal) {
            data = JsonNull.INSTANCE;
            status = refusal.statusCode;
            comments = refusal.getMessage();
        }
        Log.i("ApiServer", exchange.getRequestMethod() + " /" + path + " -> " + status);
        JsonObject envelope = new JsonObject();
        envelope.addProperty("statusCode", status);
        envelope.addProperty("comments", comments);
        envelope.add("data", data);
        send(exchange, 200, envelope);
    }

    private JsonElement answer(HttpExchange exchange, String path, Map<String, String> query) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Matcher m;
        if (path.equals("pub/v1/users/login")) {
            return login(gson.fromJson(body, JsonObject.class));
        }
        if (path.equals("pub/v1/users/token/refresh")) {
            return refresh(form(body).get("refreshToken"));
        }
        String userId = user(exchange.getRequestHeaders().getFirst("access-token"));
        if (path.equals("pub/v1/users/logout")) {
            if (userId == null) {
                throw new Refusal(1006, "not logged in");
            }
            accessTokens.get(exchange.getRequestHeaders().getFirst("access-token")).ended = true;
            return JsonNull.INSTANCE;
        }
        if (path.equals("pub/v1/devices/register")) {
            JsonElement clientId = gson.fromJson(body, JsonObject.class).get("clientId");
            clientIds.put(userId == null ? "guest" : userId, clientId == null ? "" : clientId.getAsString());
            return JsonNull.INSTANCE;
        }
        if (path.equals("buyer/v1/shows/keywords")) {
            return page(list("keywords"), query);
        }
        if (path.equals("buyer/v1/share_channels")) {
            JsonElement channels = seed.getAsJsonObject("shareChannels").get(query.getOrDefault("shareType", ""));
            return channels == null ? new JsonArray() : channels;
        }
        if (path.equals("buyer/v3/shows/marketing_shows")) {
            List<JsonObject> shows = new ArrayList<>();
            for (JsonObject show : list("shows")) {
                if (show.getAsJsonArray("marketingTypes").contains(new JsonPrimitive(query.getOrDefault("marketingType", "")))) {
                    shows.add(show);
                }
            }
            return page(shows, query);
        }
        if (path.equals("buyer/v3/shows/search")) {
            String keywords = query.getOrDefault("keywords", "").toLowerCase();
            List<JsonObject> shows = new ArrayList<>();
            for (JsonObject show : list("shows")) {
                if (show.get("showName").getAsString().toLowerCase().contains(keywords)) {
                    shows.add(show);
                }
            }
            return page(shows, query);
        }
        if ((m = match("buyer/v1/shows/([^/]+)/sessions", path)) != null) {
            JsonArray sessions = new JsonArray();
            for (JsonElement session : show(m.group(1)).getAsJsonArray("sessions")) {
                JsonObject copy = session.getAsJsonObject().deepCopy();
                copy.remove("tickets");
                copy.addProperty("showId", m.group(1));
                sessions.add(copy);
            }
            return sessions;
        }
        if ((m = match("buyer/v1/shows/([^/]+)/sessions/([^/]+)", path)) != null) {
            JsonObject show = show(m.group(1)).deepCopy();
            show.addProperty("latestShowTime", session(m.group(2)).get("sessionTime").getAsString());
            return show;
        }
        if ((m = match("buyer/v1/shows/([^/]+)/tag", path)) != null) {
            JsonArray tags = show(m.group(1)).getAsJsonArray("marketingTags");
            return tags.size() == 0 ? JsonNull.INSTANCE : tags.get(0);
        }
        if ((m = match("buyer/v1/shows/show_sessions/([^/]+)/seat_plans/tickets", path)) != null) {
            return tickets(m.group(1), query, false);
        }
        if ((m = match("buyer/v2/shows/show_sessions/([^/]+)/zone_concretes/tickets", path)) != null) {
            return tickets(m.group(1), query, true);
        }
        if (path.equals("buyer/v1/addresses/cities/default")) {
            return city("id", seed.get("defaultCityId").getAsString());
        }
        if (path.equals("buyer/v1/addresses/cities/location")) {
            return city("name", query.getOrDefault("cityName", ""));
        }
        if (path.equals("buyer/v1/addresses/cities/filter")) {
            String name = query.getOrDefault("filterName", "").toLowerCase();
            List<JsonObject> cities = new ArrayList<>();
            for (JsonObject city : list("cities")) {
                if (city.get("name").getAsString().toLowerCase().contains(name)) {
                    cities.add(city);
                }
            }
            return page(cities, query);
        }
        if ((m = match("buyer/v1/addresses/cities/([^/]+)/([^/]+)/([^/]+)", path)) != null) {
            JsonObject city = city("id", m.group(3));
            if (!city.get("countryId").getAsString().equals(m.group(1)) || !city.get("provinceId").getAsString().equals(m.group(2))) {
                throw new Refusal(404, "no such city in " + m.group(1) + "/" + m.group(2));
            }
            return city;
        }
        if (path.equals("pub/common/v1/support/language/currency")) {
            return seed.get("languageCurrency");
        }
        if (path.equals("buyer/v1/advertisings")) {
            return seed.get("advertisings");
        }
        return null;
    }

    private JsonObject login(JsonObject credentials) {
        for (JsonObject user : list("users")) {
            if (user.get("cellphone").equals(credentials.get("cellphone")) && user.get("password").equals(credentials.get("password"))) {
                String refreshToken = UUID.randomUUID().toString();
                refreshTokens.put(refreshToken, new Session(user.get("userId").getAsString()));
                JsonObject login = tokens(refreshToken);
                JsonObject userVO = user.deepCopy();
                userVO.remove("password");
                login.add("userVO", userVO);
                return login;
            }
        }
        throw new Refusal(1001, "wrong cellphone or password");
    }

    /** A new access token for the session of a refresh token; older ones of it simply expire. */
    private JsonObject refresh(String refreshToken) {
        Session session = refreshToken == null ? null : refreshTokens.get(refreshToken);
        if (session == null || session.ended) {
            throw new Refusal(1006, "please log in again");
        }
        return tokens(refreshToken);
    }

    private JsonObject tokens(String refreshToken) {
        String token = UUID.randomUUID().toString();
        accessTokens.put(token, refreshTokens.get(refreshToken));
        expiries.put(token, System.currentTimeMillis() + tokenLifetime.toMillis());
        JsonObject login = new JsonObject();
        login.addProperty("token", token);
        login.addProperty("refreshToken", refreshToken);
        return login;
    }

    /** The user of an access token, null for a guest; an expired token is 1003, an unknown or revoked one 1006. */
    private String user(String accessToken) {
        if (accessToken == null || accessToken.isEmpty()) {
            return null;
        }
        Session session = accessTokens.get(accessToken);
        if (session == null || session.ended) {
            throw new Refusal(1006, "please log in again");
        }
        if (System.currentTimeMillis() >= expiries.get(accessToken)) {
            throw new Refusal(1003, "token expired");
        }
        return session.userId;
    }

    /** A session's tickets with at least qty left, optionally of one zone, sorted by price or by seat. */
    private JsonArray tickets(String sessionId, Map<String, String> query, boolean sorted) {
        int qty = Integer.parseInt(query.getOrDefault("qty", "1"));
        String zone = query.get("zoneConcreteId");
        List<JsonObject> tickets = new ArrayList<>();
        JsonObject session = session(sessionId);
        for (JsonElement element : session.getAsJsonArray("tickets")) {
            JsonObject ticket = element.getAsJsonObject();
            if (ticket.get("leftStocks").getAsInt() >= qty && (zone == null || zone.equals(ticket.get("zoneConcreteId").getAsString()))) {
                JsonObject copy = ticket.deepCopy();
                copy.addProperty("qty", qty);
                copy.addProperty("showSessionId", sessionId);
                copy.add("showId", session.get("showId"));
                tickets.add(copy);
            }
        }
        if (sorted) {
            Comparator<JsonObject> order = "SEAT".equals(query.get("sortingField"))
                    ? Comparator.<JsonObject>comparingInt(t -> t.get("row").getAsInt()).thenComparingInt(t -> t.get("startSeatNo").getAsInt())
                    : Comparator.comparingInt(t -> t.get("price").getAsInt());
            tickets.sort("DESC".equals(query.get("sortingMethod")) ? order.reversed() : order);
        }
        return gson.toJsonTree(tickets).getAsJsonArray();
    }

    private JsonArray page(List<JsonObject> items, Map<String, String> query) {
        int offset = Integer.parseInt(query.getOrDefault("offset", "0"));
        int length = Integer.parseInt(query.getOrDefault("length", String.valueOf(items.size())));
        JsonArray page = new JsonArray();
        for (int i = offset; i < Math.min(items.size(), offset + length); i++) {
            page.add(items.get(i));
        }
        return page;
    }

    private List<JsonObject> list(String name) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement element : seed.getAsJsonArray(name)) {
            items.add(element.getAsJsonObject());
        }
        return items;
    }

    private JsonObject show(String showId) {
        for (JsonObject show : list("shows")) {
            if (show.get("showId").getAsString().equals(showId)) {
                return show;
            }
        }
        throw new Refusal(404, "no show " + showId);
    }

    private JsonObject session(String sessionId) {
        for (JsonObject show : list("shows")) {
            for (JsonElement session : show.getAsJsonArray("sessions")) {
                if (session.getAsJsonObject().get("showSessionId").getAsString().equals(sessionId)) {
                    JsonObject copy = session.getAsJsonObject().deepCopy();
                    copy.add("showId", show.get("showId"));
                    return copy;
                }
            }
        }
        throw new Refusal(404, "no session " + sessionId);
    }

    private JsonObject city(String field, String value) {
        for (JsonObject city : list("cities")) {
            if (city.get(field).getAsString().equalsIgnoreCase(value)) {
                return city;
            }
        }
        throw new Refusal(404, "no city " + value);
    }

    private static Matcher match(String pattern, String path) {
        Matcher matcher = Pattern.compile(pattern).matcher(path);
        return matcher.matches() ? matcher : null;
    }

    private static Map<String, String> form(String encoded) {
        Map<String, String> values = new HashMap<>();
        if (encoded != null && !encoded.isEmpty()) {
            for (String pair : encoded.split("&")) {
                String[] parts = pair.split("=", 2);
                values.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                        parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
            }
        }
        return values;
    }

    private void send(HttpExchange exchange, int code, JsonElement body) throws IOException {
        byte[] bytes = body == null ? new byte[0] : gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
