/*
 * Singleton that records PCM audio and streams it to a speech recognition web socket. start
 * initializes on first use and then starts the recorder; when the recorder reports that recording
 * began, the audio goes out through the socket client with a language tag chosen from the current
 * keyboard subtype. Volume updates are forwarded to the RecognizerListener, and stop and cancel
 * end the recording and close the socket.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioRecord;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.soldera.ime.keyboard.xunfei.PCMRecorder;
import com.soldera.ime.keyboard.xunfei.WebIATWS;

public class SpeechRecognizerManager {

    @SuppressLint("StaticFieldLeak")
    public PCMRecorder recorder;
    public WebIATWS webSocketClient;

    public static SpeechRecognizerManager getInstance() {
        return Holder.getInstance();
    }

    public void cancel() {
        if (this.recorder != null) {
            this.recorder.cancelRecord();
        }
        if (this.webSocketClient != null) {
            this.webSocketClient.close();
        }
    }

    public final void init(Context context, InitListener initListener, final RecognizerListener recognizerListener) {
        // The recorder is created once and kept, but each init installs a new status listener
        // bound to the latest RecognizerListener.
        if (this.recorder == null) {
            this.recorder = new PCMRecorder(context, WebIATWS.PCM_IN_FILE);
        }
        this.recorder.setOnAudioStatusUpdateListener(new PCMRecorder.OnAudioStatusUpdateListener() {
            @Override
            public void onUpdate(int amount, long start) {
            }

            @Override
            public void onVoiceLevel(float level, double db) {
                // The level is rounded to the nearest int before being passed on, e.g. 3.5 becomes
                // 4.
                recognizerListener.onVolumeChanged(Math.round(level), null);
            }

            @Override
            public void onStartRecording(AudioRecord recorder, byte[] audio) {
                // A locale language of "kz" selects the "kk_cn" tag; every other language selects
                // "zh_cn".
                if (SubtypeManager.getInstance().getCurrentSubtype().getLocale().getLanguage().equals("kz")) {
                    sendKkAudio(recorder, audio);
                } else {
                    sendZhAudio(recorder, audio);
                }
            }

            @Override
            public void onStop(String filePath) {
            }
        });

        try {
            this.webSocketClient = new WebIATWS(recognizerListener);
            // The InitListener gets 0 when the client is built and 21003 when building it throws;
            // in that case webSocketClient keeps its earlier value, which is null on first use.
            initListener.onInit(0);
        } catch (Exception e) {
            e.printStackTrace();
            initListener.onInit(21003);
        }
    }

    public void stop() {
        if (this.recorder != null) {
            this.recorder.stopRecord();
        }
        if (this.webSocketClient != null) {
            this.webSocketClient.close();
        }
    }

    public final void sendZhAudio(AudioRecord recorder, byte[] data) {
        try {
            // The recorder and its audio buffer are handed to the client before the socket is
            // opened.
            this.webSocketClient.setAudioRecord(recorder, data);
            WebIATWS.createWebSocket("https://iat-niche-api.xfyun.cn/v2/iat", this.webSocketClient, "zh_cn");
        } catch (Exception e) {
            // The recognizer listener is told after this start returns, as the client tells it of
            // a socket that fails.
            e.printStackTrace();
            this.webSocketClient.reportUnavailable();
        }
    }

    public final void sendKkAudio(AudioRecord recorder, byte[] data) {
        try {
            this.webSocketClient.setAudioRecord(recorder, data);
            WebIATWS.createWebSocket("https://iat-niche-api.xfyun.cn/v2/iat", this.webSocketClient, "kk_cn");
        } catch (Exception e) {
            e.printStackTrace();
            this.webSocketClient.reportUnavailable();
        }
    }

    public void start(Context context, RecognizerListener recognizerListener, InitListener initListener) {
        if (this.webSocketClient == null || this.recorder == null) {
            init(context, initListener, recognizerListener);
        }
        // Recording starts only if a socket client exists, so a failed first init leaves the
        // recorder idle.
        if (this.webSocketClient != null) {
            this.recorder.startRecord();
        }
    }

    /**
     * Unlike cancel and stop, this leaves the socket client open.
     */
    public void cancelRecording() {
        if (this.recorder != null) {
            this.recorder.cancelRecord();
        }
    }

    public static class Holder {
        public static final SpeechRecognizerManager INSTANCE = new SpeechRecognizerManager();

        public static SpeechRecognizerManager getInstance() {
            return INSTANCE;
        }
    }
}
