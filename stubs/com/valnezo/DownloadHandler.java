// Stand-in for the mediation SDK's download result handler.
package com.valnezo;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DownloadHandler extends Handler {
    private final Map<String, DownloadListener2> listeners = new ConcurrentHashMap<>();
    private DownloadListener2 listener;

    public DownloadHandler(Looper looper) {
        super(looper);
    }

    public void setListener(DownloadListener2 listener) {
        this.listener = listener;
    }

    public void addListener(String path, DownloadListener2 listener) {
        listeners.put(path, listener);
    }

    public void release() {
        listener = null;
        listeners.clear();
    }

    @Override
    public void handleMessage(Message msg) {
        CacheFile file = (CacheFile) msg.obj;
        DownloadListener2 target = listeners.remove(file.getPath());
        if (target == null) {
            target = listener;
        }
        if (target == null) {
            return;
        }
        if (msg.what == 1015 || msg.what == 1016) {
            target.onFileLoaded(file);
        } else {
            target.onFileFailed(file, new ErrorInfo(msg.what, "download failed: " + msg.what));
        }
    }
}
