/*
 * Logs a user in with a phone number and an SMS code. Text watchers update validity flags on the
 * UI view model. The UI click handlers check the input lengths and the privacy checkbox, then call
 * requestSmsCode or loginWithSmsCode. When the server accepts a code request, a 60-second
 * countdown label starts. A successful login either loads the user profile or, when isActive is 0,
 * opens a dialog with cancel, confirm or exit. Confirm calls destroyAccount and then loads the
 * profile. Exit clears the token and closes the screen. Loading the profile saves the user
 * together with the login token and finishes the activity.
 */
package com.soldera.app.login;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.CycleInterpolator;

import androidx.databinding.BaseObservable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.LanguageUtils;
import com.soldera.app.base.BaseActivity;
import com.soldera.app.privacy.PrivacyServiceActivity;
import com.soldera.bean.http.ErrorResult;
import com.soldera.bean.http.ResponseData;
import com.soldera.bean.login.DestroyAccountBean;
import com.soldera.bean.login.TokenBean;
import com.soldera.bean.login.UserInfoBean;
import com.soldera.ime.R;
import com.soldera.ime.databinding.ActivityLoginBinding;
import com.soldera.ime.databinding.ViewDestroyAccountContactBinding;
import com.soldera.utlis.DialogUtils;

import unnamed.ResponseObserver;
import unnamed.NetworkClient;
import unnamed.TextChangedWatcher;

public class LoginActivity extends BaseActivity<ActivityLoginBinding> {

    /**
     * Created in initView; the text watchers set in initListener write to it, so it must exist
     * before any text changes.
     */
    public UI viewModel;

