/*
 * Checks for an app update and, if the user accepts, downloads the APK and starts the installer.
 * check() sends the installed version code, parses the reply into an UpdateBean, and passes a
 * newer version to showUpdate. Confirming there starts download, which shows a progress dialog and
 * then calls install. The two listeners and all callbacks end in done(), which finishes the
 * activity only when finishActivity is set; showUpdate's early return on a finishing activity
 * skips it.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.ToastUtils;
import com.soldera.bean.update.UpdateBean;
import com.soldera.ime.R;
import com.soldera.utlis.OkGoUpdateHttpUtil;
import com.vector.update_app.HttpManager;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * App update: asks the update service (UPDATE_PATH under the API base URL) for the newest
 * version, and when it is newer than this app offers it with its notes in the app language;
 * accepting downloads the APK with a progress bar and hands it to the system installer. A
 * mandatory update cannot be declined.
 */
public class UpdateDialog {

    /**
     * Joined to the base URL by plain concatenation, with no separator added.
     */
    public static final String UPDATE_PATH = "app-update";
    private final Activity activity;
    private final boolean showLatestToast;
    private final boolean finishActivity;
    private final String langType;
    /**
     * The same client serves both the version check and the APK download.
     */
    private final HttpManager httpManager = new OkGoUpdateHttpUtil();

    /**
     * @param showLatestToast tell the user when no update exists (a check the user asked for)
     * @param finishActivity  finish the activity once the dialog is done (a screen that only
     *                        checks for updates)
     * @param langType        LanguageUtil.Language.type: "kk" shows the Kazakh notes, others the
     *                        Chinese ones
     */
    public UpdateDialog(Activity activity, boolean showLatestToast, boolean finishActivity, String langType) {
        this.activity = activity;
        this.showLatestToast = showLatestToast;
        this.finishActivity = finishActivity;
        this.langType = langType;
    }

    public void check() {
        Map<String, String> params = new HashMap<>();
        params.put("version_code", String.valueOf(getVersionCode()));
        httpManager.asyncGet(NetworkClient.getBaseUrl() + UPDATE_PATH, params, new HttpManager.Callback() {
            @Override
            public void onSuccess(String result) {
                UpdateBean bean = JsonUtil.fromJson(result, UpdateBean.class);
                // A null bean from an unreadable reply counts as no update, and so does an equal
                // version: server 12 against installed 12 takes the else branch.
                if (bean != null && bean.getVersion_code() > getVersionCode()) {
                    showUpdate(bean);
                } else {
                    if (showLatestToast) {
                        ToastUtils.showShort("已是最新版本");
                    }
                    done();
                }
            }

            @Override
            public void onError(String error) {
                // Errors are silent, with no toast even when showLatestToast is set.
                done();
            }
        });
    }

    private long getVersionCode() {
        try {
            // The int versionCode is widened to long so it compares with the bean's version code.
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // With 0, any server version above 0 is offered as newer.
            return 0;
        }
    }

    private void showUpdate(UpdateBean bean) {
        // The reply arrives asynchronously, so the screen may already be closing.
        if (activity.isFinishing()) {
            return;
        }
        // For a mandatory update the dialog cannot be cancelled and has no negative button, so
        // confirming is the only way out.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(bean.getVersion_name())
                .setMessage("kk".equals(langType) ? bean.getUpdate_log_wei() : bean.getUpdate_log())
                .setCancelable(!bean.getMust())
                .setPositiveButton(R.string.confirm_btn, (dialog, which) -> download(bean));
        if (!bean.getMust()) {
            // The cancel listener covers back presses and outside taps, which call onCancel rather
            // than the negative button.
            builder.setNegativeButton(R.string.cancel_btn, (dialog, which) -> done())
                    .setOnCancelListener(dialog -> done());
        }
        builder.show();
    }

    private void download(UpdateBean bean) {
        // Only the horizontal style shows determinate progress; the max of 100 matches the scaling
        // in onProgress.
        ProgressBar progressBar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        int padding = DensityUtils.dp2px(24);
        progressBar.setPadding(padding, padding, padding, padding);
        // Not cancellable, so the user cannot dismiss it mid-download; it is shown only in
        // onStart.
        AlertDialog progressDialog = new AlertDialog.Builder(activity)
                .setTitle(bean.getVersion_name())
                .setView(progressBar)
                .setCancelable(false)
                .create();
        // Falls back to update.apk when the name is null or empty.
        String apkName = bean.getApk_name() == null || bean.getApk_name().isEmpty() ? "update.apk" : bean.getApk_name();
        String dir = new File(activity.getCacheDir(), "update").getAbsolutePath();
        httpManager.download(bean.getApk_file(), dir, apkName, new HttpManager.DownloadCallback() {
            @Override
            public void onStart() {
                progressDialog.show();
            }

            @Override
            public void onProgress(float progress, long totalSize) {
                // The progress is scaled to 0 to 100, so 0.427 becomes 42 because the cast
                // truncates.
                progressBar.setProgress((int) (progress * 100));
            }

            @Override
            public void onSuccess(File file) {
                progressDialog.dismiss();
                install(file);
                done();
            }

            @Override
            public void onError(String error) {
                progressDialog.dismiss();
                ToastUtils.showShort(error);
                done();
            }
        });
    }

    private void install(File apk) {
        // FileProvider needs this authority declared for the app and a path covering the cache
        // update folder, or getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", apk);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // The read grant lets the installer open the content URI; NEW_TASK starts it in its own
        // task.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    private void done() {
        if (finishActivity) {
            activity.finish();
        }
    }
}
