/*
 * Shows each emoji image from its URL string and, when previews are enabled, a long press on an
 * image pops up a bubble above it showing the same image again through CustomAttachPopup. Lifting
 * the finger or cancelling the touch closes that bubble. The URL is stored as the image view's tag
 * so the touch listener can read it when it first builds the popup. The popup and the gesture
 * detector are created lazily on the first touch and kept by that listener.
 */
package com.soldera.app.home.emoji.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BubbleAttachPopupView;
import com.lxj.xpopup.enums.PopupPosition;
import com.soldera.ime.R;
import com.soldera.utlis.ImageUtils;

public class EmojiAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Fixed at construction; when false, convert installs no touch listener, so images only
     * display.
     */
    public final boolean previewEnabled;

    public EmojiAdapter(Context context, @LayoutRes int layoutResId,  boolean previewEnabled) {
        super(layoutResId);
        this.previewEnabled = previewEnabled;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void convert(@NonNull BaseViewHolder holder, @SuppressLint("RecyclerView") String data) {

        ImageUtils.loadImage(data,holder.getView(R.id.ivEmoji));
        // The touch listener reads this tag instead of capturing data, and the popup is built from
        // it on the first touch.
        holder.getView(R.id.ivEmoji).setTag(data);

        if(previewEnabled){
            // Each bind installs a fresh listener, replacing the one from the view's previous
            // item, so a recycled view never reuses a popup built for another URL.
            holder.getView(R.id.ivEmoji).setOnTouchListener(new View.OnTouchListener() {
                // Built once on the first touch, then shown and dismissed on later touches through
                // this same listener.
                public BasePopupView popupView = null;
                public GestureDetector gestureDetector;
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // The bubble opens above the touched view (PopupPosition.Top) and is anchored
                    // to it with atView.
                    if(popupView == null) popupView = new XPopup.Builder(getContext()).popupPosition(PopupPosition.Top).atView(v).asCustom(new CustomAttachPopup(getContext(),(String) v.getTag()));
                    if (gestureDetector == null) {
                        gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
                            @Override
                            public void onLongPress(MotionEvent event) {
                                super.onLongPress(event);
                                // The detector calls this only while the finger stays down past
                                // the long-press timeout, so a short tap never opens the preview.
                                popupView.show();
                            }
                        });
                    }
                    // Lifting the finger, or the list taking the gesture (ACTION_CANCEL), closes the
                    // preview. This runs before the detector sees the event.
                    if(event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                        popupView.dismiss();
                    }

                    gestureDetector.onTouchEvent(event);
                    // Every event is consumed so the view keeps getting the rest of the gesture,
                    // including the UP or CANCEL that closes the preview.
                    return true;
                }
            });
        }
    }

    /**
     * A bubble popup whose layout must contain an ivEmoji view; onCreate loads imageUrl into that
     * view.
     */
    public class CustomAttachPopup extends BubbleAttachPopupView {
        public String imageUrl;

        public CustomAttachPopup(@NonNull Context context,String url) {
            super(context);
            imageUrl = url;
        }

        @Override
        public void onCreate() {
            super.onCreate();
            // Looked up in onCreate because the popup's layout from getImplLayoutId has been
            // inflated by then.
            ImageView imageView = findViewById(R.id.ivEmoji);
            ImageUtils.loadImage(imageUrl,imageView);
        }

        @Override
        public int getImplLayoutId() {
            return R.layout.image_attach_popup2;
        }
    }
}
