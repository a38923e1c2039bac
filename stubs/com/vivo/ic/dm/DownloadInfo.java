// Stand-in for the vivo download manager's download row.
package com.vivo.ic.dm;

import android.content.ContentValues;

public class DownloadInfo {

    private final long id;
    private final ContentValues values;
    private final String fileName;
    private volatile int status = Downloads.Impl.STATUS_PENDING;
    private volatile long lastMod = System.currentTimeMillis();

    public DownloadInfo(long id, ContentValues values, String fileName) {
        this.id = id;
        this.values = values;
        this.fileName = fileName;
    }

    public long getId() {
        return id;
    }

    public String getFileName() {
        return fileName;
    }

    public String getHint() {
        return new java.io.File(fileName).getName();
    }

    public long getLastMod() {
        return lastMod;
    }

    public int getStatus() {
        return status;
    }

    void setStatus(int status) {
        this.status = status;
        this.lastMod = System.currentTimeMillis();
    }

    boolean matches(String value) {
        return values.valueSet().stream().anyMatch(e -> value.equals(String.valueOf(e.getValue())));
    }
}
