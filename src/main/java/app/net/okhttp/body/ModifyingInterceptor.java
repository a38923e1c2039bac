/*
 * Runs a request through an ordered list of RequestModifier hooks, sends the result down the
 * OkHttp chain, then passes the response through an ordered list of ResponseModifier hooks. The
 * synchronized setters and the per-call array copies share one lock, so each pass works on a
 * stable snapshot while modifiers are added or removed. A hook that fails is printed, and the pass
 * stops with the last value produced. The exception is a RetryException from a response hook,
 * which propagates so an outer ConnectionRetryInterceptor can retry the call.
 */
package app.net.okhttp.body;

import app.net.okhttp.body.ConnectionRetryInterceptor.RetryException;

import com.common.decrypt_string;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class ModifyingInterceptor implements Interceptor {

    /**
     * Registration should go through the synchronized setters so it stays consistent with the
     * snapshots taken under the same lock.
     */
    public List<RequestModifier> requestModifiers;
    public List<ResponseModifier> responseModifiers;
    public static final String checkLengthHeader = "checkLengthError";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request rawRequest = chain.request();
        Request processedRequest = applyRequestModifiers(rawRequest, chain);
        Response rawResponse = chain.proceed(processedRequest);
        return applyResponseModifiers(rawResponse, chain);
    }

    private Request applyRequestModifiers(Request rawRequest, Chain chain) {
        Request processedRequest = rawRequest;
        RequestModifier[] requestModifiers;
        synchronized (this) {
            requestModifiers = this.requestModifiers.toArray(new RequestModifier[0]);
        }
        try {
            if (requestModifiers != null && requestModifiers.length > 0) {
                for (RequestModifier modifier : requestModifiers) {
                    // Each modifier receives the previous one's output. If one returns null, the
                    // next one gets null. An exception ends the loop and keeps the last value.
                    processedRequest = modifier.modifyRequest(processedRequest, chain);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Falls back to the unmodified request when the modifiers leave null.
        return processedRequest != null ? processedRequest : rawRequest;
    }

    private Response applyResponseModifiers(Response rawResponse, Chain chain) throws RetryException {
        Response processedResponse = rawResponse;
        ResponseModifier[] responseModifiers;
        synchronized (this) {
            responseModifiers = this.responseModifiers.toArray(new ResponseModifier[0]);
        }
        try {
            if (responseModifiers != null && responseModifiers.length > 0) {
                for (ResponseModifier modifier : responseModifiers) {
                    processedResponse = modifier.modifyResponse(processedResponse, chain);
                }
            }
        } catch (Exception e) {
            // RetryException is rethrown so it reaches an outer retry interceptor; every other
            // exception is swallowed.
            if (e instanceof RetryException) {
                throw e;
            } else {
                e.printStackTrace();
            }
        }
        // Falls back to the raw response when the modifiers leave null.
        return processedResponse != null ? processedResponse : rawResponse;
    }

    public static ModifyingInterceptor.ResponseModifier createCheckLengthModifier() {
        ModifyingInterceptor.ResponseModifier checkLengthModifier = new ModifyingInterceptor.ResponseModifier() {
            @Override
            public Response modifyResponse(Response response, Chain chain) throws RetryException {

                Request request = chain.request();
                // Only requests carrying this marker header are checked; all others pass through
                // untouched.
                String modifyHeader = request.header(decrypt_string.decrypt(new int[]{30660, 167, 172, 161, 167, 175, 136, 161, 170, 163, 176, 172, 129, 182, 182, 171, 182}));
                if (modifyHeader != null) {
                    if (response.isSuccessful() && response.body() != null) {
                        // contentLength is -1 when the length is unknown, for example with chunked
                        // bodies, so only an explicit zero length triggers the check.
                        if (response.body().contentLength() == 0) {
                            LogUtil.logInfo(decrypt_string.decrypt(new int[]{41118, 246, 255, 237, 190, 242, 251, 240, 249, 234, 246, 190, 248, 247, 230, 190, 246, 251, 255, 250, 251, 236, 190}));
                            // A retry is requested only while the attempt header parses below
                            // ConnectionRetryInterceptor's limit; otherwise the empty response is
                            // returned as is.
                            boolean retryable = ConnectionRetryInterceptor.isRetryable(request);
                            if (retryable) {
                                try {
                                    // Closed before throwing so the discarded response releases
                                    // its connection.
                                    response.close();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                throw new RetryException(decrypt_string.decrypt(new int[]{19033, 59, 54, 61, 32, 121, 53, 60, 55, 62, 45, 49, 121, 48, 42, 121, 105}));
                            }
                        }
                    }
                }
                return response;
            }
        };
        return checkLengthModifier;
    }


    public ModifyingInterceptor() {
        requestModifiers = new ArrayList<>(10);
        responseModifiers = new ArrayList<>(10);
    }

    public synchronized ModifyingInterceptor setRequestModifier(RequestModifier requestModifier, boolean add) {
        if (add) {
            // Duplicates are ignored, so a modifier runs at most once per pass; passing false
            // removes it if present.
            if (!requestModifiers.contains(requestModifier)) requestModifiers.add(requestModifier);
        } else {
            requestModifiers.remove(requestModifier);
        }
        return this;
    }


    public synchronized ModifyingInterceptor setResponseModifier(ResponseModifier responseModifier, boolean add) {
        if (add) {
            // Same rule as for request modifiers: no duplicates, and removal when add is false.
            if (responseModifiers.contains(responseModifier)) return this;
            responseModifiers.add(responseModifier);
        } else {
            responseModifiers.remove(responseModifier);
        }
        return this;
    }

    public interface RequestModifier {
        Request modifyRequest(Request request, Chain chain);
    }

    public interface ResponseModifier {
        Response modifyResponse(Response response, Chain chain) throws RetryException;
    }
}
