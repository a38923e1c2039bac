/*
 * Holds a file path and length fixed by the constructor and writes them into a JSONObject, path
 * first, then length, with BaseEvent.writeExtra appended afterwards. If the path put fails, the
 * method returns early and skips both the length and writeExtra.
 */
package com.bytedance.sdk.openadsdk.ln.event;

import com.common.decrypt_string;

import org.json.JSONObject;

public class FileEvent extends BaseEvent {

    private String path;
    private long length;

    public FileEvent(String path, long length) {
        this.path = path;
        this.length = length;
    }

    @Override
    public void toJson(JSONObject object) {
        if (object == null) {
            return;
        }
        try {
            object.put(decrypt_string.decrypt(new int[]{38045, 237, 239, 248, 241, 242, 252, 249, 194, 232, 239, 241}), path);
        } catch (Throwable ex) {
            ex.printStackTrace();
            return;
        }
        try {
            object.put(decrypt_string.decrypt(new int[]{19871, 239, 237, 250, 243, 240, 254, 251, 192, 236, 246, 229, 250}), length);
            // writeExtra sits in the same try as length, so it runs only when that put succeeds.
            writeExtra(object);
        } catch (Throwable ex2) {
            ex2.printStackTrace();
        }
    }
}
