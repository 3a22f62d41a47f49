package unnamed;

import com.soldera.ime.keyboard.KeyboardKey;

/**
 * The shift state machine of the English keyboard (ids 0 to 4). It follows the keys and input
 * events KeyboardViewManager passes on and tells the listener which shift state to show.
 * <p>
 * Tap shift: one capital letter (manual shift). Tap it twice within the listener's double-tap
 * timeout: caps lock; tap again: off. Hold shift and type: capitals while held. Auto-caps (the
 * editor's cap mode) shows the automatic shift state. Shift applies only while the shown keyboard
 * (KeyboardViewManager's current one) is 0 to 4, so other languages have no shift state. The
 * recapitalize mode is not used.
 * <p>
 * The symbols switch key (-3) arrives through onEvent: it shows the numeric keyboard
 * (KeyboardViewManager.switchToNumeric, the listener has no such switch) and, from the numeric,
 * symbols or emoji keyboard, the unshifted keyboard of the language again.
 */
public final class KeyboardController {
    private static final int UNSHIFTED = 0;
    private static final int MANUAL_SHIFTED = 1;
    private static final int AUTO_SHIFTED = 2;
    private static final int SHIFT_LOCKED = 3;
    private static final int SHIFT_LOCK_SHIFTED = 4;

    /**
     * The keyboard switches the shift states need, named as KeyboardViewManager implements them.
     */
    public interface KeyboardListener {
        /** Shows keyboard 1, manually shifted. */
        void setAlphabetManualShiftedKeyboard();

        /** Shows keyboard 2, automatically shifted. */
        void setAlphabetAutomaticShiftedKeyboard();

        /** Shows keyboard 3, shift locked. */
        void setAlphabetShiftLockedKeyboard();

        /** Shows keyboard 4, shift locked with shift held. */
        void setAlphabetShiftLockShiftedKeyboard();

        /** Shows the unshifted keyboard of the current language. */
        void restoreSavedKeyboard();

        /** A new keyboard set was loaded: show its unshifted keyboard, rebuilt. */
        void markKeyboardChanged();

        void requestUpdatingShiftState(int autoCapsFlags, int recapitalizeMode);

        /** Starts the double-tap shift timer. */
        void startDoubleTapShiftKeyTimer();

        /** True while the double-tap shift timer runs. */
        boolean isInDoubleTapShiftKeyTimeout();

        /** Cancels the double-tap shift timer. */
        void cancelDoubleTapShiftKeyTimer();
    }

    private final KeyboardListener mListener;
    private int mShiftMode = UNSHIFTED;
    private boolean mShiftPressed;
    /** Another key went down while shift was held. */
    private boolean mShiftChording;
    private boolean mSavedShiftLocked;

    public KeyboardController(KeyboardListener listener) {
        mListener = listener;
    }

    /**
     * Shows the unshifted keyboard of the new set, then the shift lock saved by
     * onSaveKeyboardState or the auto-caps state.
     */
    public void onLoadKeyboard(int autoCapsFlags, int recapitalizeMode) {
        mShiftPressed = false;
        mShiftMode = UNSHIFTED;
        mListener.markKeyboardChanged();
        if (mSavedShiftLocked && isAlphabetShown()) {
            setShiftMode(SHIFT_LOCKED);
        } else {
            updateShiftState(autoCapsFlags);
        }
        mSavedShiftLocked = false;
    }

    public void onSaveKeyboardState() {
        mSavedShiftLocked = isAlphabetShown() && mShiftMode >= SHIFT_LOCKED;
    }

    public void onPressKey(int code, boolean isSinglePointer, int autoCapsFlags, int recapitalizeMode) {
        if (code != KeyboardKey.CODE_SHIFT) {
            if (mShiftPressed) {
                mShiftChording = true;
            }
            return;
        }
        if (!isAlphabetShown()) {
            return;
        }
        mShiftPressed = true;
        mShiftChording = false;
        if (mShiftMode == UNSHIFTED) {
            setShiftMode(MANUAL_SHIFTED);
            mListener.startDoubleTapShiftKeyTimer();
        } else if (mShiftMode == MANUAL_SHIFTED && mListener.isInDoubleTapShiftKeyTimeout()) {
            mListener.cancelDoubleTapShiftKeyTimer();
            setShiftMode(SHIFT_LOCKED);
        } else if (mShiftMode == SHIFT_LOCKED) {
            setShiftMode(SHIFT_LOCK_SHIFTED);
        } else {
            setShiftMode(UNSHIFTED);
        }
    }

