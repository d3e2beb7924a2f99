/*
 * Stand-in for the Firebase Realtime Database server, which can't be had here: a small REST server on
 * a free loopback port that holds the database's JSON tree in memory. GET <path>.json answers that
 * node as compact JSON on one line (null when it is absent), PUT <path>.json sets it to the JSON in
 * the request's body and DELETE <path>.json removes it; "/.json" is the whole database. As in the
 * real database, a node that is left empty is gone. Runs and tests start it and point the system
 * property "firebase.database.url" at url().
 */
package firebaseserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

public class DatabaseServer {

    /** Holds the database's root under the key "", so that the root is a node like any other. */
    private final JSONObject top = new JSONObject();
    private final HttpServer http;

    public DatabaseServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public String url() {
        return "http://" + http.getAddress().getHostString() + ":" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        int code = HttpURLConnection.HTTP_OK;
        String answer;
        try {
            if (!path.endsWith(".json")) {
                code = HttpURLConnection.HTTP_NOT_FOUND;
                answer = error("Not Found");
            } else {
                List<String> keys = keys(path.substring(0, path.length() - ".json".length()));
                switch (exchange.getRequestMethod()) {
                    case "GET":
                        answer = show(find(keys));
                        break;
                    case "PUT":
                        Object value = new JSONTokener(read(exchange.getRequestBody())).nextValue();
                        if (value == JSONObject.NULL || (value instanceof JSONObject && ((JSONObject) value).length() == 0)) {
                            remove(top, keys, 0);
                        } else {
                            put(keys, value);
                        }
                        answer = show(value);
                        break;
                    case "DELETE":
                        remove(top, keys, 0);
                        answer = "null";
                        break;
                    default:
                        code = HttpURLConnection.HTTP_BAD_METHOD;
                        answer = error("Method Not Allowed");
                }
            }
        } catch (JSONException e) {
            code = HttpURLConnection.HTTP_BAD_REQUEST;
            answer = error("Invalid data; couldn't parse JSON object");
        }
        byte[] bytes = answer.getBytes("UTF-8");
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static List<String> keys(String path) {
        List<String> keys = new ArrayList<>();
        keys.add("");
        for (String key : path.split("/")) {
            if (!key.isEmpty()) {
                keys.add(key);
            }
        }
        return keys;
    }

    private Object find(List<String> keys) {
        Object node = top;
        for (String key : keys) {
            node = node instanceof JSONObject ? ((JSONObject) node).opt(key) : null;
        }
        return node;
    }

    private void put(List<String> keys, Object value) throws JSONException {
        JSONObject node = top;
        for (String key : keys.subList(0, keys.size() - 1)) {
            JSONObject child = node.optJSONObject(key);
            if (child == null) {
                child = new JSONObject();
                node.put(key, child);
            }
            node = child;
        }
        node.put(keys.get(keys.size() - 1), value);
    }

    /** Removes the node at keys[i..] below node, then each parent that this leaves empty. */
    private static void remove(JSONObject node, List<String> keys, int i) {
        String key = keys.get(i);
        if (i == keys.size() - 1) {
            node.remove(key);
            return;
        }
        JSONObject child = node.optJSONObject(key);
        if (child != null) {
            remove(child, keys, i + 1);
            if (child.length() == 0) {
                node.remove(key);
            }
        }
    }

    private static String show(Object node) {
        if (node == null) {
            return "null";
        }
        return node instanceof String ? JSONObject.quote((String) node) : node.toString();
    }

    private static String error(String message) {
        return "{\"error\":" + JSONObject.quote(message) + "}";
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        return bytes.toString("UTF-8");
    }
}
