/*
 * Shows a share dialog for an emoji image and sends the image to WeChat or QQ. Remote URLs are
 * first downloaded to a share path through DownloadUtils, and the local file path is then passed
 * on. Any other string is passed on unchanged as a path.
 */
package com.soldera.utlis;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.LanguageUtils;
import com.soldera.ime.R;
import com.soldera.ime.databinding.ViewShareDialogBinding;
import com.soldera.utlis.share.ShareQQActivity;

import java.io.File;

public class ShareHelper {
    public static void shareEmoji(String url,Context context){
        ViewShareDialogBinding dialogBinding
                = DataBindingUtil.inflate(LayoutInflater.from(LanguageUtils.attachBaseContext(context)), R.layout.view_share_dialog, null, false);
        ImageUtils.loadImage(url,dialogBinding.emojiContentButton);
        Dialog dialog = DialogUtils.getInstance().showCustomDialog(context,dialogBinding.getRoot());
        // The share buttons leave the dialog open; only the close button dismisses it.
        dialogBinding.wechatShareButton.setOnClickListener(view -> shareToWX(url,context));
        dialogBinding.qqShareButton.setOnClickListener(view -> shareToQQ(url,context));
        dialogBinding.closeButton.setOnClickListener(view -> dialog.dismiss());
        dialog.show();
    }

    public static void shareToQQ(String url,Context context){
        // The target path is computed from the URL even when no download follows.
        String path = DownloadUtils.getShareExternalSaveFilePath("emoji_s_picture",url);
        // A string starting with http is downloaded first. On failure only a short toast appears
        // and QQ is not opened.
        if(url.startsWith("http") || url.startsWith("https")) {
            DownloadUtils.downloadFileWithGlide(context,url, path,new DownloadUtils.FileDownloadListener() {
                @Override
                public void onError() {
                    ToastUtils.showShort("分享失败");
                }

                @Override
                public void onSuccess(File file) {
                    ShareQQActivity.start(context,file.getAbsolutePath());
                }
            });
        }else{
            ShareQQActivity.start(context,url);
        }
    }

    public static void shareToWX(String url,Context context) {
        // Same flow as shareToQQ, but the file path goes to WeiXinUtility's emoji share.
        String path = DownloadUtils.getShareExternalSaveFilePath("emoji_s_picture",url);
        if(url.startsWith("http") || url.startsWith("https")) {
            DownloadUtils.downloadFileWithGlide(context,url, path,new DownloadUtils.FileDownloadListener() {
                @Override
                public void onError() {
                    ToastUtils.showShort("分享失败");
                }

                @Override
                public void onSuccess(File file) {
                    WeiXinUtility.getInstance().shareEmojiToWX(file.getAbsolutePath());
                }
            });
        }else {
            WeiXinUtility.getInstance().shareEmojiToWX(url);
        }
    }
}
