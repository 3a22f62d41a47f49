/*
 * File helpers for downloads. One method downloads a URL through Glide's cache into a chosen path
 * and reports through a listener. Three methods build per-package save paths under the app's
 * storage roots. A private method copies a file into the files root on an RxJava IO thread and
 * reports each output to the listener.
 */
package com.soldera.utlis;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.soldera.bean.http.ErrorResult;

import java.io.File;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.schedulers.Schedulers;

import unnamed.FileUtils;
import unnamed.ResponseObserver;
import unnamed.StorageConfig;

public class DownloadUtils {

    public interface FileDownloadListener {
        /**
         * Has an empty default so callers only need to implement the success and error callbacks.
         */
        default void onStart() {
        }

        void onSuccess(File file);

        void onError();
    }

    /**
     * 使用Glide下载
     */
    public static void downloadFileWithGlide(Context context, String url, String destFilePath, FileDownloadListener listener) {
        // Called before the Glide request starts, so a listener can show progress first.
        if (listener != null) {
            listener.onStart();
        }

        Glide.with(context)
                .downloadOnly()
                .load(url)
                //加载文件
                .into(new CustomTarget<File>() {
                    @Override
                    public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                        // Glide hands back a file in its own cache. It is copied to the requested
                        // path, and the copy is what the listener receives.
                        File newFile = new File(destFilePath);
                        FileUtils.copyFile(resource, newFile, null);
                        if (listener != null) {
                            listener.onSuccess(newFile);
                        }
                        // The cached original is removed only after the listener has run, so the
                        // copy is the only file left.
                        FileUtils.deleteFile(resource);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        if (listener != null) {
                            listener.onError();
                        }
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
    }

    /**
     * 获取表情包下载文件保存位置
     */
    public static String getEmojiPackageSaveFilePath(String packageId, String url) {
        // For example, packageId "12" gives filesRoot/.emoji_package_file/12/ followed by the URL
        // turned into a safe file name, so each package gets its own folder.
        return StorageConfig.INSTANCE.filesRoot + File.separator + ".emoji_package_file" + "/" + packageId + File.separator + FileUtils.safeFileName(url);
    }

    /**
     * 获取分享文件保存位置
     */
    public static String getShareExternalSaveFilePath(String packageId, String url) {
        // Same layout as the emoji path, but placed under the share root in a .share_file folder.
        return StorageConfig.INSTANCE.shareRoot + File.separator + ".share_file" + "/" + packageId + File.separator + FileUtils.safeFileName(url);
    }

    /**
     * 获取附加主题包下载文件保存位置
     */
    public static String getSkinSaveFilePath(String packageId, String url) {
        // Same layout as the emoji path, in a .skin_file folder under the files root.
        return StorageConfig.INSTANCE.filesRoot + File.separator + ".skin_file" + "/" + packageId + File.separator + FileUtils.safeFileName(url);
    }

    /**
     * Copies the given file to a path under the files root.
     */
    private static void saveFile(File file, String path, String packageId, FileDownloadListener listener) {
        // Here packageId is the last path segment, so the copy is named after the package inside
        // the given folder.
        File destinationFile = new File(StorageConfig.INSTANCE.filesRoot + File.separator + path + File.separator + packageId);
        Observable.create((ObservableEmitter<File> emitter) -> {
                    try {
                        // Each time copyFile invokes this callback, its output file is emitted and
                        // passed to the listener's onSuccess.
                        FileUtils.copyFile(file, destinationFile, (input, output) -> {
                            emitter.onNext(output);
                            return true;
                        });
                    } catch (Exception e) {
                        emitter.onError(e);
                    }
                    emitter.onComplete();
                }
        ).subscribeOn(Schedulers.io())
                .subscribe(new ResponseObserver<File>() {
                    @Override
                    public void onError(ErrorResult errorResult) {
                        super.onError(errorResult);
                        if (listener != null) {
                            listener.onError();
                        }
                    }

                    @Override
                    public void onNext(File file) {
                        if (listener != null) {
                            listener.onSuccess(file);
                        }
                    }
                });
    }
}
