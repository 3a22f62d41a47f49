package com.soldera.app.home.skin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.provider.Settings;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.soldera.app.home.HomeActivity;
import com.soldera.app.home.homeFragment;
import com.soldera.app.login.LoginActivity;
import com.soldera.stubserver.StubApiServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import unnamed.KeyboardConfig;
import unnamed.NetworkClient;
import unnamed.PrefsManager;

/**
 * Applying a skin from the home skins tab: the gate refuses a priced skin, a free one is downloaded
 * with its images and the keyboard's theme then comes from it.
 */
@RunWith(RobolectricTestRunner.class)
public class SkinApplyTest {

    @After
    public void tearDown() {
        StubApiServer.stop();
        System.clearProperty(NetworkClient.BASE_URL_PROPERTY);
    }

    /** Runs the main looper until the condition holds, for at most 10 s. */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    private static void click(HomeSkinFragment skinTab, int position) throws InterruptedException {
        await(() -> skinTab.binding.recyclerView.findViewHolderForAdapterPosition(position) != null);
        skinTab.binding.recyclerView.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void freeSkinIsDownloadedAndDrawsTheKeyboardPricedSkinIsRefused() throws Exception {
        StubApiServer.start(0);
        System.setProperty(NetworkClient.BASE_URL_PROPERTY, StubApiServer.getBaseUrl());
        Context app = RuntimeEnvironment.getApplication();
        InputMethodInfo ime = new InputMethodInfo(app.getPackageName(), "com.soldera.ime.latin.LatinIME", "IME", null);
        shadowOf((InputMethodManager) app.getSystemService(Context.INPUT_METHOD_SERVICE))
                .setEnabledInputMethodInfoList(List.of(ime));
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, ime.getId());
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
        await(() -> !activity.navHostFragment.getChildFragmentManager().getFragments().isEmpty());
        Fragment home = activity.navHostFragment.getChildFragmentManager().getFragments().get(0);
        HomeSkinFragment skinTab = (HomeSkinFragment) ((homeFragment) home).fragments.get(0);
        await(() -> skinTab.adapter != null && skinTab.adapter.getData().size() == 4
                && skinTab.binding.refreshLayout.getState() == RefreshState.None);
        skinTab.binding.refreshLayout.autoLoadMore();
        await(() -> skinTab.adapter.getData().size() == 8
                && skinTab.binding.refreshLayout.getState() == RefreshState.None);

        // The plain theme: no images, the tool strip's own icons.
        assertNull(KeyboardConfig.theme.getBackgroundBitmap());
        assertNotNull(KeyboardConfig.theme.getToolIcon(2, 0));

        // Rows: L1 S1 S2 L2 S3 S4 L3 S5. Skin 3 is priced and nobody is signed in: the gate sends
        // the user to sign in and opens no dialog.
        click(skinTab, 4);
        assertNull(skinTab.adapter.buyDialog);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(0, PrefsManager.getSkinId());

        // Skin 1 is free: confirm the dialog the adapter opens.
        click(skinTab, 1);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The skin is stored as current once the skin file and all its images are down.
        await(() -> PrefsManager.getSkinId() == 1);

        File skinFile = new File(PrefsManager.getSkinFile());
        assertEquals("skin1.json", skinFile.getName());
        assertTrue(new File(skinFile.getParentFile(), "skin1_key.png").isFile());
        // Colours and images of skin1.json: white text, #202020 background, light blue selected icon.
        assertEquals(0xFFFFFFFF, KeyboardConfig.theme.getKeyTextColor());
        assertEquals(0xFF202020, KeyboardConfig.theme.getBackgroundBitmap().getPixel(0, 0));
        assertEquals(0xFF404040, ((BitmapDrawable) KeyboardConfig.theme.getToolBackground(0)).getBitmap().getPixel(0, 0));
        assertEquals(0xFF64B5F6, ((BitmapDrawable) KeyboardConfig.theme.getToolIcon(2, 1)).getBitmap().getPixel(0, 0));
    }
}
