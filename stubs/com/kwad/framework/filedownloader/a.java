// Stand-in for the Kuaishou ad SDK's file download task (url, target path, tag, listener, status).
package com.kwad.framework.filedownloader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class a {
    private final String url;
    private Object tag;
    private String path;
    private boolean forceReDownload;
    private m listener;
    private volatile int status;

    a(String url) {
        this.url = url;
    }

    public a e(Object tag) {
        this.tag = tag;
        return this;
    }

    public a aP(Object path) {
        this.path = path == null ? null : String.valueOf(path);
        return this;
    }

    public a aV(boolean forceReDownload) {
        this.forceReDownload = forceReDownload;
        return this;
    }

    public a a(m listener) {
        this.listener = listener;
        return this;
    }

    public Object getTag() {
        return tag;
    }

    /** Status: 1 pending, 3 progress, -3 completed, -1 error. */
    public int tw() {
        return status;
    }

    public int start() {
        status = 1;
        new Thread(new Runnable() {
            @Override
            public void run() {
                download();
            }
        }).start();
        return url == null ? 0 : url.hashCode();
    }

    private void download() {
        try {
            File target = new File(path);
            if (target.exists() && !forceReDownload) {
                status = -3;
                if (listener != null) listener.c(this);
                return;
            }
            if (target.getParentFile() != null) target.getParentFile().mkdirs();
            status = 3;
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            } finally {
                connection.disconnect();
            }
            status = -3;
            if (listener != null) listener.c(this);
        } catch (Throwable e) {
            status = -1;
            if (listener != null) listener.a(this, e);
        }
    }
}
