package com.soldera.ime.latin.quicktranslation;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.soldera.bean.http.ErrorResult;
import com.soldera.bean.translate.XunFeiTramsResultBean;
import com.soldera.ime.R;
import com.soldera.ime.latin.LatinIME;

import unnamed.FeedbackHelper;
import unnamed.KeyboardConfig;
import unnamed.SubtypeManager;
import unnamed.TranslateManager;

/**
 * A text field over the suggestion strip. While it holds the focus the keyboard types into the
 * field's own input connection instead of the app's editor; the translate button sends the text
 * through TranslateManager and commits the translation into the app's editor.
 */
public class QuickTranslatorView extends LinearLayout implements View.OnClickListener {
    public LatinIME latinIME;
    public EditText inputText;
    public ImageView clearButton;
    public TextView translateButton;
    public InputConnection inputConnection;
    /**
     * Set while a request is out, so a second tap does not send the text twice.
     */
    public boolean translating;

    public QuickTranslatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        inputText = findViewById(R.id.quick_translator_input);
        clearButton = findViewById(R.id.quick_translator_clear);
        translateButton = findViewById(R.id.quick_translator_translate);
        // The field is filled by this keyboard, never by another input method.
        inputText.setShowSoftInputOnFocus(false);
        clearButton.setOnClickListener(this);
        translateButton.setOnClickListener(this);
        refreshStyles();
    }

    public void setLatinIME(LatinIME latinIME) {
        this.latinIME = latinIME;
    }

    /**
     * Takes the focus, so the keyboard's input goes to the field from now on. Chinese input is
     * translated from Chinese, any other language into Chinese.
     */
    public void onShow() {
        inputText.setHint(isChinese() ? R.string.quick_translator_hint_from_zh : R.string.quick_translator_hint_to_zh);
        inputText.requestFocus();
        inputText.setSelection(inputText.length());
    }

    /**
     * The field's own connection, made on first use and again after reset.
     */
    public InputConnection getInputConnection() {
        if (inputConnection == null) {
            EditorInfo editorInfo = new EditorInfo();
            editorInfo.inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE;
            inputConnection = inputText.onCreateInputConnection(editorInfo);
        }
        return inputConnection;
    }

    /**
     * True while the bar is on screen and its field holds the focus.
     */
    public boolean isActive() {
        return isShown() && inputText.hasFocus();
    }

    /**
     * Empties the field and drops its connection; a request still out is forgotten.
     */
    public void reset() {
        clear();
        if (inputConnection != null) {
            inputConnection.finishComposingText();
            inputConnection = null;
        }
        translating = false;
    }

    public void clear() {
        inputText.setText("");
    }

    public void refreshStyles() {
        setBackground(KeyboardConfig.instance.getKeyboardBackground());
        inputText.setBackground(KeyboardConfig.instance.getButtonBackground());
        inputText.setTextColor(KeyboardConfig.instance.getKeyTextColor());
        inputText.setHintTextColor(KeyboardConfig.instance.getThemeColor(0));
        clearButton.setColorFilter(KeyboardConfig.instance.getIconColor(1));
        translateButton.setTextColor(KeyboardConfig.instance.getThemeColor(2));
    }

    @Override
    public void onClick(View view) {
        FeedbackHelper.getInstance().performFeedback(-15, view);
        if (view == clearButton) {
            clear();
        } else if (view == translateButton) {
            translate();
        }
    }

    public final void translate() {
        String text = inputText.getText().toString().trim();
        if (text.isEmpty() || translating) {
            return;
        }
        translating = true;
        TranslateManager.TranslateCallback callback = new TranslateManager.TranslateCallback() {
            @Override
            public void onError(ErrorResult bean) {
                if (!translating) {
                    return;
                }
                translating = false;
                if (bean.isShowToast) {
                    ToastUtils.showShort(bean.message);
                }
            }

            @Override
            public void onSuccess(XunFeiTramsResultBean jsonBean) {
                if (!translating) {
                    return;
                }
                translating = false;
                InputConnection connection = latinIME.getCurrentInputConnection();
                if (connection != null) {
                    connection.commitText(jsonBean.getPayload().getResult().getText().getDst(), 1);
                }
                clear();
            }
        };
        if (isChinese()) {
            TranslateManager.getInstance().translateFromChinese(text, callback);
        } else {
            TranslateManager.getInstance().translateToChinese(text, callback);
        }
    }

    private boolean isChinese() {
        return SubtypeManager.getInstance().getCurrentSubtype().getLocale().getLanguage().equals("zh");
    }
}
