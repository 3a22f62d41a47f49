/*
 * Declares what a keyboard-button settings binding exposes: the ui variable mUi and twelve views,
 * which are three switches, a RecyclerView, a toolbar, two seek bars and five KzTextViews. A
 * subclass finds the views in the inflated layout and passes them in, and the constructor keeps
 * each one in a final field along with the count of observed local fields. Setting the ui goes
 * through the abstract setUi, so the subclass decides how the new value is observed and bound.
 */
package com.soldera.ime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.soldera.app.home.settings.KeyboardButtonSettingActivity;

public abstract class ActivityKeyboardButtonSettingBinding extends ViewDataBinding {

    @Bindable
    public KeyboardButtonSettingActivity.UI mUi;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat firstSwitch;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat secondSwitch;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat thirdSwitch;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatSeekBar firstSeekBar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatSeekBar secondSeekBar;
    @NonNull
    public final com.soldera.widgets.KzTextView firstTextView;
    @NonNull
    public final com.soldera.widgets.KzTextView secondTextView;
    @NonNull
    public final com.soldera.widgets.KzTextView thirdTextView;
    @NonNull
    public final com.soldera.widgets.KzTextView fourthTextView;
    @NonNull
    public final com.soldera.widgets.KzTextView fifthTextView;

    /**
     * The subclass must pass the views in this exact order; swapping two of the same type, such as
     * the seek bars, would still compile but bind the wrong widgets.
     */
    public ActivityKeyboardButtonSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.SwitchCompat firstSwitch, androidx.appcompat.widget.SwitchCompat secondSwitch
        , androidx.appcompat.widget.SwitchCompat thirdSwitch, androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.appcompat.widget.Toolbar toolbar, androidx.appcompat.widget.AppCompatSeekBar firstSeekBar
        , androidx.appcompat.widget.AppCompatSeekBar secondSeekBar, com.soldera.widgets.KzTextView firstTextView
        , com.soldera.widgets.KzTextView secondTextView, com.soldera.widgets.KzTextView thirdTextView
        , com.soldera.widgets.KzTextView fourthTextView, com.soldera.widgets.KzTextView fifthTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstSwitch = firstSwitch;
        this.secondSwitch = secondSwitch;
        this.thirdSwitch = thirdSwitch;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.firstSeekBar = firstSeekBar;
        this.secondSeekBar = secondSeekBar;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
        this.fifthTextView = fifthTextView;
    }
    /**
     * Takes a nullable value, so callers may clear the ui; how the change reaches the views is
     * left to the implementing subclass.
     */
    public abstract void setUi(@Nullable KeyboardButtonSettingActivity.UI Ui);

}
