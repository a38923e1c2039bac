/*
 * Collects buffering and playback figures through setters and writes them into a JSONObject in
 * writeTo; fields never set are written as 0.
 */
package com.bytedance.sdk.openadsdk.ln.event;

import com.common.decrypt_string;

import org.json.JSONObject;

public class BufferStats implements JsonEvent {

    private long bufferTime;
    private int bufferCount;
    private long playTime;
    private int errorCode;

    @Override
    public void writeTo(JSONObject json) {
        if (json == null) return;
        // Fields go out in a fixed order: playTime, bufferTime, bufferCount, errorCode; a failing
        // put prints its stack trace and returns, so every later field is left out.
        try {
            json.put(decrypt_string.decrypt(new int[]{6322, 208, 199, 212, 212, 215, 192, 193, 237, 198, 219, 223, 215}), playTime);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            return;
        }

        try {
            json.put(decrypt_string.decrypt(new int[]{60468, 64, 91, 64, 85, 88, 107, 80, 65, 70, 85, 64, 93, 91, 90}), bufferTime);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            return;
        }

        try {
            json.put(decrypt_string.decrypt(new int[]{62827, 29, 9, 31, 31, 52, 24, 0, 2, 27, 52, 31, 18, 27, 14}), bufferCount);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            return;
        }

        try {
            json.put(decrypt_string.decrypt(new int[]{61228, 95, 71, 69, 92, 115, 94, 73, 77, 95, 67, 66}), errorCode);
        } catch (Throwable throwable) {
            // No return follows here because nothing is written after this field.
            throwable.printStackTrace();
        }
    }

    public void setBufferTime(long bufferTime) {
        this.bufferTime = bufferTime;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setPlayTime(long playTime) {
        this.playTime = playTime;
    }

    public void setBufferCount(int bufferCount) {
        this.bufferCount = bufferCount;
    }
}
