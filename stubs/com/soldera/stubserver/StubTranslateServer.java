// Stand-in for the iFlytek machine-translation service (its API v1), which can't be had: a small HTTP
// server on the JDK's com.sun.net.httpserver that answers POST /v1/its in the service's format and
// translates word by word over the small Chinese–Kazakh table stubs/server-data/translation-table.tsv
// (longest match first; what it does not know passes through unchanged). It checks no signature.
// It runs on the JVM only (no android.* classes).
package com.soldera.stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * A request: {"header": {"app_id"}, "parameter": {"its": {"from", "to"}}, "payload": {"input_data":
 * {"text": base64}}} with "cn" (Chinese) and "kk" (Kazakh). The answer: {"header": {"code": 0,
 * "message", "sid"}, "payload": {"result": {"text": base64 of {"trans_result": {"src", "dst"},
 * "from", "to"}}}}; a request it can't read or a language pair it lacks gets code {@value #ERROR_BAD_REQUEST}.
 */
public class StubTranslateServer {
    public static final String TABLE_FILE = "translation-table.tsv";
    public static final int ERROR_BAD_REQUEST = 10163;

    private static StubTranslateServer running;

    private final HttpServer server;
    /** Chinese to Kazakh, and Kazakh (lower case) to Chinese. */
    private final Map<String, String> toKazakh = new HashMap<>();
    private final Map<String, String> toChinese = new HashMap<>();
    private int nextSid = 1;

    public StubTranslateServer(int port, Path dataDir) throws IOException {
        for (String line : Files.readAllLines(dataDir.resolve(TABLE_FILE), StandardCharsets.UTF_8)) {
            String[] pair = line.split("\t");
            if (pair.length == 2) {
                toKazakh.put(pair[0], pair[1]);
                toChinese.put(pair[1].toLowerCase(Locale.ROOT), pair[0]);
            }
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/v1/its", this::handle);
    }

    /**
     * Starts the shared server on 127.0.0.1 (port 0 picks a free port) with the table from
     * StubApiServer's data directory, stopping a previous one; returns the port.
     */
    public static synchronized int start(int port) throws IOException {
        stop();
        running = new StubTranslateServer(port, StubApiServer.findDataDir());
        running.server.start();
        return running.server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (running != null) {
            running.server.stop(0);
            running = null;
        }
    }

    public static void main(String[] args) throws IOException {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 8092);
        System.out.println("StubTranslateServer listening on http://127.0.0.1:" + port + "/v1/its");
    }

    private void handle(HttpExchange exchange) throws IOException {
        JsonObject header = new JsonObject();
        JsonObject answer = new JsonObject();
        answer.add("header", header);
        try {
            JsonObject request = JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            JsonObject its = request.getAsJsonObject("parameter").getAsJsonObject("its");
            String from = its.get("from").getAsString();
            String to = its.get("to").getAsString();
            String text = new String(Base64.getDecoder().decode(request.getAsJsonObject("payload")
                    .getAsJsonObject("input_data").get("text").getAsString()), StandardCharsets.UTF_8);
            String dst;
            if (from.equals("cn") && to.equals("kk")) {
                dst = translate(text, toKazakh, true);
            } else if (from.equals("kk") && to.equals("cn")) {
                dst = translate(text, toChinese, false);
            } else {
                throw new IllegalArgumentException("no table from " + from + " to " + to);
            }
            JsonObject transResult = new JsonObject();
            transResult.addProperty("src", text);
            transResult.addProperty("dst", dst);
            JsonObject resultText = new JsonObject();
            resultText.add("trans_result", transResult);
            resultText.addProperty("from", from);
            resultText.addProperty("to", to);
            JsonObject result = new JsonObject();
            result.addProperty("seq", "0");
            result.addProperty("status", "3");
            result.addProperty("text", Base64.getEncoder().encodeToString(resultText.toString().getBytes(StandardCharsets.UTF_8)));
            JsonObject payload = new JsonObject();
            payload.add("result", result);
            answer.add("payload", payload);
            header.addProperty("code", 0);
            header.addProperty("message", "success");
        } catch (RuntimeException e) {
            header.addProperty("code", ERROR_BAD_REQUEST);
            header.addProperty("message", String.valueOf(e.getMessage()));
        }
        synchronized (this) {
            header.addProperty("sid", "its-stub-" + nextSid++);
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * At each place the longest entry of the table that starts there is translated; Kazakh entries
     * match whole words only, in any case. Into Kazakh, words are parted by spaces; into Chinese,
     * the spaces between two translated words go.
     */
    private static String translate(String text, Map<String, String> table, boolean fromChinese) {
        int longest = 0;
        for (String key : table.keySet()) {
            longest = Math.max(longest, key.length());
        }
        List<String> pieces = new ArrayList<>();
        List<Boolean> translated = new ArrayList<>();
        StringBuilder unknown = new StringBuilder();
        int i = 0;
        while (i < text.length()) {
            String value = null;
            int end = Math.min(text.length(), i + longest);
            for (; end > i; end--) {
                if (fromChinese || isWordEdge(text, i) && isWordEdge(text, end)) {
                    value = table.get(text.substring(i, end).toLowerCase(Locale.ROOT));
                }
                if (value != null) {
                    break;
                }
            }
            if (value == null) {
                unknown.append(text.charAt(i++));
                continue;
            }
            if (unknown.length() > 0) {
                pieces.add(unknown.toString());
                translated.add(false);
                unknown.setLength(0);
            }
            pieces.add(value);
            translated.add(true);
            i = end;
        }
        pieces.add(unknown.toString());
        translated.add(false);

        StringBuilder out = new StringBuilder();
        for (int p = 0; p < pieces.size(); p++) {
            String piece = pieces.get(p);
            boolean nextToTranslated = translated.get(p) || p > 0 && translated.get(p - 1);
            if (fromChinese && nextToTranslated && out.length() > 0 && !piece.isEmpty()
                    && Character.isLetterOrDigit(out.charAt(out.length() - 1)) && Character.isLetterOrDigit(piece.charAt(0))) {
                out.append(' ');
            }
            if (!fromChinese && !translated.get(p) && piece.trim().isEmpty() && p > 0 && p + 1 < pieces.size()
                    && translated.get(p - 1) && translated.get(p + 1)) {
                continue;
            }
            out.append(piece);
        }
        return out.toString();
    }

    /** No letter on both sides of this place. */
    private static boolean isWordEdge(String text, int at) {
        return at == 0 || at == text.length() || !Character.isLetter(text.charAt(at - 1)) || !Character.isLetter(text.charAt(at));
    }
}
