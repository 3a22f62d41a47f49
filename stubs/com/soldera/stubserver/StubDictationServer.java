// Stand-in for the iFlytek dictation (IAT) websocket service, API v2, which can't be had; no package
// here recognises speech, so it is a plain one: a websocket server (Java-WebSocket) on this machine
// that takes a session's audio frames in the service's format and, on the last frame, answers one
// result in the service's format whose text tells how much audio it received ("录音1.5秒", or
// "жазба 1.5 секунд" for kk_cn), then closes; a session without audio gets an error answer. It checks
// no signature. It runs on the JVM only (no android.* classes).
package com.soldera.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.util.Base64;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A frame: {"common": {"app_id"}, "business": {"language", …} (first frame only), "data":
 * {"status": 0 first, 1 continue, 2 last, "audio": base64 16 kHz 16-bit mono PCM}}. The answer:
 * {"code": 0, "message", "sid", "data": {"status": 2, "result": {"sn", "ls", "ws": [{"cw": [{"w"}]}]}}},
 * or {"code": {@value #ERROR_NO_AUDIO}, "message", "sid"} for a session without audio.
 */
public class StubDictationServer {
    public static final int ERROR_NO_AUDIO = 10118;
    private static final int BYTES_PER_SECOND = 16000 * 2;

    private static Server running;

    private static class Session {
        String language = "zh_cn";
        long audioBytes;
    }

    /**
     * Starts the shared server on 127.0.0.1 (port 0 picks a free port), stopping a previous one;
     * returns the port.
     */
    public static synchronized int start(int port) throws InterruptedException {
        stop();
        running = new Server(port);
        running.start();
        running.started.await();
        return running.getPort();
    }

    public static synchronized void stop() {
        if (running != null) {
            try {
                running.stop(1000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            running = null;
        }
    }

    public static void main(String[] args) throws InterruptedException {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 8091);
        System.out.println("StubDictationServer listening on ws://127.0.0.1:" + port + "/v2/iat");
    }

    private static class Server extends WebSocketServer {
        private final CountDownLatch started = new CountDownLatch(1);
        private final AtomicInteger nextSid = new AtomicInteger(1);

        Server(int port) {
            super(new InetSocketAddress("127.0.0.1", port));
            setReuseAddr(true);
        }

        @Override
        public void onStart() {
            started.countDown();
        }

        @Override
        public void onOpen(WebSocket conn, ClientHandshake handshake) {
            conn.setAttachment(new Session());
        }

        @Override
        public void onMessage(WebSocket conn, String message) {
            Session session = conn.getAttachment();
            JsonObject frame = JsonParser.parseString(message).getAsJsonObject();
            if (frame.has("business")) {
                session.language = frame.getAsJsonObject("business").get("language").getAsString();
            }
            JsonObject data = frame.getAsJsonObject("data");
            session.audioBytes += Base64.getDecoder().decode(data.get("audio").getAsString()).length;
            if (data.get("status").getAsInt() != 2) {
                return;
            }
            JsonObject answer = new JsonObject();
            if (session.audioBytes == 0) {
                answer.addProperty("code", ERROR_NO_AUDIO);
                answer.addProperty("message", "no audio received");
            } else {
                String seconds = String.format(Locale.ROOT, "%.1f", session.audioBytes / (double) BYTES_PER_SECOND);
                answer.addProperty("code", 0);
                answer.addProperty("message", "success");
                answer.add("data", result(session.language.equals("kk_cn") ? "жазба " + seconds + " секунд" : "录音" + seconds + "秒"));
            }
            answer.addProperty("sid", "iat-stub-" + nextSid.getAndIncrement());
            conn.send(answer.toString());
            conn.close(1000);
        }

        /** The last result, holding the text as one word. */
        private static JsonObject result(String text) {
            JsonObject candidate = new JsonObject();
            candidate.addProperty("sc", 0);
            candidate.addProperty("w", text);
            JsonArray candidates = new JsonArray();
            candidates.add(candidate);
            JsonObject word = new JsonObject();
            word.addProperty("bg", 0);
            word.add("cw", candidates);
            JsonArray words = new JsonArray();
            words.add(word);
            JsonObject result = new JsonObject();
            result.addProperty("sn", 1);
            result.addProperty("ls", true);
            result.addProperty("bg", 0);
            result.addProperty("ed", 0);
            result.add("ws", words);
            JsonObject data = new JsonObject();
            data.addProperty("status", 2);
            data.add("result", result);
            return data;
        }

        @Override
        public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        }

        @Override
        public void onError(WebSocket conn, Exception ex) {
            ex.printStackTrace();
            if (conn == null) {
                // The server could not start: start() waits no longer.
                started.countDown();
            }
        }
    }
}
