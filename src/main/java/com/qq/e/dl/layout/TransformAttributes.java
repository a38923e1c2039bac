/*
 * Holds four transform values (width, height, offset and scale), each kept as a Value and resolved
 * against the stored screen size on every getter call. applyAttribute fills one slot per
 * recognised key and marks the set updated. setScreenSize stores the dimensions and returns
 * whether any slot holds a relative value.
 */
package com.qq.e.dl.layout;

import com.common.decrypt_string;
import com.qq.e.dl.value.ActionValue;
import com.qq.e.dl.value.Value;

public class TransformAttributes {
    private Value scaleValue;
    private Value widthValue;
    private Value heightValue;
    private Value offsetValue;

    private boolean updated;
    /**
     * Turns true once any slot holds a relative Value. reset does not clear it.
     */
    private boolean valid;

    private int screenHeight;
    private int screenWidth;


    public TransformAttributes() {

    }

    /**
     * Clears only the updated flag. The stored values remain for later getters.
     */
    public void reset() {
        updated = false;
    }

    public final boolean setScreenSize(int screenWidth, int screenHeight) {
        this.screenHeight = screenHeight;
        this.screenWidth = screenWidth;
        return valid;
    }

    public boolean applyAttribute(String attr, ActionValue av) {
        // Keys are matched by hash first, then by exact value
        int index;
        switch (attr.hashCode()) {
            case 57:
                index = attr.equals(decrypt_string.decrypt(new int[]{22609, 104})) ? 0 : -1;
                break;
            case 1567:
                index = attr.equals(decrypt_string.decrypt(new int[]{25662, 15, 14})) ? 1 : -1;
                break;
            case 1568:
                index = attr.equals(decrypt_string.decrypt(new int[]{7199, 46, 46})) ? 2 : -1;
                break;
            case 1569:
                index = attr.equals(decrypt_string.decrypt(new int[]{61309, 76, 79})) ? 3 : -1;
                break;
            default:
                index = -1;
                break;
        }
        // An unrecognised key returns false and leaves updated as it was.
        switch (index) {
            case 0:
                widthValue = av.toValue();
                valid = valid || widthValue.isRelative();
                break;
            case 1:
                heightValue = av.toValue();
                valid = valid || heightValue.isRelative();
                break;
            case 2:
                offsetValue = av.toValue();
                valid = valid || offsetValue.isRelative();
                break;
            case 3:
                scaleValue = av.toValue();
                valid = valid || scaleValue.isRelative();
                break;
            default:
                return false;
        }
        updated = true;
        return true;
    }

    /**
     * An unset slot gives 0. Resolved results are returned without clamping.
     */
    public int getScale() {
        return scaleValue == null ? 0 : scaleValue.resolve(screenWidth, screenHeight);
    }

    public int getWidth() {
        return widthValue == null ? 0 : widthValue.resolve(screenWidth, screenHeight);
    }

    public int getHeight() {
        return heightValue == null ? 0 : heightValue.resolve(screenWidth, screenHeight);
    }

    public int getOffset() {
        return offsetValue == null ? 0 : offsetValue.resolve(screenWidth, screenHeight);
    }

    public boolean isUpdated() {
        return updated;
    }
}
