// Stand-in for the Pangle ad SDK class Callback (members from its callers).
package com.bytedance.sdk.openadsdk.core.component.splash.strategy.loader;

import com.bytedance.sdk.openadsdk.core.component.splash.api.callback.SourceCallback;
import com.bytedance.sdk.openadsdk.core.component.splash.api.model.SplashError;
import com.bytedance.sdk.openadsdk.core.component.splash.api.model.SplashSourceResult;

// The splash source callback seen from the loader: a loaded source is the result, a failure's
// info (type, expire time) is the info.
public class Callback<T0, T1> extends SourceCallback<SplashSourceResult, SplashError> {
    public Callback() {
    }
    public void onResult(T0 result) {}
    public void onInfo(T1 info) {}
    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(SplashSourceResult result) { onResult((T0) result); }
    @SuppressWarnings("unchecked")
    @Override
    public void onFailed(SplashError error) { onInfo((T1) error); }
}
