// Stand-in for the app's client of the iFlytek machine-translation service: that service is a
// paid vendor host that cannot be reached here, and no run may call an outside address. Nothing
// is sent; every request ends on the main thread in TranslateCallback.onError with code 503
// ("service unavailable").
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.soldera.bean.http.ErrorResult;
import com.soldera.bean.translate.XunFeiTramsResultBean;

public class TranslateManager {
    public static final int ERROR_SERVICE_UNAVAILABLE = 503;

    private static final TranslateManager INSTANCE = new TranslateManager();
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    public interface TranslateCallback {
        void onError(ErrorResult bean);

        void onSuccess(XunFeiTramsResultBean jsonBean);
    }

    public static TranslateManager getInstance() {
        return INSTANCE;
    }

    public void translateFromChinese(String text, TranslateCallback callback) {
        reportUnavailable(callback);
    }

    public void translateToChinese(String text, TranslateCallback callback) {
        reportUnavailable(callback);
    }

    private void reportUnavailable(TranslateCallback callback) {
        MAIN_HANDLER.post(() -> callback.onError(new ErrorResult("翻译服务不可用", ERROR_SERVICE_UNAVAILABLE)));
    }
}
