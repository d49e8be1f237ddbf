// Stand-in for the app's backend (not available): a small HTTP server on this machine that
// answers the custom-icon upload and the purchase sign-in from what it is sent, and keeps what it
// got. Sign-ins always answer unpaid ("pro": false). It serves the wallpaper collection (the
// manifest.json and the images) from a folder it is given at start.
package backend.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public final class BackendServer implements Closeable {
    public final HttpServer server;
    /** Every custom icon selection received, in order. */
    public final List<JsonObject> customIconSelections = Collections.synchronizedList(new ArrayList<>());
    /** Every accepted sign-in request body, in order. */
    public final List<JsonObject> signIns = Collections.synchronizedList(new ArrayList<>());
    /** The wallpaper collection's folder, or null for none. */
    public final File wallpapers;

    private BackendServer(HttpServer server, File wallpapers) {
        this.server = server;
        this.wallpapers = wallpapers;
        server.createContext("/v1/wallpapers/", this::wallpaper);
        server.createContext("/v1/custom-icon-selections", this::customIconSelections);
        server.createContext("/v1/auth/play-purchase-sign-in", this::signIn);
        server.start();
    }

    /** Starts on this machine's loopback interface; port 0 picks a free one. */
    public static BackendServer start(int port) throws IOException {
        return start(port, null);
    }

    /** As start(port), serving the wallpaper collection from the folder. */
    public static BackendServer start(int port, File wallpapers) throws IOException {
        return new BackendServer(HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0), wallpapers);
    }

    public String baseUrl() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    private void customIconSelections(HttpExchange exchange) throws IOException {
        JsonElement body = read(exchange);
        if (body == null || !body.isJsonArray()) {
            answer(exchange, 400, "{\"error\":\"expected a JSON array\"}");
            return;
        }
        JsonArray selections = body.getAsJsonArray();
        for (JsonElement selection : selections) {
            if (!selection.isJsonObject() || !selection.getAsJsonObject().has("packageName")) {
                answer(exchange, 400, "{\"error\":\"each selection needs a packageName\"}");
                return;
            }
        }
        for (JsonElement selection : selections) {
            customIconSelections.add(selection.getAsJsonObject());
        }
        answer(exchange, 200, "{\"stored\":" + selections.size() + "}");
    }

    /** Answers the file of the collection's folder named by the path's last segment. */
    private void wallpaper(HttpExchange exchange) throws IOException {
        File file = wallpapers == null ? null : new File(wallpapers, new File(exchange.getRequestURI().getPath()).getName());
        if (file == null || !file.isFile()) {
            answer(exchange, 404, "{\"error\":\"no such file\"}");
            return;
        }
        byte[] bytes = Files.readAllBytes(file.toPath());
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private void signIn(HttpExchange exchange) throws IOException {
        JsonElement body = read(exchange);
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        if (body == null || !body.isJsonObject() || !has(body.getAsJsonObject(), "credentialId") || !has(body.getAsJsonObject(), "token")) {
            answer(exchange, 400, "{\"error\":\"credentialId and token are required\"}");
            return;
        }
        if (auth == null || !auth.startsWith("Bearer ") || auth.length() == "Bearer ".length()) {
            answer(exchange, 401, "{\"error\":\"missing auth token\"}");
            return;
        }
        JsonObject request = body.getAsJsonObject();
        signIns.add(request);
        JsonObject response = new JsonObject();
        String accountType = exchange.getRequestHeaders().getFirst("X-Account-Type");
        response.addProperty("accountId", accountType + ":" + request.get("credentialId").getAsString());
        response.addProperty("sessionToken", UUID.nameUUIDFromBytes((request.get("token").getAsString() + auth)
                .getBytes(StandardCharsets.UTF_8)).toString());
        response.addProperty("pro", false);
        answer(exchange, 200, response.toString());
    }

    private static boolean has(JsonObject object, String name) {
        return object.has(name) && object.get(name).isJsonPrimitive() && !object.get(name).getAsString().isEmpty();
    }

    private static JsonElement read(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            return null;
        }
        try {
            return JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static void answer(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }

    /**
     * Runs the server: the port is the first argument (8080 when none), the wallpaper collection's
     * folder the second.
     */
    public static void main(String[] args) throws IOException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080, args.length > 1 ? new File(args[1]) : null);
        System.out.println("Backend stand-in at " + server.baseUrl());
    }
}
