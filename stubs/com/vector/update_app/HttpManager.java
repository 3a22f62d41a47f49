// Stand-in for the HttpManager interface of WVector AppUpdate (com.vector.update_app; not served by
// Maven Central): the HTTP service an app supplies to the update library. Members as the app calls them.
package com.vector.update_app;

import java.io.File;
import java.util.Map;

public interface HttpManager {

    void asyncGet(String url, Map<String, String> params, Callback callBack);

    void asyncPost(String url, Map<String, String> params, Callback callBack);

    void download(String url, String path, String fileName, DownloadCallback callback);

    interface Callback {
        void onSuccess(String result);

        void onError(String error);
    }

    interface DownloadCallback {
        void onStart();

        void onProgress(float progress, long totalSize);

        void onSuccess(File file);

        void onError(String error);
    }
}
