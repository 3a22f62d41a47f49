/*
 * Wraps the system clipboard behind one shared instance: getInstance builds it on the first call,
 * and later calls return it whatever Context they pass. The constructor stores the context and
 * clipboard manager in static fields and, after a short delay, registers a callback that passes
 * the first item's text of each new primary clip to the registered ClipboardListener. copy writes
 * text to the clipboard, and getClipContent reads the first item's text back and records it in the
 * clip history store. setClipboardListener supplies the receiver that the change callback calls.
 */
package com.soldera.ime.latin.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.soldera.bean.realm.ClipHistoryData;

/**
 * 剪贴板工具
 */
public class ClipboardUtils {

    public static Context mContext;
    public static ClipboardUtils instance;
    public static ClipboardManager clipboardManager;

    public ClipboardUtils(Context context) {
        mContext = context;
        // The manager is fetched at once, so copy works from the start; the listener is
        // registered 200 ms later on this thread's Handler.
        clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        new Handler().postDelayed(() -> {
            if (clipboardManager != null)
                clipboardManager.addPrimaryClipChangedListener(() -> {
                    // Exceptions raised while reading the new clip or inside the listener are
                    // caught and ignored, so one bad clip does not stop later notifications.
                    try {
                        if (clipboardManager.hasPrimaryClip()
                                && clipboardManager.getPrimaryClip() != null
                                && clipboardManager.getPrimaryClip().getItemCount() > 0) {

                            CharSequence addedText = clipboardManager.getPrimaryClip().getItemAt(0).getText();
                            String addedTextString = String.valueOf(addedText);
                            // String.valueOf turns null text into the string "null", so a null or
                            // empty item is reset to an empty string before it is passed on.
                            if (TextUtils.isEmpty(addedText)) {
                                addedTextString = "";
                            }
                            mClipboardCopyListener.getClipBoardFirstTextData(addedTextString);
                        }

                    } catch (Exception e) {

                    }
                });
        }, 200);

    }

    /**
     * Creates the instance on first use only; the Context given on any later call is not used.
     */
    public static ClipboardUtils getInstance(Context context) {
        if (instance == null) {
            instance = new ClipboardUtils(context);
        }
        return instance;
    }


    /**
     * 复制数据
     *
     * @param content
     */
    public void copy(String content) {
        // Null or empty content leaves the clipboard untouched.
        if (!TextUtils.isEmpty(content)) {
            clipboardManager.setText(content.trim());
            ClipData data = ClipData.newPlainText(null, content);
            clipboardManager.setPrimaryClip(data);
        }
    }

    /**
     * 获取剪贴板的内容
     */
    public String getClipContent() {
        try {
            if (null != clipboardManager && clipboardManager.hasPrimaryClip()
                    && clipboardManager.getPrimaryClip().getItemCount() > 0) {

                CharSequence addedText = clipboardManager.getPrimaryClip().getItemAt(0).getText();
                String addedTextString = TextUtils.isEmpty(addedText) ? "" : addedText.toString();
                if (!TextUtils.isEmpty(addedTextString)) {
                    // Every read of a clip with text records it in history.
                    saveToClipboardHistory(addedTextString);
                    return addedTextString;
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Returned when there is no manager, no clip, no or empty text, or an error.
        return "";
    }

    public void saveToClipboardHistory(String textData) {
        ClipHistoryData.saveToClipboardHistory(textData);
    }


    public void setClipboardListener(ClipboardListener mClipboardCopyListener) {
        this.mClipboardCopyListener = mClipboardCopyListener;
    }

    /**
     * Receiver for primary-clip changes, supplied through setClipboardListener.
     */
    public ClipboardListener mClipboardCopyListener;

    public interface ClipboardListener {
        void getClipBoardFirstTextData(String text);
    }
}
