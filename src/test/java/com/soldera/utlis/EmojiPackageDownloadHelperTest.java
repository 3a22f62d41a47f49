/*
 * Tests EmojiPackageDownloadHelper against a stub API server started before each test and stopped
 * after it. Package details are fetched through NetworkClient, and a helper is built with a
 * listener that appends each outcome to heard. The test waits until the listener has heard
 * something. The tests cover four cases: a free package stored in Realm with its files on disk,
 * and not stored when one file fails; the manage screen closing its Realm instances; the emoji
 * tab's button after a download fails with the server down; and a priced package without a
 * purchase failing.
 */
package com.soldera.utlis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.widget.TextView;

import com.liulishuo.filedownloader.services.FileDownloadService;

import com.soldera.app.emoji.download.EmojiManageActivity;
import com.soldera.bean.emoji.EmojiDetailsBean;
import com.soldera.bean.http.ResponseData;
import com.soldera.bean.realm.EmojiPackageData;
import com.soldera.TestSupport;
import com.soldera.app.home.emoji.EmojiPackageFragment;
import com.soldera.app.home.emoji.HomeEmojiFragment;
import com.soldera.app.home.homeFragment;
import com.soldera.app.home.skin.HomeSkinFragment;
import com.soldera.ime.R;
import com.soldera.stubserver.StubApiServer;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.NetworkClient;
import unnamed.ResponseObserver;

@RunWith(RobolectricTestRunner.class)
public class EmojiPackageDownloadHelperTest {

    /** What the listener heard: "success" / "failed", in order. */
    private final List<String> heard = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
    }

    @After
    public void tearDown() {
        // Stops the server after every test, so no test relies on another's server.
        TestSupport.stopServer();
    }

    /** The package details from the server, as the details screen fetches them. */
    private static EmojiDetailsBean details(int packageId) throws InterruptedException {
        // Filled by the observer's callback; await polls until it is non-empty, and only the first
        // item is returned.
        List<EmojiDetailsBean> details = new ArrayList<>();
        NetworkClient.getInstance().getEmojiDetails(packageId).subscribe(new ResponseObserver<ResponseData<EmojiDetailsBean>>() {
            @Override
            public void onNext(ResponseData<EmojiDetailsBean> data) {
                details.add(data.getData());
            }
        });
        TestSupport.await(() -> !details.isEmpty());
        return details.get(0);
    }

    private EmojiPackageDownloadHelper helper(EmojiDetailsBean pack) {
        // Every helper shares the same listener list, so heard records outcomes in the order they
        // arrive.
        return new EmojiPackageDownloadHelper(pack, new EmojiPackageDownloadHelper.EmojiPackageDownloadListener() {
            @Override
            public void onDownloadSuccess() {
                heard.add("success");
            }

            @Override
            public void onDownloadFailed() {
                heard.add("failed");
            }
        });
    }

    /** Starts the package's download as the details screen does. */
    private void download(int packageId) throws InterruptedException {
        helper(details(packageId)).download();
        // Returns on the first outcome; later outcomes can still arrive.
        TestSupport.await(() -> !heard.isEmpty());
    }

    @Test
    public void freePackageIsDownloadedAndStoredUnlessAFileFails() throws Exception {
        // Robolectric creates no service on bindService: create FileDownloader's own download
        // service and hand its binder to the binding, as the system would.
        Application app = RuntimeEnvironment.getApplication();
        // The service's binder is taken from onBind with an empty Intent and registered under the
        // component the downloader binds to.
        IBinder binder = Robolectric.setupService(FileDownloadService.SeparateProcessService.class).onBind(new Intent());
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, FileDownloadService.SeparateProcessService.class), binder);
        download(1);
        // Exactly one outcome, and it must be success.
        assertEquals(List.of("success"), heard);

        Realm realm = Realm.getDefaultInstance();
        EmojiPackageData stored = realm.where(EmojiPackageData.class).equalTo("id", 1).findFirst();
        assertNotNull(stored);
        assertEquals("开心", stored.getName_c());
        assertEquals(3, stored.getImages().size());
        // The stored cover and each stored image path must point to files that exist on disk.
        assertTrue(new File(stored.getCover()).isFile());
        for (String path : stored.getImages()) {
            assertTrue(path, new File(path).isFile());
        }

        // A package one of whose files fails to come down is reported failed, and not stored.
        heard.clear();
        EmojiDetailsBean pack = details(3);
        // Renames the first file's URL so that one file fails while the rest can still arrive.
        pack.getEmojiFiles().set(0, pack.getEmojiFiles().get(0).replace("pack3_1", "missing"));
        helper(pack).startDownload();
        // The cover comes last; then time enough for its callback and any save.
        File cover = new File(DownloadUtils.getEmojiPackageSaveFilePath("3", pack.getImages()));
        TestSupport.await(cover::isFile);
        // Sets a deadline one second after the cover appears; the await below only passes once the
        // clock is past it.
        long settled = System.currentTimeMillis() + 1000;
        TestSupport.await(() -> System.currentTimeMillis() > settled);

        // Exactly one failure and no success.
        assertEquals(List.of("failed"), heard);
        assertNull(realm.where(EmojiPackageData.class).equalTo("id", 3).findFirst());
        realm.close();

        // The manage screen lists the stored package and, once closed, leaves no Realm instance open.
        RealmConfiguration config = new RealmConfiguration.Builder().name("soldera.realm").build();
        // Baseline taken after the test's own realm is closed.
        int open = Realm.getLocalInstanceCount(config);
        ActivityController<EmojiManageActivity> manage = Robolectric.buildActivity(EmojiManageActivity.class).setup();
        // Waits until the manage screen's adapter lists package 1, stored earlier in this test.
        TestSupport.await(() -> manage.get().adapter.getData().stream().anyMatch(p -> p.getId() == 1));
        manage.pause().stop().destroy();
        // After destroy, the count must be back to the baseline.
        assertEquals(open, Realm.getLocalInstanceCount(config));
    }

    @Test
    public void failedDownloadFromTheEmojiTabLeavesTheRowsButtonToTryAgain() throws Exception {
        HomeSkinFragment skinTab = TestSupport.openSkinsTab();
        // The emoji tab sits at index 1 of the home fragment's tabs, and the packages list at
        // index 0 inside it.
        HomeEmojiFragment emojiTab = (HomeEmojiFragment) ((homeFragment) skinTab.getParentFragment()).fragments.get(1);
        EmojiPackageFragment packages = (EmojiPackageFragment) emojiTab.fragments.get(0);
        // Row 2 is package 3, free and not stored.
        TestSupport.await(() -> packages.binding.contentList.findViewHolderForAdapterPosition(2) != null);
        TextView button = packages.binding.contentList.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_download);
        // With the server down, the click's download must fail.
        StubApiServer.stop();
        button.performClick();
        TestSupport.await(() -> packages.adapter.downloadedIds.containsKey(3));
        // A false entry for package 3 marks a failed download.
        assertFalse(packages.adapter.downloadedIds.get(3));
        assertEquals(packages.getString(R.string.download_emoji_package), button.getText().toString());
        // The button shows the download label again and stays clickable for another try.
        assertTrue(button.isEnabled());
    }

    @Test
    public void pricedPackageWithoutPurchaseFails() throws Exception {
        download(2);
        // The only outcome is failure, and nothing is stored under id 2.
        assertEquals(List.of("failed"), heard);
        Realm realm = Realm.getDefaultInstance();
        assertNull(realm.where(EmojiPackageData.class).equalTo("id", 2).findFirst());
        realm.close();
    }
}
