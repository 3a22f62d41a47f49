// Stand-in for XPopup (not served by any registry here): the popup view inflates getImplLayoutId()
// on the first show() and is shown in a PopupWindow anchored at the view given to the builder.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.lxj.xpopup.enums.PopupPosition;

public abstract class BasePopupView extends FrameLayout {
    private View atView;
    private PopupPosition position;
    private PopupWindow window;

    public BasePopupView(Context context) {
        super(context);
    }

    public void attach(View atView, PopupPosition position) {
        this.atView = atView;
        this.position = position;
    }

    protected abstract int getImplLayoutId();

    protected void onCreate() {
    }

    public void show() {
        if (window == null) {
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
            onCreate();
            window = new PopupWindow(this, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        if (window.isShowing() || atView == null) {
            return;
        }
        measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        int x = (atView.getWidth() - getMeasuredWidth()) / 2;
        // Top puts the popup above the anchor; otherwise it drops below it.
        int y = position == PopupPosition.Top ? -(atView.getHeight() + getMeasuredHeight()) : 0;
        window.showAsDropDown(atView, x, y);
    }

    public void dismiss() {
        if (window != null) {
            window.dismiss();
        }
    }
}
