package unnamed;

/**
 * The privacy consent of the app (not the runtime-permission helper of the utility library). The
 * consent dialog stores the agreement and the chosen mode through PrefsManager; this class reads
 * them.
 */
public class PermissionUtils {

    /**
     * Full mode: every feature, including the online ones.
     */
    public static final int Full = 1;
    /**
     * Basic mode: typing only; settings, emoji and translation ask for the full mode again.
     */
    public static final int Basic = 2;

    public static boolean hasAgreedPrivacy() {
        return PrefsManager.isAgreed();
    }

    /**
     * Whether the features behind the full mode may be used: the user agreed and did not pick the
     * basic mode.
     */
    public static boolean isGranted() {
        return hasAgreedPrivacy() && PrefsManager.getPrivacyMode() == Full;
    }
}
