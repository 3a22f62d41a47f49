package com.soldera.ime.keyboard;

/**
 * What unnamed.KeyboardListener.getKeyResult returns for a key; it has no members yet.
 */
public class KeyboardSuggestion {
}
