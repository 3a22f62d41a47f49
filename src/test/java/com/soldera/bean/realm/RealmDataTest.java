/*
 * Checks the clipboard and emoji history helpers and getNextSeq of SortableData against a Realm
 * file set up as in setUp and deleted in tearDown. The history helpers write asynchronously, so
 * each test pumps the main looper after calling them. write() runs a transaction through
 * executeTransactionAsync and drains the looper, so data is committed before the assertions.
 * OtherSortable is a second model type, used to show that the next seq is computed from one table
 * only.
 */
package com.soldera.bean.realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.soldera.bean.realm.migration.DefaultMigration;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RealmDataTest {

    /**
     * Built in setUp for each test and reused by tearDown to delete the same file.
     */
    private RealmConfiguration config;

    /** Another SortableData type, to see that getNextSeq reads the caller's own table. */
    public static class OtherSortable extends RealmObject implements SortableData {
        /**
         * No primary key is declared, so each insertOrUpdate adds a new row.
         */
        private int seq;

        @Override
        public int getSeq() {
            return seq;
        }

        @Override
        public void setSeq(int seq) {
            this.seq = seq;
        }
    }

    @Before
    public void setUp() {
        // As IMEApplication.onCreate does.
        Realm.init(RuntimeEnvironment.getApplication());
        // Schema version 1 with DefaultMigration, registered as the default so getDefaultInstance
        // and the static helpers open this file.
        config = new RealmConfiguration.Builder()
                .name("soldera.realm")
                .schemaVersion(1L)
                .migration(new DefaultMigration())
                .build();
        Realm.setDefaultConfiguration(config);
    }

    @After
    public void tearDown() {
        Realm.deleteRealm(config);
    }

    private static void runLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Success does nothing; an error is rethrown as an AssertionError so a failed write fails the
     * test.
     */
    private static void write(Realm.Transaction transaction) {
        Realm.getDefaultInstance().executeTransactionAsync(transaction, () -> {
        }, error -> {
            throw new AssertionError(error);
        });
        // The transaction's completion is delivered through the main looper, so it is drained
        // before returning.
        runLooper();
    }

    @Test
    public void savingTheSameTextTwiceKeepsOneEntryWithTheNewerTimestamp() throws Exception {
        ClipHistoryData.saveToClipboardHistory("hello");
        runLooper();
        long first = ClipHistoryData.getClipHistoryDataList().get(0).getTimestamp();
        // A short pause so the second save can get a later timestamp, checked with a strict
        // greater-than below.
        Thread.sleep(5);

        ClipHistoryData.saveToClipboardHistory("hello");
        runLooper();

        List<ClipHistoryData> list = ClipHistoryData.getClipHistoryDataList();
        assertEquals(1, list.size());
        assertEquals("hello", list.get(0).getText());
        assertTrue(list.get(0).getTimestamp() > first);
    }

    @Test
    public void historyListsNewestFirst() throws Exception {
        ClipHistoryData.saveToClipboardHistory("older");
        runLooper();
        Thread.sleep(5);
        ClipHistoryData.saveToClipboardHistory("newer");
        runLooper();

        List<ClipHistoryData> list = ClipHistoryData.getClipHistoryDataList();
        assertEquals(2, list.size());
        assertEquals("newer", list.get(0).getText());
        assertEquals("older", list.get(1).getText());
    }

    @Test
    public void clearRemovesEveryEntry() {
        ClipHistoryData.saveToClipboardHistory("a");
        // Two saves before one drain: both pending writes complete in the same pass.
        ClipHistoryData.saveToClipboardHistory("b");
        runLooper();

        ClipHistoryData.clearAllClipHistory();
        runLooper();

        assertEquals(0, ClipHistoryData.getClipHistoryDataList().size());
    }

    @Test
    public void entriesTakenFromTheHistoryListsAreDeleted() {
        ClipHistoryData.saveToClipboardHistory("a");
        ClipHistoryData.saveToClipboardHistory("b");
        EmojiHistoryData.saveToHistory("http://host/1.gif");
        runLooper();

        ClipHistoryData.deleteClipHistoryData(ClipHistoryData.getClipHistoryDataList().get(0));
        EmojiHistoryData.deleteHistoryData(EmojiHistoryData.getHistoryDataList().get(0));
        runLooper();

        assertEquals(1, ClipHistoryData.getClipHistoryDataList().size());
        assertEquals(0, EmojiHistoryData.getHistoryDataList().size());
    }

    @Test
    public void nextSeqIsOneForAnEmptyTableThenLargestSeqPlusOne() {
        Realm realm = Realm.getDefaultInstance();
        // An empty table gives 1.
        assertEquals(1, new ShortSentenceData().getNextSeq(realm));

        // Seqs 7 and 3 are written out of order, so the next seq is the largest plus one, 8, not
        // the row count plus one, 3.
        write(r -> {
            r.createObject(ShortSentenceData.class, 1).setSeq(7);
            r.createObject(ShortSentenceData.class, 2).setSeq(3);
        });

        assertEquals(8, new ShortSentenceData().getNextSeq(realm));
    }

    @Test
    public void nextSeqReadsOnlyTheImplementingType() {
        write(r -> {
            r.createObject(ShortSentenceData.class, 1).setSeq(7);
            OtherSortable other = new OtherSortable();
            other.setSeq(2);
            r.insertOrUpdate(other);
        });

        // The ShortSentenceData row with seq 7 is ignored; the only OtherSortable row has 2,
        // giving 3.
        assertEquals(3, new OtherSortable().getNextSeq(Realm.getDefaultInstance()));
    }
}
