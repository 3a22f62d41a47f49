package com.soldera.ime.latin.utils;

/**
 * The modes that repeated presses of shift cycle a selection through.
 */
public final class RecapitalizeStatus {
    public static final int NOT_A_RECAPITALIZE_MODE = -1;
    public static final int CAPS_MODE_ORIGINAL_MIXED_CASE = 0;
    public static final int CAPS_MODE_ALL_LOWER = 1;
    public static final int CAPS_MODE_FIRST_WORD_UPPER = 2;
    public static final int CAPS_MODE_ALL_UPPER = 3;

    private RecapitalizeStatus() {
        // No instance.
    }
}
