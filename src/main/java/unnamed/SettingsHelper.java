/*
 * Finds this app's own entry among the installed input methods, then adds to the given screen a
 * preference titled with that input method's label, whose click opens the system screen for
 * choosing its subtypes. refresh rewrites the entry's summary from the subtypes enabled right now.
 * bind must run first: it sets the fields that refresh reads, and refresh does nothing until bind
 * has added the entry.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.preference.Preference;
import android.preference.PreferenceScreen;
import android.provider.Settings;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.view.inputmethod.InputMethodSubtype;

import java.util.List;

/**
 * Adds to an input method settings screen the entry that opens the system's language (subtype)
 * choice for this input method, and keeps its summary listing the enabled languages.
 */
public class SettingsHelper {

    private Context context;
    private InputMethodManager inputMethodManager;
    private InputMethodInfo inputMethodInfo;
    private Preference subtypePreference;

    public void bind(Context context, PreferenceScreen screen) {
        this.context = context;
        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The loop has no break, so if several services of this package are listed, the last one
        // wins. With none, bind returns before adding anything.
        for (InputMethodInfo info : inputMethodManager.getInputMethodList()) {
            if (info.getPackageName().equals(context.getPackageName())) {
                inputMethodInfo = info;
            }
        }
        if (inputMethodInfo == null) {
            return;
        }
        subtypePreference = new Preference(context);
        subtypePreference.setTitle(inputMethodInfo.loadLabel(context.getPackageManager()));
        subtypePreference.setOnPreferenceClickListener(preference -> {
            Intent intent = new Intent(Settings.ACTION_INPUT_METHOD_SUBTYPE_SETTINGS);
            intent.putExtra(Settings.EXTRA_INPUT_METHOD_ID, inputMethodInfo.getId());
            // NEW_TASK is needed when the context is not an activity; CLEAR_TOP drops any screens
            // that sit above an existing instance of the settings screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
            return true;
        });
        screen.addPreference(subtypePreference);
        refresh();
    }

    /**
     * Updates the summary with the enabled languages; call it when the screen shows again.
     */
    public void refresh() {
        if (subtypePreference == null) {
            return;
        }
        // Passing true also lists subtypes that are enabled implicitly, so a user who never picked
        // languages still sees a summary. An empty list leaves the summary blank.
        List<InputMethodSubtype> subtypes = inputMethodManager.getEnabledInputMethodSubtypeList(inputMethodInfo, true);
        StringBuilder summary = new StringBuilder();
        for (InputMethodSubtype subtype : subtypes) {
            if (summary.length() > 0) {
                summary.append(", ");
            }
            summary.append(subtype.getDisplayName(context, inputMethodInfo.getPackageName(),
                    inputMethodInfo.getServiceInfo().applicationInfo));
        }
        subtypePreference.setSummary(summary);
    }
}
