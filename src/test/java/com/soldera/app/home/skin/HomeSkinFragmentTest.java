package com.soldera.app.home.skin;

import static org.junit.Assert.assertEquals;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.soldera.bean.skin.SkinBean;
import com.soldera.TestSupport;
import com.soldera.stubserver.StubApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The home skins tab against the content-server stand-in (page size 4; rows are per category a
 * label and its skins: L1 S1 S2 L2 | S3 S4 L3 S5 | S6).
 */
@RunWith(RobolectricTestRunner.class)
public class HomeSkinFragmentTest {

    private HomeSkinFragment skinTab;

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
        // autoRefresh on open loads page 1.
        skinTab = TestSupport.openSkinsTab();
    }

    @After
    public void tearDown() {
        TestSupport.stopServer();
    }

    private boolean idle() {
        return TestSupport.isIdle(skinTab);
    }

    private List<String> rows() {
        List<String> rows = new ArrayList<>();
        for (SkinBean row : skinTab.adapter.getData()) {
            rows.add(row.getItemType() == 1 ? "L" + row.getCategoryId() : "S" + row.getId());
        }
        return rows;
    }

    /** Pulls to refresh and waits until the refresh has ended. */
    private void refresh() throws InterruptedException {
        skinTab.binding.refreshLayout.autoRefresh();
        TestSupport.await(() -> skinTab.binding.refreshLayout.getState() != RefreshState.None);
        TestSupport.await(this::idle);
    }

    @Test
    public void loadMoreAppendsTheNextPageAndARefreshedListStartsAgainAtPageOne() throws Exception {
        assertEquals(List.of("L1", "S1", "S2", "L2"), rows());
        skinTab.binding.refreshLayout.autoLoadMore();
        TestSupport.await(() -> skinTab.adapter.getData().size() > 4 && idle());
        assertEquals(List.of("L1", "S1", "S2", "L2", "S3", "S4", "L3", "S5"), rows());

        // A refresh that fails keeps the two pages held, so load-more brings page 3.
        StubApiServer.stop();
        refresh();
        TestSupport.startServer();
        skinTab.binding.refreshLayout.autoLoadMore();
        TestSupport.await(() -> skinTab.adapter.getData().size() > 8 && idle());
        assertEquals(List.of("L1", "S1", "S2", "L2", "S3", "S4", "L3", "S5", "S6"), rows());

        // A refresh that succeeds holds page 1 again, so load-more brings page 2.
        refresh();
        assertEquals(List.of("L1", "S1", "S2", "L2"), rows());
        skinTab.binding.refreshLayout.autoLoadMore();
        TestSupport.await(() -> skinTab.adapter.getData().size() > 4 && idle());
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
        TestSupport.await(() -> states.contains(RefreshState.Loading) && idle());
        assertEquals(List.of("L1", "S1", "S2", "L2"), rows());
    }
}
