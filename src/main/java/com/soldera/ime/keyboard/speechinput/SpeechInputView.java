/*
 * Runs a press-and-hold voice input panel. It watches touch moves and the release without
 * consuming them: moving over the cancel or translate icon highlights it, and releasing either
 * cancels recognition or stops recording and notes whether translation was picked.
 * RecognitionHandler receives recognizer callbacks. Volume drives the wave view, partial results
 * collect in resultBuffer, and the last result is committed to LatinIME either directly or after
 * translation. Errors replace the panel with a message, then panels are hidden after a delay. The
 * view must be inflated and given a LatinIME before recognition results arrive.
 */
package com.soldera.ime.keyboard.speechinput;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.soldera.bean.http.ErrorResult;
import com.soldera.bean.translate.XunFeiTramsResultBean;
import com.soldera.ime.R;
import com.soldera.ime.latin.LatinIME;

import unnamed.DensityUtils;
import unnamed.KeyboardViewManager;
import unnamed.PrefsManager;
import unnamed.RecognizerResultParser;
import unnamed.SpeechHistory;
import unnamed.SpeechRecognizerManager;
import unnamed.SubtypeManager;
import unnamed.TranslateManager;

public class SpeechInputView extends RelativeLayout {
    public final String tag = SpeechInputView.class.getSimpleName();
    public ImageView cancelIcon, translateIcon, errorIcon;
    public TextView stateText, errorText;
    public LineWaveVoiceView waveView;
    /**
     * Collects text across successive onResult calls for one utterance; cleared at onBeginOfSpeech
     * and read once isLast arrives.
     */
    public StringBuilder resultBuffer = new StringBuilder();
    public RecognitionHandler listener;
    public LatinIME latinIme;
    /**
     * Set when the finger is released and read later when the last result arrives, choosing
     * between a direct commit and translation.
     */
    public boolean translating;

    public SpeechInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpeechInputView(Context context) {
        super(context);
    }

    /**
     * Zero is treated as success and shows nothing; any other code switches the panel to the error
     * layout.
     */
    private void onServiceError(int errorCode) {
        if (0 != errorCode) {
            showMessage("service error," + "code:" + errorCode, true);
        }
    }

    /**
     * Takes screen coordinates. Cancel is tested first, so it wins where both icons overlap;
     * outside both icons both are reset and the listening prompt returns.
     */
    public final void updateHoverState(int xRaw, int yRaw) {
        if (isPointInView(cancelIcon, xRaw, yRaw)) {
            cancelIcon.setImageResource(R.drawable.speech_cancel_hover);
            translateIcon.setImageResource(R.drawable.speech_translate);
            stateText.setText("松开 撤销");
        } else if (isPointInView(translateIcon, xRaw, yRaw)) {
            translateIcon.setImageResource(R.drawable.speech_translate_hover);
            cancelIcon.setImageResource(R.drawable.speech_cancel);
            stateText.setText("松开 翻译");
        } else {
            cancelIcon.setImageResource(R.drawable.speech_cancel);
            translateIcon.setImageResource(R.drawable.speech_translate);
            stateText.setText("正在聆听...");
        }
    }

    /**
     * Cancel discards the recording and closes the panels at once. Any other release stops
     * recording so the recognizer can deliver its final result, and translating becomes false
     * unless the finger is over the translate icon.
     */
    public final void handleRelease(int xRaw, int yRaw) {
        if (isPointInView(cancelIcon, xRaw, yRaw)) {
            SpeechRecognizerManager.getInstance().cancel();
            KeyboardViewManager.getInstance().hideSpeechAndPanels();
        } else {
            translating = isPointInView(translateIcon, xRaw, yRaw);
            SpeechRecognizerManager.getInstance().stop();
            stateText.setText("正在识别...");
        }
    }

    public final boolean isPointInView(View v, int touchX, int touchY) {
        if (v == null) return false;
        int[] location = new int[2];
        // Screen location plus measured size puts the bounds in the same coordinate space as
        // getRawX/getRawY; every edge counts as inside.
        v.getLocationOnScreen(location);
        int left = location[0];
        int top = location[1];
        int right = left + v.getMeasuredWidth();
        int bottom = top + v.getMeasuredHeight();
        return touchY >= top && touchY <= bottom && touchX >= left && touchX <= right;
    }

