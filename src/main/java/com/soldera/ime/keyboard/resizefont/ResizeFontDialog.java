/*
 * Shows a non-cancelable dialog, sized from the keyboard frame height, with two seek bars for font
 * scale and key-size scale. The constructor first reads the stored scales so Cancel can restore
 * them. Each user drag maps the progress index through fontScales or keySizeScales, writes the
 * value to PrefsManager at once and asks the IME to redraw, so the keyboard previews the change
 * live. Confirm keeps whatever is stored, while Cancel writes the saved originals back and
 * reloads. The context must be the LatinIME itself, because the constructor casts it.
 */
package com.soldera.ime.keyboard.resizefont;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;

import androidx.databinding.BaseObservable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableInt;

import com.blankj.utilcode.util.LanguageUtils;
import com.soldera.ime.R;
import com.soldera.ime.databinding.ViewResizeFontDialogBinding;
import com.soldera.ime.latin.LatinIME;
import com.soldera.utlis.DialogUtils;

import unnamed.KeyboardViewManager;
import unnamed.PrefsManager;

public class ResizeFontDialog {
    public final UI ui;
    public final ViewResizeFontDialogBinding binding;
    public final Dialog dialog;
    public LatinIME ime;

    public float originalKeySize = 1.0f;
    public float originalFontSize = 1.0f;
    /**
     * Seek bar progress is used directly as an index into these arrays, so it must stay within
     * 0..4. Index 2 is 1.0f in both arrays, and key size steps more widely above it.
     */
    public final float[] fontScales = {0.8f, 0.9f, 1.0f, 1.1f, 1.2f};
    public final float[] keySizeScales = {0.8f, 0.9f, 1.0f, 1.2f, 1.4f};

    public ResizeFontDialog(Context context) {
        LayoutInflater layoutInflater = LayoutInflater.from(LanguageUtils.attachBaseContext(context));
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.view_resize_font_dialog, null, false);
        int keyboardHeight = KeyboardViewManager.getInstance().getKeyboardFrameHeight();
        this.dialog = DialogUtils.getInstance().showCustomDialog(context, binding.getRoot(), R.style.DialogStyle,keyboardHeight);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // UI reads the current prefs itself when it is built, so the seek bars start at the stored
        // scales before any listener is attached.
        ui = new UI(this);
        binding.setUi(ui);
        ime = (LatinIME) context;
        // These values are captured before any listener can change the prefs, so they hold the
        // scales from when the dialog opened.
        originalKeySize =  PrefsManager.getKeySizeScale();
        originalFontSize =  PrefsManager.getFontSizeScale();
        binding.fontSizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags write prefs, so progress set from the binding does not save a
                // scale or trigger a redraw.
                if (fromUser) {
                    ui.fontSizeProgress.set(progress);
                    // 实时更新键盘字体大小
                    PrefsManager.setFontSizeScale(fontScales[progress]);
                    // A font change only notifies the IME, while a key-size change below reloads
                    // the whole keyboard, because key geometry changes.
                    ime.onFontScaleChanged();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        binding.secondarySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    ui.keySizeProgress.set(progress);
                    PrefsManager.setKeySizeScale(keySizeScales[progress]);
                    ime.reloadKeyboard();
                }
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        binding.confirmButton.setOnClickListener(this::onConfirmClick);
        binding.cancelButton.setOnClickListener(this::onCancelClick);
    }

    /**
     * Uses exact float equality, which works because stored scales come from these same literals.
     * For example, 1.1f in fontScales gives 3, and a value found in neither array falls back to
     * index 2.
     */
    public final int findScaleIndex(float[] scales, float currentScale) {
        // 遍历数组找到匹配的索引
        for (int i = 0; i < scales.length; i++) {
            if (scales[i] == currentScale) {
                return i;
            }
        }
        return 2; // 默认返回第三个索引
    }

    /**
     * The live-updated prefs are already saved, so Confirm only restores the input view and closes
     * the dialog.
     */
    private void onConfirmClick(View view) {
        ime.restoreInputView();
        dialog.dismiss();
    }

    /**
     * Restores both original scales and reloads before closing, which undoes any preview the seek
     * bars made.
     */
    private void onCancelClick(View view) {
        PrefsManager.setFontSizeScale(originalFontSize);
        PrefsManager.setKeySizeScale(originalKeySize);
        ime.reloadKeyboard();
        ime.restoreInputView();
        dialog.dismiss();
    }

    /**
     * Closes the dialog without reverting prefs, so it behaves like Confirm.
     */
    public void dismiss() {
        if (dialog != null) {
            ime.restoreInputView();
            dialog.dismiss();
        }
    }

    /**
     * An inner class, so its constructor can use the outer arrays and findScaleIndex. The two
     * observable ints feed the seek bar positions in the layout.
     */
    public class UI extends BaseObservable {
        public ResizeFontDialog owner;
        public ObservableInt fontSizeProgress = new ObservableInt();
        public ObservableInt keySizeProgress = new ObservableInt();

        public UI(ResizeFontDialog resizeFontDialog) {
            owner = resizeFontDialog;
            fontSizeProgress.set(findScaleIndex(fontScales, PrefsManager.getFontSizeScale()));
            keySizeProgress.set(findScaleIndex(keySizeScales, PrefsManager.getKeySizeScale()));
        }
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }
}
