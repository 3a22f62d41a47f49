/*
 * Observable model for the fuzzy-word screen. visible is fixed at construction as the inverse of
 * LanguageUtil.isFuzzyUnavailable. enabled is set by the activity as the master switch changes.
 */
package com.soldera.app.fuzzyword;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableBoolean;

import unnamed.LanguageUtil;

public class FuzzyWordsSettingsUi extends BaseObservable {

    public ObservableBoolean visible = new ObservableBoolean();
    public ObservableBoolean enabled = new ObservableBoolean();
    public FuzzyWordSettingActivity activity;

    public FuzzyWordsSettingsUi(FuzzyWordSettingActivity activity) {
        this.activity = activity;

        visible.set(!LanguageUtil.isFuzzyUnavailable());
    }
}
