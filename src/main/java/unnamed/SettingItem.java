package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * One button of the keyboard's settings grid: a Kazakh and a Chinese label, an icon (another one
 * while selected, if given) and the action code SettingView handles. The id names the button in
 * the saved grid order.
 */
public class SettingItem {

    private static final String ORDER_KEY = "setting_item_order";

    private final int id;
    private final String primaryName;
    private final String secondaryName;
    private final int iconRes;
    private final int selectedIconRes;
    private boolean selected;
    private final int keyCode;

    /**
     * selectedIconRes 0 keeps iconRes while selected. The last flag is not used.
     */
    public SettingItem(int id, String kzName, String zhName, int iconRes, int selectedIconRes, boolean selected, int keyCode, boolean flag) {
        this.id = id;
        this.primaryName = kzName;
        this.secondaryName = zhName;
        this.iconRes = iconRes;
        this.selectedIconRes = selectedIconRes;
        this.selected = selected;
        this.keyCode = keyCode;
    }

    public int getKeyCode() {
        return keyCode;
    }

    /**
     * The Kazakh label.
     */
    public String getPrimaryName() {
        return primaryName;
    }

    /**
     * The Chinese label.
     */
    public String getSecondaryName() {
        return secondaryName;
    }

    public int getIconRes() {
        return selected && selectedIconRes != 0 ? selectedIconRes : iconRes;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * A new list with the items in the saved order. Items the saved order does not name (none
     * saved yet, or added since) follow in their given order.
     */
    public static List<SettingItem> restoreOrder(List<SettingItem> items) {
        List<SettingItem> rest = new ArrayList<>(items);
        List<SettingItem> ordered = new ArrayList<>();
        String saved = PreferenceUtils.getString(ORDER_KEY, "");
        if (!saved.isEmpty()) {
            for (String id : saved.split(",")) {
                for (SettingItem item : rest) {
                    if (String.valueOf(item.id).equals(id)) {
                        ordered.add(item);
                        rest.remove(item);
                        break;
                    }
                }
            }
        }
        ordered.addAll(rest);
        return ordered;
    }

    /**
     * Stores the ids in list order, e.g. "6,10,2".
     */
    public static void saveOrder(List<SettingItem> items) {
        StringBuilder order = new StringBuilder();
        for (SettingItem item : items) {
            if (order.length() > 0) {
                order.append(',');
            }
            order.append(item.id);
        }
        PreferenceUtils.putString(ORDER_KEY, order.toString());
    }
}
