// Stand-in for the vivo union SDK's listener of a raw response stream.
package com.vivo.unionsdk.media;

import java.io.InputStream;

public abstract class StreamCallback implements DataLoadListener {
    public abstract void handleStream(InputStream inputStream);

    @Override
    public void onDataLoadSucceeded(DataResult result) {
    }

    @Override
    public void onDataLoadFailed(ServiceStatus status) {
    }
}
