package app.apk.channel.reader.result;

import android.text.TextUtils;

import com.common.decrypt_string;

import java.util.HashMap;

/**
 * Reported as STATUS_OK; valid once commentOffset is positive and payload is non-empty.
 */
public class DataReader extends LoadState {
    public long commentOffset;
    public String payload;
    public short commentLength;
    public String signature;

    /**
     * payload stays null here, so a fresh instance is never valid.
     */
    public DataReader() {
        commentOffset = 0;
        commentLength = 0;
    }

    @Override
    public boolean isValid() {
        return commentOffset > 0 && !TextUtils.isEmpty(payload);
    }

    @Override
    public String getChannel() {
        return payload;
    }

    @Override
    public HashMap<String, String> toMap() {
        HashMap<String, String> hashMap = new HashMap<>();
        if (error != null) {
            hashMap.put(decrypt_string.decrypt(new int[]{0x0e21, 0x44, 0x53, 0x53, 0x62, 0x6d, 0x72}), error.getClass().toString());
            hashMap.put(decrypt_string.decrypt(new int[]{0xd15d, 0x38, 0x2f, 0x2f, 0x10, 0x2e, 0x3a}), error.getMessage());
        }
        // Unlike FileInfo, detail is added even without an error and may map to null.
        hashMap.put(decrypt_string.decrypt(new int[]{0x8005, 0x60, 0x77, 0x77, 0x55, 0x6e, 0x62}), detail);
        hashMap.put(decrypt_string.decrypt(new int[]{0x502a, 0x4f, 0x58, 0x58, 0x69, 0x4b, 0x5e}), toString());
        return hashMap;
    }

    @Override
    public String toString() {
        return decrypt_string.decrypt(new int[]{0xd86a, 0x3c, 0x5b, 0x29, 0x02, 0x0b, 0x04, 0x04, 0x0f, 0x06, 0x29, 0x05, 0x07, 0x07, 0x0f, 0x04, 0x1e, 0x11}) + commentOffset +
                decrypt_string.decrypt(new int[]{0x3e1c, 0x30}) + payload +
                '\'' +
                decrypt_string.decrypt(new int[]{0x3e1c, 0x30}) + (int) commentLength +
                '}';
    }

    @Override
    public int getCode() {
        return LoadState.STATUS_OK;
    }
}
