package app.net.okhttp;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.net.okhttp.body.ConnectionRetryInterceptor;
import app.net.okhttp.body.JsonRequestBody;
import app.net.okhttp.body.ModifyingInterceptor;
import app.net.okhttp.body.RequestBodies;
import app.net.okhttp.body.StatusRetryInterceptor;

import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

/**
 * Builds the OkHttp clients of the SDK with its interceptors: connection retry for the whitelisted
 * exceptions, retry on error status, and the response checks of the modifying interceptor.
 */
public class BaseHttpClient {
    /**
     * Applies to connect, read and write separately.
     */
    private static final long TIMEOUT_SECONDS = 20;
    private static final BaseHttpClient INSTANCE = new BaseHttpClient();

    public enum Environment {
        TEST, PRODUCTION
    }

    private final ConnectionRetryInterceptor connectionRetry = new ConnectionRetryInterceptor();
    private final ModifyingInterceptor modifying = new ModifyingInterceptor();
    private final Converter converter = new Converter();
    private boolean statusRetry = true;
    private boolean checkLength = true;
    private Environment environment = Environment.PRODUCTION;
    private OkHttpClient okHttpClient;

    public static BaseHttpClient getInstance() {
        return INSTANCE;
    }

    /**
     * The exceptions added here make the connection retry interceptor send the request once more.
     */
    public static BaseHttpClient getExceptionWhitelist() {
        // The same singleton as getInstance.
        return INSTANCE;
    }

    public BaseHttpClient addException(Class<? extends IOException> exceptionClass) {
        connectionRetry.addRetryException(exceptionClass);
        return this;
    }

    public synchronized void configure(boolean statusRetry, boolean checkLength) {
        this.statusRetry = statusRetry;
        this.checkLength = checkLength;
        // The next getOkHttpClient builds a client with the new flags. A client handed out earlier
        // keeps its interceptors, but it shares the modifying interceptor that createClient
        // reconfigures.
        okHttpClient = null;
    }

    public synchronized void setEnvironment(Environment environment) {
        this.environment = environment;
    }

    public synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            okHttpClient = createClient();
        }
        return okHttpClient;
    }

    /**
     * Unsynchronized and uncached: each call builds a new client, and getOkHttpClient is the
     * cached path.
     */
    public OkHttpClient createClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .addInterceptor(connectionRetry);
        // Application interceptors wrap in the order added: connection retry is outermost and the
        // modifying interceptor is innermost.
        if (statusRetry) {
            builder.addInterceptor(new StatusRetryInterceptor());
        }
        // Runs on every build and changes the shared instance, so it also affects clients built
        // earlier.
        modifying.setResponseModifier(CHECK_LENGTH, checkLength);
        builder.addInterceptor(modifying);
        return builder.build();
    }

    public JsonRequestBody jsonBody() {
        return RequestBodies.newJsonBodyBuilder();
    }

    public Converter getConverter() {
        return converter;
    }

    /**
     * Initialized after INSTANCE, in textual order. The constructor and field initializers must
     * not read it, since there it would still be null.
     */
    private static final ModifyingInterceptor.ResponseModifier CHECK_LENGTH =
            ModifyingInterceptor.createCheckLengthModifier();

    /**
     * Turns request objects into JSON bodies.
     */
    public static class Converter {
        private final Gson gson = new Gson();

        public RequestBody toRequestBody(Map<String, Object> map) {
            // With default settings Gson leaves out map entries whose value is null.
            return RequestBodies.createJsonBody(gson.toJson(map));
        }
    }
}
