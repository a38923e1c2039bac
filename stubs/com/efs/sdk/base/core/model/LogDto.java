// Stand-in for the EFS APM SDK's queued log record.
package com.efs.sdk.base.core.model;

import java.io.File;

public class LogDto {
    public static final int BODY_TYPE_BYTES = 0;
    public static final int BODY_TYPE_FILE = 1;

    private final String logType;
    private final byte[] data;
    private final File file;
    private String cp;
    private String de;
    private String logProtocol;
    private boolean limitByFlow = true;

    public LogDto(String logType, byte[] data) {
        this.logType = logType;
        this.data = data;
        this.file = null;
    }

    public LogDto(String logType, File file) {
        this.logType = logType;
        this.data = null;
        this.file = file;
    }

    public String getLogType() {
        return logType;
    }

    /** 0 for data held in memory, 1 for a log file. */
    public int getLogBodyType() {
        return file != null ? BODY_TYPE_FILE : BODY_TYPE_BYTES;
    }

    public byte[] getData() {
        return data;
    }

    public File getFile() {
        return file;
    }

    public long getBodySize() {
        return file != null ? file.length() : data == null ? 0 : data.length;
    }

    public String getCp() {
        return cp;
    }

    public void setCp(String cp) {
        this.cp = cp;
    }

    public String getDe() {
        return de;
    }

    public void setDe(String de) {
        this.de = de;
    }

    public String getLogProtocol() {
        return logProtocol;
    }

    public void setLogProtocol(String logProtocol) {
        this.logProtocol = logProtocol;
    }

    public boolean isLimitByFlow() {
        return limitByFlow;
    }

    public void setLimitByFlow(boolean limitByFlow) {
        this.limitByFlow = limitByFlow;
    }
}
