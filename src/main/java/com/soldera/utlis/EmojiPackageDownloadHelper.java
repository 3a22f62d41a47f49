/*
 * Downloads an emoji package and records it in Realm. download first asks the server for the file
 * URLs, then startDownload queues every emoji file and finally the cover in a sequential
 * FileDownloader queue, tagging each task with its position. The shared task listener collects the
 * saved paths. When the cover task (the last tag) completes with all emoji paths collected,
 * saveToDb writes the package record asynchronously and reports success. Any task error or failed
 * request reports failure instead.
 */
package com.soldera.utlis;

import com.soldera.bean.emoji.EmojiDetailsBean;
import com.soldera.bean.http.ErrorResult;
import com.soldera.bean.http.ResponseData;
import com.soldera.bean.pay.DownloadBean;
import com.soldera.bean.realm.EmojiPackageData;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloadQueueSet;
import com.liulishuo.filedownloader.FileDownloader;

import unnamed.NetworkClient;
import unnamed.ResponseObserver;

/**
 * 表情包下载数据保存
 */
public class EmojiPackageDownloadHelper {

    public interface EmojiPackageDownloadListener {
        void onDownloadSuccess();

        void onDownloadFailed();
    }

    /**
     * Supplies the id and names written to the database record.
     */
    private final EmojiDetailsBean mEmojiDetailsBean;

    private EmojiPackageDownloadListener listener;
    private int mEmojiPackageId;
    private String coverUrl;
    /**
     * Starts from the bean's list, but a successful server response replaces it before the
     * download starts.
     */
    private List<String> downloadUrls;

    /**
     * The bean must not be null, since its id, cover and file list are read right away.
     */
    public EmojiPackageDownloadHelper(EmojiDetailsBean emojiDetailsBean, EmojiPackageDownloadListener listener) {
        mEmojiDetailsBean = emojiDetailsBean;
        mEmojiPackageId = emojiDetailsBean.getId();
        coverUrl = emojiDetailsBean.getImages();
        downloadUrls = emojiDetailsBean.getEmojiFiles();
        this.listener = listener;
    }


    /**
     * Filled in only when the cover task completes.
     */
    private String coverSaveFilePath = "";
    /**
     * Paths are added in completion order, which matches tag order because the queue runs one task
     * at a time.
     */
    private List<String> emojiPackageSaveFilePath = new ArrayList<>();

    /**
     * One listener serves every task in the queue, so it tells them apart by tag.
     */
    public final FileDownloadListener taskListener = new FileDownloadListener() {

        @Override
        public void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {

        }

        @Override
        public void completed(BaseDownloadTask task) {
            // Tags run from 1 to n for emoji files and n+1 for the cover; see startDownload.
            int tag = (int) task.getTag();
            if (tag == mCoverTag) {
                coverSaveFilePath = task.getPath();
            } else {
                emojiPackageSaveFilePath.add(task.getPath());
            }
            // 封面任务的标记最大，它完成时全部下载结束
            double percent = tag * 100d / mTaskSize;
            // An emoji file that failed was reported by error(), so the package is not saved.
            if (percent == 100 && emojiPackageSaveFilePath.size() == mTaskSize - 1) {
                saveToDb();
            }
        }

        @Override
        public void error(BaseDownloadTask task, Throwable e) {
            // Each failing task triggers this, so a listener can be told of failure more than once
            // for one package.
            if (listener != null) {
                listener.onDownloadFailed();
            }

        }

        @Override
        public void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        }

