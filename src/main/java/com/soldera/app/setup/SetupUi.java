/*
 * Holds observable state for the setup layout's data binding. index is the setup step that
 * SetupActivity reads and writes, and chinese tracks whether LanguageUtil's current language is
 * ZH. onLanguageClick switches between KK and ZH. It then reads the language back rather than
 * assuming the change took effect.
 */
package com.soldera.app.setup;

import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import unnamed.LanguageUtil;

public class SetupUi extends BaseObservable {

    public final SetupActivity activity;

    public ObservableInt index = new ObservableInt();
    public ObservableBoolean chinese = new ObservableBoolean();

    public SetupUi(SetupActivity activity) {
        this.activity = activity;
        setChinese(LanguageUtil.getLanguage() == LanguageUtil.Language.ZH);
    }

    public int getState() {
        return index.get();
    }

    public void setState(int value) {
        index.set(value);
    }

    public void setChinese(boolean value) {
        chinese.set(value);
    }

    public void onLanguageClick(View view) {
        LanguageUtil.setLanguage(chinese.get() ? LanguageUtil.Language.KK : LanguageUtil.Language.ZH);
        setChinese(LanguageUtil.getLanguage() == LanguageUtil.Language.ZH);
    }
}
