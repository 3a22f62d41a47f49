/*
 * Holds one snapshot of the suggestion strip in final fields: a list of SuggestedWordInfo entries
 * plus flags about the typed word, auto-correction and input style. The size, emptiness and index
 * accessors all read mSuggestedWordInfoList, so mRawSuggestions and mTypedWordInfo are reachable
 * only through their public fields. Each SuggestedWordInfo packs a kind into the low byte of one
 * int and flag bits above it, which isKindOf and isEligibleForAutoCorrection decode.
 */
package com.soldera.ime.latin;

import java.util.ArrayList;
import java.util.List;

/**
 * The words offered in the suggestion strip, in order, with how they were made.
 */
public final class SuggestionList {
    /**
     * Words offered after a commit, with nothing typed.
     */
    public static final int INPUT_STYLE_PREDICTION = 6;

    /**
     * One shared instance with an empty list, null raw suggestions and typed word, style 0 and
     * sequence number -1; every empty() call returns it, so adding to its list would change all of
     * them.
     */
    private static final SuggestionList EMPTY = new SuggestionList(new ArrayList<>(0), null, null, false, false, false, 0, -1);

    public final ArrayList<SuggestedWordInfo> mSuggestedWordInfoList;
    public final ArrayList<SuggestedWordInfo> mRawSuggestions;
    public final SuggestedWordInfo mTypedWordInfo;
    public final boolean mTypedWordValid;
    public final boolean mWillAutoCorrect;
    public final boolean mIsObsoleteSuggestions;
    public final int mInputStyle;
    public final int mSequenceNumber;

    /**
     * Stores the lists as given, so later changes to them show through this object.
     */
    public SuggestionList(final ArrayList<SuggestedWordInfo> suggestedWordInfoList,
            final ArrayList<SuggestedWordInfo> rawSuggestions, final SuggestedWordInfo typedWordInfo,
            final boolean typedWordValid, final boolean willAutoCorrect,
            final boolean isObsoleteSuggestions, final int inputStyle, final int sequenceNumber) {
        mSuggestedWordInfoList = suggestedWordInfoList;
        mRawSuggestions = rawSuggestions;
        mTypedWordInfo = typedWordInfo;
        mTypedWordValid = typedWordValid;
        mWillAutoCorrect = willAutoCorrect;
        mIsObsoleteSuggestions = isObsoleteSuggestions;
        mInputStyle = inputStyle;
        mSequenceNumber = sequenceNumber;
    }

    public static SuggestionList empty() {
        return EMPTY;
    }

    /**
     * Reads only mSuggestedWordInfoList; mRawSuggestions may be null, as in EMPTY, and is not read
     * here.
     */
    public boolean isEmpty() {
        return mSuggestedWordInfoList.isEmpty();
    }

    public int size() {
        return mSuggestedWordInfoList.size();
    }

    /**
     * True only for style 6; EMPTY has style 0, so it is not a prediction.
     */
    public boolean isPrediction() {
        return mInputStyle == INPUT_STYLE_PREDICTION;
    }

    /**
     * Returns the backing list itself, so changes made through it change this object.
     */
    public List<SuggestedWordInfo> getWords() {
        return mSuggestedWordInfoList;
    }

    /**
     * Throws IndexOutOfBoundsException for an index outside 0 to size() - 1.
     */
    public SuggestedWordInfo getInfo(final int index) {
        return mSuggestedWordInfoList.get(index);
    }

    public static final class SuggestedWordInfo {
        // The low byte of mKindAndFlags is the kind, the high bits are flags.
        public static final int KIND_MASK_KIND = 0xFF;
        /**
         * A whitelisted word, accepted without a score check.
         */
        public static final int KIND_WHITELIST = 3;
        /**
         * Bit 28 lies above the kind byte, so it never affects isKindOf.
         */
        public static final int KIND_FLAG_APPROPRIATE_FOR_AUTO_CORRECTION = 0x10000000;

        public final String mWord;
        public final String mPrevWordsContext;
        public final int mScore;
        public final int mKindAndFlags;
        public final Object mSourceDict;
        public final int mIndexOfTouchPointOfSecondWord;
        public final int mAutoCommitFirstWordConfidence;
        /**
         * Position of a Chinese candidate in the decoder's candidate list; set by the caller.
         */
        public int candidateIndex;

        public SuggestedWordInfo(final String word, final String prevWordsContext, final int score,
                final int kindAndFlags, final Object sourceDict,
                final int indexOfTouchPointOfSecondWord, final int autoCommitFirstWordConfidence) {
            mWord = word;
            mPrevWordsContext = prevWordsContext;
            mScore = score;
            mKindAndFlags = kindAndFlags;
            mSourceDict = sourceDict;
            mIndexOfTouchPointOfSecondWord = indexOfTouchPointOfSecondWord;
            mAutoCommitFirstWordConfidence = autoCommitFirstWordConfidence;
        }

        /**
         * Whether the word is of the given kind, the low byte of mKindAndFlags.
         */
        public boolean isKindOf(final int kind) {
            // For example, 0x10000003 masks to 3, so it is KIND_WHITELIST while also carrying the
            // auto-correction flag.
            return (mKindAndFlags & KIND_MASK_KIND) == kind;
        }

        public boolean isEligibleForAutoCorrection() {
            // Tests only bit 28 and ignores the kind, so 0x10000000 (kind 0) is eligible and plain
            // 3 is not.
            return (mKindAndFlags & KIND_FLAG_APPROPRIATE_FOR_AUTO_CORRECTION) != 0;
        }
    }
}
