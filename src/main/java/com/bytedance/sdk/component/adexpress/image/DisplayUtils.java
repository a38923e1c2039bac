/*
 * Converts between pixels and density-independent units, packs float colour channels into an ARGB
 * int, reads screen dimensions and derives a normalized language code from the current locale.
 * Every method that takes a Context falls back to the global environment context when it is given
 * null. All unit conversions share one density source, getReflectedDensity, so pxToDp, dpToPx and
 * dpToPxRaw always agree on the scale.
 */
package com.bytedance.sdk.component.adexpress.image;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.bytedance.sdk.component.utils.ResourceHelper;
import com.common.decrypt_string;

import java.lang.reflect.Method;
import java.util.Locale;

public class DisplayUtils {

    // Density is read via reflection only while this flag is set.
    private static boolean useReflection = false;
    /**
     * When reflection is on, loads a class by its decrypted name and calls a declared method on it
     * to get a dpi value, which it divides by 160 to get the density factor (320 dpi gives 2.0).
     * Any exception on that path falls back to the DisplayMetrics density, so callers always get a
     * value.
     */
    private  static float getReflectedDensity(Context context) {
        try {
            if (useReflection) {
                Class<?> c = context.getClassLoader().loadClass(decrypt_string.decrypt(new int[]{20550,39,40,34,52,41,47,34,104,51,50,47,42,104,2,47,53,54,42,39,63,11,35,50,52,47,37,53}));
                final Method m = c.getDeclaredMethod(decrypt_string.decrypt(new int[]{25655,80,82,67,115,82,65,94,84,82,115,82,89,68,94,67,78}));
                m.setAccessible(true);
                // The Class object is passed as the receiver, which Method.invoke ignores only for
                // a static method.
                final int densityDpi = (int) m.invoke(c);
                return densityDpi / 160f;
            }
        } catch (Exception ex) {
            return context.getResources().getDisplayMetrics().density;
        }
        return context.getResources().getDisplayMetrics().density;
    }

    public static int pxToDp(Context context, float pxValue) {
        if (context==null){
            context = com.bytedance.sdk.component.adexpress.settings.global.GlobalSettings.getInstance().getEnvironment().getContext();
        }
        float scale = getReflectedDensity(context);
        // A zero or negative density would make the division below meaningless, so it is forced to
        // 1, which returns the pixel value rounded.
        if (scale <= 0) {
            scale = 1.0f;
        }
        // Adding 0.5 before the int cast rounds positive results half up: 30 px at density 2.0
        // gives 15.5, which becomes 15.
        return (int) (pxValue / scale + 0.5f);
    }

    public static float dpToPx(Context context, float value) {
        if (context==null){
            context = com.bytedance.sdk.component.adexpress.settings.global.GlobalSettings.getInstance().getEnvironment().getContext();
        }
        float scale = getReflectedDensity(context);
        // The result keeps the +0.5 offset as a float, so callers that cast to int get rounding:
        // 10 dp at 3.0 gives 30.5, which becomes 30. Callers that use the float as it is are 0.5
        // px high, which is what dpToPxRaw avoids.
        return value * scale + 0.5f;
    }

    public static float dpToPxRaw(Context context, float value) {
        if (context==null){
            context = com.bytedance.sdk.component.adexpress.settings.global.GlobalSettings.getInstance().getEnvironment().getContext();
        }
        float scale = getReflectedDensity(context);
        return value * scale;
    }

    /**
     * Each channel is expected in 0..1 so that it fits in 8 bits, and each is rounded to the
     * nearest 0..255 step. For example, red 0.5 gives 0.5*255+0.5 = 128.0, so 128 lands in bits
     * 16-23.
     */
    public static int packArgb(float alpha, float red, float green, float blue) {
        return (((int) (alpha * 255 + 0.5f)) << 24)
                | (((int) (red * 255 + 0.5f)) << 16)
                | (((int) (green * 255 + 0.5f)) << 8)
                | ((int) (blue * 255 + 0.5f));
    }

    public static int getScreenHeight(Context context) {
        if (context==null){
            context = com.bytedance.sdk.component.adexpress.settings.global.GlobalSettings.getInstance().getEnvironment().getContext();
        }
        // Uses the app's DisplayMetrics, which can be smaller than the physical panel.
        // getRealScreenHeight reads the full height instead.
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getScreenWidth(Context context) {
        if (context==null){
            context = com.bytedance.sdk.component.adexpress.settings.global.GlobalSettings.getInstance().getEnvironment().getContext();
        }
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getRealScreenHeight(Context context) {
        if (context==null){
            context = com.bytedance.sdk.component.adexpress.settings.global.GlobalSettings.getInstance().getEnvironment().getContext();
        }
        // Gets the system service named by the decrypted string and casts it to WindowManager to
        // reach the default display.
        Display display = ((WindowManager) context.getSystemService(decrypt_string.decrypt(new int[]{6045,234,244,243,249,242,234}))).getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        // getRealMetrics exists from API 17 and includes system decorations. Older devices only
        // report the app-visible metrics.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            display.getRealMetrics(dm);
        } else {
            display.getMetrics(dm);
        }
        return dm.heightPixels;
    }

    public static String getLocaleCode(Context context) {
        // This decrypted default is what gets normalized and returned if anything below throws
        // before a language is read.
        String country = decrypt_string.decrypt(new int[]{44908});
        try {
            Locale locale;
            // From API 24 the first entry of the resources' locale list is used. Earlier versions
            // only have the process default locale.
            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.N){
                locale = ResourceHelper.getResources(context).getConfiguration().getLocales().get(0);
            }else {
                locale = Locale.getDefault();
            }

            country = locale.getLanguage();
            final String code = locale.getCountry();
            // For one specific country code, the language is replaced by a fixed decrypted value,
            // so that region yields a different code from the bare language.
            if (code.equals(decrypt_string.decrypt(new int[]{10380,216,219}))) {
                country = decrypt_string.decrypt(new int[]{48585,179,161,129,168,167,189});
            }
        } catch (Throwable e) {
            // On any failure, whatever value country holds at that point (the default or the
            // language already read) is still normalized.
            return normalizeLanguage(country);
        }
        return normalizeLanguage(country);
    }

    /**
     * Maps five specific language values to replacement codes, and any other value, including an
     * unmatched one, is returned unchanged. The chain stops at the first match, so each input is
     * rewritten at most once.
     */
    private static String normalizeLanguage(String country) {
        if (country.equals(decrypt_string.decrypt(new int[]{4275,210,193}))) {
            country = decrypt_string.decrypt(new int[]{6540,237,237});
        } else if (country.equals(decrypt_string.decrypt(new int[]{61444,126,108}))) {
            country = decrypt_string.decrypt(new int[]{32896,227,238});
        } else if (country.equals(decrypt_string.decrypt(new int[]{5775,228,224}))) {
            country = decrypt_string.decrypt(new int[]{55047,108,104,117,98,102});
        } else if (country.equals(decrypt_string.decrypt(new int[]{40177,155,144}))) {
            country = decrypt_string.decrypt(new int[]{34689,235,224,241,224,239});
        } else if (country.equals(decrypt_string.decrypt(new int[]{6271,18,12}))) {
            country = decrypt_string.decrypt(new int[]{52162,175,187});
        }
        return country;
    }

}
