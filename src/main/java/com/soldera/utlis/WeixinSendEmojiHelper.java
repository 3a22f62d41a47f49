/*
 * Sends an emoji file from the keyboard: when the focused editor belongs to WeChat, it types the
 * file's content URI straight into the field, otherwise it hands the file to
 * ShareHelper.shareEmoji.
 */
package com.soldera.utlis;

import android.view.inputmethod.EditorInfo;

import com.soldera.ime.latin.LatinIME;

import java.io.File;

public class WeixinSendEmojiHelper {
    private LatinIME mLatinIME;

    public WeixinSendEmojiHelper(LatinIME latinIME) {
        this.mLatinIME = latinIME;
    }

    public void send(String item) {
        String pName = getPName(mLatinIME);
        if ("com.tencent.mm".equals(pName)) {
            String fileUri = WeiXinUtility.getInstance().getFileUri(mLatinIME, new File(item));
            mLatinIME.getCurrentInputConnection().commitText(fileUri, 0);
        } else {
            ShareHelper.shareEmoji(item, mLatinIME);
        }
    }

    public static String getPName(LatinIME latinIME) {
        EditorInfo info = latinIME.getCurrentInputEditorInfo();
        // No bound editor yields an empty string, so send falls through to ShareHelper.
        if (info == null) {
            return "";
        }
        return info.packageName;
    }

}