    /**
     * Releasing shift after typing with it held (or sliding off it) ends the capitals: the shift
     * lock stays, a manual shift is dropped. Releasing it from the held lock without typing
     * unlocks.
     */
    public void onReleaseKey(int code, boolean withSliding, int autoCapsFlags, int recapitalizeMode) {
        if (code != KeyboardKey.CODE_SHIFT || !mShiftPressed) {
            return;
        }
        mShiftPressed = false;
        if (mShiftMode == SHIFT_LOCK_SHIFTED) {
            setShiftMode(mShiftChording || withSliding ? SHIFT_LOCKED : UNSHIFTED);
        } else if (mShiftMode == MANUAL_SHIFTED && (mShiftChording || withSliding)) {
            setShiftMode(UNSHIFTED);
            mListener.requestUpdatingShiftState(autoCapsFlags, recapitalizeMode);
        }
    }

    /**
     * A typed letter ends a one-letter (manual or automatic) shift; -3 switches to or from the
     * numeric keyboard.
     */
    public void onEvent(InputEvent inputEvent, int autoCapsFlags, int recapitalizeMode) {
        if (inputEvent.codePoint == KeyboardKey.CODE_SWITCH_ALPHA_SYMBOL) {
            mShiftMode = UNSHIFTED;
            if (isSymbolsShown()) {
                mListener.restoreSavedKeyboard();
                updateShiftState(autoCapsFlags);
            } else {
                KeyboardViewManager.getInstance().switchToNumeric();
            }
            return;
        }
        if (isAlphabetShown() && !mShiftPressed && (mShiftMode == MANUAL_SHIFTED || mShiftMode == AUTO_SHIFTED)
                && Character.isLetter(inputEvent.codePoint)) {
            setShiftMode(autoCapsFlags != 0 ? AUTO_SHIFTED : UNSHIFTED);
        }
    }

    /**
     * Shows the unshifted alphabet unless it is already shown, then the auto-caps state.
     */
    public void onResetKeyboardStateToAlphabet(int autoCapsFlags, int recapitalizeMode) {
        mShiftPressed = false;
        if (isSymbolsShown() || mShiftMode != UNSHIFTED) {
            mShiftMode = UNSHIFTED;
            mListener.restoreSavedKeyboard();
        }
        updateShiftState(autoCapsFlags);
    }

    /**
     * A slide that started on shift ended on another key: as if shift was released there.
     */
    public void onFinishSlidingInput(int autoCapsFlags, int recapitalizeMode) {
        onReleaseKey(KeyboardKey.CODE_SHIFT, true, autoCapsFlags, recapitalizeMode);
        updateShiftState(autoCapsFlags);
    }

    public void onUpdateShiftState(int autoCapsFlags, int recapitalizeMode) {
        updateShiftState(autoCapsFlags);
    }

    /**
     * Follows auto-caps unless shift is held, locked or manually set.
     */
    private void updateShiftState(int autoCapsFlags) {
        if (!isAlphabetShown() || mShiftPressed || mShiftMode == MANUAL_SHIFTED || mShiftMode >= SHIFT_LOCKED) {
            return;
        }
        setShiftMode(autoCapsFlags != 0 ? AUTO_SHIFTED : UNSHIFTED);
    }

    /** The English keyboard (0 to 4) is shown. */
    private static boolean isAlphabetShown() {
        Keyboard keyboard = KeyboardViewManager.getInstance().getCurrentKeyboard();
        return keyboard != null && keyboard.mId.mElementId >= 0 && keyboard.mId.mElementId <= 4;
    }

    /** The numeric (9), symbols (6) or emoji (10) keyboard is shown. */
    private static boolean isSymbolsShown() {
        Keyboard keyboard = KeyboardViewManager.getInstance().getCurrentKeyboard();
        return keyboard != null && (keyboard.mId.mElementId == 6 || keyboard.mId.mElementId == 9 || keyboard.mId.mElementId == 10);
    }

    private void setShiftMode(int shiftMode) {
        if (shiftMode == mShiftMode) {
            return;
        }
        mShiftMode = shiftMode;
        switch (shiftMode) {
            case MANUAL_SHIFTED:
                mListener.setAlphabetManualShiftedKeyboard();
                break;
            case AUTO_SHIFTED:
                mListener.setAlphabetAutomaticShiftedKeyboard();
                break;
            case SHIFT_LOCKED:
                mListener.setAlphabetShiftLockedKeyboard();
                break;
            case SHIFT_LOCK_SHIFTED:
                mListener.setAlphabetShiftLockShiftedKeyboard();
                break;
            default:
                mListener.restoreSavedKeyboard();
                break;
        }
    }
}
