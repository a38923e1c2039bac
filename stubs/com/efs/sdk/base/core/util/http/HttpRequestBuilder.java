// Stand-in for the EFS APM SDK's request builder around its HttpTask.
package com.efs.sdk.base.core.util.http;

import com.common.decrypt_string;
import com.efs.sdk.base.http.AbsHttpListener;
import com.efs.sdk.base.http.HttpResponse;

import java.util.HashMap;
import java.util.Map;

public class HttpRequestBuilder {
    public final HttpTask task = new HttpTask();
    private AbsHttpListener listener;

    public HttpRequestBuilder(String url) {
        task.url = url;
        // The body-sending method of HttpTask.
        task.method = decrypt_string.decrypt(new int[]{50567, 247, 232, 244, 243});
        task.params = new HashMap<String, String>();
    }

    public HttpRequestBuilder headers(Map<String, String> headers) {
        task.headers = headers;
        return this;
    }

    public HttpRequestBuilder param(String key, String value) {
        task.params.put(key, value);
        return this;
    }

    public HttpRequestBuilder listener(AbsHttpListener listener) {
        this.listener = listener;
        return this;
    }

    public Request build() {
        return new Request(task, listener);
    }

    public static final class Request {
        private final HttpTask task;
        private final AbsHttpListener listener;

        Request(HttpTask task, AbsHttpListener listener) {
            this.task = task;
            this.listener = listener;
        }

        /** Runs the task on the calling thread; a task that gives no response counts as failed. */
        public HttpResponse send() {
            Object result = task.execute();
            if (listener != null) {
                listener.onTaskResult(task, result);
            }
            return result instanceof HttpResponse ? (HttpResponse) result : new HttpResponse();
        }
    }
}
