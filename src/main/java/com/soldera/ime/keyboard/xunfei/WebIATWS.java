// The app's client of the iFlytek dictation (IAT) websocket service, API v2: for each recording it
// opens a websocket (OkHttp) on the signed URL, sends the recorder's audio in JSON frames (status 0
// first, 1 continue, 2 last; base64 16 kHz 16-bit mono PCM), hands each answer's result to the
// RecognizerListener on the main thread (the last one flagged, errors to onError), and closes the
// socket on the last answer.
package com.soldera.ime.keyboard.xunfei;

import android.media.AudioRecord;
import android.util.Base64;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import unnamed.ThreadUtils;

public class WebIATWS extends WebSocketListener {
    /**
     * Where PCMRecorder prepares its capture file, and the name it reports when recording stops.
     */
    public static final String PCM_IN_FILE = new File(System.getProperty("java.io.tmpdir"), "iat/iat_in.pcm").getPath();
    public static final String PCM_OUT_TO_WAV_FILE = new File(System.getProperty("java.io.tmpdir"), "iat/iat_out.wav").getPath();

    /**
     * The service's host is a setting: the system property {@value #BASE_URL_PROPERTY}, default
     * {@value #DEFAULT_BASE_URL} (this machine); the caller's URL gives the path.
     */
    public static final String BASE_URL_PROPERTY = "soldera.iat.base_url";
    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:8091/";
    /** The app's keys of the iFlytek open platform (WebAPI), also used by TranslateManager. */
    public static final String APP_ID = "YOUR_XFYUN_APP_ID";
    public static final String API_KEY = "YOUR_XFYUN_API_KEY";
    public static final String API_SECRET = "YOUR_XFYUN_API_SECRET";

    public static final int ERROR_SERVICE_UNAVAILABLE = 500;
    private static final int STATUS_FIRST_FRAME = 0;
    private static final int STATUS_CONTINUE_FRAME = 1;
    private static final int STATUS_LAST_FRAME = 2;

    private static final OkHttpClient HTTP_CLIENT = new OkHttpClient();

    private final RecognizerListener listener;
    private AudioRecord audioRecord;
    private byte[] buffer;
    private String lang;
    /**
     * The session's socket; null once it is closed or dropped, so its later answers are ignored.
     */
    private WebSocket webSocket;
    private volatile boolean ending;

    public WebIATWS(RecognizerListener listener) {
        this.listener = listener;
    }

    /**
     * The started recorder and the frame buffer that the session reads and sends.
     */
    public void setAudioRecord(AudioRecord audioRecord, byte[] buffer) {
        this.audioRecord = audioRecord;
        this.buffer = buffer;
    }

    /**
     * Ends the session. A recorder that still records is being discarded (cancel): the socket is
     * dropped and no result comes. Once the recorder has stopped (stop), the audio ends with the
     * last frame and the service's last answer still arrives. Stopping and releasing the recorder
     * stays with PCMRecorder.
     */
    public synchronized void close() {
        WebSocket socket = webSocket;
        if (socket != null && audioRecord != null && audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
            webSocket = null;
            socket.cancel();
        }
        ending = true;
        audioRecord = null;
        buffer = null;
    }

