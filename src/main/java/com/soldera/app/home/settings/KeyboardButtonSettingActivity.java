/*
 * Settings screen for key-press feedback, with toggles for sound, volume and speed, two sliders,
 * and a list of key sounds to choose from. The inner UI class seeds its observables from
 * PrefsManager and also enables or disables the sliders directly, and its toggles keep
 * preferences, sliders and flags in step. When the user moves a slider, the new level is stored
 * and previewed through FeedbackHelper. Picking a sound stores its path, plays it, and redraws the
 * list so KeyboardButtonSoundAdapter moves the checkmark. UI's constructor touches
 * activity.binding, so it can only run once the binding exists.
 */
package com.soldera.app.home.settings;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.soldera.app.IMEApplication;
import com.soldera.app.base.BaseActivity;
import com.soldera.bean.keyboard.KeyboardButtonSoundBean;
import com.soldera.ime.R;
import com.soldera.ime.databinding.ActivityKeyboardButtonSettingBinding;

import java.util.List;

import unnamed.FeedbackHelper;
import unnamed.KeyboardSoundLoader;
import unnamed.PrefsManager;
import unnamed.SoundPlayer;
import unnamed.StatusBarUtils;

public class KeyboardButtonSettingActivity extends BaseActivity<ActivityKeyboardButtonSettingBinding> {

    public UI settingsUi;
    public List<KeyboardButtonSoundBean> soundList;
    public KeyboardButtonSoundAdapter soundAdapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, KeyboardButtonSettingActivity.class));
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is what Android requires to start an activity from a Context that is
     * not an activity.
     */
    public static void startNewTask(Context context) {
        Intent intent = new Intent(context, KeyboardButtonSettingActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_keyboard_button_setting;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        setSupportActionBar(binding.toolbar);
        setTitle(R.string.keyboard_button_setting);

        // UI's constructor sets the sliders' enabled state through binding, so it has to come
        // after the binding is set up.
        settingsUi = new UI(this);
        binding.setUi(settingsUi);

        soundList = KeyboardSoundLoader.loadSounds(this);
        // The adapter is given the same list that soundList holds.
        soundAdapter = new KeyboardButtonSoundAdapter(soundList);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(soundAdapter);

    }

    @Override
    public void initListener() {
        binding.secondSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags write preferences and play a preview; progress set from code is
                // ignored.
                if(fromUser){
                    // Volume is stored as progress times 10, so progress 7 is stored as 70; UI
                    // divides by 10 to get the slider back.
                    PrefsManager.setVolumeLevel(progress * 10);
                    FeedbackHelper.getInstance().previewVolume(progress * 10L);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        binding.firstSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if(fromUser){
                    // Speed is progress divided by 10, so progress 15 gives 1.5; UI multiplies by
                    // 10 and truncates to restore the slider position.
                    float speed = progress / 10.0f;
                    PrefsManager.setSpeedLevel(speed);
                    FeedbackHelper.getInstance().previewSpeed(10,speed);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        soundAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                KeyboardButtonSoundBean keyboardButtonSoundBean = (KeyboardButtonSoundBean) adapter.getItem(position);
                PrefsManager.setKeySoundPath(keyboardButtonSoundBean.getFilePath());
                // Plays the chosen sound at the stored speed level so the user hears it right
                // away.
                SoundPlayer.getInstance(IMEApplication.instance).play(keyboardButtonSoundBean.getFilePath(),PrefsManager.getSpeedLevel());
                // A full redraw lets every row re-check its checkbox against the new stored path.
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarColor(this, Color.WHITE);
    }

    /**
     * Observable state for the layout's toggles and sliders, read from PrefsManager once when
     * constructed.
     */
    public class UI extends BaseObservable {
        public ObservableBoolean soundEnabled = new ObservableBoolean();
        public ObservableBoolean volumeEnabled = new ObservableBoolean();

        public ObservableBoolean speedEnabled = new ObservableBoolean();

        public ObservableInt volumeLevel = new ObservableInt();
        public ObservableInt speedLevel = new ObservableInt();
        public KeyboardButtonSettingActivity activity;

        public UI(KeyboardButtonSettingActivity activity) {
            this.activity = activity;

            soundEnabled.set(PrefsManager.isSoundEnabled(
                    PreferenceManager.getDefaultSharedPreferences(activity),
                    activity.getResources()));
            // 初始化选项
            volumeEnabled.set(PrefsManager.isVolumeEnabled(
                    PreferenceManager.getDefaultSharedPreferences(this.activity),
                    this.activity.getResources()));
            speedEnabled.set(PrefsManager.isSpeedEnabled(
                    PreferenceManager.getDefaultSharedPreferences(this.activity),
                    this.activity.getResources()));

            // Integer division, so a stored volume of 75 puts the slider at 7.
            volumeLevel.set(PrefsManager.getVolumeLevel() / 10);
            speedLevel.set((int) (PrefsManager.getSpeedLevel() * 10));

            // 设置SeekBar的启用状态
            this.activity.binding.secondSeekBar.setEnabled(volumeEnabled.get());
            this.activity.binding.firstSeekBar.setEnabled(speedEnabled.get());
        }

        /**
         * Writes the inverse of the flag, then flips the flag, so both end on the same value.
         */
        public void toggleSound(View it) {
            PrefsManager.setSoundEnabled(
                    PreferenceManager.getDefaultSharedPreferences(activity),
                    !soundEnabled.get());
            soundEnabled.set(!soundEnabled.get());
        }

        /**
         * Each step uses the inverse of the old flag, and the flag is flipped last so those reads
         * stay consistent. For example, true becomes false in preferences, the speed slider is
         * disabled, and the flag becomes false.
         */
        public void toggleSpeed(View it) {
            PrefsManager.setSpeedEnabled(
                    PreferenceManager.getDefaultSharedPreferences(activity),
                    !speedEnabled.get());
            activity.binding.firstSeekBar.setEnabled(!speedEnabled.get());
            speedEnabled.set(!speedEnabled.get());
        }

        /**
         * Same order as toggleSpeed, but for the volume slider and its preference.
         */
        public void toggleVolume(View it) {
            PrefsManager.setVolumeEnabled(
                    PreferenceManager.getDefaultSharedPreferences(activity),
                    !volumeEnabled.get());
            activity.binding.secondSeekBar.setEnabled(!volumeEnabled.get());
            volumeEnabled.set(!volumeEnabled.get());
        }
    }
}
