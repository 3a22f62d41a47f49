package unnamed;

/**
 * One layout offered by the select-keyboard panel: its name, icon and keyboard id (27..31).
 */
public class KeyboardItem {

    private final String name;
    private final int iconRes;
    private final int keyCode;

    /**
     * The flag is not used; the panel marks the current layout itself.
     */
    public KeyboardItem(String name, int iconRes, boolean flag, int keyCode) {
        this.name = name;
        this.iconRes = iconRes;
        this.keyCode = keyCode;
    }

    public String getName() {
        return name;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getKeyCode() {
        return keyCode;
    }
}
