/*
 * Stores a component's layout attributes taken from named template attributes and resolves them to
 * ints against a stored screen size. applyAttribute maps each recognised key to one of twelve
 * slots (base, size, four margins, gravity, ratio, four borders) and marks the set as loaded.
 * setScreenSize records the dimensions used by later getters and reports whether base, size or any
 * margin holds a relative Value, that is, whether results depend on screen size. Base and size go
 * through resolveValue, margins are resolved directly, and borders, ratio and gravity are fixed
 * when applied.
 */
package com.qq.e.dl.layout;

import com.common.decrypt_string;
import com.qq.e.dl.value.ActionValue;
import com.qq.e.dl.value.Value;
import com.qq.e.dl.value.ValueParser;

import org.json.JSONObject;

public class LayoutAttributes {

    private int borderLeft;
    private int borderTop;
    private int borderRight;
    private int borderBottom;
    private Value baseValue;
    private Value sizeValue;
    private Value marginLeft;
    private Value marginTop;
    private Value marginRight;
    private Value marginBottom;
    private int gravity = -1;
    /**
     * Raw float taken from the attribute. It stays 0 if never applied.
     */
    private float ratio;

    /**
     * Turns true once base, size or any margin holds a relative Value. Nothing here ever clears
     * it, including reset.
     */
    private boolean valid;
    private int screenHeight;
    private int screenWidth;

    private boolean loaded;

    public LayoutAttributes() {

    }

    /**
     * Unset values give 0. Negative raw values keep -1 and -2 as special codes and collapse the
     * rest to 0, for example raw -3 gives 0 and raw -2 gives -2. Non-negative values are resolved
     * against the screen size, and a negative result is clamped to 0.
     */
    private int resolveValue(Value value) {
        if(value == null) {
            return 0;
        }

        int v = (int) value.rawValue();
        if (v < 0) {
            return v == -1 || v == -2 ? v : 0;
        }

        int rel = value.resolve(screenWidth, screenHeight);
        return rel >= 0 ? rel : 0;
    }

    /**
     * Clears only the loaded flag. Stored values and the valid flag remain.
     */
    public final void reset() {
        loaded = false;
    }

    /**
     * The return value tells the caller whether the new size changes any resolved result. For
     * example, if only borders were applied it returns false.
     */
    public final boolean setScreenSize(int screenWidth, int screenHeight) {
        this.screenHeight = screenHeight;
        this.screenWidth = screenWidth;
        return valid;
    }

    public boolean applyAttribute(String name, ActionValue v) {
        // Keys are matched by hash first, then by exact value
        int index;
        switch (name.hashCode()) {
            case 51:
                index = name.equals(decrypt_string.decrypt(new int[]{3003, 136})) ? 0 : -1;
                break;
            case 52:
                index = name.equals(decrypt_string.decrypt(new int[]{4210, 70})) ? 1 : -1;
                break;
            case 53:
                index = name.equals(decrypt_string.decrypt(new int[]{8587, 190})) ? 5 : -1;
                break;
            case 54:
                index = name.equals(decrypt_string.decrypt(new int[]{16271, 185})) ? 3 : -1;
                break;
            case 55:
                index = name.equals(decrypt_string.decrypt(new int[]{37171, 4})) ? 2 : -1;
                break;
            case 56:
                index = name.equals(decrypt_string.decrypt(new int[]{43070, 6})) ? 4 : -1;
                break;
            case 1570:
                index = name.equals(decrypt_string.decrypt(new int[]{31418, 139, 137})) ? 6 : -1;
                break;
            case 1666:
                index = name.equals(decrypt_string.decrypt(new int[]{7365, 241, 243})) ? 7 : -1;
                break;
            case 1759:
                index = name.equals(decrypt_string.decrypt(new int[]{18016, 87, 86})) ? 8 : -1;
                break;
            case 1760:
                index = name.equals(decrypt_string.decrypt(new int[]{63596, 91, 91})) ? 9 : -1;
                break;
            case 1761:
                index = name.equals(decrypt_string.decrypt(new int[]{51703, 192, 207})) ? 10 : -1;
                break;
            case 1762:
                index = name.equals(decrypt_string.decrypt(new int[]{9516, 27, 21})) ? 11 : -1;
                break;
            default:
                index = -1;
                break;
        }
        // An unrecognised key returns false and leaves loaded unchanged.
        switch (index) {
            case 0:
                baseValue = v.toValue();
                // The flag only ever turns on, so one relative value keeps it true for every later
                // attribute.
                valid = valid || baseValue.isRelative();
                break;
            case 1:
                sizeValue = v.toValue();
                valid = valid || sizeValue.isRelative();
                break;
            case 2:
                marginRight = v.toValue();
                valid = valid || marginRight.isRelative();
                break;
            case 3:
                marginTop = v.toValue();
                valid = valid || marginTop.isRelative();
                break;
            case 4:
                marginBottom = v.toValue();
                valid = valid || marginBottom.isRelative();
                break;
            case 5:
                marginLeft = v.toValue();
                valid = valid || marginLeft.isRelative();
                break;
            case 6:
                // Converts the bit-flag int into Android gravity constants through ValueParser.
                gravity = ValueParser.getGravityFlags(v);
                break;
            case 7:
                ratio = v.floatValue();
                break;
            case 8:
                // Borders are evaluated once with no JSON context, so unlike margins they do not
                // follow later screen sizes.
                borderLeft = v.evaluateInt(new JSONObject[0]);
                break;

            case 9:

                borderTop = v.evaluateInt(new JSONObject[0]);
                break;

            case 10: borderRight = v.evaluateInt(new JSONObject[0]);

                break;

            case 11: borderBottom = v.evaluateInt(new JSONObject[0]);

                break;

            default:
                return false;
        }
        // Reached for every recognised key, so any single attribute marks the set as loaded.
        loaded = true;
        return true;
    }

    public final int getBase() {
        return resolveValue(baseValue);
    }

    public final float getRatio() {
        return ratio;
    }

    public final int getGravity() {
        return gravity;
    }

    public final int getSize() {
        return resolveValue(sizeValue);
    }
    
    public final int getMarginBottom() {
        // Unlike base and size, margins are not clamped, so a negative resolved value is returned
        // as is.
        return marginBottom == null ? 0 : marginBottom.resolve(screenWidth, screenHeight);
    }

    public final int getMarginLeft() {
        return marginLeft == null ? 0 : marginLeft.resolve(screenWidth, screenHeight);
    }

    public final int getMarginTop() {
        return marginTop == null ? 0 : marginTop.resolve(screenWidth, screenHeight);
    }

    public final int getMarginRight() {
        return marginRight == null ? 0 : marginRight.resolve(screenWidth, screenHeight);
    }

    public final int getBorderBottom() {
        return borderBottom;
    }

    public final int getBorderTop() {
        return borderTop;
    }

    public final int getBorderRight() {
        return borderRight;
    }

    public final int getBorderLeft() {
        return borderLeft;
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public final boolean isLoaded() {
        return loaded;
    }
}
