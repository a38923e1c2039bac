// Stand-in for the Volley HTTP library's request queue: runs requests on one worker thread and delivers results on the main thread.
package com.iweisesz.android.volley;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RequestQueue {
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private final Handler main = new Handler(Looper.getMainLooper());

    public <T> Request<T> add(final Request<T> request) {
        // Runs at once, without start(), which Volley requires.
        worker.execute(() -> {
            try {
                final T response = request.performRequest();
                main.post(() -> request.deliverResponse(response));
            } catch (final VolleyError error) {
                main.post(() -> request.deliverError(error));
            }
        });
        return request;
    }

    public void stop() {
        worker.shutdown();
    }
}
