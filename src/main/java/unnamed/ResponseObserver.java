package unnamed;

import com.blankj.utilcode.util.ToastUtils;
import com.soldera.bean.http.ErrorResult;

import java.io.IOException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

/**
 * Observer base of the app's requests (one class; the code also called it ApiObserver,
 * BaseObserver, HttpObserver, ResultObserver and ResponseCallback).
 * <p>
 * Subclasses implement onNext. Every failure (HTTP error, network error or any other exception)
 * arrives as an {@link ErrorResult}
 * in {@link #onError(ErrorResult)}; after it, onComplete runs as well, so the end-of-request work
 * that callers put in onComplete (finishing a refresh, closing a dialog) runs on every path.
 * onStart runs on the subscribing thread when the request is subscribed.
 * <p>
 * The constructor flag says whether onError shows the error message as a toast (default: no). It
 * is copied into {@link ErrorResult#isShowToast}, which a subclass may clear before calling
 * super.onError.
 */
public abstract class ResponseObserver<T> implements Observer<T> {
    public final boolean showToast;
    public Disposable disposable;

    public ResponseObserver() {
        this(false);
    }

    public ResponseObserver(boolean showToast) {
        this.showToast = showToast;
    }

    @Override
    public final void onSubscribe(Disposable d) {
        disposable = d;
        onStart();
    }

    public void onStart() {
    }

    @Override
    public final void onError(Throwable e) {
        ErrorResult errorResult = toErrorResult(e);
        errorResult.isShowToast = showToast;
        onError(errorResult);
        onComplete();
    }

    public void onError(ErrorResult errorResult) {
        if (errorResult.isShowToast && errorResult.message != null && !errorResult.message.isEmpty()) {
            ToastUtils.showShort(errorResult.message);
        }
    }

    @Override
    public void onComplete() {
    }

    /**
     * HTTP errors keep their status code, network errors get code -1, other exceptions code -2.
     */
    public static ErrorResult toErrorResult(Throwable e) {
        if (e instanceof ErrorResult) {
            return (ErrorResult) e;
        }
        ErrorResult errorResult;
        if (e instanceof HttpException) {
            errorResult = new ErrorResult("HTTP " + ((HttpException) e).code(), ((HttpException) e).code());
        } else if (e instanceof IOException) {
            errorResult = new ErrorResult(String.valueOf(e.getMessage()), -1);
        } else {
            errorResult = new ErrorResult(String.valueOf(e), -2);
        }
        errorResult.initCause(e);
        return errorResult;
    }
}
