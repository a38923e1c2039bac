// Stand-in for the EFS APM SDK's LogDto.
package com.efs.sdk.base.core.model;

public class LogDto {
    public int getLogType() {
        return 0;
    }

    public int getBodySize() {
        return 0;
    }

    public String getCp() {
        return null;
    }

    public String getDe() {
        return null;
    }

    public String getLogProtocol() {
        return null;
    }

    public int getLogBodyType() {
        return 0;
    }

    public String getData() {
        return null;
    }

    public boolean isLimitByFlow() {
        return false;
    }

    public String getFile() {
        return null;
    }
}
