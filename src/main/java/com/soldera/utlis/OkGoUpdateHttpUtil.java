/*
 * Implements the update library's HttpManager on top of OkGo, so OkGo issues the GET, POST and
 * file download requests and their outcomes go to the library's callbacks. Each method wraps the
 * supplied callback in an anonymous OkGo callback and returns at once; results arrive later
 * through that callback.
 */
package com.soldera.utlis;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.Map;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.vector.update_app.HttpManager;

import unnamed.StringResponseConverter;

/**
 * Adapts HttpManager onto OkGo. Errors reach the callback only as the fixed text
 * "异常", and response details are dropped.
 */
public class OkGoUpdateHttpUtil implements HttpManager {


    @Override
    public void asyncGet(@NonNull String url, @NonNull Map<String, String> params, final @NonNull HttpManager.Callback callBack) {
         // The map is attached with OkGo's params(), and the body string of a successful response
         // is forwarded unchanged.
         OkGo.<String>get(url).params(params).execute(new StringResponseConverter(){
            @Override
            public void onSuccess(Response<String> response) {
                callBack.onSuccess( response.body());
            }

            @Override
            public void onError(Response<String> response) {
                // The converter's own onError runs before the caller is told of the failure.
                super.onError(response);
                callBack.onError("异常");
            }
        });
    }

    @Override
    public void asyncPost(@NonNull String url, @NonNull Map<String, String> params, final @NonNull HttpManager.Callback callBack) {
        // Same flow as asyncGet, with the params sent on a POST request.
        OkGo.<String>post(url).params(params).execute(new StringResponseConverter(){
            @Override
            public void onSuccess(Response<String> response) {
                callBack.onSuccess(response.body());
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callBack.onError("异常");
            }
        });
    }

    @Override
    public void download(@NonNull String url, @NonNull String path, @NonNull String apkName, final @NonNull HttpManager.DownloadCallback callBack) {
        // path and apkName go to FileCallback, and no parameters are added to this
        // request, unlike asyncGet.
        OkGo.<File>get(url)
                .execute(new FileCallback(path, apkName) {

                    @Override
                    public void onSuccess(Response<File> response) {
                        // The body is the File written under path with the name apkName.
                        callBack.onSuccess(response.body());
                    }

                    @Override
                    public void downloadProgress(Progress progress) {
                        super.downloadProgress(progress);
                        // fraction is OkGo's completed share from 0 to 1. For example, 0.25 of a
                        // 4,000,000-byte file is 1,000,000 bytes.
                        callBack.onProgress(progress.fraction, progress.totalSize);
                    }

                    @Override
                    public void onError(Response<File> response) {
                        super.onError(response);
                        callBack.onError("异常");
                    }

                    @Override
                    public void onStart(Request<File, ? extends Request> request) {
                        super.onStart(request);
                        // The caller's onStart runs after OkGo's own start handling for the
                        // request.
                        callBack.onStart();
                    }



                });
    }
}
