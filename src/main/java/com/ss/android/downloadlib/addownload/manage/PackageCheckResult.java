/*
 * A small mutable result holder with a state, a code and a tag. The setters return this so calls
 * can chain, and isReady is true only when state equals STATE_READY (1).
 */
package com.ss.android.downloadlib.addownload.manage;

import com.common.decrypt_string;

import org.json.JSONObject;

public class PackageCheckResult {
    public static int STATE_NONE = 0;
    public static int STATE_READY = 1;
    public static int STATE_ACTIVE = 2;

    private int state = STATE_NONE;
    private long startTime = 0;
    private JSONObject extras = null;
    private int code = 0;
    private String tag = decrypt_string.decrypt(new int[]{12509});
    /**
     * Copies tag's initial value at construction, so later assignments to tag do not change it.
     */
    private String fallbackTag = tag;

    public PackageCheckResult setState(int state) {
        this.state = state;
        return this;
    }

    public int getCode() {
        return code;
    }

    public PackageCheckResult setCode(int code) {
        this.code = code;
        return this;
    }

    public boolean isReady() {
        return this.state == STATE_READY;
    }
}
