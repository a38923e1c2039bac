/*
 * Carries an offset, a total size, a width and height, and a name for one resource, filled through
 * setters and written into a JSONObject supplied by the caller. A null object is ignored, and int
 * and long fields never set are written as 0.
 */
package com.bytedance.sdk.openadsdk.ln.event;

import com.common.decrypt_string;

import org.json.JSONObject;

public class ResourceEvent implements JsonEvent {

    private long offset;
    private long totalSize;
    private int height;
    private int width;
    private String name;

    @Override
    public void toJson(JSONObject object) {
        if (object == null) {
            return;
        }
        // Fields are written in the order total size, offset, width, height, name, which differs
        // from the declaration order. A failure at any step prints and returns, so every later
        // field is missing from the object.
        try {
            object.put(decrypt_string.decrypt(new int[]{58257, 243, 228, 247, 247, 244, 227, 226, 206, 229, 248, 252, 244}), totalSize);
        } catch (Throwable ex) {
            ex.printStackTrace();
            return;
        }
        try {
            object.put(decrypt_string.decrypt(new int[]{53219, 151, 140, 151, 130, 143, 188, 135, 150, 145, 130, 151, 138, 140, 141}), offset);
        } catch (Throwable ex2) {
            ex2.printStackTrace();
            return;
        }
        try {
            object.put(decrypt_string.decrypt(new int[]{5416, 77, 90, 90, 71, 90, 119, 75, 71, 76, 77}), width);
        } catch (Throwable ex3) {
            ex3.printStackTrace();
            return;
        }
        try {
            object.put(decrypt_string.decrypt(new int[]{50382, 171, 182, 186, 188, 175, 145, 171, 188, 188, 161, 188, 145, 173, 161, 170, 171}), height);
        } catch (Throwable ex4) {
            ex4.printStackTrace();
            return;
        }
        try {
            // A null name is passed to put, which drops the key instead of storing null.
            object.put(decrypt_string.decrypt(new int[]{30841, 28, 11, 11, 22, 11, 38, 20, 28, 10, 10, 24, 30, 28}), name);
        } catch (Throwable ex5) {
            ex5.printStackTrace();
        }
    }

    public void setOffset(long offset) {
        this.offset = offset;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setName(String name) {
        this.name = name;
    }
}
