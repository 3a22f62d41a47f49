package com.soldera.ime.latin.utils;

import android.text.TextUtils;

public final class CapsModeUtils {

    private CapsModeUtils() {
        // No instance.
    }

    /**
     * Names the TextUtils.CAP_MODE_* flags set in capsFlags, for logs, e.g. "words|sentences".
     */
    public static String flagsToString(final int capsFlags) {
        final int knownFlags = TextUtils.CAP_MODE_CHARACTERS | TextUtils.CAP_MODE_WORDS | TextUtils.CAP_MODE_SENTENCES;
        if ((capsFlags & ~knownFlags) != 0) {
            return "unknown<0x" + Integer.toHexString(capsFlags) + ">";
        }
        final StringBuilder names = new StringBuilder();
        if ((capsFlags & TextUtils.CAP_MODE_CHARACTERS) != 0) {
            names.append("|characters");
        }
        if ((capsFlags & TextUtils.CAP_MODE_WORDS) != 0) {
            names.append("|words");
        }
        if ((capsFlags & TextUtils.CAP_MODE_SENTENCES) != 0) {
            names.append("|sentences");
        }
        return names.length() == 0 ? "none" : names.substring(1);
    }
}
