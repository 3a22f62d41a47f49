package unnamed;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.ToastUtils;
import com.soldera.bean.http.ErrorResult;
import com.soldera.bean.http.ResponseData;
import com.soldera.bean.pay.DownloadBean;
import com.soldera.bean.realm.SkinData;
import com.soldera.bean.skin.SkinBean;
import com.soldera.ime.R;
import com.soldera.utlis.DownloadUtils;
import com.soldera.utlis.ImageUtils;

import java.io.File;
import java.util.List;

import io.realm.Realm;

/**
 * Asks whether to apply a skin the user may use (free or bought; the caller checked), showing its
 * cover. Applying a skin that is not on the device yet asks the server for its download URLs (as
 * emoji packages do), downloads the skin file and its images, records it among the downloaded
 * skins (SkinData), and then stores it as the current skin. The built-in skin ("default") and downloaded files apply at once.
 */
public class SkinDialog {

    public interface Listener {
        void onApplied();

        void onCancel();
    }

    private final Context context;
    private SkinBean skin;
    private Listener listener;

    public SkinDialog(Context context) {
        this.context = context;
    }

    public void setSkin(SkinBean skin) {
        this.skin = skin;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void show() {
        SkinBean current = skin;
        ImageView cover = new ImageView(context);
        cover.setAdjustViewBounds(true);
        int padding = DensityUtils.dp2px(16);
        cover.setPadding(padding, padding, padding, 0);
        if ("default".equals(current.getSkinFile())) {
            cover.setImageResource(R.drawable.ic_skin_default);
        } else {
            ImageUtils.loadImage(current.getImages(), cover);
        }
        new AlertDialog.Builder(context)
                .setTitle(current.getTitle())
                .setView(cover)
                .setPositiveButton(R.string.confirm_btn, (dialog, which) -> apply(current))
                .setNegativeButton(R.string.cancel_btn, (dialog, which) -> cancel())
                .setOnCancelListener(dialog -> cancel())
                .show();
    }

    private void cancel() {
        if (listener != null) {
            listener.onCancel();
        }
    }

    private void apply(SkinBean current) {
        String skinFile = current.getSkinFile();
        if (skinFile == null || skinFile.isEmpty() || "default".equals(skinFile) || new File(skinFile).isFile()) {
            setCurrent(current, skinFile == null ? "" : skinFile);
            return;
        }
        NetworkClient.getInstance().fetchDownloadUrl(current.getPrudctType(), String.valueOf(current.getId()))
                .subscribe(new ResponseObserver<ResponseData<DownloadBean<List<String>>>>(true) {
                    @Override
                    public void onNext(ResponseData<DownloadBean<List<String>>> data) {
                        List<String> urls = data.getData() == null ? null : data.getData().getDownloadUrl();
                        if (urls == null || urls.isEmpty()) {
                            onError(new ErrorResult("no download url", data.getCode()));
                            return;
                        }
                        download(current, urls, 0, null);
                    }

                    @Override
                    public void onError(ErrorResult errorResult) {
                        super.onError(errorResult);
                        cancel();
                    }
                });
    }

    /**
     * Downloads urls one after another from index on: the skin file first, then its images. Each is
     * saved under its own name in the skin's folder, where the skin file names its images.
     */
    private void download(SkinBean current, List<String> urls, int index, File skinFile) {
        String url = urls.get(index);
        File folder = new File(DownloadUtils.getSkinSaveFilePath(String.valueOf(current.getId()), url)).getParentFile();
        String path = new File(folder, Uri.parse(url).getLastPathSegment()).getPath();
        DownloadUtils.downloadFileWithGlide(context, url, path, new DownloadUtils.FileDownloadListener() {
            @Override
            public void onSuccess(File downloaded) {
                File file = index == 0 ? downloaded : skinFile;
                if (index + 1 < urls.size()) {
                    download(current, urls, index + 1, file);
                    return;
                }
                Realm realm = Realm.getDefaultInstance();
                realm.executeTransactionAsync(
                        transactionRealm -> transactionRealm.copyToRealmOrUpdate(new SkinData(current.getId(),
                                current.getSkinNameK(), current.getSkinNameC(), file.getAbsolutePath(), current.getImages())),
                        () -> {
                            realm.close();
                            setCurrent(current, file.getAbsolutePath());
                        },
                        error -> {
                            realm.close();
                            cancel();
                        });
            }

            @Override
            public void onError() {
                ToastUtils.showShort("下载失败");
                cancel();
            }
        });
    }

    private void setCurrent(SkinBean current, String file) {
        PrefsManager.setSkinId(current.getId());
        PrefsManager.setSkinFile(file);
        if (listener != null) {
            listener.onApplied();
        }
    }
}
