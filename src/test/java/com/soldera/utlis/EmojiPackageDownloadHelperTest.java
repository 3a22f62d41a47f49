package com.soldera.utlis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;

import com.liulishuo.filedownloader.services.FileDownloadService;

import com.soldera.bean.emoji.EmojiDetailsBean;
import com.soldera.bean.http.ResponseData;
import com.soldera.bean.realm.EmojiPackageData;
import com.soldera.TestSupport;

import io.realm.Realm;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
        TestSupport.stopServer();
    }

    /** The package details from the server, as the details screen fetches them. */
    private static EmojiDetailsBean details(int packageId) throws InterruptedException {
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
        TestSupport.await(() -> !heard.isEmpty());
    }

    @Test
    public void freePackageIsDownloadedAndStoredUnlessAFileFails() throws Exception {
        // Robolectric creates no service on bindService: create FileDownloader's own download
        // service and hand its binder to the binding, as the system would.
        Application app = RuntimeEnvironment.getApplication();
        IBinder binder = Robolectric.setupService(FileDownloadService.SeparateProcessService.class).onBind(new Intent());
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, FileDownloadService.SeparateProcessService.class), binder);
        download(1);
        assertEquals(List.of("success"), heard);

        Realm realm = Realm.getDefaultInstance();
        EmojiPackageData stored = realm.where(EmojiPackageData.class).equalTo("id", 1).findFirst();
        assertNotNull(stored);
        assertEquals("开心", stored.getName_c());
        assertEquals(3, stored.getImages().size());
        assertTrue(new File(stored.getCover()).isFile());
        for (String path : stored.getImages()) {
            assertTrue(path, new File(path).isFile());
        }

        // A package one of whose files fails to come down is reported failed, and not stored.
        heard.clear();
        EmojiDetailsBean pack = details(3);
        pack.getEmojiFiles().set(0, pack.getEmojiFiles().get(0).replace("pack3_1", "missing"));
        helper(pack).statDownload();
        // The cover comes last; then time enough for its callback and any save.
        File cover = new File(DownloadUtils.getEmojiPackageSaveFilePath("3", pack.getImages()));
        TestSupport.await(cover::isFile);
        long settled = System.currentTimeMillis() + 1000;
        TestSupport.await(() -> System.currentTimeMillis() > settled);

        assertEquals(List.of("failed"), heard);
        assertNull(realm.where(EmojiPackageData.class).equalTo("id", 3).findFirst());
        realm.close();
    }

    @Test
    public void pricedPackageWithoutPurchaseFails() throws Exception {
        download(2);
        assertEquals(List.of("failed"), heard);
        Realm realm = Realm.getDefaultInstance();
        assertNull(realm.where(EmojiPackageData.class).equalTo("id", 2).findFirst());
        realm.close();
    }
}
