// Stand-in for the Pangle ad SDK class LoadTask (members from its callers).
package com.bytedance.sdk.openadsdk.core.ugeno.loader;

public class LoadTask {
    public LoadTask() {
    }
    public Object request;
    public BaseUgenoView view;
}
