// Stand-in for XPopup (not served by any registry here): a popup attached to a view; drawn without
// the bubble's arrow.
package com.lxj.xpopup.core;

import android.content.Context;

public abstract class BubbleAttachPopupView extends BasePopupView {

    public BubbleAttachPopupView(Context context) {
        super(context);
    }
}
