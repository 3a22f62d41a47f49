package com.soldera.ime.keyboard;

/**
 * What the keyboard's views report to the input method service (LatinIME implements it).
 * MainKeyboardView sends key presses, key codes and releases; PinyinList sends its symbols as
 * text, and with HandWriteView sends onDecoderInputChanged after feeding the Chinese engine.
 */
public interface KeyboardActionListener {
    /**
     * A finger went down on the key with this code (also on each slide onto another key).
     * repeatCount is 0 for a plain press and counts up while a repeatable key is held.
     */
    void onPressKey(int primaryCode, int repeatCount, boolean isSinglePointer);

    /**
     * The key is let go; withSliding is true when the finger slid off it onto another key.
     */
    void onReleaseKey(int primaryCode, boolean withSliding);

    /**
     * The key's code is to be input; x and y are the touch point in the keyboard's coordinates,
     * isKeyRepeat is true for the repeated inputs of a held key (such as delete).
     */
    void onCodeInput(int primaryCode, int x, int y, boolean isKeyRepeat);

    /**
     * A text to input as it is (the symbols of the pinyin list).
     */
    void onTextInput(String rawText);

    /**
     * A touch that slid across keys has ended (after its last onReleaseKey).
     */
    void onFinishSlidingInput();

    /**
     * The Chinese engine's input changed outside the keys (a syllable picked in the pinyin list,
     * or handwriting recognised): the candidates and the composing text are to be shown again.
     */
    void onDecoderInputChanged();
}
