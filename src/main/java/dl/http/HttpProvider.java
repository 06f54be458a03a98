/*
 * Builds one shared OkHttpClient with 15-second connect and read timeouts and a RetryInterceptor.
 * It also hands out the Gson converter and RxJava 2 call adapter factories that Retrofit services
 * are built with on top of that client.
 */
package dl.http;

import java.util.concurrent.TimeUnit;

import app.retry.RetryInterceptor;
import okhttp3.OkHttpClient;
import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The HTTP client and the Retrofit factories every API shares: Gson bodies, RxJava 2 calls. A
 * failed response is retried twice.
 */
public class HttpProvider {

    /**
     * Eager singleton: the client is built when the class loads, so every caller shares its
     * connection pool and interceptors.
     */
    private static final HttpProvider INSTANCE = new HttpProvider();

    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .addInterceptor(new RetryInterceptor(2))
            .build();

    public static HttpProvider getInstance() {
        return INSTANCE;
    }

    public OkHttpClient getClient() {
        return client;
    }

    /**
     * Each call creates a new factory, while the client stays shared.
     */
    public Converter.Factory getConverterFactory() {
        return GsonConverterFactory.create();
    }

    public CallAdapter.Factory getCallAdapterFactory() {
        return RxJava2CallAdapterFactory.create();
    }
}
