// Stand-in for OkGo (not served by any registry here): saves the response body as destFileDir/
// destFileName, reporting progress on the main thread at each whole percent.
package com.lzy.okgo.callback;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

public abstract class FileCallback extends AbsCallback<File> {
    private final String destFileDir;
    private final String destFileName;

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File convertResponse(okhttp3.Response response) throws IOException {
        File dir = new File(destFileDir);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File file = new File(dir, destFileName);
        Handler main = new Handler(Looper.getMainLooper());
        ResponseBody body = response.body();
        long total = body.contentLength();
        long done = 0;
        int lastPercent = -1;
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
                done += n;
                Progress progress = new Progress();
                progress.totalSize = total;
                // Progress is posted on each change of whole percent, with only totalSize and
                // fraction set; OkGo itself refreshes progress on a time interval and fills more
                // fields, such as current size and speed.
                progress.fraction = total > 0 ? (float) done / total : 0;
                int percent = (int) (progress.fraction * 100);
                if (percent != lastPercent) {
                    lastPercent = percent;
                    main.post(() -> downloadProgress(progress));
                }
            }
        }
        return file;
    }
}
