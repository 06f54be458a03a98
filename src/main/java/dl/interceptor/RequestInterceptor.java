package dl.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

// Asks every API for JSON, the only body the converters read.
public class RequestInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request().newBuilder()
                .header("Accept", "application/json")
                .build());
    }
}
