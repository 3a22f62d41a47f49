/*
 * Wraps the WeChat open SDK for sharing links, images and emoji and for opening a customer service
 * chat. The one instance reached through getInstance owns a registered API handle that every send
 * goes through. The image and emoji shares first check that the WeChat package is installed and
 * that the client's supported API level reaches a minimum. They then expose the file to WeChat as
 * a FileProvider content URI with read permission and attach a 60×60 PNG thumbnail. getFileUri is
 * also used on its own to give WeChat a readable URI for a local file.
 */
package com.soldera.utlis;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXEmojiObject;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.soldera.app.IMEApplication;
import com.soldera.ime.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.List;

/**
 * 微信分享
 */
public class WeiXinUtility {
    private static final String TAG = "WeiXinHelper";
    /**
     * App id also used by WeiXinPayHelper, which creates and registers its own handle with it.
     */
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";

    public final IWXAPI wxApi;

    public WeiXinUtility() {
        wxApi = WXAPIFactory.createWXAPI(IMEApplication.instance, APP_ID, true);
        // Registers the app id with the WeChat client so requests sent through wxApi are tied to
        // it.
        wxApi.registerApp(APP_ID);
    }

    public static WeiXinUtility getInstance() {
        return WeiXinHelperHolder.INSTANCE;
    }

