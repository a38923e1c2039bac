// Stand-in for the EFS APM SDK's AbsHttpListener.
package com.efs.sdk.base.http;

import androidx.annotation.NonNull;

import androidx.annotation.Nullable;

import com.efs.sdk.base.core.util.concurrent.Task;

public class AbsHttpListener {
    public void onSuccess(@NonNull HttpResponse httpResponse) {
    }

    public void onError(@Nullable HttpResponse httpResponse) {
    }

    public void onTaskResult(@NonNull Task task, @Nullable Object obj) {
    }

}
