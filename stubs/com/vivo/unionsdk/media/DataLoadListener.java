// Stand-in for the vivo union SDK's request listener.
package com.vivo.unionsdk.media;

public interface DataLoadListener {
    void onDataLoadSucceeded(DataResult result);

    void onDataLoadFailed(ServiceStatus status);
}
