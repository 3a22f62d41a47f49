package com.soldera.app.home.skin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.soldera.app.login.LoginActivity;
import com.soldera.app.skin.MySkinActivity;
import com.soldera.TestSupport;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import unnamed.KeyboardConfig;
import unnamed.PrefsManager;

/**
 * Applying a skin from the home skins tab: the gate refuses a priced skin, a free one is downloaded
 * with its images and the keyboard's theme then comes from it; my skins then lists it.
 */
@RunWith(RobolectricTestRunner.class)
public class SkinApplyTest {

    @After
    public void tearDown() {
        TestSupport.stopServer();
    }

    private static void click(HomeSkinFragment skinTab, int position) throws InterruptedException {
        TestSupport.await(() -> skinTab.binding.recyclerView.findViewHolderForAdapterPosition(position) != null);
        skinTab.binding.recyclerView.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void freeSkinIsDownloadedAndDrawsTheKeyboardPricedSkinIsRefused() throws Exception {
        TestSupport.startServer();
        HomeSkinFragment skinTab = TestSupport.openSkinsTab();
        skinTab.binding.refreshLayout.autoLoadMore();
        TestSupport.await(() -> skinTab.adapter.getData().size() == 8 && TestSupport.isIdle(skinTab));

        // The plain theme: no images, the tool strip's own icons.
        assertNull(KeyboardConfig.theme.getBackgroundBitmap());
        assertNotNull(KeyboardConfig.theme.getToolIcon(2, 0));

        // Rows: L1 S1 S2 L2 S3 S4 L3 S5. Skin 3 is priced and nobody is signed in: the gate sends
        // the user to sign in and opens no dialog.
        click(skinTab, 4);
        assertNull(skinTab.adapter.applyDialog);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(0, PrefsManager.getSkinId());

        // Skin 1 is free: confirm the dialog the adapter opens.
        click(skinTab, 1);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The skin is stored as current once the skin file and all its images are down.
        TestSupport.await(() -> PrefsManager.getSkinId() == 1);

        File skinFile = new File(PrefsManager.getSkinFile());
        assertEquals("skin1.json", skinFile.getName());
        assertTrue(new File(skinFile.getParentFile(), "skin1_key.png").isFile());
        // Colours and images of skin1.json: white text, #202020 background, light blue selected icon.
        assertEquals(0xFFFFFFFF, KeyboardConfig.theme.getKeyTextColor());
        assertEquals(0xFF202020, KeyboardConfig.theme.getBackgroundBitmap().getPixel(0, 0));
        assertEquals(0xFF404040, ((BitmapDrawable) KeyboardConfig.theme.getToolBackground(0)).getBitmap().getPixel(0, 0));
        assertEquals(0xFF64B5F6, ((BitmapDrawable) KeyboardConfig.theme.getToolIcon(2, 1)).getBitmap().getPixel(0, 0));

        // My skins lists the classic skin and skin 1; resumed again on the way back from another
        // screen, then closed, it leaves no Realm instance open.
        RealmConfiguration config = new RealmConfiguration.Builder().name("soldera.realm").build();
        int open = Realm.getLocalInstanceCount(config);
        skinTab.binding.mySkinButton.performClick();
        ActivityController<MySkinActivity> mySkins = Robolectric.buildActivity(MySkinActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        TestSupport.await(() -> mySkins.get().adapter.getData().size() == 2);
        assertEquals(1, mySkins.get().adapter.getData().get(1).getId());
        mySkins.pause().resume().pause().stop().destroy();
        assertEquals(open, Realm.getLocalInstanceCount(config));
    }
}
