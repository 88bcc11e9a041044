/*
 * Stand-in for the school's server (AppConfig.apiUrl/picUrl) and the usage-log server, which
 * cannot be had here. A small HTTP server on 127.0.0.1 (a free port) for runs and tests: point
 * the app at it with AppConfig.localServer (system property app.server) = getUrl().
 * - POST /app/api.php: answered by its ac and op parameters (URL query, form or multipart) with
 *   the JSON registered by answer(ac, op, json); {"result": false, "message": ...} if none is.
 *   Each such request's parameters are recorded (getRequests, lastRequest); for a file part the
 *   value is its file name.
 * - /log/ (UsageReporter's batches): the form is recorded (getLogs) and answered 200.
 * - any other path: the bytes registered by serve(path, bytes) (pictures), else 404.
 */
package com.belsatra.weixiao6351.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class SchoolServerStub {

    private final HttpServer server;
    private final Map<String, String> answers = new ConcurrentHashMap<String, String>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<String, byte[]>();
    private final List<Map<String, String>> requests = Collections.synchronizedList(new ArrayList<Map<String, String>>());
    private final List<Map<String, String>> logs = Collections.synchronizedList(new ArrayList<Map<String, String>>());

    public SchoolServerStub() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** e.g. "http://127.0.0.1:41234", the value for AppConfig.localServer. */
    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The JSON that POSTs to /app/api.php with these ac and op (op may be null) are answered with. */
    public void answer(String ac, String op, String json) {
        answers.put(ac + "/" + op, json);
    }

    /** The bytes served at path (with or without its query), e.g. a picture. */
    public void serve(String path, byte[] bytes) {
        files.put(path, bytes);
    }

    /** The parameters of every /app/api.php request so far, oldest first. */
    public List<Map<String, String>> getRequests() {
        synchronized (requests) {
            return new ArrayList<Map<String, String>>(requests);
        }
    }

    /** The parameters of the latest /app/api.php request with these ac and op, or null. */
    public Map<String, String> lastRequest(String ac, String op) {
        List<Map<String, String>> all = getRequests();
        for (int i = all.size() - 1; i >= 0; i--) {
            Map<String, String> params = all.get(i);
            if (ac.equals(params.get("ac")) && (op == null ? params.get("op") == null : op.equals(params.get("op")))) {
                return params;
            }
        }
        return null;
    }

    /** The forms posted to the usage log so far. */
    public List<Map<String, String>> getLogs() {
        synchronized (logs) {
            return new ArrayList<Map<String, String>>(logs);
        }
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String query = exchange.getRequestURI().getRawQuery();
            byte[] body = readAll(exchange.getRequestBody());
            if (path.equals("/app/api.php")) {
                Map<String, String> params = new LinkedHashMap<String, String>();
                parseForm(query, params);
                parseBody(exchange.getRequestHeaders().getFirst("Content-Type"), body, params);
                requests.add(params);
                String json = answers.get(params.get("ac") + "/" + params.get("op"));
                if (json == null) {
                    json = "{\"result\": false, \"message\": \"nothing registered for ac=" + params.get("ac") + " op=" + params.get("op") + "\"}";
                }
                send(exchange, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/log")) {
                Map<String, String> params = new LinkedHashMap<String, String>();
                parseBody(exchange.getRequestHeaders().getFirst("Content-Type"), body, params);
                logs.add(params);
                send(exchange, 200, "text/plain", "ok".getBytes(StandardCharsets.UTF_8));
            } else {
                byte[] bytes = query == null ? null : files.get(path + "?" + query);
                if (bytes == null) {
                    bytes = files.get(path);
                }
                if (bytes == null) {
                    send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(exchange, 200, "application/octet-stream", bytes);
                }
            }
        } finally {
            exchange.close();
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void parseBody(String contentType, byte[] body, Map<String, String> params) throws UnsupportedEncodingException {
        if (contentType != null && contentType.startsWith("multipart/")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType);
            if (m.find()) {
                parseMultipart(m.group(1), body, params);
            }
        } else {
            parseForm(new String(body, StandardCharsets.ISO_8859_1), params);
        }
    }

    private static void parseForm(String form, Map<String, String> params) throws UnsupportedEncodingException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    /** Parts are read as ISO-8859-1 so that bytes map 1:1; text values are then decoded as UTF-8. */
    private static void parseMultipart(String boundary, byte[] body, Map<String, String> params) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) {
                continue;
            }
            String headers = part.substring(0, headerEnd);
            Matcher name = Pattern.compile("(?<!file)name=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) {
                continue;
            }
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            String value;
            if (file.find()) {
                value = file.group(1);
            } else {
                String raw = part.substring(headerEnd + 4);
                if (raw.endsWith("\r\n")) {
                    raw = raw.substring(0, raw.length() - 2);
                }
                value = new String(raw.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            }
            params.put(name.group(1), value);
        }
    }
}
