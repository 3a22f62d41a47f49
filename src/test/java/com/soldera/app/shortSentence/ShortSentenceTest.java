/*
 * Exercises the short-sentence list and editor screens against the Realm file named in CONFIG,
 * which tearDown deletes after each test. Adding or editing goes through edit(): the list is
 * paused, and the editor is built from the intent last started. The editor is filled and saved,
 * then destroyed before the list resumes. stored() reads the sentence table back by ascending seq
 * as content/key/seq strings, so each expectation is one list comparison. touch sends raw events
 * to the RecyclerView for the drag, and clickMenuItem calls the editor field's own selection menu
 * callback directly.
 */
package com.soldera.app.shortSentence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.ActionMode;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.soldera.TestSupport;
import com.soldera.bean.realm.ShortSentenceData;
import com.soldera.ime.R;
import com.soldera.widgets.KzEditText;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.Sort;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import unnamed.PrefsManager;

/**
 * Short sentences: added and edited in the editor, listed by seq, reordered by dragging, deleted;
 * the screens close every Realm instance they open.
 */
@RunWith(RobolectricTestRunner.class)
public class ShortSentenceTest {

    /**
     * Only the file name is set, so deleteRealm and getLocalInstanceCount act on the file of that
     * name, which the test expects the screens to open.
     */
    private static final RealmConfiguration CONFIG = new RealmConfiguration.Builder().name("soldera.realm").build();

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        Realm.deleteRealm(CONFIG);
    }

    /**
     * Opens and closes its own default instance so reading does not change the open count checked
     * at the end; a row with an empty key reads like "world//2".
     */
    private static List<String> stored() {
        List<String> out = new ArrayList<>();
        Realm realm = Realm.getDefaultInstance();
        for (ShortSentenceData d : realm.where(ShortSentenceData.class)
                .sort("seq", Sort.ASCENDING).findAll()) {
            out.add(d.getContent() + "/" + d.getKey() + "/" + d.getSeq());
        }
        realm.close();
        return out;
    }

    /**
     * Opens the editor the list just started over the paused list, types, saves; the editor closes
     * after the commit and the list resumes.
     */
    private void edit(ActivityController<ShortSentenceActivity> list, String content, String key) throws InterruptedException {
        // Paused first, as the list is when the editor covers it; the intent read next is the one
        // the preceding click started.
        list.pause();
        Intent started = shadowOf(app).getNextStartedActivity();
        ActivityController<CreateShortSentenceActivity> editor = Robolectric.buildActivity(CreateShortSentenceActivity.class, started).setup();
        editor.get().binding.etContent.setText(content);
        editor.get().binding.etKey.setText(key);
        editor.get().binding.btnSave.performClick();
        // Waits on isFinishing rather than a fixed delay, since the editor closes from a later
        // looper step after saving.
        TestSupport.await(editor.get()::isFinishing);
        // Destroyed fully so anything the editor opened is closed before the final instance count.
        editor.pause().stop().destroy();
        // The list is resumed only after the editor is gone, so it reloads with the saved row.
        list.resume();
    }

    private static void touch(RecyclerView rv, int action, float y) {
        long t = SystemClock.uptimeMillis();
        // Each event has the same down and event time, and x is 10 px in from the right edge; only
        // y varies between calls.
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, action, rv.getWidth() - 10, y, 0));
        // Idled after each event so work posted by the touch is done before the next one.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The editor field's own menu item, clicked with the selection it has. */
    private static void clickMenuItem(KzEditText field, int item) {
        // The callback the field installed for selection menus, so copy and cut run the field's
        // own handling without a long press.
        ActionMode.Callback callback = field.getCustomSelectionActionModeCallback();
        ActionMode mode = field.startActionMode(callback, ActionMode.TYPE_FLOATING);
        // The selection is read when the item is clicked, so it must be set before this call.
        callback.onActionItemClicked(mode, mode.getMenu().findItem(item));
    }

    @Test
    public void editorCopiesAndCutsASelectionMadeBackwards() {
        KzEditText content = Robolectric.buildActivity(CreateShortSentenceActivity.class).setup().get().binding.etContent;
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        content.setText("hello world");
        // The selection is set end first: 11 to 6 covers "world", so copying must order the bounds
        // itself.
        content.setSelection(11, 6);
        clickMenuItem(content, R.id.it_copy);
        assertEquals("world", clipboard.getText().toString());

        // 5 to 0 covers "hello"; cutting it leaves " world" with its leading space.
        content.setSelection(5, 0);
        clickMenuItem(content, R.id.it_cut);
        assertEquals("hello", clipboard.getText().toString());
        assertEquals(" world", content.getText().toString());
    }

    @Test
    public void addEditDragAndDelete() throws Exception {
        // Both are set before any screen is built, so the screens see the keyboard enabled and
        // consent stored.
        TestSupport.enableKeyboard();
        PrefsManager.setAgreed(true);
        // Baseline of open instances on this file, compared once the screen is destroyed.
        int open = Realm.getLocalInstanceCount(CONFIG);
        ShortSentenceActivity.start(app);
        // start(app) records its intent on the application, and the list is built from it;
        // visible() attaches a window so the RecyclerView lays out rows for the touches below.
        ActivityController<ShortSentenceActivity> screen = Robolectric.buildActivity(ShortSentenceActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().visible();
        ShortSentenceActivity list = screen.get();

        list.binding.addButtonLayout.performClick();
        edit(screen, "hello", "h");
        list.binding.addButtonLayout.performClick();
        edit(screen, "world", "");
        // New entries get seq 1, then 2; the empty key shows as two slashes.
        assertEquals(List.of("hello/h/1", "world//2"), stored());
        // The adapter reloads after resume, so its size is awaited.
        TestSupport.await(() -> list.adapter.getData().size() == 2);

        // A row opens the editor on that sentence; content and key change, seq stays.
        list.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        edit(screen, "hello there", "ht");
        assertEquals(List.of("hello there/ht/1", "world//2"), stored());
        TestSupport.await(() -> list.adapter.getData().get(0).getContent().equals("hello there"));

        // Drag the first row's handle below the second: the new order is saved as seq.
        RecyclerView rv = list.binding.recyclerView;
        View first = rv.findViewHolderForAdapterPosition(0).itemView;
        // The press starts at the vertical middle of the first row.
        float y = first.getTop() + first.getHeight() / 2f;
        touch(rv, MotionEvent.ACTION_DOWN, y);
        // Ten moves of 0.15 row height each end 1.5 rows below the start, past the middle of the
        // second row, in small steps the drag can follow.
        for (int i = 1; i <= 10; i++) {
            touch(rv, MotionEvent.ACTION_MOVE, y + i * first.getHeight() * 0.15f);
        }
        touch(rv, MotionEvent.ACTION_UP, y + first.getHeight() * 1.5f);
        TestSupport.await(() -> stored().get(0).startsWith("world"));
        // After the drop the seqs are renumbered from 0 in the new order, unlike the 1-based seqs
        // new entries get.
        assertEquals(List.of("world//0", "hello there/ht/1"), stored());
        TestSupport.await(() -> list.adapter.getData().get(0).getContent().equals("world"));

        // Tick the second row and delete it from the menu.
        list.binding.recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.checkbox).performClick();
        // clickMenuItem returns true only when the activity handled an item with this id.
        assertTrue(shadowOf(list).clickMenuItem(0x00010001));
        TestSupport.await(() -> stored().size() == 1);
        assertEquals(List.of("world//0"), stored());

        // The list and its editors, once closed, leave no Realm instance open.
        screen.pause().stop().destroy();
        // Every instance the list and its editors opened must be closed again, bringing the count
        // back to the baseline.
        assertEquals(open, Realm.getLocalInstanceCount(CONFIG));
    }
}