    /**
     * Opens the session's websocket in the given language (zh_cn, kk_cn) on the URL's path at the
     * configured host.
     */
    public static void createWebSocket(String url, WebIATWS client, String lang) {
        HttpUrl host = HttpUrl.get(System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL));
        Request request = new Request.Builder().url(authUrl(host.resolve(HttpUrl.get(url).encodedPath()).toString(), "GET")).build();
        // The socket's first callback may come before newWebSocket returns: it waits for this.
        synchronized (client) {
            client.lang = lang;
            client.ending = false;
            client.webSocket = HTTP_CLIENT.newWebSocket(request, client);
        }
    }

    /**
     * The URL with the service's authentication parameters: host, date and the HMAC-SHA256
     * signature of "host: …\ndate: …\nMETHOD /path HTTP/1.1" under the API secret.
     */
    public static String authUrl(String url, String method) {
        HttpUrl httpUrl = HttpUrl.get(url);
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        String date = format.format(new Date());
        String signed = "host: " + httpUrl.host() + "\ndate: " + date + "\n" + method + " " + httpUrl.encodedPath() + " HTTP/1.1";
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(API_SECRET.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            String signature = Base64.encodeToString(mac.doFinal(signed.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
            String authorization = "api_key=\"" + API_KEY + "\", algorithm=\"hmac-sha256\", headers=\"host date request-line\", signature=\"" + signature + "\"";
            return httpUrl.newBuilder()
                    .addQueryParameter("authorization", Base64.encodeToString(authorization.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP))
                    .addQueryParameter("date", date)
                    .addQueryParameter("host", httpUrl.host())
                    .build().toString();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public synchronized void onOpen(WebSocket socket, Response response) {
        if (socket != webSocket) {
            return;
        }
        AudioRecord recorder = audioRecord;
        byte[] frame = buffer;
        ThreadUtils.runDelayed(listener::onBeginOfSpeech, 0);
        new Thread(() -> sendAudio(socket, recorder, frame), "WebIATWS").start();
    }

    /**
     * Reads the recorder until it stops or the session ends, each read as one frame, then sends
     * the last frame.
     */
    private void sendAudio(WebSocket socket, AudioRecord recorder, byte[] frame) {
        boolean first = true;
        while (recorder != null && !ending && recorder.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
            int read = recorder.read(frame, 0, frame.length);
            if (read < 0) {
                break;
            }
            if (read > 0) {
                socket.send(frame(first ? STATUS_FIRST_FRAME : STATUS_CONTINUE_FRAME, Arrays.copyOf(frame, read), first));
                first = false;
            }
        }
        socket.send(frame(STATUS_LAST_FRAME, new byte[0], first));
        ThreadUtils.runDelayed(listener::onEndOfSpeech, 0);
    }

    /**
     * One frame; the session's first one also carries the app id and the recognition settings.
     */
    private String frame(int status, byte[] audio, boolean first) {
        JsonObject frame = new JsonObject();
        if (first) {
            JsonObject common = new JsonObject();
            common.addProperty("app_id", APP_ID);
            frame.add("common", common);
            JsonObject business = new JsonObject();
            business.addProperty("language", lang);
            business.addProperty("domain", "iat");
            if (lang.equals("zh_cn")) {
                business.addProperty("accent", "mandarin");
            }
            frame.add("business", business);
        }
        JsonObject data = new JsonObject();
        data.addProperty("status", status);
        data.addProperty("format", "audio/L16;rate=" + PCMRecorder.RECORDING_SAMPLE_RATE);
        data.addProperty("encoding", "raw");
        data.addProperty("audio", Base64.encodeToString(audio, Base64.NO_WRAP));
        frame.add("data", data);
        return frame.toString();
    }

    /**
     * An answer: {"code", "message", "sid", "data": {"status", "result": {"ws": [...]}}}; code 0
     * is success, and data.status 2 marks the last result.
     */
    @Override
    public synchronized void onMessage(WebSocket socket, String text) {
        if (socket != webSocket) {
            return;
        }
        JsonObject answer = JsonParser.parseString(text).getAsJsonObject();
        int code = answer.get("code").getAsInt();
        if (code != 0) {
            webSocket = null;
            socket.close(1000, null);
            String message = answer.get("message").getAsString();
            ThreadUtils.runDelayed(() -> listener.onError(new SpeechError(code, message)), 0);
            return;
        }
        JsonObject data = answer.getAsJsonObject("data");
        boolean last = data.get("status").getAsInt() == STATUS_LAST_FRAME;
        if (last) {
            webSocket = null;
            socket.close(1000, null);
        }
        RecognizerResult result = new RecognizerResult(String.valueOf(data.get("result")));
        ThreadUtils.runDelayed(() -> listener.onResult(result, last), 0);
    }

    /**
     * No connection, a refused handshake or a broken socket: the service is unavailable.
     */
    @Override
    public synchronized void onFailure(WebSocket socket, Throwable t, Response response) {
        if (socket != webSocket) {
            return;
        }
        webSocket = null;
        reportUnavailable();
    }

    /** Tells the listener, once the caller has returned, that the service is unavailable. */
    public void reportUnavailable() {
        ThreadUtils.runDelayed(() -> listener.onError(new SpeechError(ERROR_SERVICE_UNAVAILABLE, "语音识别服务不可用")), 0);
    }
}
