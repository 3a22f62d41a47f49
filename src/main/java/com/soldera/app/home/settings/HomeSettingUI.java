/*
 * Data-binding model for the home settings screen, holding observable flags for the auto-correct
 * switch, the login state and whether the current language is Chinese, each seeded in the
 * constructor. The click handlers take a View so the layout can bind them directly, and most of
 * them open another activity through the fragment's base activity. Logging out and destroying the
 * account both clear the token and then re-read UserInfoBean.isLogin() into loggedIn, so bound
 * views follow. The fragment also refreshes loggedIn on resume. Destroying the account goes
 * through a dialog whose checkbox must be ticked before the request is sent.
 */
package com.soldera.app.home.settings;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.BaseObservable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.LanguageUtils;
import com.soldera.app.downloadRecord.EmojiDownloadRecordActivity;
import com.soldera.app.downloadRecord.SkinDownloadRecordActivity;
import com.soldera.app.fuzzyword.FuzzyWordSettingActivity;
import com.soldera.app.privacy.PrivacyServiceActivity;
import com.soldera.app.shortSentence.ShortSentenceActivity;
import com.soldera.bean.http.ResponseData;
import com.soldera.bean.login.DestroyAccountBean;
import com.soldera.bean.login.UserInfoBean;
import com.soldera.ime.R;
import com.soldera.ime.databinding.ViewDestroyAccountBinding;
import com.soldera.utlis.DialogUtils;
import com.soldera.utlis.WeiXinUtility;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import unnamed.NetworkClient;
import unnamed.ResponseObserver;
import unnamed.LanguageUtil;
import unnamed.PrefsManager;

public class HomeSettingUI extends BaseObservable {
    /**
     * Mirrors PrefsManager's switch state; toggleEnabledSwitch keeps the two in step.
     */
    public ObservableBoolean autoCorrectState = new ObservableBoolean();
    public ObservableBoolean loggedIn = new ObservableBoolean();
    public ObservableBoolean chineseLanguage = new ObservableBoolean();
    /**
     * Supplies the activity context and strings for every handler, so those handlers only work
     * while the fragment is attached.
     */
    public final HomeSettingsFragment fragment;

    public HomeSettingUI(HomeSettingsFragment fragment){
        this.fragment = fragment;
        autoCorrectState.set(PrefsManager.isSwitchEnabled());
        loggedIn.set(UserInfoBean.isLogin());
       setChineseLanguage(LanguageUtil.getLanguage() == LanguageUtil.Language.ZH);
    }

    /**
     * Static and ignores the View; the extra parameter only gives it the shape of a click handler.
     */
    public static void dismissDialog(Dialog dialog, View it) {
        dialog.dismiss();
    }

    /**
     * If the checkbox is unticked, the checkbox and the privacy text are shaken with the same
     * animation and nothing is sent. If it is ticked, the request starts and the dialog stays open
     * until the observer completes.
     */
    private void confirmDestroyAccount(ViewDestroyAccountBinding dialogBinding, Dialog dialog, View it) {
        if (dialogBinding.checkBox.isChecked()) {
            destroyAccount(dialog);
        } else {
            Animation animation = AnimationUtils.loadAnimation(fragment.getBaseActivity(), R.anim.shake);
            dialogBinding.checkBox.startAnimation(animation);
            dialogBinding.privacyText.startAnimation(animation);
        }
    }

    private void openDestroyAccountPage(View it) {
        PrivacyServiceActivity.startWithTitle(fragment.getBaseActivity(),"http://service.example/destroy" , fragment.getString(R.string.account_cancel));
    }

    /**
     * Shows a warning toast, then sends the current user's token. On success onNext clears the
     * token and refreshes loggedIn, and onComplete closes the dialog that was passed in.
     */
    public final void destroyAccount(Dialog dialog) {
        ToastUtils.showShort(R.string.account_cancel_warning);
        NetworkClient.getInstance()
                .destroyAccount(UserInfoBean.getUserInfo().getToken())
                .subscribe(new ResponseObserver<ResponseData<DestroyAccountBean>>(true) {
                    @Override
                    public void onComplete() {
                        dialog.dismiss();
                    }

                    @Override
                    public void onNext(@NonNull ResponseData<DestroyAccountBean> responseData) {
                        UserInfoBean.clearToken();
                        // Re-reads the login state after clearing rather than setting false, so
                        // the flag always matches UserInfoBean.
                        loggedIn.set(UserInfoBean.isLogin());
                    }
                });
    }

