// Stand-in for the Pangle express SDK's render task of a render chain, and the chain's callback.
package com.bytedance.sdk.component.adexpress.render;

public interface AdLoadTask {
    boolean start(LoadCallback callback);

    void release();

    interface LoadCallback {
        boolean isFinished();

        void setFinished(boolean finished);

        LoadListener getListener();

        boolean hasNext(AdLoadTask task);

        void next(AdLoadTask task);
    }
}
