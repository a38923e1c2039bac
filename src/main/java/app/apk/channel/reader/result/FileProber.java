/*
 * A result with no fields of its own. Besides its fixed answers, it reports only the inherited
 * error and detail.
 */
package app.apk.channel.reader.result;

import com.common.decrypt_string;

import java.util.HashMap;

/**
 * Placeholder used as LoadState.INVALID: never valid, STATUS_NONE, no channel.
 */
public class FileProber extends LoadState {
    @Override
    public HashMap<String, String> toMap() {
        HashMap<String, String> hashMap = new HashMap<>();
        if (error != null) {
            hashMap.put(decrypt_string.decrypt(new int[]{0x4565, 0x00, 0x17, 0x17, 0x26, 0x29, 0x36}), error.getClass().toString());
            hashMap.put(decrypt_string.decrypt(new int[]{0x51c0, 0xa5, 0xb2, 0xb2, 0x8d, 0xb3, 0xa7}), error.getMessage());
        }
        // toString and detail are added even without an error; detail may be null.
        hashMap.put(decrypt_string.decrypt(new int[]{0x492a, 0x4f, 0x58, 0x58, 0x69, 0x4b, 0x5e}), toString());
        hashMap.put(decrypt_string.decrypt(new int[]{0xa114, 0x71, 0x66, 0x66, 0x44, 0x7f, 0x73}), detail);
        return hashMap;
    }

    @Override
    public boolean isValid() {
        return false;
    }

    @Override
    public int getCode() {
        return LoadState.STATUS_NONE;
    }

    @Override
    public String getChannel() {
        return null;
    }

    @Override
    public String toString() {
        // The text is constant, so the toString entry in toMap is the same for every instance.
        return decrypt_string.decrypt(new int[]{0x8959, 0x1c, 0x34, 0x29, 0x2d, 0x20, 0x1a, 0x31, 0x38, 0x37, 0x37, 0x3c, 0x35});
    }
}
