/*
 * Reads and writes the fuzzy-pinyin settings held in PrefsManager, with one master switch and a
 * set of pair switches. initView creates the binding model and calls refreshSwitches.
 * refreshSwitches attaches this activity as the listener of every switch and then loads the stored
 * values into them. onCheckedChanged writes each pair switch straight to its preference. The
 * master switch flips the stored enabled flag: turning it off only disables the controls through
 * the model, while turning it on reloads everything through refreshSwitches.
 */
package com.soldera.app.fuzzyword;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;

import com.soldera.app.base.BaseActivity;
import com.soldera.ime.R;
import com.soldera.ime.databinding.ActivityFuzzyWordBinding;

import unnamed.PrefsManager;
import unnamed.StatusBarUtils;

public class FuzzyWordSettingActivity extends BaseActivity<ActivityFuzzyWordBinding> implements CompoundButton.OnCheckedChangeListener {

    /**
     * The data-binding model for the layout. Its enabled flag changes only through
     * setFuzzyEnabled.
     */
    public FuzzyWordsSettingsUi settingsUi;

    public static void start(Context context) {
        Intent starter = new Intent(context, FuzzyWordSettingActivity.class);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fuzzy_word;
    }

    /**
     * Nothing is loaded here; refreshSwitches reads the preferences.
     */
    @Override
    public void initData() {

    }

