/*
 * Shows two switches whose states are stored through PrefsManager as the Kz and Zh modes. initData
 * copies the stored values into the switches, and initListener makes the switches exclusive:
 * turning one on turns the other off. Every change is saved first and then calls refresh. start
 * opens the screen from any Context.
 */
package com.soldera.app.setting.speech;

import android.content.Context;
import android.content.Intent;
import android.widget.CompoundButton;

import com.soldera.app.base.BaseActivity;
import com.soldera.ime.R;
import com.soldera.ime.databinding.ActivitySpeechRecognizerSettingBinding;

import unnamed.PrefsManager;

public class SpeechRecognizerSettingActivity extends BaseActivity<ActivitySpeechRecognizerSettingBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_speech_recognizer_setting;
    }

    @Override
    public void initView() {
        setSupportActionBar(binding.toolbar);
        setTitle("语音输入SDK初始化设置");
    }

    @Override
    public void initData() {
        binding.switchKz.setChecked(PrefsManager.getKzMode(true));
        binding.switchZh.setChecked(PrefsManager.getZhMode(true));
        refresh();
    }

    @Override
    public void initListener() {
        binding.switchKz.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                PrefsManager.setKzMode(isChecked);
                // Unchecking the other switch fires its own listener, which stores false for that
                // mode and calls refresh again, so one tap can reach refresh twice.
                if (isChecked) binding.switchZh.setChecked(false);
                refresh();
            }
        });
        binding.switchZh.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                PrefsManager.setZhMode(isChecked);
                // Mirrors the Kz listener: save this mode, clear the Kz switch only when this one
                // turns on, then refresh.
                if (isChecked) binding.switchKz.setChecked(false);
                refresh();
            }
        });
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, SpeechRecognizerSettingActivity.class);
        // NEW_TASK lets a non-activity Context start it. CLEAR_TOP reuses an existing instance by
        // removing the activities above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * The body is empty. It runs from initData and after every switch change.
     */
    public final void refresh() {
    }
}
