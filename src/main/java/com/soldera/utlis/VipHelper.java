/*
 * Tracks VIP status and speech-input usage for the signed-in user. When the device-ID policy
 * allows, the singleton owns an OaidHelper and receives its supplier through onIdsValid, which
 * stores the speech data under the OAID. saveSpeechCount starts that lookup. Once an OAID is
 * cached, uploadSpeechInputData syncs usage with the server at most once a day. isNeedOpenVip
 * offers the VIP dialog when free usage is exhausted.
 */
package com.soldera.utlis;

import android.content.Context;

import com.bun.miitmdid.interfaces.IdSupplier;
import com.soldera.app.IMEApplication;
import com.soldera.app.login.VipDialog;
import com.soldera.bean.http.ErrorResult;
import com.soldera.bean.http.ResponseData;
import com.soldera.bean.login.UserInfoBean;
import com.soldera.bean.pay.WeiXinPay;
import com.soldera.bean.vip.SpeechInputBean;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import unnamed.ResponseObserver;
import unnamed.NetworkClient;
import unnamed.DeviceIdPolicy;
import unnamed.PreferenceUtils;

public class VipHelper implements OaidHelper.AppIdsUpdater {

    private static final String TAG = "VipHelper";

    private OaidHelper oaidHelper = null;

    /**
     * Holder defers building the shared instance until getInstance first runs.
     */
    public static class Holder {
        private final static VipHelper INSTANCE = new VipHelper();

        private Holder() {
        }
    }

    public static VipHelper getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * If the policy disallows device IDs, oaidHelper stays null, no native library is loaded and
     * no user info is fetched, and the speech methods below return early.
     */
    public VipHelper() {
        if (DeviceIdPolicy.isAllowed()) {
            oaidHelper = new OaidHelper(this);
            loadUserInfo();
        }
    }

    private void showOpenVipDialog(Context context) {
        VipDialog vipDialog = new VipDialog(context);
        vipDialog.show();
    }

    /**
     * 检查是否需要开通会员
     *
     * @return 语音输入次数超过上限时返回 true
     */
    public boolean isNeedOpenVip(Context context) {
        if (UserInfoBean.isVip()) {
            return false;
        }
        SpeechInputBean speechInputBean = SpeechInputBean.getData();
        // The test is strictly greater. With max 10, a use count of 10 still returns false; 11
        // shows the dialog and returns true.
        boolean b = speechInputBean.getUse_count() > speechInputBean.getMax_count();
        if (b) {
            showOpenVipDialog(context);
        }
        return b;
    }

    /**
     * 获取用户信息并更新本地用户信息
     */

    public void loadUserInfo() {
        if (!UserInfoBean.isLogin()) {
            return;
        }
        // Both requests use the stored token and are zipped into one result, so the local user is
        // updated only after both respond.
        Observable.zip(NetworkClient.getInstance().getUserInfo(UserInfoBean.getUserInfo().getToken()),
                NetworkClient.getInstance().getVipStatus(UserInfoBean.getUserInfo().getToken()),
                        (data, priceData) -> {
                            try {
                                // On code 200 the stored token is copied onto the fetched user,
                                // and VIP is set when the status is 1. Any other code, or an
                                // exception, yields null.
                                if (data.getCode() == 200) {
                                    data.getData().setToken(UserInfoBean.getUserInfo().getToken());
                                    data.getData().setVip(priceData.getData().getStatus() == 1);
                                    return data;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            return null;
                        })
                .subscribeOn(Schedulers.io()).subscribe(new ResponseObserver<ResponseData<UserInfoBean>>() {
                    @Override
                    public void onNext(ResponseData<UserInfoBean> user) {
                        if (user != null) {
                            UserInfoBean.saveUserInfo(user.getData());
                        }
                    }

                });
    }

    @Override
    public void onIdsValid(IdSupplier idSupplier) {
        // Suppliers that report no support are ignored, so nothing is stored for them.
        if (!idSupplier.isSupported()) {
            return;
        }
        new StringBuilder().append(idSupplier.getOAID())
                .append("...")
                .append(idSupplier.getVAID());
        try {
            SpeechInputBean speechInputBean = SpeechInputBean.getData();
            // Stores the current speech data under the supplier's OAID; any exception is printed
            // and the call ends quietly.
            SpeechInputBean.saveData(idSupplier.getOAID(), speechInputBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void requestVipPay(int id) {
        NetworkClient.getInstance().requestWeiXinPay(
                id
        ).subscribe(new ResponseObserver<ResponseData<WeiXinPay>>() {
            @Override
            public void onError(ErrorResult errorResult) {
                super.onError(errorResult);
            }

            @Override
            public void onNext(ResponseData<WeiXinPay> data) {
                // Only code 200 starts WeChat payment; other codes end without feedback.
                if (data.getCode() == 200) {
                    WeiXinPayHelper.getInstance().pay(data.getData());
                }
            }
        });
    }

    public void saveSpeechCount() {
        if (oaidHelper == null) {
            return;
        }
        // Triggers the OAID lookup; the speech data is saved when the supplier reaches onIdsValid.
        oaidHelper.getDeviceIds(IMEApplication.instance);
    }

    public void uploadSpeechInputData() {
        if (oaidHelper == null) {
            return;
        }
        // Without a cached OAID nothing is uploaded, since the synced result is keyed by it.
        if (oaidHelper.getOaid().isEmpty()) {
            return;
        }
        long checkTime = PreferenceUtils.getLong("DataUpdateCheckTime", 0);
        // 24 h is 86,400,000 ms. A check at 10:00 blocks further uploads until just after 10:00
        // the next day.
        if (System.currentTimeMillis() - checkTime > 24 * 60 * 60 * 1000) {
            NetworkClient.getInstance().uploadSpeechInput(
                    SpeechInputBean.getData()
            ).subscribe(new ResponseObserver<ResponseData<SpeechInputBean>>() {
                @Override
                public void onError(ErrorResult errorResult) {
                    super.onError(errorResult);
                }

                @Override
                public void onNext(ResponseData<SpeechInputBean> data) {
                    if (data.getCode() == 200) {
                        SpeechInputBean.syncOnlineData(oaidHelper.getOaid(), data.getData().getMax_count(), data.getData().getUse_count());
                        // The timestamp moves only after a 200 reply, so a failed upload is tried
                        // again on the next call.
                        PreferenceUtils.putLong("DataUpdateCheckTime", System.currentTimeMillis());
                    }
                }
            });
        }
    }
}
