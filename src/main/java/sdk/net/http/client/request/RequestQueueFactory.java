package sdk.net.http.client.request;

import android.content.Context;

import com.iweisesz.android.volley.RequestQueue;

/**
 * Creates the reporting service's request queue.
 */
public final class RequestQueueFactory {

    private RequestQueueFactory() {
    }

    /**
     * The context is not used. Every call returns a new, separate queue.
     */
    public static RequestQueue create(Context context) {
        return new RequestQueue();
    }
}
