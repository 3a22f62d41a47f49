// The app's client of the iFlytek machine-translation service (its API v1): the text goes base64 in
// a signed JSON POST, and the answer's payload.result.text (base64 of {"trans_result": {"dst": …}})
// is decoded into the XunFeiTramsResultBean that callers read. Callbacks run on the main thread.
package unnamed;

import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.soldera.bean.http.ErrorResult;
import com.soldera.bean.translate.XunFeiTramsResultBean;
import com.soldera.ime.keyboard.xunfei.WebIATWS;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * A single instance is shared through getInstance. Each call builds its own request, so nothing is
 * kept between calls apart from the client and the Gson.
 */
public class TranslateManager {
    /**
     * The service's base URL is a setting: the system property {@value #BASE_URL_PROPERTY},
     * default {@value #DEFAULT_BASE_URL} (this machine).
     */
    public static final String BASE_URL_PROPERTY = "soldera.translate.base_url";
    /**
     * The property is read again on every translate call, so changing it takes effect with the
     * next request.
     */
    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:8092/";
    /**
     * Reported both for a failed connection and for an answer that cannot be parsed as a JSON
     * object, whatever the HTTP status was.
     */
    public static final int ERROR_SERVICE_UNAVAILABLE = 503;
    /**
     * Sent as its.from and its.to; the two public methods differ only in the order of these codes.
     */
    private static final String CHINESE = "cn";
    private static final String KAZAKH = "kk";

    private static final TranslateManager INSTANCE = new TranslateManager();

    private final OkHttpClient httpClient = new OkHttpClient();
    private final Gson gson = new Gson();

    public interface TranslateCallback {
        void onError(ErrorResult bean);

        void onSuccess(XunFeiTramsResultBean jsonBean);
    }

    public static TranslateManager getInstance() {
        return INSTANCE;
    }

    public void translateFromChinese(String text, TranslateCallback callback) {
        translate(text, CHINESE, KAZAKH, callback);
    }

    public void translateToChinese(String text, TranslateCallback callback) {
        translate(text, KAZAKH, CHINESE, callback);
    }

    private void translate(String text, String from, String to, TranslateCallback callback) {
        JsonObject header = new JsonObject();
        header.addProperty("app_id", WebIATWS.APP_ID);
        header.addProperty("status", 3);
        JsonObject its = new JsonObject();
        its.addProperty("from", from);
        its.addProperty("to", to);
        its.add("result", new JsonObject());
        JsonObject parameter = new JsonObject();
        parameter.add("its", its);
        JsonObject input = new JsonObject();
        input.addProperty("encoding", "utf8");
        input.addProperty("status", 3);
        // NO_WRAP keeps the base64 on one line; the DEFAULT flag would insert line breaks every 76
        // characters.
        input.addProperty("text", Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));
        JsonObject payload = new JsonObject();
        payload.add("input_data", input);
        JsonObject body = new JsonObject();
        body.add("header", header);
        body.add("parameter", parameter);
        body.add("payload", payload);

        String url = HttpUrl.get(System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL)).resolve("v1/its").toString();
        Request request = new Request.Builder().url(WebIATWS.authUrl(url, "POST"))
                .post(RequestBody.create(MediaType.get("application/json; charset=utf-8"), body.toString())).build();
        // OkHttp runs both callbacks on a background thread, so each outcome is handed to the main
        // thread through ThreadUtils with a delay of 0.
        httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ThreadUtils.runDelayed(() -> callback.onError(new ErrorResult("翻译服务不可用", ERROR_SERVICE_UNAVAILABLE)), 0);
            }

            /**
             * {"header": {"code", "message"}, "payload": {"result": {"text"}}}; code 0 is success.
             */
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                JsonObject answer;
                try {
                    // Any parse failure, whether the body is not JSON or is JSON but not an
                    // object, takes the same path as a network failure.
                    answer = JsonParser.parseString(response.body().string()).getAsJsonObject();
                } catch (RuntimeException e) {
                    onFailure(call, new IOException(e));
                    return;
                }
                JsonObject answerHeader = answer.getAsJsonObject("header");
                int code = answerHeader.get("code").getAsInt();
                // A nonzero code ends the call with the service's own code and message; nothing in
                // the payload is read.
                if (code != 0) {
                    String message = answerHeader.get("message").getAsString();
                    ThreadUtils.runDelayed(() -> callback.onError(new ErrorResult(message, code)), 0);
                    return;
                }
                JsonObject result = answer.getAsJsonObject("payload").getAsJsonObject("result");
                String decoded = new String(Base64.decode(result.get("text").getAsString(), Base64.DEFAULT), StandardCharsets.UTF_8);
                // The base64 string in result.text is replaced by the decoded trans_result object,
                // so one Gson pass fills the bean. For example, text decoding to
                // {"trans_result":{"dst":"x"}} leaves result.text as {"dst":"x"}.
                result.add("text", JsonParser.parseString(decoded).getAsJsonObject().get("trans_result"));
                XunFeiTramsResultBean bean = gson.fromJson(answer, XunFeiTramsResultBean.class);
                ThreadUtils.runDelayed(() -> callback.onSuccess(bean), 0);
            }
        });
    }
}
