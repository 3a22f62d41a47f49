package com.soldera.app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.soldera.TestSupport;
import com.soldera.bean.login.UserInfoBean;
import com.soldera.bean.vip.SpeechInputBean;
import com.soldera.ime.keyboard.KeyboardKey;
import com.soldera.ime.latin.LatinIME;
import com.soldera.ime.databinding.ViewVipDialogBinding;
import com.soldera.app.home.skin.HomeSkinFragment;
import com.soldera.ime.R;
import com.soldera.ime.databinding.ViewPayConfirmDialogBinding;
import com.soldera.stubserver.StubApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import unnamed.KeyboardViewManager;

/** Sign-in by SMS code and the paid gates that depend on it. */
@RunWith(RobolectricTestRunner.class)
public class LoginAndPayGatesTest {
    private static final String PHONE = "13800138000";

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
        TestSupport.enableKeyboard();
        TestSupport.agreeToPrivacy();
    }

    @After
    public void tearDown() {
        TestSupport.stopServer();
    }

    /** Signs in on the login screen: sends the code, (tries a wrong code,) logs in with the sent one. */
    private static void login(boolean wrongFirst) throws InterruptedException {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.binding.etPhoneNumber.setText(PHONE);
        activity.binding.kzTextView.performClick();
        TestSupport.await(() -> StubApiServer.getSmsCode(PHONE) != null);
        activity.binding.cbPrivacy.setChecked(true);
        if (wrongFirst) {
            activity.binding.etCode.setText("0000".equals(StubApiServer.getSmsCode(PHONE)) ? "1111" : "0000");
            activity.binding.tvQq.performClick();
            String refused = RuntimeEnvironment.getApplication().getString(R.string.sms_code_verfy_error);
            TestSupport.await(() -> ShadowToast.shownToastCount() == 2);
            // Blankj's toast shows its text in its own view.
            TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
            assertEquals(refused, toast.getText().toString());
            assertFalse(UserInfoBean.isLogin());
            assertFalse(activity.isFinishing());
        }
        activity.binding.etCode.setText(StubApiServer.getSmsCode(PHONE));
        activity.binding.tvQq.performClick();
        TestSupport.await(activity::isFinishing);
    }

    @Test
    public void smsLoginRefusesAWrongCodeAndSavesTheUserForTheRightOne() throws Exception {
        login(true);
        assertTrue(UserInfoBean.isLogin());
        assertEquals(PHONE, UserInfoBean.getUserInfo().getPhone());
        assertFalse(UserInfoBean.isVip());
    }

    @Test
    public void smsCodeSentAfterTheLoginScreenClosedIsStillReported() throws Exception {
        ActivityController<LoginActivity> screen = Robolectric.buildActivity(LoginActivity.class).setup();
        screen.get().binding.etPhoneNumber.setText(PHONE);
        screen.get().binding.kzTextView.performClick();
        // Closed before the server's reply arrives; the reply still reports the code as sent.
        screen.pause().stop().destroy();
        TestSupport.await(() -> ShadowToast.shownToastCount() == 1);
    }

    /** The pay button of a shown pay-confirm dialog. */
    private static View payButton(Dialog dialog) {
        View root = ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        return DataBindingUtil.<ViewPayConfirmDialogBinding>getBinding(root).confirmButton;
    }

    @Test
    public void payDialogLetsAPricedSkinThroughOnlyOnceThePurchaseIsOnTheServer() throws Exception {
        login(false);
        HomeSkinFragment skinTab = TestSupport.openSkinsTab();
        skinTab.binding.refreshLayout.autoLoadMore();
        TestSupport.await(() -> skinTab.adapter.getData().size() == 8 && TestSupport.isIdle(skinTab));
        // Row 4 is skin 3 (6.00): not bought, so the gate opens the pay dialog.
        TestSupport.await(() -> skinTab.binding.recyclerView.findViewHolderForAdapterPosition(4) != null);
        skinTab.binding.recyclerView.findViewHolderForAdapterPosition(4).itemView.performClick();
        TestSupport.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog first = ShadowDialog.getLatestDialog();
        assertFalse(shadowOf(first).isCancelable());

        // Pay (the order is created, WeChat is asked), then back in the dialog: still unpaid, so
        // the re-check opens the pay dialog again and no skin dialog.
        payButton(first).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        first.onWindowFocusChanged(true);
        TestSupport.await(() -> ShadowDialog.getLatestDialog() != first);
        Dialog second = ShadowDialog.getLatestDialog();
        assertFalse(second instanceof AlertDialog);
        assertNull(skinTab.adapter.applyDialog);

        // Paid on the server: pay, back in the dialog, and the skin dialog opens.
        payButton(second).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        StubApiServer.grantPurchase(PHONE, "skin", 3);
        second.onWindowFocusChanged(true);
        TestSupport.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertNotNull(skinTab.adapter.applyDialog);
        assertFalse(second.isShowing());
    }

    /** The VIP dialog the keyboard opens when its speech key is pressed over the free count. */
    private static ViewVipDialogBinding pressSpeechKey(LatinIME ime) throws InterruptedException {
        ime.onPressKey(KeyboardKey.CODE_SHORTCUT, 0, true);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertFalse(shadowOf(dialog).isCancelable());
        // It stands the keyboard frame's height below the top, as the size dialog does.
        assertEquals(KeyboardViewManager.getInstance().getKeyboardFrameHeight(), dialog.getWindow().getAttributes().y);
        ViewVipDialogBinding vip = DataBindingUtil.getBinding(((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0));
        // The first price is selected once the list has loaded; vip-prices.json's is 10.
        TestSupport.await(() -> "10¥".equals(vip.rightButton.getText().toString()));
        return vip;
    }

    @Test
    public void vipDialogSendsALoggedOutUserToLoginAndOrdersUnpaidForALoggedInOne() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // The server's count: 11 speech inputs used of 10 free.
        SpeechInputBean.syncOnlineData("oaid", 10, 11);
        LatinIME ime = Robolectric.buildService(LatinIME.class).create().get();
        View inputView = ime.onCreateInputView();
        ime.setInputView(inputView);
        shadowOf(Looper.getMainLooper()).idle();
        inputView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        inputView.layout(0, 0, inputView.getMeasuredWidth(), inputView.getMeasuredHeight());

        ViewVipDialogBinding vip = pressSpeechKey(ime);
        vip.rightButton.performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        login(false);
        vip = pressSpeechKey(ime);
        vip.rightButton.performClick();
        // Disabled while the order is made, so no second order.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.laoding_vip_tips), vip.rightButton.getText().toString());
        assertFalse(vip.rightButton.isClickable());
        Dialog ordering = ShadowDialog.getLatestDialog();
        // The order request answers and the dialog closes; nothing is paid, so no VIP.
        TestSupport.await(() -> !ordering.isShowing());
        // The server answered the order (code 200) and the pay request went to the WeChat SDK,
        // which refuses it here: WeChat is not installed.
        assertTrue(ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream().anyMatch(l -> l.msg.startsWith("sendReq failed")));
        assertFalse(UserInfoBean.isVip());
    }
}
