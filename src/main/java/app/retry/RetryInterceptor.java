/*
 * OkHttp interceptor that repeats a request while the response is unsuccessful, up to a set number
 * of extra attempts.
 */
package app.retry;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class RetryInterceptor implements Interceptor {

    /**
     * 最大重试次数
     */
    private int maxRetries;

    public RetryInterceptor(int maxRetries) {
        this.maxRetries = maxRetries;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        // 当前重试次数
        int retryCount = 0;
        Log.d("RetryConnectInterceptor", "num:"+retryCount);
        // With maxRetries 2 a call runs at most three times. Each failed response is closed before
        // the retry, and an IOException from proceed ends the loop without another attempt.
        while(!response.isSuccessful() && retryCount < maxRetries) { //请求失败，并且重试次数小于最大重试次数
            retryCount++;
            Log.d("RetryConnectInterceptor", "num:"+retryCount);
            response.close();
            response = chain.proceed(request);
        }
        return response;
    }
}
