// Stand-in for the vivo ad SDK's load outcome of a third-party ad adapter.
package com.vivo.mobilead.util;

public class LoadResult {
    private Integer source;
    private int code;
    private String message;
    private boolean success;

    public LoadResult setSource(Integer source) {
        this.source = source;
        return this;
    }

    public LoadResult setCode(int code) {
        this.code = code;
        return this;
    }

    public LoadResult setMessage(String message) {
        this.message = message;
        return this;
    }

    public LoadResult setSuccess(boolean success) {
        this.success = success;
        return this;
    }

    public Integer getSource() {
        return source;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }
}
