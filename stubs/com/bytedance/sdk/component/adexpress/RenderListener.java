// Stand-in for the Pangle ad SDK class RenderListener (members from its callers).
package com.bytedance.sdk.component.adexpress;

public interface RenderListener {
    default void onActivityDestroyed(android.app.Activity activity) {}
}
