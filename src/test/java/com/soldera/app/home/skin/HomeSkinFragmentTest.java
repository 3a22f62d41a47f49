package com.soldera.app.home.skin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.provider.Settings;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.soldera.app.home.HomeActivity;
import com.soldera.app.home.homeFragment;
import com.soldera.bean.skin.SkinBean;
import com.soldera.stubserver.StubApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import unnamed.NetworkClient;

/**
 * The home skins tab against the content-server stand-in (page size 4; rows are per category a
 * label and its skins: L1 S1 S2 L2 | S3 S4 L3 S5 | S6).
 */
@RunWith(RobolectricTestRunner.class)
public class HomeSkinFragmentTest {

    private HomeSkinFragment skinTab;

    @Before
    public void setUp() throws Exception {
        StubApiServer.start(0);
        System.setProperty(NetworkClient.BASE_URL_PROPERTY, StubApiServer.getBaseUrl());
        // The keyboard is enabled and current, as BaseActivity requires of the home screen.
        Context app = RuntimeEnvironment.getApplication();
        InputMethodInfo ime = new InputMethodInfo(app.getPackageName(), "com.soldera.ime.latin.LatinIME", "IME", null);
        shadowOf((InputMethodManager) app.getSystemService(Context.INPUT_METHOD_SERVICE))
                .setEnabledInputMethodInfoList(List.of(ime));
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, ime.getId());

        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
        await(() -> !activity.navHostFragment.getChildFragmentManager().getFragments().isEmpty());
        Fragment home = activity.navHostFragment.getChildFragmentManager().getFragments().get(0);
        skinTab = (HomeSkinFragment) ((homeFragment) home).fragments.get(0);
        // autoRefresh on open loads page 1.
        await(() -> skinTab.adapter != null && skinTab.adapter.getData().size() == 4 && idle());
    }

    @After
    public void tearDown() {
        StubApiServer.stop();
        System.clearProperty(NetworkClient.BASE_URL_PROPERTY);
    }

    private boolean idle() {
        return skinTab.binding.refreshLayout.getState() == RefreshState.None;
    }

    /** Runs the main looper until the condition holds, for at most 5 s. */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 5_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    private List<String> rows() {
        List<String> rows = new ArrayList<>();
        for (SkinBean row : skinTab.adapter.getData()) {
            rows.add(row.getItemType() == 1 ? "L" + row.getCategoryId() : "S" + row.getId());
        }
        return rows;
    }

    @Test
    public void loadMoreAppendsTheNextPage() throws Exception {
        assertEquals(List.of("L1", "S1", "S2", "L2"), rows());
        skinTab.binding.refreshLayout.autoLoadMore();
        await(() -> skinTab.adapter.getData().size() > 4 && idle());
        assertEquals(List.of("L1", "S1", "S2", "L2", "S3", "S4", "L3", "S5"), rows());
    }

    @Test
    public void failedLoadMoreEndsLoadingAndKeepsTheList() throws Exception {
        List<RefreshState> states = new ArrayList<>();
        skinTab.binding.refreshLayout.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onStateChanged(@NonNull RefreshLayout layout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
                states.add(newState);
            }
        });
        StubApiServer.stop();
        skinTab.binding.refreshLayout.autoLoadMore();
        // The request fails; onError then onComplete ends the loading state.
        await(() -> states.contains(RefreshState.Loading) && idle());
        assertEquals(List.of("L1", "S1", "S2", "L2"), rows());
    }
}
