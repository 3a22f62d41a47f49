package com.soldera.ime.latin.utils;

public final class BinaryDictionaryUtils {
    // A suggestion's score grows from the initial score by the typed-letter factor for every
    // letter that matches and by the full-word factor once for a whole word.
    private static final int MAX_INITIAL_SCORE = 255;
    private static final int TYPED_LETTER_MULTIPLIER = 2;
    private static final int FULL_WORD_MULTIPLIER = 2;

    private BinaryDictionaryUtils() {
        // No instance.
    }

    /**
     * The score of the suggestion after for the typed word before, as a fraction of the best score
     * a word of that length can reach, lowered by how far apart the two words are. 0 when either
     * word is empty, after is only spaces, the score is not positive, or the edit distance is as
     * long as after.
     */
    public static float calcNormalizedScore(final String before, final String after, final int score) {
        final char[] typed = before.toCharArray();
        final char[] suggested = after.toCharArray();
        if (typed.length == 0 || suggested.length == 0 || score <= 0) {
            return 0.0f;
        }
        int spaceCount = 0;
        for (final char c : suggested) {
            if (c == ' ') {
                spaceCount++;
            }
        }
        final int distance = editDistance(typed, suggested);
        if (spaceCount == suggested.length || distance >= suggested.length) {
            return 0.0f;
        }
        final float weight = 1.0f - (float) distance / suggested.length;
        final float maxScore = MAX_INITIAL_SCORE
                * (float) Math.pow(TYPED_LETTER_MULTIPLIER, Math.min(typed.length, suggested.length - spaceCount))
                * FULL_WORD_MULTIPLIER;
        return score / maxScore * weight;
    }

    /**
     * Levenshtein distance, ignoring case.
     */
    private static int editDistance(final char[] a, final char[] b) {
        int[] previous = new int[b.length + 1];
        int[] current = new int[b.length + 1];
        for (int j = 0; j <= b.length; j++) {
            previous[j] = j;
        }
        for (int i = 1; i <= a.length; i++) {
            current[0] = i;
            for (int j = 1; j <= b.length; j++) {
                final int cost = Character.toLowerCase(a[i - 1]) == Character.toLowerCase(b[j - 1]) ? 0 : 1;
                current[j] = Math.min(Math.min(current[j - 1] + 1, previous[j] + 1), previous[j - 1] + cost);
            }
            final int[] swap = previous;
            previous = current;
            current = swap;
        }
        return previous[b.length];
    }
}