    /**
     * One flag toggles between two layouts: the error icon and text, or the state text, cancel
     * icon and wave. The translate icon also stays hidden while the current subtype's language is
     * English.
     */
    public final void showMessage(String msg, boolean error) {
        errorText.setText(msg);
        errorIcon.setVisibility(error ? VISIBLE : GONE);
        errorText.setVisibility(error ? VISIBLE : GONE);
        stateText.setVisibility(error ? GONE : VISIBLE);
        translateIcon.setVisibility(error || SubtypeManager.getInstance().getCurrentSubtype().getLocale().getLanguage().equals("en") ? GONE : VISIBLE);
        cancelIcon.setVisibility(error ? GONE : VISIBLE);
        waveView.setVisibility(error ? GONE : VISIBLE);
    }

    public void startListening() {
        // The listener is created in onFinishInflate, so this must not run before inflation.
        SpeechRecognizerManager.getInstance().start(getContext(), listener, this::onServiceError);
        cancelIcon.setImageResource(R.drawable.speech_cancel);
        translateIcon.setImageResource(R.drawable.speech_translate);
        stateText.setText("正在聆听...");
        // English has no translate option, so the cancel icon is centered below the state text.
        // Other languages restore the side-by-side position with dp-based margins.
        if (SubtypeManager.getInstance().getCurrentSubtype().getLocale().getLanguage().equals("en")) {
            translateIcon.setVisibility(GONE);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) cancelIcon.getLayoutParams();
            lp.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
            lp.leftMargin = 0;
            lp.addRule(RelativeLayout.BELOW, R.id.speech_state);
            lp.topMargin = 20;
            cancelIcon.setLayoutParams(lp);
        } else {
            translateIcon.setVisibility(VISIBLE);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) cancelIcon.getLayoutParams();
            lp.removeRule(CENTER_HORIZONTAL);
            lp.removeRule(BELOW);
            lp.leftMargin = DensityUtils.dp2px(35);
            lp.topMargin = DensityUtils.dp2px(90);
            cancelIcon.setLayoutParams(lp);
        }
        // Clears any earlier error and brings back the normal listening views.
        showMessage("", false);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        waveView = findViewById(R.id.speech_wave);
        cancelIcon = findViewById(R.id.speech_cancel);
        translateIcon = findViewById(R.id.speech_translate);
        errorIcon = findViewById(R.id.speech_error_icon);
        stateText = findViewById(R.id.speech_state);
        errorText = findViewById(R.id.speech_error_text);
        listener = new RecognitionHandler();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        int rawX = (int) event.getRawX();
        int rawY = (int) event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                updateHoverState(rawX, rawY);
                break;
            case MotionEvent.ACTION_UP:
                handleRelease(rawX, rawY);
                break;
        }
        // Returning false never steals the gesture, so child views still get every event; only
        // MOVE and UP are acted on.
        return false;
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == GONE) {
            // Hiding the panel also ends recording, so the microphone is not left running behind a
            // closed panel.
            SpeechRecognizerManager.getInstance().stop(); // 停止录音
        }
    }

    public void setLatinIME(LatinIME latinIME) {
        latinIme = latinIME;
    }

    public class RecognitionHandler implements RecognizerListener {

        @Override
        public void onBeginOfSpeech() {
            // 0.0666 maps to level 1 + round(0.73) = 2, a small visible bump when speech starts.
            waveView.pushLevel(0.06666667f);
            resultBuffer.delete(0, resultBuffer.length());
        }

        @Override
        public void onEndOfSpeech() {
            waveView.reset();
        }

        @Override
        public void onError(SpeechError error) {
            if (error.getErrorCode() == 500) {
                showMessage(error.getErrorDescription() + "，请重试！" + "\n错误码：" + error.getErrorCode(), true);
            } else {
                showMessage("您还没没说话，请再试！" + "\n错误码：" + error.getErrorCode(), true);
            }
            SpeechRecognizerManager.getInstance().stop();
            // The error message stays on screen for 1.5 s before the panels close; the main looper
            // lets this run from any callback thread.
            new Handler(Looper.getMainLooper()).postDelayed(this::finishRecognition, 1500);
        }

        @Override
        public void onResult(RecognizerResult results, boolean isLast) {
            waveView.reset();
            // Each partial result is parsed to plain text and appended, unless a raw-result
            // preference applies.
            String text = RecognizerResultParser.parse(results.getResultString());
            if (PrefsManager.isRawResultEnabled(latinIme.isAlternateLayoutMode())
                    || PrefsManager.isRawResultAllowed(!latinIme.isAlternateLayoutMode())) {
                // In raw mode the buffer is replaced rather than appended, so only the latest
                // unparsed result string survives to the final commit.
                resultBuffer = new StringBuilder();
                text = results.getResultString();
            }
            resultBuffer.append(text);
            if (isLast) {
                // An empty final buffer means nothing was recognized: a prompt shows and the
                // panels close after one second.
                if (resultBuffer.toString().isEmpty()) {
                    showMessage("您还没没说话，请再试！", true);
                    // Handler() with no argument binds to the calling thread's Looper, so this
                    // callback must arrive on a thread that has one.
                    new Handler().postDelayed(this::finishRecognitionAfterDelay, 1000);
                    return;
                }
                // History is saved before translating, so the recognized text is kept even when
                // translation later fails.
                SpeechHistory.save(resultBuffer.toString());
                if (translating) {
                    // The subtype language chooses the direction: Chinese input is translated from
                    // Chinese, and any other language is translated into Chinese.
                    if (SubtypeManager.getInstance().getCurrentSubtype().getLocale().getLanguage().equals("zh")) {
                        TranslateManager.getInstance().translateFromChinese(resultBuffer.toString(), new TranslateManager.TranslateCallback() {
                            @Override
                            public void onError(ErrorResult bean) {
                                showMessage("出现错误，请重试！", true);
                                new Handler().postDelayed(RecognitionHandler.this::finishRecognitionAfterDelay, 1500);
                            }

                            @Override
                            public void onSuccess(XunFeiTramsResultBean jsonBean) {
                                // The translated text is in the dst field of the nested payload
                                // result, and it is committed in place of the recognized text.
                                XunFeiTramsResultBean.TransEncodingResultDTO.TransResultDTO transResult = jsonBean.getPayload().getResult().getText();
                                latinIme.commitSpeechText(transResult.getDst(), -28);
                                KeyboardViewManager.getInstance().hideSpeechAndPanels();
                            }
                        });
                    } else {
                        TranslateManager.getInstance().translateToChinese(resultBuffer.toString(), new TranslateManager.TranslateCallback() {
                            @Override
                            public void onError(ErrorResult bean) {
                                showMessage("出现错误，请重试！", true);
                                new Handler().postDelayed(RecognitionHandler.this::finishRecognitionAfterDelay, 1500);
                            }

                            @Override
                            public void onSuccess(XunFeiTramsResultBean jsonBean) {
                                XunFeiTramsResultBean.TransEncodingResultDTO.TransResultDTO transResult = jsonBean.getPayload().getResult().getText();
                                latinIme.commitSpeechText(transResult.getDst(), -28);
                                KeyboardViewManager.getInstance().hideSpeechAndPanels();
                            }
                        });
                    }
                } else {
                    latinIme.commitSpeechText(resultBuffer.toString(), -28);
                    KeyboardViewManager.getInstance().hideSpeechAndPanels();
                }
            }
        }

        /**
         * Hides the panels once a delayed error or empty-result message has been shown.
         */
        private void finishRecognitionAfterDelay() {
            KeyboardViewManager.getInstance().hideSpeechAndPanels();
        }

        private void finishRecognition() {
            KeyboardViewManager.getInstance().hideSpeechAndPanels();
        }

        @Override
        public void onVolumeChanged(int volume, byte[] data) {
            // Volume is scaled so that 15 maps to the top level 12; volume 6 gives 1 + round(4.4)
            // = 5, and values above 15 exceed 12.
            waveView.pushLevel(volume / 15f);
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {

        }
    }
}
