/*
 * Mutable holder for one splash item's view material, name, state flags, and the type and expire
 * time that SplashLoader copies between loader results. Every field has a plain getter and setter,
 * and only the name getter adds a fallback.
 */
package com.bytedance.sdk.openadsdk.core.component.splash.strategy.model;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.bridge.view.ViewBridge;
import com.common.decrypt_string;

public class SplashInfo extends SplashInfoBase {
    private ViewBridge material;
    /**
     * The default name comes from decrypt_string. setName can later replace it with null or empty,
     * a case getName handles.
     */
    private String name = decrypt_string.decrypt(new int[]{44586, 95, 68, 65, 68, 69, 93, 68});
    private boolean ready = false;
    private boolean skipped = false;
    /**
     * count and type start at -1, while index and expireTime start at 0.
     */
    private int count = -1;
    private int index;
    private long expireTime;

    private int type = -1;

    public SplashInfo() {
    }

    /**
     * mode is stored as type and clicked as the skipped flag. material, ready, count and index
     * keep their defaults.
     */
    public SplashInfo(int mode, String name, boolean clicked) {
        this.type = mode;
        this.name = name;
        this.skipped = clicked;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public void setSkipped(boolean isClicked) {
        this.skipped = isClicked;
    }

    public boolean isSkipped() {
        return skipped;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    public String getName() {
        // A null or empty name, which setName can leave behind, is replaced by a fixed decoded
        // string.
        if (TextUtils.isEmpty(name))
            return decrypt_string.decrypt(new int[]{25045, 160, 187, 190, 187, 186, 162, 187});
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setMaterial(ViewBridge material) {
        this.material = material;
    }

    public ViewBridge getMaterial() {
        return material;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * This override stores the value in this class's own field. SplashLoader sets it from
     * controller info.
     */
    @Override
    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    @Override
    public long getExpireTime() {
        return expireTime;
    }
}
