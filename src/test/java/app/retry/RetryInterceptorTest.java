/*
 * Robolectric tests of RetryInterceptor against a MockWebServer. The server serves queued
 * responses in order, and its request count shows how many attempts the interceptor made for a
 * single call.
 */
package app.retry;

import static org.junit.Assert.assertEquals;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RetryInterceptorTest {

    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private Response get(int maxRetries) throws Exception {
        // Each call builds a fresh client whose only application interceptor is the retry
        // interceptor with the given limit.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new RetryInterceptor(maxRetries)).build();
        return client.newCall(new Request.Builder().url(server.url("/weather")).build()).execute();
    }

    @Test
    public void failedResponsesAreRetriedUntilOneSucceeds() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(503).setBody("busy"));
        server.enqueue(new MockResponse().setResponseCode(500).setBody("error"));
        server.enqueue(new MockResponse().setBody("ok"));
        try (Response response = get(3)) {
            assertEquals("ok", response.body().string());
        }
        // The 503 and the 500 each cause a retry, so the third request returns "ok" and three
        // requests are made in total.
        assertEquals(3, server.getRequestCount());
    }

    @Test
    public void theLastFailureIsReturnedOnceRetriesRunOut() throws Exception {
        for (int i = 0; i < 3; i++) {
            server.enqueue(new MockResponse().setResponseCode(500).setBody("error " + i));
        }
        try (Response response = get(2)) {
            assertEquals(500, response.code());
            // With two retries, there is one first attempt plus two retries, which makes three
            // requests. The third failure, "error 2", is the one returned.
            assertEquals("error 2", response.body().string());
        }
        assertEquals(3, server.getRequestCount());
    }
}
