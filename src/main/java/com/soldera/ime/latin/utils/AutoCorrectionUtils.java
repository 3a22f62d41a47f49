package com.soldera.ime.latin.utils;

import com.soldera.ime.latin.SuggestionList;

/**
 * A helper class to manage suggestion auto-correction.
 */
public final class AutoCorrectionUtils {

    private static final String TAG = "AutoCorrectionUtils";
    private static final boolean DBG = false;

    private AutoCorrectionUtils() {
        // No instance.
    }

    /**
     * @return whether the suggestion is flagged for auto-correction or its normalized score
     * reaches the given threshold.
     */
    public static boolean suggestionExceedsThreshold(
            final SuggestionList.SuggestedWordInfo suggestion, final String consideredWord,
            final float autoCorrectionThreshold) {
        // A null suggestion never qualifies.
        if (suggestion == null) {
            return false;
        }
        // A whitelisted word is accepted before the eligibility and score checks, so neither can
        // veto it.
        if (suggestion.isKindOf(SuggestionList.SuggestedWordInfo.KIND_WHITELIST)) {
            return true;
        }
        if (!suggestion.isEligibleForAutoCorrection()) {
            return false;
        }
        final int autoCorrectionSuggestionScore = suggestion.mScore;
        // The score is normalized against the typed word; a result equal to the threshold counts
        // as reaching it.
        final float normalizedScore = BinaryDictionaryUtils.calcNormalizedScore(
                consideredWord, suggestion.mWord, autoCorrectionSuggestionScore);
        if (normalizedScore >= autoCorrectionThreshold) {
            return true;
        }
        return false;
    }
}
