// Stand-in for the vivo union SDK's parsed server response.
package com.vivo.unionsdk.media;

import com.vivo.unionsdk.policy.PolicyEntry;

import java.util.List;

public class DataResult {
    private int code;
    private int resultCode;
    private String message;
    private Object data;
    private List<PolicyEntry> entries;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public List<PolicyEntry> getEntries() {
        return entries;
    }

    public void setEntries(List<PolicyEntry> entries) {
        this.entries = entries;
    }
}
