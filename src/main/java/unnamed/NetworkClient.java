package unnamed;

import com.soldera.bean.emoji.EmojiDetailsBean;
import com.soldera.bean.emoji.PictureBean;
import com.soldera.bean.http.ItemsData;
import com.soldera.bean.http.ResponseData;
import com.soldera.bean.login.DestroyAccountBean;
import com.soldera.bean.login.TokenBean;
import com.soldera.bean.login.UserInfoBean;
import com.soldera.bean.pay.DownloadBean;
import com.soldera.bean.pay.ProductOrder;
import com.soldera.bean.pay.WeiXinPay;
import com.soldera.bean.skin.SkinBean;
import com.soldera.bean.skin.SkinCategoryBean;
import com.soldera.bean.vip.SpeechInputBean;
import com.soldera.bean.vip.VipPriceBean;

import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The app's REST client (one class; the code also called it ApiClient, ApiManager, ApiService,
 * HttpApi, HttpManager and DownloadApi). Retrofit 2 + RxJava 2 + Gson.
 * <p>
 * Every operation returns an {@code Observable<ResponseData<T>>} that already runs on the io
 * scheduler and delivers on the Android main thread, so callers subscribe directly. Every answer
 * goes to onNext, where the callers check for code 200 themselves; HTTP and network errors go to
 * a {@link ResponseObserver}'s onError(ErrorResult).
 * <p>
 * The base URL is a setting: the system property {@value #BASE_URL_PROPERTY}, default
 * {@value #DEFAULT_BASE_URL} (this machine). The update check and the file downloads use the same
 * base through {@link #getBaseUrl()}. The stored login token, when there is one, goes with every
 * request in the {@value #TOKEN_HEADER} header.
 */
public class NetworkClient {
    public static final String BASE_URL_PROPERTY = "soldera.api.base_url";
    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:8090/";
    public static final String TOKEN_HEADER = "token";

    private static NetworkClient instance;

    public final String baseUrl;
    public final Endpoints endpoints;

    public NetworkClient(String baseUrl) {
        this.baseUrl = baseUrl;
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    Request.Builder request = chain.request().newBuilder();
                    String token = getStoredToken();
                    if (token != null && !token.isEmpty()) {
                        request.header(TOKEN_HEADER, token);
                    }
                    return chain.proceed(request.build());
                })
                .build();
        this.endpoints = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(Endpoints.class);
    }

    /**
     * The configured base URL, always ending in "/".
     */
    public static String getBaseUrl() {
        String url = System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
        return url.endsWith("/") ? url : url + "/";
    }

    /**
     * The shared client. It is rebuilt when the base URL setting has changed since the last call.
     */
    public static synchronized NetworkClient getInstance() {
        String url = getBaseUrl();
        if (instance == null || !instance.baseUrl.equals(url)) {
            instance = new NetworkClient(url);
        }
        return instance;
    }

    private static String getStoredToken() {
        try {
            return UserInfoBean.getUserInfo().getToken();
        } catch (RuntimeException e) {
            // No application context yet (for example outside the app): send no token.
            return null;
        }
    }

    /**
     * io scheduler for the call, main thread for the result.
     */
    public static <T> ObservableTransformer<ResponseData<T>, ResponseData<T>> applySchedulers() {
        return upstream -> upstream
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // ---- skins ----

    public Observable<ResponseData<ItemsData<SkinBean>>> getSkinList(int page) {
        return endpoints.getSkinList(page).compose(applySchedulers());
    }

    public Observable<ResponseData<ItemsData<SkinBean>>> searchSkin(String keyword, int page) {
        return endpoints.searchSkin(keyword, page).compose(applySchedulers());
    }

    public Observable<ResponseData<ItemsData<SkinCategoryBean>>> getSkinCategories(int page) {
        return endpoints.getSkinCategories(page).compose(applySchedulers());
    }

    public Observable<ResponseData<ItemsData<SkinBean>>> getCategorySkins(int categoryId, int page) {
        return endpoints.getCategorySkins(categoryId, page).compose(applySchedulers());
    }

    public Observable<ResponseData<ItemsData<SkinBean>>> getSkinDownloadRecords(int page) {
        return endpoints.getSkinDownloadRecords(page).compose(applySchedulers());
    }

    // ---- emoji packages and pictures ----

    public Observable<ResponseData<ItemsData<EmojiDetailsBean>>> getEmojiPackages(int page) {
        return endpoints.getEmojiPackages(page).compose(applySchedulers());
    }

    public Observable<ResponseData<EmojiDetailsBean>> getEmojiDetails(int id) {
        return endpoints.getEmojiDetails(id).compose(applySchedulers());
    }

    public Observable<ResponseData<ItemsData<EmojiDetailsBean>>> getEmojiDownloadRecords(int page) {
        return endpoints.getEmojiDownloadRecords(page).compose(applySchedulers());
    }

    public Observable<ResponseData<ItemsData<PictureBean>>> getPictureList(int page) {
        return endpoints.getPictureList(page).compose(applySchedulers());
    }

    /**
     * Download URLs of a product ("emoji" or "skin"); a priced product not bought is refused.
     */
    public Observable<ResponseData<DownloadBean<List<String>>>> fetchDownloadUrl(String productType, String productId) {
        return endpoints.fetchDownloadUrl(productType, productId).compose(applySchedulers());
    }

    // ---- sign-in ----

    public Observable<ResponseData<Object>> sendSmsCode(String phone) {
        return endpoints.sendSmsCode(phone).compose(applySchedulers());
    }

    public Observable<ResponseData<TokenBean>> smsLogin(String phone, String code) {
        return endpoints.smsLogin(phone, code).compose(applySchedulers());
    }

    public Observable<ResponseData<UserInfoBean>> getUserInfo(String token) {
        return endpoints.getUserInfo(token).compose(applySchedulers());
    }

    public Observable<ResponseData<DestroyAccountBean>> destroyAccount(String token) {
        return endpoints.destroyAccount(token).compose(applySchedulers());
    }

    // ---- VIP and billing ----

    public Observable<ResponseData<VipPriceBean>> getVipStatus(String token) {
        return endpoints.getVipStatus(token).compose(applySchedulers());
    }

    public Observable<ResponseData<ItemsData<VipPriceBean>>> getVipPrices() {
        return endpoints.getVipPrices().compose(applySchedulers());
    }

    /**
     * WeChat pay order for the VIP price with this id.
     */
    public Observable<ResponseData<WeiXinPay>> requestWeiXinPay(int priceId) {
        return endpoints.requestWeiXinPay(priceId).compose(applySchedulers());
    }

    /**
     * WeChat pay order for one product (skin or emoji package).
     */
    public Observable<ResponseData<WeiXinPay>> createWeiXinPayOrder(String userId, String productType, String productId) {
        return endpoints.createWeiXinPayOrder(userId, productType, productId).compose(applySchedulers());
    }

    /**
     * The user's order for one product; is_available is 1 only when it has been paid.
     */
    public Observable<ResponseData<ProductOrder>> getProductOrder(String productType, String productId) {
        return endpoints.getProductOrder(productType, productId).compose(applySchedulers());
    }

    public Observable<ResponseData<SpeechInputBean>> uploadSpeechInput(SpeechInputBean speechInput) {
        return endpoints.uploadSpeechInput(speechInput).compose(applySchedulers());
    }

    /**
     * The REST paths. The stand-in server in stubs/ (com.soldera.stubserver.StubApiServer)
     * serves the same paths.
     */
    public interface Endpoints {
        @GET("skins")
        Observable<ResponseData<ItemsData<SkinBean>>> getSkinList(@Query("page") int page);

        @GET("skins/search")
        Observable<ResponseData<ItemsData<SkinBean>>> searchSkin(@Query("keyword") String keyword, @Query("page") int page);

        @GET("skin-categories")
        Observable<ResponseData<ItemsData<SkinCategoryBean>>> getSkinCategories(@Query("page") int page);

        @GET("skin-categories/{categoryId}/skins")
        Observable<ResponseData<ItemsData<SkinBean>>> getCategorySkins(@Path("categoryId") int categoryId, @Query("page") int page);

        @GET("download-records/skin")
        Observable<ResponseData<ItemsData<SkinBean>>> getSkinDownloadRecords(@Query("page") int page);

        @GET("emoji-packages")
        Observable<ResponseData<ItemsData<EmojiDetailsBean>>> getEmojiPackages(@Query("page") int page);

        @GET("emoji-packages/{id}")
        Observable<ResponseData<EmojiDetailsBean>> getEmojiDetails(@Path("id") int id);

        @GET("download-records/emoji")
        Observable<ResponseData<ItemsData<EmojiDetailsBean>>> getEmojiDownloadRecords(@Query("page") int page);

        @GET("pictures")
        Observable<ResponseData<ItemsData<PictureBean>>> getPictureList(@Query("page") int page);

        @GET("download-url")
        Observable<ResponseData<DownloadBean<List<String>>>> fetchDownloadUrl(@Query("product_type") String productType, @Query("product_id") String productId);

        @FormUrlEncoded
        @POST("sms-code")
        Observable<ResponseData<Object>> sendSmsCode(@Field("phone") String phone);

        @FormUrlEncoded
        @POST("sms-login")
        Observable<ResponseData<TokenBean>> smsLogin(@Field("phone") String phone, @Field("code") String code);

        @GET("user-info")
        Observable<ResponseData<UserInfoBean>> getUserInfo(@Query("token") String token);

        @FormUrlEncoded
        @POST("destroy-account")
        Observable<ResponseData<DestroyAccountBean>> destroyAccount(@Field("token") String token);

        @GET("vip-status")
        Observable<ResponseData<VipPriceBean>> getVipStatus(@Query("token") String token);

        @GET("vip-prices")
        Observable<ResponseData<ItemsData<VipPriceBean>>> getVipPrices();

        @FormUrlEncoded
        @POST("vip-pay-orders")
        Observable<ResponseData<WeiXinPay>> requestWeiXinPay(@Field("price_id") int priceId);

        @FormUrlEncoded
        @POST("pay-orders")
        Observable<ResponseData<WeiXinPay>> createWeiXinPayOrder(@Field("user_id") String userId, @Field("product_type") String productType, @Field("product_id") String productId);

        @GET("product-orders")
        Observable<ResponseData<ProductOrder>> getProductOrder(@Query("product_type") String productType, @Query("product_id") String productId);

        @POST("speech-input")
        Observable<ResponseData<SpeechInputBean>> uploadSpeechInput(@Body SpeechInputBean speechInput);
    }
}
