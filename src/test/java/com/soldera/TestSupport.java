package com.soldera;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.soldera.app.home.HomeActivity;
import com.soldera.app.home.homeFragment;
import com.soldera.app.home.skin.HomeSkinFragment;
import com.soldera.ime.R;
import com.soldera.ime.keyboard.KeyboardKey;
import com.soldera.ime.keyboard.MainKeyboardView;
import com.soldera.ime.keyboard.xunfei.WebIATWS;
import com.soldera.ime.latin.LatinIME;
import com.soldera.stubserver.StubApiServer;
import com.soldera.stubserver.StubDictationServer;
import com.soldera.stubserver.StubTranslateServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import unnamed.NetworkClient;
import unnamed.PermissionUtils;
import unnamed.PrefsManager;
import unnamed.TranslateManager;

/**
 * What several tests set up the same way: the content-server stand-in, the keyboard enabled and
 * current, the stored privacy consent, the home skins tab, and bounded waits on the main looper.
 */
public final class TestSupport {

    /**
     * Starts the content-server, dictation and translation stand-ins and points the API client,
     * WebIATWS and TranslateManager at them.
     */
    public static void startServer() throws Exception {
        StubApiServer.start(0);
        System.setProperty(NetworkClient.BASE_URL_PROPERTY, StubApiServer.getBaseUrl());
        System.setProperty(WebIATWS.BASE_URL_PROPERTY, "http://127.0.0.1:" + StubDictationServer.start(0) + "/");
        System.setProperty(TranslateManager.BASE_URL_PROPERTY, "http://127.0.0.1:" + StubTranslateServer.start(0) + "/");
    }

    public static void stopServer() {
        StubApiServer.stop();
        StubDictationServer.stop();
        StubTranslateServer.stop();
        System.clearProperty(NetworkClient.BASE_URL_PROPERTY);
        System.clearProperty(WebIATWS.BASE_URL_PROPERTY);
        System.clearProperty(TranslateManager.BASE_URL_PROPERTY);
    }

    /** Runs the main looper until the condition holds, for at most 10 s. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** The keyboard as the user leaves it after setup: enabled in system settings and current. */
    public static void enableKeyboard() {
        Context app = RuntimeEnvironment.getApplication();
        InputMethodInfo ime = new InputMethodInfo(app.getPackageName(), LatinIME.class.getName(), "IME", null);
        shadowOf((InputMethodManager) app.getSystemService(Context.INPUT_METHOD_SERVICE)).setEnabledInputMethodInfoList(List.of(ime));
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, ime.getId());
    }

    /** The privacy consent as the consent dialog stores it once the user agrees (full mode). */
    public static void agreeToPrivacy() {
        PrefsManager.setAgreed(true);
        PrefsManager.setPrivacyMode(PermissionUtils.Full);
    }

    /** Opens home (keyboard enabled and current) on its skins tab, once its first page has loaded. */
    public static HomeSkinFragment openSkinsTab() throws InterruptedException {
        enableKeyboard();
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
        await(() -> !activity.navHostFragment.getChildFragmentManager().getFragments().isEmpty());
        homeFragment home = (homeFragment) activity.navHostFragment.getChildFragmentManager().getFragments().get(0);
        HomeSkinFragment skinTab = (HomeSkinFragment) home.fragments.get(0);
        await(() -> skinTab.adapter != null && skinTab.adapter.getData().size() == 4 && isIdle(skinTab));
        return skinTab;
    }

    /** The key with this code on the keyboard view. */
    public static KeyboardKey findKey(MainKeyboardView view, int code) {
        KeyboardKey key = null;
        for (KeyboardKey k : view.getKeyboard().mKeys) {
            if (k.code == code) {
                key = k;
            }
        }
        assertNotNull("no key " + code, key);
        return key;
    }

    /** The suggestion strip's item (the view the strip listens to) showing the text, or null. */
    public static View findWord(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView word = list.getChildAt(i).findViewById(R.id.suggestion_word);
            if (word != null && text.contentEquals(word.getText())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** A touch down and up in the middle of the key with this code on the keyboard view. */
    public static void touchKey(MainKeyboardView view, int code) {
        KeyboardKey key = findKey(view, code);
        long time = SystemClock.uptimeMillis();
        float x = key.bounds.exactCenterX();
        float y = key.bounds.exactCenterY();
        assertTrue(view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0)));
        assertTrue(view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0)));
    }

    /** The list is neither refreshing nor loading more. */
    public static boolean isIdle(HomeSkinFragment skinTab) {
        return skinTab.binding.refreshLayout.getState() == RefreshState.None;
    }
}
