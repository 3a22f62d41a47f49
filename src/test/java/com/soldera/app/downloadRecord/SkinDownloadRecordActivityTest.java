package com.soldera.app.downloadRecord;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.soldera.TestSupport;
import com.soldera.app.home.skin.HomeSkinFragment;
import com.soldera.app.login.LoginActivity;
import com.soldera.bean.login.UserInfoBean;
import com.soldera.stubserver.StubApiServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.PrefsManager;

/** The skin download record of a signed-in user lists the skins that user applied, no others. */
@RunWith(RobolectricTestRunner.class)
public class SkinDownloadRecordActivityTest {

    @After
    public void tearDown() {
        TestSupport.stopServer();
    }

    /** Applies the free skin in this row (rows 1 and 2 hold skins 1 and 2) through its dialog. */
    private static void apply(HomeSkinFragment skinTab, int row) throws InterruptedException {
        TestSupport.await(() -> skinTab.binding.recyclerView.findViewHolderForAdapterPosition(row) != null);
        skinTab.binding.recyclerView.findViewHolderForAdapterPosition(row).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.await(() -> PrefsManager.getSkinId() == row);
    }

    @Test
    public void signedInUsersAppliedSkinIsInTheirRecord() throws Exception {
        TestSupport.startServer();
        TestSupport.enableKeyboard();
        TestSupport.agreeToPrivacy();

        // Rows L1 S1 S2 L2: skin 1 is applied before signing in, skin 2 after.
        HomeSkinFragment skinTab = TestSupport.openSkinsTab();
        apply(skinTab, 1);

        // Sign in through the login screen with the code the server sent.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        LoginActivity.start(host);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(host).getNextStartedActivity()).setup().visible().get();
        login.binding.etPhoneNumber.setText("13800000001");
        login.binding.kzTextView.performClick();
        TestSupport.await(() -> StubApiServer.getSmsCode("13800000001") != null);
        login.binding.etCode.setText(StubApiServer.getSmsCode("13800000001"));
        login.binding.cbPrivacy.setChecked(true);
        login.binding.tvQq.performClick();
        TestSupport.await(UserInfoBean::isLogin);
        apply(skinTab, 2);

        // Opened as the settings row opens it.
        SkinDownloadRecordActivity.start(host);
        SkinDownloadRecordActivity records = Robolectric.buildActivity(SkinDownloadRecordActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().visible().get();
        TestSupport.await(() -> !records.adapter.getData().isEmpty() && records.binding.refreshLayout.getState() == RefreshState.None);
        assertEquals(1, records.adapter.getData().size());
        assertEquals(2, records.adapter.getData().get(0).getId());
    }
}
