/*
 * Returns the drawable a CompoundButton shows as its button. On Android 6.0 and later it uses the
 * public getter; on older releases it reads a private field of CompoundButton by reflection. The
 * field lookup runs at most once, and its result is kept in static state shared by every call.
 */
package com.bytedance.adsdk.ugeno.util;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.widget.CompoundButton;

import com.common.decrypt_string;

import java.lang.reflect.Field;

public class ButtonDrawableHelper {
    /**
     * Cached reflective handle. It stays null when the lookup failed or a read was refused, and
     * then every later pre-M call returns null.
     */
    private static Field buttonDrawableField;
    /**
     * Set after the first lookup attempt whether or not it succeeded, so a missing field is not
     * searched for again on each call.
     */
    private static boolean reflectionInitialized;

    public static Drawable getButtonDrawable(CompoundButton checkBox) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return checkBox.getButtonDrawable();
        }
        // Log tag for the two failure messages below.
        String tag = decrypt_string.decrypt(new int[]{31252, 87, 123, 121, 100, 123, 97, 122, 112, 86, 97, 96, 96, 123, 122, 87, 123, 121, 100, 117, 96});
        // Older platforms have no public getter, so the private field is read by reflection once
        if (!reflectionInitialized) {
            String fieldName = decrypt_string.decrypt(new int[]{57001, 196, 235, 220, 221, 221, 198, 199, 237, 219, 200, 222, 200, 203, 197, 204});
            try {
                buttonDrawableField = CompoundButton.class.getDeclaredField(fieldName);
                buttonDrawableField.setAccessible(true);
            } catch (NoSuchFieldException e) {
                Log.i(tag, decrypt_string.decrypt(new int[]{8998, 96, 71, 79, 74, 67, 66, 6, 82, 73, 6, 84, 67, 82, 84, 79, 67, 80, 67, 6, 75, 100, 83, 82, 82, 73, 72, 98, 84, 71, 81, 71, 68, 74, 67, 6, 64, 79, 67, 74, 66}), e);
            }
            reflectionInitialized = true;
        }
        if (buttonDrawableField != null) {
            try {
                return (Drawable) buttonDrawableField.get(checkBox);
            } catch (IllegalAccessException e2) {
                Log.i(tag, decrypt_string.decrypt(new int[]{17294, 200, 239, 231, 226, 235, 234, 174, 250, 225, 174, 233, 235, 250, 174, 236, 251, 250, 250, 225, 224, 174, 234, 252, 239, 249, 239, 236, 226, 235, 174, 248, 231, 239, 174, 252, 235, 232, 226, 235, 237, 250, 231, 225, 224}), e2);
                // Dropping the handle after an access failure makes later calls skip reflection
                // and return null straight away.
                buttonDrawableField = null;
            }
        }
        return null;
    }
}
