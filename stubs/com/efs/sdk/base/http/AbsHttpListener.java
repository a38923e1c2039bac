// Stand-in for the EFS APM SDK's listener of an HTTP task.
package com.efs.sdk.base.http;

import com.efs.sdk.base.core.util.concurrent.Task;

public abstract class AbsHttpListener {
    public abstract void onSuccess(HttpResponse httpResponse);

    public abstract void onError(HttpResponse httpResponse);

    /** A successful response goes to onSuccess, anything else to onError. */
    public void onTaskResult(Task task, Object result) {
        if (result instanceof HttpResponse && ((HttpResponse) result).succ) {
            onSuccess((HttpResponse) result);
        } else {
            onError(result instanceof HttpResponse ? (HttpResponse) result : null);
        }
    }
}
