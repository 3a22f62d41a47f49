// Stand-in for XPopup (not served by any registry here): where an attached popup sits next to its anchor.
package com.lxj.xpopup.enums;

public enum PopupPosition {
    Top
}
