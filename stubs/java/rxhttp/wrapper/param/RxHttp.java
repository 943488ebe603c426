/*
 * Stand-in for RxHttp, the class that RxHttp's annotation processor generates into an app (not
 * served here): a form POST through OkHttp whose JSON reply Gson parses. Paths resolve against
 * ApiConfig.baseUrl, or against the base that the system property rxhttp.baseUrl names.
 */
package rxhttp.wrapper.param;

import chase.book.rtwo.entity.ApiConfig;

import com.google.gson.Gson;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class RxHttp {
    /**
     * Set by init, which App calls at start.
     */
    private static OkHttpClient client;
    private final String path;
    private final FormBody.Builder form = new FormBody.Builder();

    private RxHttp(String path) {
        this.path = path;
    }

    public static void init(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    public static RxHttp postForm(String path) {
        return new RxHttp(path);
    }

    public RxHttp add(String key, Object value) {
        form.add(key, String.valueOf(value));
        return this;
    }

    /**
     * Sends the request on an IO thread when subscribed; an HTTP error ends in onError.
     */
    public <T> Observable<T> asClass(Class<T> type) {
        return Observable.fromCallable(() -> {
            String url = System.getProperty("rxhttp.baseUrl", ApiConfig.baseUrl) + path;
            Request request = new Request.Builder().url(url).post(form.build()).build();
            try (Response response = client.newCall(request).execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code() + " from " + url);
                }
                return new Gson().fromJson(response.body().string(), type);
            }
        }).subscribeOn(Schedulers.io());
    }
}