        @Override
        public void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

        }

        @Override
        public void warn(BaseDownloadTask task) {

        }

        @Override
        public void retry(BaseDownloadTask task, Throwable cause, int retryingTimes, int soFarBytes) {

        }

        @Override
        public void blockComplete(BaseDownloadTask task) {
        }

        @Override
        public void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {

        }

    };
    /**
     * Set by startDownload to the file count plus one.
     */
    private int mCoverTag;
    /**
     * Total number of queued tasks, emoji files plus the cover.
     */
    private int mTaskSize;

    private void saveToDb() {
        // The Realm instance stays open until one of the async callbacks closes it.
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransactionAsync(
                r -> {
                    EmojiPackageData emojiPackageData = new EmojiPackageData(
                            mEmojiDetailsBean.getId(),
                            mEmojiDetailsBean.getEmojiNameK(),
                            mEmojiDetailsBean.getEmojiNameC(), coverSaveFilePath, emojiPackageSaveFilePath);
                    // The sequence number is read inside the same transaction that writes the
                    // record.
                    emojiPackageData.setSeq(emojiPackageData.getNextSeq(r));
                    // If a record with the same primary key exists, it is updated instead of
                    // duplicated.
                    r.copyToRealmOrUpdate(emojiPackageData);
                },
                () -> {
                    realm.close();
                    if (listener != null) {
                        listener.onDownloadSuccess();
                    }
                },
                e -> {
                    realm.close();
                    if (listener != null) {
                        listener.onDownloadFailed();
                    }
                }
        );
    }

    public void download() {
        // A negative id or a missing cover or file list fails at once, without a network request.
        if (downloadUrls == null || coverUrl == null || mEmojiPackageId < 0) {
            if (listener != null) {
                listener.onDownloadFailed();
            }
            return;
        }
        NetworkClient.getInstance().fetchDownloadUrl(mEmojiDetailsBean.getPrudctType(), String.valueOf(mEmojiDetailsBean.getId()))
                .subscribe(new ResponseObserver<ResponseData<DownloadBean<List<String>>>>() {
                    @Override
                    public void onError(ErrorResult errorResult) {
                        super.onError(errorResult);
                        if (listener != null) {
                            listener.onDownloadFailed();
                        }
                    }

                    @Override
                    public void onNext(ResponseData<DownloadBean<List<String>>> downloadBeanResponseData) {
                        // Only code 200 proceeds. Any other code reports failure and starts no
                        // download.
                        if (downloadBeanResponseData.getCode() == 200) {
                            downloadUrls = downloadBeanResponseData.getData().getDownloadUrl();
                            startDownload();
                        } else if (listener != null) {
                            listener.onDownloadFailed();
                        }
                    }
                });
    }

    public void release() {
        // Pauses every task of the FileDownloader singleton, not just this helper's queue.
        FileDownloader.getImpl().pauseAll();
    }

    /**
     * Can also be called directly, in which case it uses the URL list taken from the bean. An
     * empty list queues only the cover, which then has tag 1 and gives 100 percent with zero emoji
     * paths, so the package is saved with no files.
     */
    public void startDownload() {
        FileDownloadQueueSet taskQueue = new FileDownloadQueueSet(taskListener);
        List<BaseDownloadTask> tasks = new ArrayList<>();
        for (int i = 0; i < downloadUrls.size(); i++) {
            String saveFilePath = DownloadUtils.getEmojiPackageSaveFilePath(String.valueOf(mEmojiPackageId), downloadUrls.get(i));
            // Tags start at 1 so that the highest tag, the cover, maps to exactly 100 percent.
            tasks.add(FileDownloader.getImpl()
                    .create(downloadUrls.get(i))
                    .setPath(saveFilePath).setTag(i + 1));
        }
        mCoverTag = downloadUrls.size() + 1;
        //补上封面下载
        String coverPath = DownloadUtils.getEmojiPackageSaveFilePath(String.valueOf(mEmojiPackageId), coverUrl);
        tasks.add(FileDownloader.getImpl()
                .create(coverUrl)
                .setPath(coverPath)
                .setTag(mCoverTag));
        mTaskSize = tasks.size();
        // The listener's progress callback is empty, so progress callbacks are switched off.
        taskQueue.disableCallbackProgressTimes();
        //开启同时下载数量
        taskQueue.downloadSequentially(tasks);
        taskQueue.start();
    }

}
