package com.soldera.utlis;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.Map;

import unnamed.DownloadProgress;
import unnamed.FileResponseCallback;
import unnamed.HttpRequest;
import unnamed.HttpRequests;
import unnamed.HttpResponse;
import unnamed.StringResponseConverter;
import unnamed.UpdateHttpService;

/**
 * Adapts UpdateHttpService onto HttpRequests. Errors reach the callback only as the fixed text
 * "异常", and response details are dropped.
 */
public class OkGoUpdateHttpUtil implements UpdateHttpService {


    @Override
    public void asyncGet(@NonNull String url, @NonNull Map<String, String> params, final @NonNull UpdateHttpService.Callback callBack) {
         HttpRequests.get(url).params(params).execute(new StringResponseConverter(){
            @Override
            public void onSuccess(HttpResponse<String> response) {
                callBack.onSuccess( response.body());
            }

            @Override
            public void onError(HttpResponse<String> response) {
                // The base handler runs first, and only then is the caller told.
                super.onError(response);
                callBack.onError("异常");
            }
        });
    }

    @Override
    public void asyncPost(@NonNull String url, @NonNull Map<String, String> params, final @NonNull UpdateHttpService.Callback callBack) {
        HttpRequests.post(url).params(params).execute(new StringResponseConverter(){
            @Override
            public void onSuccess(HttpResponse<String> response) {
                callBack.onSuccess(response.body());
            }

            @Override
            public void onError(HttpResponse<String> response) {
                super.onError(response);
                callBack.onError("异常");
            }
        });
    }

    @Override
    public void download(@NonNull String url, @NonNull String path, @NonNull String apkName, final @NonNull UpdateHttpService.DownloadCallback callBack) {
        // path and apkName go to FileResponseCallback, and no parameters are added to this
        // request, unlike asyncGet.
        HttpRequests.get(url)
                .execute(new FileResponseCallback(path, apkName) {

                    @Override
                    public void onSuccess(HttpResponse<File> response) {
                        callBack.onSuccess(response.body());
                    }

                    @Override
                    public void downloadProgress(DownloadProgress progress) {
                        super.downloadProgress(progress);
                        // fraction and totalSize are forwarded unchanged from the library's
                        // progress object.
                        callBack.onProgress(progress.fraction, progress.totalSize);
                    }

                    @Override
                    public void onError(HttpResponse<File> response) {
                        super.onError(response);
                        callBack.onError("异常");
                    }

                    @Override
                    public void onStart(HttpRequest<File, ? extends HttpRequest> request) {
                        super.onStart(request);
                        callBack.onStart();
                    }



                });
    }
}
