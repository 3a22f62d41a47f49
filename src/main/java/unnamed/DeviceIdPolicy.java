package unnamed;

/**
 * Whether the app may use the device's advertising id (OAID) and load the user's data: only once
 * the privacy consent is stored in full mode, as the basic mode collects no personal information.
 */
public class DeviceIdPolicy {

    public static boolean isAllowed() {
        return PermissionUtils.isGranted();
    }
}
