/*
 * Decides whether the user may download a priced product and, if not, walks them through a WeChat
 * payment. canFreeDownload lets free items through at once, sends logged-out users to the login
 * screen, and otherwise asks the server through getProductPayStatus whether the product is
 * available to this user. When it is not, showPayDialog opens a confirmation dialog. Its first Pay
 * press calls requestPay, which creates a server order and hands the signed fields to pay for the
 * WeChat client; a later press re-checks the status. Results reach the caller through
 * OnCheckPayListener.onCheck.
 */
package com.soldera.utlis;

import com.blankj.utilcode.util.ActivityUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.soldera.app.IMEApplication;
import com.soldera.app.login.LoginActivity;
import com.soldera.app.login.PayConfirmDialog;
import com.soldera.bean.emoji.EmojiDetailsBean;
import com.soldera.bean.http.ErrorResult;
import com.soldera.bean.http.ResponseData;
import com.soldera.bean.login.UserInfoBean;
import com.soldera.bean.pay.ProductData;
import com.soldera.bean.pay.ProductOrder;
import com.soldera.bean.pay.WeiXinPay;
import com.soldera.bean.skin.SkinBean;

import unnamed.NetworkClient;
import unnamed.ResponseObserver;

public class WeiXinPayHelper {
    /**
     * API handle that pay sends its requests through; code that uses getInstance shares the one
     * instance and so this one handle.
     */
    public final IWXAPI wxApi;

    public WeiXinPayHelper() {
        // Built on the application context rather than an Activity; the true flag asks the SDK to
        // check the app signature.
        wxApi = WXAPIFactory.createWXAPI(IMEApplication.instance, WeiXinUtility.APP_ID, true);
        wxApi.registerApp(WeiXinUtility.APP_ID);
    }

    public static WeiXinPayHelper getInstance() {
        // Holder idiom: the instance is built when the JVM first initialises WeiXinPayHoler, on
        // the first call here, and class initialisation makes that thread-safe.
        return WeiXinPayHoler.INSTANCE;
    }

    /**
     * A price of zero or below counts as free and passes true without contacting the server; a
     * logged-out user is sent to login and the caller gets false, so the check has to be run again
     * after login.
     */
    public void canFreeDownload(EmojiDetailsBean productData, OnCheckPayListener listener) {
        if (productData.getPrice() > 0) {
            if (UserInfoBean.isLogin()) {
                getProductPayStatus(productData, listener);
            } else {
                LoginActivity.start(ActivityUtils.getTopActivity());
                listener.onCheck(false, productData);
            }
        } else {
            listener.onCheck(true, productData);
        }
    }
    /**
     * Same decision as the emoji overload, applied to a skin, which is passed on as the
     * ProductData that getProductPayStatus takes.
     */
    public void canFreeDownload(SkinBean skinBean, OnCheckPayListener listener) {
        if (skinBean.getPrice() > 0) {
            if (UserInfoBean.isLogin()) {
                getProductPayStatus(skinBean, listener);
            } else {
                LoginActivity.start(ActivityUtils.getTopActivity());
                listener.onCheck(false, skinBean);
            }
        } else {
            listener.onCheck(true, skinBean);
        }
    }

    /**
     * Asynchronous: the answer reaches the listener later, from the subscription's onNext or
     * onError, not before this method returns.
     */
    public void getProductPayStatus(ProductData productData, OnCheckPayListener listener) {
        String prudctType = productData.getPrudctType();
        // The server takes the id as text, e.g. id 42 is sent as "42".
        String productid = String.valueOf(productData.getId());
        NetworkClient.getInstance().getProductOrder(prudctType, productid)
                .subscribe(new ResponseObserver<ResponseData<ProductOrder>>() {
                    @Override
                    public void onError(ErrorResult errorResult) {
                        super.onError(errorResult);
                        // A failed request is reported as not downloadable.
                        listener.onCheck(false, productData);
                    }

                    @Override
                    public void onNext(ResponseData<ProductOrder> data) {
                        if (data.getCode() == 200) {
                            // Available means the caller may proceed; otherwise the user is
                            // offered payment instead of a callback.
                            if (data.getData().isAvailable()) {
                                listener.onCheck(true, productData);
                            } else {
                                showPayDialog(productData, listener);
                            }
                        }
                    }
                });
    }

    /**
     * The dialog attaches to whichever Activity is on top at call time.
     */
    private void showPayDialog(ProductData productData, OnCheckPayListener listener) {
        new PayConfirmDialog(ActivityUtils.getTopActivity())
                .setProduct(productData)
                .setPayListener(new PayConfirmDialog.PayListener() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onPay(PayConfirmDialog dialog, ProductData data) {
                        // Two-step button: the first press, with pay not yet enabled, starts the
                        // WeChat payment and sets the flag; a later press re-queries the order
                        // status and reports it.
                        if (dialog.isPayEnabled()) {
                            // The lambda's own product argument is ignored and the dialog's
                            // product is passed on; if the product is still unavailable,
                            // getProductPayStatus opens a second pay dialog and this one stays
                            // open.
                            WeiXinPayHelper.getInstance().getProductPayStatus(data, (p, d) -> {
                                listener.onCheck(p, data);
                                dialog.dismiss();
                            });
                        } else {
                            WeiXinPayHelper.getInstance().requestPay(data);
                            dialog.setPayEnabled(true);
                        }

                    }
                })
                .show();
    }

    /**
     * Needs a logged-in user, since the order is created for the current user id; the returned
     * WeChat parameters go to pay unchanged.
     */
    public void requestPay(ProductData data) {
        NetworkClient.getInstance().createWeiXinPayOrder(UserInfoBean.getUserInfo().getUserId(), data.getPrudctType(), String.valueOf(data.getId()))
                .subscribe(new ResponseObserver<ResponseData<WeiXinPay>>() {
                    @Override
                    public void onError(ErrorResult errorResult) {
                        super.onError(errorResult);
                    }

                    @Override
                    public void onNext(ResponseData<WeiXinPay> data) {
                        pay(data.getData());
                    }
                });
    }

    /**
     * Copies the server-signed fields into a PayReq; only appId comes from local config, and the
     * rest must reach WeChat exactly as signed. The payment result does not come back through this
     * class.
     */
    public void pay(WeiXinPay data) {
        PayReq req = new PayReq();
        req.appId = WeiXinUtility.APP_ID;
        req.nonceStr = data.getNonceStr();
        req.packageValue = data.getPackage_value();
        req.sign = data.getSign();
        req.partnerId = data.getPartnerid();
        req.prepayId = data.getPrepayid();
        req.timeStamp = data.getTimeStamp();
        req.signType = data.getSignType();
        wxApi.sendReq(req);
    }

    /**
     * canDownload is true for a free or already available product, false after a login redirect or
     * a failed status request.
     */
    public interface OnCheckPayListener {
        void onCheck(boolean canDownload, ProductData productData);
    }

    public static class WeiXinPayHoler {
        private static final WeiXinPayHelper INSTANCE = new WeiXinPayHelper();

        private WeiXinPayHoler() {
        }

    }
}
