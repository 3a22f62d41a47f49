package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.view.HapticFeedbackConstants;
import android.view.View;

import com.soldera.app.IMEApplication;

/**
 * Key press feedback: a vibration tick on the pressed view and the key sound chosen in the key
 * sound settings, with the volume and the speed set there. Without a chosen sound file the system
 * key click plays.
 */
public class FeedbackHelper {

    private static final int CODE_DELETE = -5;
    private static final int CODE_ENTER = 10;
    private static final int CODE_SPACE = 32;
    private static FeedbackHelper instance;
    private final Context context;
    private final AudioManager audioManager;

    public static synchronized FeedbackHelper getInstance() {
        if (instance == null) {
            instance = new FeedbackHelper(IMEApplication.instance);
        }
        return instance;
    }

    private FeedbackHelper(Context context) {
        this.context = context;
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public void performFeedback(int code) {
        performFeedback(code, null);
    }

    /**
     * code is the pressed key's code (negative for function keys); view, when given, gets the
     * vibration tick.
     */
    public void performFeedback(int code, View view) {
        if (view != null) {
            view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
        }
        SharedPreferences prefs = PreferenceUtils.getPreferences();
        if (!PrefsManager.isSoundEnabled(prefs, context.getResources())
                || audioManager.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            return;
        }
        playSound(code, getVolume(), getSpeed());
    }

    /**
     * Plays the key sound at a volume level of the settings screen (0..100).
     */
    public void previewVolume(long level) {
        playSound(0, level / 100f, getSpeed());
    }

    /**
     * Plays the sound of the key code at a speed of the settings screen.
     */
    public void previewSpeed(int code, float speed) {
        playSound(code, getVolume(), speed);
    }

    /**
     * The set volume (0..1) while the volume switch is on, otherwise -1 (the system's key volume).
     */
    private float getVolume() {
        return PrefsManager.isVolumeEnabled(PreferenceUtils.getPreferences(), context.getResources()) ? PrefsManager.getVolumeLevel() / 100f : -1f;
    }

    private float getSpeed() {
        return PrefsManager.isSpeedEnabled(PreferenceUtils.getPreferences(), context.getResources()) ? PrefsManager.getSpeedLevel() : 1.0f;
    }

    private void playSound(int code, float volume, float speed) {
        String path = PrefsManager.getKeySoundPath();
        if (!path.isEmpty()) {
            SoundPlayer.getInstance(context).play(path, volume < 0 ? 1.0f : volume, speed);
            return;
        }
        int effect;
        switch (code) {
            case CODE_DELETE:
                effect = AudioManager.FX_KEYPRESS_DELETE;
                break;
            case CODE_ENTER:
                effect = AudioManager.FX_KEYPRESS_RETURN;
                break;
            case CODE_SPACE:
                effect = AudioManager.FX_KEYPRESS_SPACEBAR;
                break;
            default:
                effect = AudioManager.FX_KEYPRESS_STANDARD;
                break;
        }
        audioManager.playSoundEffect(effect, volume);
    }
}