    /**
     * Confirm clears the token and refreshes loggedIn; cancel only closes the dialog.
     */
    public void showLogoutDialog(View it) {
        new AlertDialog.Builder(fragment.getBaseActivity())
                .setTitle(R.string.alert_dialog_title)
                .setMessage(R.string.login_out_confirm_tips)
                .setPositiveButton(R.string.confirm_btn, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        UserInfoBean.clearToken();
                        loggedIn.set(UserInfoBean.isLogin());
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(R.string.cancel_btn, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    public void toggleEnabledSwitch(View it) {
        // The preference gets the inverse of the flag, and then the flag is flipped, so both end
        // on the same value: for example true becomes false in PrefsManager, then false in the
        // observable.
        PrefsManager.setSwitchEnabled(!autoCorrectState.get());
        autoCorrectState.set(!autoCorrectState.get());
    }

    public void switchLanguage(View it) {
        // Switches to KK when the flag says Chinese, and to ZH otherwise; chineseLanguage itself
        // is only changed through setChineseLanguage.
        LanguageUtil.setLanguage(chineseLanguage.get() ? LanguageUtil.Language.KK : LanguageUtil.Language.ZH);
    }

    public void contactService(View it) {
        WeiXinUtility.getInstance().redirectToQiYeWxKeFu();
    }

    public void openKeyboardSettings(View it) {
        KeyboardButtonSettingActivity.start(fragment.getBaseActivity());
    }

    public void openPrivacyPolicy(View it) {
        PrivacyServiceActivity.start(fragment.getBaseActivity(),"http://service.example/policy");
    }

    /**
     * Shares the link to a WeChat chat session, using the app name as both title and description.
     */
    public void shareApp(View it) {
        WeiXinUtility.getInstance().shareUrl(
                SendMessageToWX.Req.WXSceneSession,
                fragment.getBaseActivity(),
                "https://share.example",
                fragment.getString(R.string.english_ime_name),
                fragment.getString(R.string.english_ime_name));
    }

    public void openEmojiDownloadRecord(View it) {
        EmojiDownloadRecordActivity.start(fragment.getBaseActivity());
    }

    public void openFuzzyWordSettings(View it) {
        FuzzyWordSettingActivity.start(fragment.getBaseActivity());
    }

    public void openShortSentence(View it) {
        ShortSentenceActivity.start(fragment.getBaseActivity());
    }

    public void openSkinDownloadRecord(View it) {
        SkinDownloadRecordActivity.start(fragment.getBaseActivity());
    }

    public void setChineseLanguage(boolean newLanguage) {
        chineseLanguage.set(newLanguage);
    }

    /**
     * The inflater is built on LanguageUtils.attachBaseContext so the dialog's texts follow the
     * app language. The handlers are wired before show and capture this dialog instance.
     */
    public void showDestroyAccountDialog(View it) {
        ViewDestroyAccountBinding dialogBinding = DataBindingUtil.inflate(
                LayoutInflater.from(LanguageUtils.attachBaseContext(fragment.getBaseActivity())),
                R.layout.view_destroy_account,
                null,
                false);

        Dialog dialog = DialogUtils.getInstance().showCustomDialog(
                fragment.getBaseActivity(),
                dialogBinding.getRoot()
        );

        dialogBinding.closeImage.setOnClickListener(v -> dismissDialog(dialog, v));
        dialogBinding.submitButton.setOnClickListener(v -> confirmDestroyAccount(dialogBinding, dialog, v));
        // Opens the destroy-account page in PrivacyServiceActivity with the account_cancel title.
        dialogBinding.privacyText.setOnClickListener(this::openDestroyAccountPage);

        dialog.show();
    }
}
