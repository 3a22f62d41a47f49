// Stand-in for the app's client of the iFlytek dictation (IAT) websocket service: that service is
// a paid vendor host that cannot be reached here, and no run may call an outside address. This
// class makes no connection; every recognition it is asked to start ends on the main thread in
// RecognizerListener.onError with code 500 ("service unavailable"), the code SpeechInputView
// shows with its description.
package com.soldera.ime.keyboard.xunfei;

import android.media.AudioRecord;
import android.os.Handler;
import android.os.Looper;

import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.SpeechError;

import java.io.File;

public class WebIATWS {
    /**
     * Where PCMRecorder prepares its capture file, and the name it reports when recording stops.
     */
    public static final String PCM_IN_FILE = new File(System.getProperty("java.io.tmpdir"), "iat/iat_in.pcm").getPath();
    public static final String PCM_OUT_TO_WAV_FILE = new File(System.getProperty("java.io.tmpdir"), "iat/iat_out.wav").getPath();

    public static final int ERROR_SERVICE_UNAVAILABLE = 500;

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    private final RecognizerListener listener;
    private AudioRecord audioRecord;
    private byte[] buffer;

    public WebIATWS(RecognizerListener listener) {
        this.listener = listener;
    }

    /**
     * The started recorder and the frame buffer the real client would read and send; kept only
     * until close.
     */
    public void setAudioRecord(AudioRecord audioRecord, byte[] buffer) {
        this.audioRecord = audioRecord;
        this.buffer = buffer;
    }

    /**
     * Drops the recorder and buffer; stopping and releasing the recorder stays with PCMRecorder.
     */
    public void close() {
        audioRecord = null;
        buffer = null;
    }

    /**
     * Opens nothing: reports the dictation service as unavailable to the client's listener, on
     * the main thread.
     */
    public static void createWebSocket(String url, WebIATWS client, String lang) {
        final RecognizerListener listener = client.listener;
        MAIN_HANDLER.post(() -> listener.onError(new SpeechError(ERROR_SERVICE_UNAVAILABLE, "语音识别服务不可用")));
    }
}
