/*
 * Looks this app up among the input methods the system reports as enabled, matching by package
 * name. isThisImeCurrent also compares the found method's id with the default input method stored
 * in the secure settings.
 */
package com.soldera.ime.latin.utils;

import android.content.Context;
import android.provider.Settings;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

/**
 * Asks the system, without caching, whether this app's input method is enabled and whether it is
 * the current one.
 */
public class UncachedInputMethodManagerUtils {

    public static boolean isThisImeEnabled(Context context, InputMethodManager imm) {
        return getThisIme(context, imm.getEnabledInputMethodList()) != null;
    }

    public static boolean isThisImeCurrent(Context context, InputMethodManager imm) {
        InputMethodInfo ime = getThisIme(context, imm.getEnabledInputMethodList());
        // Read fresh at each call; a null setting never equals the id, so the result is then
        // false.
        String currentId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);
        return ime != null && ime.getId().equals(currentId);
    }

    private static InputMethodInfo getThisIme(Context context, java.util.List<InputMethodInfo> imes) {
        String packageName = context.getPackageName();
        for (InputMethodInfo ime : imes) {
            // The first enabled method from this package is returned; null when none is enabled.
            if (ime.getPackageName().equals(packageName)) {
                return ime;
            }
        }
        return null;
    }
}
