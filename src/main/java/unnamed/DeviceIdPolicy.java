package unnamed;

/**
 * Whether the app may use the device's advertising id (OAID). It is only read for the speech
 * quota, while speech input is used, and speech input needs the privacy consent first
 * (KeyboardViewManager.startSpeechInput), so the id is always allowed here.
 */
public class DeviceIdPolicy {

    public static boolean isAllowed() {
        return true;
    }
}
