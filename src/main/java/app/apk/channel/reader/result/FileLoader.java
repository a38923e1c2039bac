/*
 * Carries a success flag and a detail message for a load step. It extends LoadStatus directly, so
 * it has no validity, code or channel.
 */
package app.apk.channel.reader.result;

import com.common.decrypt_string;

import java.util.HashMap;

public class FileLoader extends LoadStatus {
    public boolean success;

    /**
     * The message is stored in the inherited detail field.
     */
    public FileLoader(boolean success, String detailMessage) {
        this.success = success;
        this.detail = detailMessage;
    }

    @Override
    public HashMap<String, String> toMap() {
        HashMap<String, String> hashMap = new HashMap<>();
        // Without an error the map is empty; detail is included only alongside it.
        if (error != null) {
            hashMap.put(decrypt_string.decrypt(new int[]{0x9928, 0x4d, 0x5a, 0x5a, 0x6b, 0x64, 0x7b}), error.getClass().toString());
            hashMap.put(decrypt_string.decrypt(new int[]{0x267f, 0x1a, 0x0d, 0x0d, 0x32, 0x0c, 0x18}), error.getMessage());
            hashMap.put(decrypt_string.decrypt(new int[]{0x8636, 0x53, 0x44, 0x44, 0x66, 0x5d, 0x51}), detail);
        }
        return hashMap;
    }

    /**
     * The no-argument form leaves success false and detail null.
     */
    public FileLoader() {}
}
