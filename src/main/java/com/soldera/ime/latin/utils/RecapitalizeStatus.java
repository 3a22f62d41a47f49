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

    /**
     * Names a mode for logs.
     */
    public static String modeToString(final int recapitalizeMode) {
        switch (recapitalizeMode) {
            case NOT_A_RECAPITALIZE_MODE:
                return "undefined";
            case CAPS_MODE_ORIGINAL_MIXED_CASE:
                return "mixedCase";
            case CAPS_MODE_ALL_LOWER:
                return "allLower";
            case CAPS_MODE_FIRST_WORD_UPPER:
                return "firstWordUpper";
            case CAPS_MODE_ALL_UPPER:
                return "allUpper";
            default:
                return "unknown<" + recapitalizeMode + ">";
        }
    }
}
