/*
 * Opens the search and category screens from the home skins tab, each built from the exact intent
 * the tab started, then waits on the server's answers and compares the listed skin ids in order.
 * setUp starts the server, stores consent and opens the tab before each test, and tearDown stops
 * the server so each test begins against a fresh one.
 */
package com.soldera.app.search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.soldera.TestSupport;
import com.soldera.app.category.SkinCategoryActivity;
import com.soldera.app.category.SkinSearchCategoryActivity;
import com.soldera.app.home.skin.HomeSkinFragment;
import com.soldera.bean.skin.SkinBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Finding skins outside the home list: by keyword (search icon) and by category (category button),
 * each screen opened from the home skins tab with the intent the tab sends.
 */
@RunWith(RobolectricTestRunner.class)
public class SkinFindingTest {

    private HomeSkinFragment skinTab;

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
        TestSupport.agreeToPrivacy();
        skinTab = TestSupport.openSkinsTab();
    }

    @After
    public void tearDown() {
        TestSupport.stopServer();
    }

    /** Builds the activity the last click started, from the intent it was started with. */
    private static <T extends Activity> T started(Class<T> type) {
        // Pops the most recent start request; the class check fails the test if the click opened
        // some other screen, and building from the same intent keeps whatever extras the tab put
        // on it.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().visible().get();
    }

    private static List<Integer> ids(List<SkinBean> skins) {
        List<Integer> ids = new ArrayList<>();
        // Keeps adapter order, so the asserts check order as well as membership.
        skins.forEach(skin -> ids.add(skin.getId()));
        return ids;
    }

    private static boolean idle(SmartRefreshLayout layout) {
        // None means neither a refresh nor a load-more is running, so the list has settled.
        return layout.getState() == RefreshState.None;
    }

    @Test
    public void keywordSearchShowsMatchesAndLoadMoreAsksTheNextPageOfThatKeyword() throws Exception {
        skinTab.binding.toolbar.binding.rightIcon.performClick();
        SearchActivity search = started(SearchActivity.class);
        SmartRefreshLayout list = search.binding.refreshLayout;

        // "h" is in skin 3's name and in category 3's name (skins 5, 6).
        search.searchEditText.setText("h");
        search.searchButton.performClick();
        // Waiting on both the count and the idle state avoids reading the list while the request
        // is still in flight.
        TestSupport.await(() -> search.adapter.getData().size() == 3 && idle(list));
        assertEquals(List.of(3, 5, 6), ids(search.adapter.getData()));

        // "a" matches all six skins: page 1 holds four, load-more brings the last two.
        search.searchEditText.setText("a");
        search.searchButton.performClick();
        TestSupport.await(() -> search.adapter.getData().size() == 4 && idle(list));
        list.autoLoadMore();
        TestSupport.await(() -> search.adapter.getData().size() > 4 && idle(list));
        // Skins 5 and 6 after the first four show the second page was asked for "a", not for "h".
        assertEquals(List.of(1, 2, 3, 4, 5, 6), ids(search.adapter.getData()));
    }

    @Test
    public void pickedCategoryListsItsSkins() throws Exception {
        skinTab.binding.categoryButton.performClick();
        SkinCategoryActivity categories = started(SkinCategoryActivity.class);
        // All three categories must be loaded and settled before a row can be clicked.
        TestSupport.await(() -> categories.adapter.getData().size() == 3 && idle(categories.binding.refreshLayout));

        // The second category holds skins 3 and 4.
        TestSupport.await(() -> categories.binding.recyclerView.findViewHolderForAdapterPosition(1) != null);
        categories.binding.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SkinSearchCategoryActivity skins = started(SkinSearchCategoryActivity.class);
        // The wait ends on the first non-empty answer; the exact list then shows it holds this
        // category's skins and nothing else.
        TestSupport.await(() -> !skins.adapter.getData().isEmpty() && idle(skins.binding.refreshLayout));
        assertEquals(List.of(3, 4), ids(skins.adapter.getData()));
    }
}