    /**
     * Counts down 60 seconds in 1-second ticks, showing whole seconds left: 59500 ms remaining
     * shows "59s".
     */
    public CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {

        public void onTick(long millisUntilFinished) {

            binding.kzTextView.setText((millisUntilFinished / 1000) + "s");
        }

        public void onFinish() {
            binding.kzTextView.setText(R.string.re_send_code);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initListener() {
        binding.etPhoneNumber.addTextChangedListener(new TextChangedWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The phone flag is true only at exactly 11 characters; the content of the
                // characters is not checked.
                viewModel.phoneValid.set(s.length() == 11);
            }
        });
        binding.etCode.addTextChangedListener(new TextChangedWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The code flag is true only at exactly 4 characters.
                viewModel.codeValid.set(s.length() == 4);
            }
        });

        binding.tvPrivacyTitle.setOnClickListener(this::openPrivacyPolicy);
        binding.ivClose.setOnClickListener(this::onBackClick);
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    public void initView() {
        viewModel = new UI(this);
        binding.setUi(viewModel);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks writing to the views; the null is what requestSmsCode
        // checks before restarting the timer.
        countDownTimer.cancel();
        countDownTimer = null;
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        // NEW_TASK lets callers start this screen from a context that is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Click handlers for the layout, bound through setUi. They reach the activity's binding to
     * read the inputs.
     */
    public static class UI extends BaseObservable {

        public ObservableBoolean phoneValid = new ObservableBoolean();
        public ObservableBoolean codeValid = new ObservableBoolean();
        public LoginActivity activity;

        public UI(LoginActivity activity) {
            this.activity = activity;
        }

        public void onLoginClick(View view) {
            //登录
            if (activity.binding.etPhoneNumber.getText().toString().length() != 11) {
                ToastUtils.showShort(R.string.input_right_phone_number);
                return;
            }

            if (activity.binding.etCode.getText().toString().length() != 4) {
                ToastUtils.showShort(R.string.input_right_sms_code_number);
                return;
            }

            if (!activity.binding.cbPrivacy.isChecked()) {
                ToastUtils.showShort(R.string.place_agree_privacy_service);
                // Nudges the checkbox and its label sideways for two cycles over 500 ms; the cycle
                // interpolator ends at zero, so both views finish where they started.
                activity.binding.cbPrivacy.animate().translationXBy(5).setInterpolator(new CycleInterpolator(2)).setDuration(500);
                activity.binding.tvPrivacyTitle.animate().translationXBy(5).setInterpolator(new CycleInterpolator(2)).setDuration(500);
                return;
            }

            activity.loginWithSmsCode(activity.binding.etPhoneNumber.getText().toString(), activity.binding.etCode.getText().toString());
        }

        public void onSendCodeClick(View view) {
            if (activity.binding.etPhoneNumber.getText().toString().length() != 11) {
                ToastUtils.showShort(R.string.input_right_phone_number);
                return;
            }
            activity.requestSmsCode(activity.binding.etPhoneNumber.getText().toString());
        }
    }

    private void openPrivacyPolicy(View view) {
        PrivacyServiceActivity.start(this, "http://ime.example/policy");
    }


    /**
     * The profile reply carries no token, so the one from login is attached before saving.
     */
    public final void persistUser(UserInfoBean userInfoBean, String token) {
        userInfoBean.setToken(token);
        UserInfoBean.saveUserInfo(userInfoBean);
    }

    public final void requestSmsCode(String phoneNumber) {
        NetworkClient.getInstance().sendSmsCode(phoneNumber).subscribe(new ResponseObserver<ResponseData>(true) {
            @Override
            public void onNext(ResponseData data) {
                if (data.getCode() == 200) {
                    // The countdown starts only when the server accepts the request with code 200,
                    // and not once onDestroy has dropped the timer.
                    if (countDownTimer != null) {
                        countDownTimer.start();
                    }
                    binding.etCode.requestFocus();
                    ToastUtils.showShort(R.string.sms_code_send_success);
                } else {
                    ToastUtils.showShort(R.string.sms_code_send_fail);
                }
            }
        });
    }

    public final void loginWithSmsCode(String phoneNumber, String smsCode) {
        NetworkClient.getInstance().smsLogin(phoneNumber, smsCode).subscribe(new ResponseObserver<ResponseData<TokenBean>>() {
            @Override
            public void onNext(ResponseData<TokenBean> data) {
                if (data.getCode() == 200) {

                    // An isActive value of 0 leads to the dialog instead of the profile, and the
                    // token goes along to whichever path follows.
                    if (data.getData().getIsActive() == 0) {
                        showDestroyDialog(data.getData().getToken());
                    } else {
                        fetchUserInfo(data.getData().getToken());
                    }
                } else {
                    ToastUtils.showShort(R.string.sms_code_verfy_error);
                }
            }

            @Override
            public void onError(ErrorResult result) {
                ToastUtils.showShort(R.string.sms_code_verfy_error);
            }
        });
    }

    public final void showDestroyDialog(String token) {

        // This local binding is the dialog's layout, separate from the activity's binding field,
        // so the three buttons belong to the dialog.
        ViewDestroyAccountContactBinding binding = DataBindingUtil.inflate(LayoutInflater.from(LanguageUtils.attachBaseContext(this)), R.layout.view_destroy_account_contact, null, false);
        Dialog dialog = DialogUtils.getInstance().showCustomDialog(this, binding.getRoot());

        binding.cancelButton.setOnClickListener(v -> dismissDialog(dialog, v));

        binding.confirmButton.setOnClickListener(v -> confirmDestroy(token, dialog, v));

        binding.exitButton.setOnClickListener(v -> logoutAndExit(dialog, v));

        dialog.show();
    }

    public static void dismissDialog(Dialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * Dismissing does not wait for the request; the login completes later when destroyAccount's
     * reply triggers fetchUserInfo.
     */
    private void confirmDestroy(String token, Dialog dialog, View v) {
        destroyAccount(token);
        dialog.dismiss();
    }

    private void logoutAndExit(Dialog dialog, View v) {
        // Leaves without saving a user, after clearing the stored token.
        UserInfoBean.clearToken();
        dialog.dismiss();
        finish();
    }

    public final void destroyAccount(String token) {
        NetworkClient.getInstance().destroyAccount(token).subscribe(new ResponseObserver<ResponseData<DestroyAccountBean>>(true) {
            @Override
            public void onNext(ResponseData<DestroyAccountBean> data) {
                // The profile is fetched whatever code the destroy reply carries.
                fetchUserInfo(token);
            }

            @Override
            public void onError(ErrorResult result) {
                super.onError(result);
            }
        });
    }

    public final void fetchUserInfo(String token) {
        NetworkClient.getInstance().getUserInfo(token).subscribe(new ResponseObserver<ResponseData<UserInfoBean>>() {
            @Override
            public void onNext(ResponseData<UserInfoBean> data) {
                if (data.getCode() == 200) {
                    persistUser(data.getData(), token);
                    finish();
                } else {
                    // The activity stays open on a non-200 reply, so the user can try again.
                    ToastUtils.showShort("登录失败");
                }
            }
        });
    }

    @Override
    public void initData() {

    }
}