    /**
     * 获取当前版本的微信是否可用
     *
     * @return 可用：true  不可用：false
     */
    public boolean checkVersionValid() {
        // getWXAppSupportAPI gives the API level the installed client supports; the share methods
        // treat a value below this fixed minimum as an outdated client.
        int wxSdkVersion = wxApi.getWXAppSupportAPI();
        if (wxSdkVersion >= 654314752) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 判断微信是否已安装
     *
     * @return 已安装：true  未安装:false
     */
    public boolean isWeixinAvilible(Context context) {
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        // Scans every installed package for an exact name match; flag 0 loads no extra package
        // details. On newer Android versions, package visibility rules can hide apps from this
        // list unless the manifest declares them.
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        for (int i = 0; i < pinfo.size(); i++) {
            String pn = pinfo.get(i).packageName;
            if (pn.equals("com.tencent.mm")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same scan as isWeixinAvilible, for the "com.tencent.wework" package.
     */
    public boolean isQiYeWeixinAvilible(Context context) {
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        for (int i = 0; i < pinfo.size(); i++) {
            String pn = pinfo.get(i).packageName;
            if (pn.equals("com.tencent.wework")) {
                return true;
            }
        }
        return false;
    }

    /**
     * 将图片转成byte数组，用于微信分享
     *
     * @param isRecycle 是否需要释放bmp对象
     */

    public byte[] bmpToByteArray(Bitmap bmp, boolean isRecycle) {
        try (ByteArrayOutputStream output = new ByteArrayOutputStream()) {
            // PNG is lossless, so the quality value 100 has no effect; recycling afterwards is
            // harmless because the encoded bytes are already in the stream.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
            if (isRecycle) {
                bmp.recycle();
            }
            return output.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();

        }
        // Reached only if compression throws; callers then get null thumbnail data.
        return null;
    }

    /**
     * wxSceneFlag 0 sends to a chat session; any other value, e.g. 1, posts to the timeline. The
     * thumbnail is always the keyboard launcher icon, decoded again on each call.
     */
    public void shareUrl(int wxSceneFlag, Context context, String url, String title, String description) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        Bitmap thumb = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher_keyboard);
        msg.setThumbImage(thumb);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction is the current time in milliseconds, which tells requests apart.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = wxSceneFlag == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;// session代表微信好友，timeline代表朋友圈
        wxApi.sendReq(req);
    }

    /**
     * 微信分享图片
     */

    public void sharePictureToWX(String path) {

        // Checks run in order, missing client first and then version; each shows a toast and
        // returns before any file work.
        if (!isWeixinAvilible(IMEApplication.instance)) {
            ToastUtils.showShort("您还未安装微信客户端");
            return;
        }
        if (!checkVersionValid()) {
            ToastUtils.showShort("您的微信版本过低，请升级到7.0.13及以上版本");
            return;
        }
        // Decoded only for the thumbnail; if the file is not a decodable image, bmp is null and
        // the message goes without thumbData.
        Bitmap bmp = BitmapFactory.decodeFile(path);

        // WeChat gets a content URI rather than the raw path; a missing file makes getFileUri
        // return null, leaving imagePath null.
        String fileUri = getFileUri(IMEApplication.instance, new File(path));


        WXImageObject imageObject = new WXImageObject();
        imageObject.imagePath = fileUri;
        WXMediaMessage msg = new WXMediaMessage(imageObject);
        if (bmp != null) {
            // Scaled to exactly 60×60 whatever the aspect ratio; the scaled copy is recycled once
            // encoded.
            Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 60, 60, true);
            msg.thumbData = bmpToByteArray(thumbBmp, true);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "emoji" + System.currentTimeMillis();
        req.message = msg;
        // Always a chat session, never the timeline.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        //调用api接口，发送数据到微信
        wxApi.sendReq(req);

    }

    /**
     * Returns null for a null or missing file. The authority is the app's package name plus
     * ".fileprovider", which must match a FileProvider declared in the manifest or getUriForFile
     * throws IllegalArgumentException. Read access is granted only to the "com.tencent.mm"
     * package.
     */
    public String getFileUri(Context context, File videoFile) {
        Uri uri;
        if (videoFile == null || !videoFile.exists()) {
            return null;
        }
        String packageName = context.getPackageName();
        uri = FileProvider.getUriForFile(context, packageName + ".fileprovider", videoFile);
        context.grantUriPermission("com.tencent.mm", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return uri.toString();
    }

    /**
     * 微信分享表情
     */
    public void shareEmojiToWX(String path) {
        if (!isWeixinAvilible(IMEApplication.instance)) {
            ToastUtils.showShort("您还未安装微信客户端");
            return;
        }
        if (!checkVersionValid()) {
            ToastUtils.showShort("您的微信版本过低，请升级到7.0.13及以上版本");
            return;
        }
        Bitmap bmp = BitmapFactory.decodeFile(path);

        String fileUri = getFileUri(IMEApplication.instance, new File(path));


        // Same flow as sharePictureToWX, except that the file reaches WeChat as a WXEmojiObject
        // instead of an image.
        WXEmojiObject emoji = new WXEmojiObject();
        emoji.emojiPath = fileUri;
        WXMediaMessage msg = new WXMediaMessage(emoji);
        if (bmp != null) {
            Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 60, 60, true);
            msg.thumbData = bmpToByteArray(thumbBmp, true);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "emoji" + System.currentTimeMillis();
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        //调用api接口，发送数据到微信
        wxApi.sendReq(req);
    }

    /**
     * 重定向微信客服
     */
    public void redirectToQiYeWxKeFu() {
        // Only the install check applies here; a client below the SDK's
        // SUPPORT_OPEN_CUSTOMER_SERVICE_CHAT level gets no request and the user sees no message.
        if (!isWeixinAvilible(IMEApplication.instance)) {
            ToastUtils.showShort("您还未安装微信客户端");
            return;
        }
        int wxSdkVersion = wxApi.getWXAppSupportAPI();
        if (wxSdkVersion >= Build.SUPPORT_OPEN_CUSTOMER_SERVICE_CHAT) {
            WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
            req.corpId = "YOUR_WECOM_CORP_ID";
            req.url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID";
            wxApi.sendReq(req);
        }
    }

    public static class WeiXinHelperHolder {
        private static final WeiXinUtility INSTANCE = new WeiXinUtility();

        private WeiXinHelperHolder() {
        }

    }


}
