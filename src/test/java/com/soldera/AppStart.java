package com.soldera;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethod;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.soldera.app.home.HomeActivity;
import com.soldera.app.setup.SetupActivity;
import com.soldera.app.shortSentence.CreateShortSentenceActivity;
import com.soldera.ime.R;
import com.soldera.ime.keyboard.KeyboardKey;
import com.soldera.ime.keyboard.MainKeyboardView;
import com.soldera.ime.latin.LatinIME;
import com.soldera.ime.latin.suggestions.SuggestionStripView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

/**
 * The program's start on Robolectric: the launcher screen, setup, consent and home with its three
 * tabs, then the keyboard service on a text field, each printed as the texts it shows. Run with
 * {@code mvn -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false}.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class AppStart {

    @Test
    public void start() throws Exception {
        TestSupport.startServer();
        Application app = RuntimeEnvironment.getApplication();

        ActivityController<SetupActivity> setup = Robolectric.buildActivity(SetupActivity.class).setup();
        // The first start applies the app language, which recreates the screen: setup.get() is read after it settles.
        print("Setup, step 1 (keyboard not enabled)", () -> setup.get().getWindow().getDecorView());

        // The user enables the keyboard in system settings and comes back.
        InputMethodInfo ime = new InputMethodInfo(app.getPackageName(), LatinIME.class.getName(), "Soldera", null);
        shadowOf(app.getSystemService(InputMethodManager.class)).setEnabledInputMethodInfoList(Collections.singletonList(ime));
        setup.pause().resume();
        print("Setup, step 2 (keyboard enabled, not current)", () -> setup.get().getWindow().getDecorView());

        // The user picks it as the current keyboard: setup opens home.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, ime.getId());
        setup.pause().resume();
        Intent next = shadowOf(setup.get()).getNextStartedActivity();
        Activity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        View consent = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        print("Privacy consent (dialog over home)", () -> consent);
        click(consent, app.getString(R.string.agree_zh), app.getString(R.string.agree_kz));

        View root = home.getWindow().getDecorView();
        Menu tabs = ((BottomNavigationView) root.findViewById(R.id.bottom_nav)).getMenu();
        for (int i = 0; i < tabs.size(); i++) {
            root.findViewById(tabs.getItem(i).getItemId()).performClick();
            print("Home, tab " + tabs.getItem(i).getTitle(), () -> root);
        }

        // The keyboard service on a text field: the short-sentence editor's content field. The
        // service is started as the system does (input started with the field's connection, its
        // input view made, set and started); keys are typed by touching them.
        Activity editor = Robolectric.buildActivity(CreateShortSentenceActivity.class).setup().get();
        EditText field = editor.findViewById(R.id.et_content);
        field.requestFocus();
        EditorInfo editorInfo = new EditorInfo();
        editorInfo.packageName = app.getPackageName();
        InputConnection connection = field.onCreateInputConnection(editorInfo);
        // Robolectric answers no subtypes for an enabled input method, which the framework's
        // shortcut-IME lookup (made on every keyboard switch) cannot take: the host gets an empty list.
        shadowOf(app.getSystemService(InputMethodManager.class)).setEnabledInputMethodInfoList(new ArrayList<>());
        LatinIME service = Robolectric.buildService(LatinIME.class).create().get();
        ((InputMethod) service.onCreateInputMethodInterface()).startInput(connection, editorInfo);
        View keyboard = service.onCreateInputView();
        service.setInputView(keyboard);
        service.onStartInputView(editorInfo, false);
        print("Keyboard on the sentence field", () -> layOut(keyboard));
        MainKeyboardView keys = keyboard.findViewById(R.id.keyboard_view);
        StringBuilder labels = new StringBuilder("  keys:");
        for (KeyboardKey key : keys.getKeyboard().mKeys) {
            labels.append(' ').append(key.label != null ? key.label : "(" + key.code + ")");
        }
        System.out.println(labels);
        for (char letter : "nihao".toCharArray()) {
            for (KeyboardKey key : keys.getKeyboard().mKeys) {
                if (key.code == letter) {
                    long time = SystemClock.uptimeMillis();
                    keys.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, key.bounds.exactCenterX(), key.bounds.exactCenterY(), 0));
                    keys.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, key.bounds.exactCenterX(), key.bounds.exactCenterY(), 0));
                }
            }
            layOut(keyboard);
        }
        print("Keyboard after typing n-i-h-a-o", () -> layOut(keyboard));
        RecyclerView candidates = ((SuggestionStripView) keyboard.findViewById(R.id.suggestion_strip_view)).suggestionsList;
        candidates.getChildAt(0).performClick();
        print("The field after picking the first candidate", () -> field);

        TestSupport.stopServer();
    }

    private static View layOut(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        return view;
    }

    /** Lets the main looper run for about 1.5 s (the content server answers meanwhile), then prints the visible texts (check boxes as [x] / [ ]). */
    private static void print(String header, Supplier<View> screen) throws InterruptedException {
        for (int i = 0; i < 75; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        List<TextView> texts = new ArrayList<>();
        collect(screen.get(), texts);
        StringBuilder out = new StringBuilder("==== " + header + " ====\n");
        for (TextView text : texts) {
            String mark = text instanceof CompoundButton ? (((CompoundButton) text).isChecked() ? "[x] " : "[ ] ") : "";
            out.append("  ").append(mark).append(text.getText()).append('\n');
        }
        System.out.print(out);
        System.out.flush();
    }

    private static void collect(View view, List<TextView> texts) {
        // The keyboard's input view has no window here (Robolectric attaches none to a service).
        if (view.getVisibility() != View.VISIBLE || view.isAttachedToWindow() && !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof CompoundButton || view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static void click(View root, String... labels) {
        List<TextView> texts = new ArrayList<>();
        collect(root, texts);
        for (TextView text : texts) {
            for (String label : labels) {
                if (label.contentEquals(text.getText())) {
                    text.performClick();
                    return;
                }
            }
        }
    }
}