    /**
     * Listeners are attached in bindCheckListeners, called from refreshSwitches, not here.
     */
    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        setSupportActionBar(binding.toolbar);
        setTitle(R.string.fuzzy_word);
        settingsUi = new FuzzyWordsSettingsUi(this);
        binding.setUi(settingsUi);
        refreshSwitches();
    }

    /**
     * Updates only the observable flag; the stored preference is left unchanged.
     */
    public void setFuzzyEnabled(boolean enabled) {
        settingsUi.enabled.set(enabled);
    }

    /**
     * Calling this again on every refresh does no harm, because each switch holds one listener and
     * the new call replaces the old one.
     */
    public final void bindCheckListeners() {
        binding.checkFuzzy.setOnCheckedChangeListener(this);
        binding.checkZhZ.setOnCheckedChangeListener(this);
        binding.checkShS.setOnCheckedChangeListener(this);
        binding.checkChC.setOnCheckedChangeListener(this);
        binding.checkZhJ.setOnCheckedChangeListener(this);
        binding.checkSC.setOnCheckedChangeListener(this);
        binding.checkQCh.setOnCheckedChangeListener(this);
        binding.checkKG.setOnCheckedChangeListener(this);
        binding.checkFH.setOnCheckedChangeListener(this);
        binding.checkNL.setOnCheckedChangeListener(this);
        binding.checkLR.setOnCheckedChangeListener(this);
        binding.checkAngAn.setOnCheckedChangeListener(this);
        binding.checkEngEn.setOnCheckedChangeListener(this);
        binding.checkIngIn.setOnCheckedChangeListener(this);
        binding.checkIangIan.setOnCheckedChangeListener(this);
        binding.checkUangUan.setOnCheckedChangeListener(this);
        binding.checkAnAi.setOnCheckedChangeListener(this);
        binding.checkUnOng.setOnCheckedChangeListener(this);
    }

    /**
     * The listeners are attached before the states are set. As a result, setChecked calls that
     * really change a switch also run onCheckedChanged, which writes the same value back.
     */
    public final void refreshSwitches() {
        bindCheckListeners();

        boolean enable = PrefsManager.isFuzzyWordEnabled();
        // While fuzzy input is off, the pair switches are not loaded from the preferences and keep
        // whatever state they already show.
        if (!enable) {
            setFuzzyEnabled(false);
        } else {
            // If the master switch was unchecked, this fires onCheckedChanged, which flips the
            // stored flag from true to false and disables the controls. The next two lines set the
            // flag back to true and re-enable them.
            binding.checkFuzzy.setChecked(true);
            PrefsManager.setFuzzyWordEnabled(true);
            setFuzzyEnabled(true);
            binding.checkZhZ.setChecked(PrefsManager.isFuzzyZhZ());
            binding.checkShS.setChecked(PrefsManager.isFuzzyShS());
            binding.checkChC.setChecked(PrefsManager.isFuzzyChC());
            binding.checkZhJ.setChecked(PrefsManager.isFuzzyZhJ());
            binding.checkSC.setChecked(PrefsManager.isFuzzySC());
            binding.checkQCh.setChecked(PrefsManager.isFuzzyQCh());
            binding.checkKG.setChecked(PrefsManager.isFuzzyKG());
            binding.checkFH.setChecked(PrefsManager.isFuzzyFH());
            binding.checkNL.setChecked(PrefsManager.isFuzzyNL());
            binding.checkLR.setChecked(PrefsManager.isFuzzyLR());
            binding.checkAngAn.setChecked(PrefsManager.isFuzzyAngAn());
            binding.checkEngEn.setChecked(PrefsManager.isFuzzyEngEn());
            binding.checkIngIn.setChecked(PrefsManager.isFuzzyIngIn());
            binding.checkIangIan.setChecked(PrefsManager.isFuzzyIangIan());
            binding.checkUangUan.setChecked(PrefsManager.isFuzzyUangUan());
            binding.checkAnAi.setChecked(PrefsManager.isFuzzyAnAi());
            binding.checkUnOng.setChecked(PrefsManager.isFuzzyUnOng());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarColor(this, Color.WHITE);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The master switch is not in this switch statement; it falls to default and is handled
        // below.
        switch (buttonView.getId()) {
            case R.id.check_an_ai:
                PrefsManager.setFuzzyAnAi(isChecked);
                break;
            case R.id.check_ang_an:
                PrefsManager.setFuzzyAngAn(isChecked);
                break;
            case R.id.check_ch_c:
                PrefsManager.setFuzzyChC(isChecked);
                break;
            case R.id.check_eng_en:
                PrefsManager.setFuzzyEngEn(isChecked);
                break;
            case R.id.check_f_h:
                PrefsManager.setFuzzyFH(isChecked);
                break;
            case R.id.check_iang_ian:
                PrefsManager.setFuzzyIangIan(isChecked);
                break;
            case R.id.check_ing_in:
                PrefsManager.setFuzzyIngIn(isChecked);
                break;
            case R.id.check_k_g:
                PrefsManager.setFuzzyKG(isChecked);
                break;
            case R.id.check_l_r:
                PrefsManager.setFuzzyLR(isChecked);
                break;
            case R.id.check_n_l:
                PrefsManager.setFuzzyNL(isChecked);
                break;
            case R.id.check_q_ch:
                PrefsManager.setFuzzyQCh(isChecked);
                break;
            case R.id.check_s_c:
                PrefsManager.setFuzzySC(isChecked);
                break;
            case R.id.check_sh_s:
                PrefsManager.setFuzzyShS(isChecked);
                break;
            case R.id.check_uang_uan:
                PrefsManager.setFuzzyUangUan(isChecked);
                break;
            case R.id.check_un_ong:
                PrefsManager.setFuzzyUnOng(isChecked);
                break;
            case R.id.check_zh_j:
                PrefsManager.setFuzzyZhJ(isChecked);
                break;
            case R.id.check_zh_z:
                PrefsManager.setFuzzyZhZ(isChecked);
                break;
            default:
                break;
        }
        // Example: stored flag is false and the user checks the box. The flag becomes true and
        // refreshSwitches runs, and its setChecked(true) does not fire again because the box is
        // already checked. Unchecking while the flag is true stores false and only disables the
        // controls, so the pair preferences are kept.
        if (buttonView.getId() == R.id.check_fuzzy) {
            // Flips the stored flag rather than reading isChecked
            boolean fuzzy = PrefsManager.isFuzzyWordEnabled();
            PrefsManager.setFuzzyWordEnabled(!fuzzy);
            if (fuzzy) {
                setFuzzyEnabled(false);
            } else {
                refreshSwitches();
            }
        }
    }
}
