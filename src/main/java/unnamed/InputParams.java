package unnamed;

import android.content.res.Configuration;
import android.content.res.Resources;

/**
 * The keyboard's settings values, read when keyboards are built and switched. Made by
 * PrefsManager.getCurrent() from the current configuration and the stored key-size scale; the
 * other values have no settings screen and are fixed.
 */
public class InputParams {
    public final boolean mHasHardwareKeyboard;
    public final boolean mShowsVoiceInputKey = true;
    public final boolean mIsSplitKeyboardEnabled = false;
    public final boolean mKeyPreviewPopupOn = true;
    /**
     * How long a key preview stays after the key is released, in ms.
     */
    public final int mKeyPreviewPopupDismissDelay = 70;
    /**
     * False keeps the key preview animation of the keyboard theme; the values below apply only
     * when it is true.
     */
    public final boolean mHasCustomKeyPreviewAnimationParams = false;
    public final float mKeyPreviewShowUpStartXScale = 0.98f;
    public final float mKeyPreviewShowUpStartYScale = 0.98f;
    public final int mKeyPreviewShowUpDuration = 17;
    public final float mKeyPreviewDismissEndXScale = 0.94f;
    public final float mKeyPreviewDismissEndYScale = 0.94f;
    public final int mKeyPreviewDismissDuration = 53;
    /**
     * The user's key-size scale (1.0 = normal), applied to the keyboard height.
     */
    public final float mKeyboardHeightScale;

    public InputParams(final Resources res) {
        final Configuration configuration = res.getConfiguration();
        // A hardware keyboard counts only while it is attached and not hidden (e.g. slid in).
        mHasHardwareKeyboard = configuration.keyboard != Configuration.KEYBOARD_NOKEYS
                && configuration.hardKeyboardHidden != Configuration.HARDKEYBOARDHIDDEN_YES;
        mKeyboardHeightScale = PrefsManager.getKeySizeScale();
    }
}
