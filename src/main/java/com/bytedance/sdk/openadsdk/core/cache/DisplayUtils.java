/*
 * Screen and view helpers: they cache display metrics, convert between px, dp and sp, detect a
 * notch or cutout, capture views and WebViews as bitmaps, style tag and tip views, and report how
 * much of an image one colour covers. The five metric fields start at -1 and are filled together
 * by refreshMetrics on the first call that has a context; after that, only their width/height
 * order changes, to match the current orientation. notchStatus is written once by the background
 * task that detectNotch starts and is read through isNotchChecked and isNotchUncertain.
 * safeInsetTop is shared by every call to adjustTopMarginForCutout and is read from the window
 * insets only while it is still 0.
 */
package com.bytedance.sdk.openadsdk.core.cache;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.ActivityOptions;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.Picture;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bytedance.sdk.component.thread.NamedTask;
import com.bytedance.sdk.component.thread.TaskRunner;
import com.bytedance.sdk.component.utils.BitmapUtils;
import com.bytedance.sdk.component.utils.ExpandTouchDelegate;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.ResourceHelper;
import com.bytedance.sdk.component.web.WebHost;
import com.bytedance.sdk.component.widget.SSWebView;
import com.bytedance.sdk.openadsdk.core.AdConfigHolder;
import com.bytedance.sdk.openadsdk.core.AdSdkContext;
import com.bytedance.sdk.openadsdk.core.DeviceIds;
import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2;
import com.bytedance.sdk.openadsdk.core.dislike.view.DislikeSizeHelper;
import com.bytedance.sdk.openadsdk.core.log.AdLogger;
import com.bytedance.sdk.openadsdk.executor.TaskExecutor;
import com.common.decrypt_string;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class DisplayUtils {
    /**
     * Three states: -1 means not yet checked, 1 means hasNotch found a notch, 0 means it found
     * none. Only the task posted by detectNotch writes it.
     */
    public static volatile int notchStatus = -1;
    /**
     * Every metric field uses -1 as "not loaded". isInfoMissing treats any negative field as
     * missing, and refreshMetrics then reloads all five at once.
     */
    private static volatile float density = -1;
    private static volatile int densityDpi = -1;
    private static volatile float scaledDensity = -1;
    /**
     * refreshMetrics may swap these two fields so that width and height match the current
     * orientation. The values are cached display pixels, not a fresh read.
     */
    private static volatile int screenWidth = -1;
    private static volatile int screenHeight = -1;
    /**
     * Passed to TextView.setTextSize(float), which reads the value as sp. createTipView and
     * showToast both use it, so they show the same text size.
     */
    private static int tagTextSize = 13;
    /**
     * Top safe inset of the display cutout in pixels, cached across all views by
     * adjustTopMarginForCutout. The value 0 stands for both "not read yet" and "no inset", so the
     * insets are read again on every call until a non-zero value arrives.
     */
    private static float safeInsetTop;

    /**
     * Accepts only the three View visibility constants. setVisibilityIfNeeded uses it to ignore
     * any other int.
     */
    private static boolean isVisibleFlag(int visibility) {
        return visibility == View.VISIBLE || visibility == View.GONE || visibility == View.INVISIBLE;
    }

    /**
     * Measures with UNSPECIFIED so the WebView takes its full content size, lays it out at the
     * origin, and draws it into an RGB_565 bitmap, which has no alpha and uses 2 bytes per pixel.
     * A zero size or any Throwable gives null, and captureWebView then tries drawWebViewPicture.
     */
    private static Bitmap drawWebViewCache(WebView webView) {
        if (webView == null) return null;
        try {
            webView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            webView.layout(0, 0, webView.getMeasuredWidth(), webView.getMeasuredHeight());
            webView.setDrawingCacheEnabled(true);
            webView.buildDrawingCache();
            // Bitmap.createBitmap rejects a zero width or height, so an empty page falls through
            // to the null return.
            if (webView.getMeasuredWidth() > 0 && webView.getMeasuredHeight() > 0) {
                Bitmap webViewBitmap = Bitmap.createBitmap(webView.getMeasuredWidth(), webView.getMeasuredHeight(), Bitmap.Config.RGB_565);
                Canvas canvas = new Canvas(webViewBitmap);
                Paint paint = new Paint();
                canvas.drawBitmap(webViewBitmap, 0, webViewBitmap.getHeight(), paint);
                webView.draw(canvas);
                return webViewBitmap;
            }
        } catch (Throwable th) {
        }
        return null;
    }

    /**
     * Sets the WebView's text zoom to 100 percent. The work is handed to TaskExecutor.post instead
     * of running inline. A null host is ignored, and so are null WebSettings when the task runs.
     */
    public static void resetTextZoom(WebHost webHost) {
        if (webHost == null) {
            return;
        }
        TaskExecutor.post(new Runnable() {
            @Override
            public void run() {
                WebSettings settings = webHost.getWebView().getSettings();
                if (settings == null) {
                    return;
                }
                settings.setTextZoom(100);
            }
        });
    }

    /**
     * Copies every pixel into an int array and stores each one as an opaque Color.rgb value, which
     * drops the alpha byte. Pixels that differ only in alpha therefore count as the same colour:
     * 0x80FF0000 and 0xFFFF0000 both become 0xFFFF0000. One boxed Integer is created per pixel.
     * Any Throwable, including running out of memory on a large bitmap, gives null.
     */
    private static ArrayList<Integer> getPixelColors(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        try {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            ArrayList<Integer> colors = new ArrayList<>();
            for (int pixel : pixels) {
                // Masks out the red, green and blue bytes. For example, 0x12345678 gives 0x34,
                // 0x56 and 0x78, and Color.rgb rebuilds the pixel as 0xFF345678.
                colors.add(Integer.valueOf(Color.rgb((pixel & 0xff0000) >> 16, (pixel & 0xff00) >> 8, pixel & 255)));
            }
            return colors;
        } catch (Throwable th) {
            return null;
        }
    }

    /**
     * True while any of the five cached metrics still holds its -1 sentinel.
     */
    private static boolean isInfoMissing() {
        return density < 0 || densityDpi < 0 || scaledDensity < 0 || screenWidth < 0 || screenHeight < 0;
    }

    /**
     * First compares DeviceIds.getRomName() with a fixed string and returns false on a match,
     * without any reflection. Otherwise it loads a class named by a fixed string through the
     * context's class loader and calls a public static method with the int 32. The Boolean it
     * returns is the result. Any failure, such as a missing class or method or a result that is
     * not a Boolean, gives false.
     */
    public static boolean checkFlagSupport(Context context) {
        String romName = decrypt_string.decrypt(new int[]{22178, 244, 147, 155, 145, 154, 225, 246});
        try {
            if (romName.equals(DeviceIds.getRomName())) {
                return false;
            }
            Class<?> clazz = context.getClassLoader().loadClass(decrypt_string.decrypt(new int[]{65495, 182, 185, 179, 165, 184, 190, 179, 249, 162, 163, 190, 187, 249, 145, 163, 145, 178, 182, 163, 162, 165, 178}));
            Method get = clazz.getMethod(decrypt_string.decrypt(new int[]{3178, 3, 25, 44, 15, 11, 30, 31, 24, 15, 57, 31, 26, 26, 5, 24, 30}), Integer.TYPE);
            int FLAG_NOTCH_SUPPORT = 32;
            // The method is static, so the receiver passed to invoke is ignored. The Integer is
            // unboxed to the int parameter found by getMethod.
            return ((Boolean) get.invoke(clazz, Integer.valueOf(FLAG_NOTCH_SUPPORT))).booleanValue();
        } catch (Throwable th) {
            return false;
        }
    }

    /**
     * Loads a class named by a fixed string and calls one of its public static no-argument
     * methods, returning that method's Boolean. Any reflective failure gives false.
     */
    public static boolean checkSpecialDevice(Context context) {
        try {
            ClassLoader cl = context.getClassLoader();
            Class<?> utilClass = cl.loadClass(decrypt_string.decrypt(new int[]{43034, 121, 117, 119, 52, 114, 111, 123, 109, 127, 115, 52, 123, 116, 126, 104, 117, 115, 126, 52, 111, 110, 115, 118, 52, 82, 109, 84, 117, 110, 121, 114, 73, 115, 96, 127, 79, 110, 115, 118}));
            Method get = utilClass.getMethod(decrypt_string.decrypt(new int[]{40962, 106, 99, 113, 76, 109, 118, 97, 106, 75, 108, 81, 97, 112, 103, 103, 108}));
            return ((Boolean) get.invoke(utilClass)).booleanValue();
        } catch (Throwable th) {
            return false;
        }
    }

    /**
     * Resolves the feature name with StringResolver.resolve and asks
     * PackageManager.hasSystemFeature. A null context or PackageManager gives false. A Throwable
     * thrown by the query gives true, so for hasNotch a failure here counts as the feature being
     * present.
     */
    public static boolean hasFeature(Context context) {
        String key = StringResolver.resolve(decrypt_string.decrypt(new int[]{37248, 227, 239, 237, 174, 235, 236, 236, 235, 174, 230, 229, 225, 244, 245, 242, 229, 174, 243, 227, 242, 229, 229, 238, 174, 232, 229, 244, 229, 242, 239, 237, 239, 242, 240, 232, 233, 243, 237}));
        if (context != null && context.getPackageManager() != null) {
            try {
                return context.getPackageManager().hasSystemFeature(key);
            } catch (Throwable th) {
                return true;
            }
        }
        return false;
    }

    /**
     * Works only on API 28 and later. getRootWindowInsets returns null until the decor view is
     * attached to a window, so calling this too early gives false even on a device with a cutout.
     * Errors are printed and give false.
     */
    public static boolean hasDisplayCutout(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                WindowInsets windowInsets = activity.getWindow().getDecorView().getRootWindowInsets();
                if (windowInsets != null && windowInsets.getDisplayCutout() != null) {
                    return true;
                }
            } catch (Throwable x) {
                x.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Exact, case-sensitive comparison of the ROM name with three fixed strings. The context
     * parameter is not read.
     */
    public static boolean isCustomRom(Context context) {
        String romType = DeviceIds.getRomName();

        return romType.equals(decrypt_string.decrypt(new int[]{25441, 40, 47, 83, 81, 80, 81}))
                || romType.equals(decrypt_string.decrypt(new int[]{29534, 23, 16, 108, 110, 108, 110}))
                || romType.equals(decrypt_string.decrypt(new int[]{57012, 255, 246, 134, 132, 132, 132}));
    }

    /**
     * Chooses the reflective path by API level: LOLLIPOP and later use invokeCutoutMode, which
     * also passes ActivityOptions, and older levels use invokeCutoutModeLegacy. Nothing is thrown
     * to the caller.
     */
    public static void enableCutoutLayout(Activity activity) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                invokeCutoutMode(activity);
            } else {
                invokeCutoutModeLegacy(activity);
            }
        } catch (Throwable th) {
        }
    }

    /**
     * Scans the nested classes declared by Activity for a simple name that contains a fixed
     * string, keeping the last match. It then looks up a declared Activity method that takes that
     * class as its only parameter, opens it with setAccessible, and calls it with a null argument.
     * Any exception is swallowed, so the call does nothing when the reflection does not resolve.
     */
    public static void invokeCutoutModeLegacy(Activity activity) {
        try {
            Class<?>[] classes = Activity.class.getDeclaredClasses();
            Class<?> displayCutoutClass = null;
            for (Class<?> cls : classes) {
                String classKey = decrypt_string.decrypt(new int[]{39082, 254, 216, 203, 196, 217, 198, 223, 201, 207, 196, 222, 233, 197, 196, 220, 207, 216, 217, 195, 197, 196, 230, 195, 217, 222, 207, 196, 207, 216});
                if (cls.getSimpleName().contains(classKey)) {
                    displayCutoutClass = cls;
                }
            }
            String setterName = decrypt_string.decrypt(new int[]{18725, 70, 74, 75, 83, 64, 87, 81, 113, 74, 113, 87, 68, 75, 86, 73, 80, 70, 64, 75, 81});
            Method setCutoutMode = Activity.class.getDeclaredMethod(setterName, new Class[]{displayCutoutClass});
            setCutoutMode.setAccessible(true);

            // Wrapping null in an Object array passes one null argument. A bare null array would
            // mean a call with no arguments and would not match the one-parameter method.
            setCutoutMode.invoke(activity, new Object[]{null});
        } catch (Throwable e) {
        }
    }

    /**
     * Calls a private no-argument Activity getter by reflection to obtain an options object. It
     * then finds a nested Activity class whose simple name starts with a fixed prefix and calls a
     * declared two-parameter method (that class, ActivityOptions), passing null and the fetched
     * options. All failures are swallowed.
     */
    private static void invokeCutoutMode(Activity activity) {
        try {
            String optionsGetter = decrypt_string.decrypt(new int[]{28726, 81, 83, 66, 119, 85, 66, 95, 64, 95, 66, 79, 121, 70, 66, 95, 89, 88, 69});
            Method getActivityOptions = Activity.class.getDeclaredMethod(optionsGetter);
            getActivityOptions.setAccessible(true);
            Object activityOption = getActivityOptions.invoke(activity);

            Class<?>[] classes = Activity.class.getDeclaredClasses();
            Class<?> displayCutoutClass = null;
            for (Class<?> cls : classes) {
                String classPrefix = decrypt_string.decrypt(new int[]{38127, 187, 157, 142, 129, 156, 131, 154, 140, 138, 129, 155, 172, 128, 129, 153, 138, 157, 156, 134, 128, 129, 163, 134, 156, 155, 138, 129, 138, 157});
                if (cls.getSimpleName().startsWith(classPrefix)) {
                    displayCutoutClass = cls;
                }
            }
            String setterName = decrypt_string.decrypt(new int[]{25908, 87, 91, 90, 66, 81, 70, 64, 96, 91, 96, 70, 85, 90, 71, 88, 65, 87, 81, 90, 64});
            Method setCutoutMode = Activity.class.getDeclaredMethod(setterName, displayCutoutClass, ActivityOptions.class);
            setCutoutMode.setAccessible(true);
            // Through the varargs form, this passes two arguments: a null for the nested-class
            // parameter and the options object for ActivityOptions.
            setCutoutMode.invoke(activity, null, activityOption);
        } catch (Throwable th) {
        }
    }

    /**
     * Exact, case-sensitive match of Build.MANUFACTURER against one fixed name. The context is not
     * read.
     */
    public static boolean isBrandDevice(Context context) {
        String brand = Build.MANUFACTURER;
        return brand.equals(decrypt_string.decrypt(new int[]{59220, 39, 53, 57, 39, 33, 58, 51}));
    }

    /**
     * Reads an integer property through reflection; only done when DeviceInfo2 allows it.
     */
    public static int queryFlagValue(String flag, Activity activity) {
        // Stays 0 unless RomUtils.isHarmonyOs() is true and the reflective call succeeds. Only the
        // five exception types below are caught here. Other runtime exceptions, such as
        // ClassCastException from the result, go to the caller; on the detectNotch path, that
        // task's catch absorbs them.
        int value = 0;
        if (com.bytedance.sdk.openadsdk.core.device.RomUtils.isHarmonyOs()) {
            try {
                Class<?> clazz = activity.getClassLoader().loadClass(decrypt_string.decrypt(new int[]{42028, 77, 66, 72, 94, 67, 69, 72, 2, 67, 95, 2, 127, 85, 95, 88, 73, 65, 124, 94, 67, 92, 73, 94, 88, 69, 73, 95}));
                Method get = clazz.getMethod(decrypt_string.decrypt(new int[]{45625, 94, 92, 77, 112, 87, 77}), String.class, int.class);
                // Calls a static (String, int) method with the flag and 0 as its second argument,
                // then unboxes the returned Integer.
                value = (Integer) get.invoke(clazz, new String(flag), new Integer(0));
            } catch (ClassNotFoundException e1) {
                e1.printStackTrace();
            } catch (NoSuchMethodException e2) {
                e2.printStackTrace();
            } catch (IllegalAccessException e3) {
                e3.printStackTrace();
            } catch (IllegalArgumentException e4) {
                e4.printStackTrace();
            } catch (InvocationTargetException e5) {
                e5.printStackTrace();
            }
        }
        return value;
    }

    /**
     * Returns at once once the status is known. Otherwise it posts to the decor view, and from
     * that runnable submits a NamedTask to TaskExecutor that runs hasNotch and stores 1 or 0. Only
     * the first completed check writes the status; later calls do nothing.
     */
    public static void detectNotch(final Activity activity) {
        if (isNotchChecked()) {
            return;
        }
        try {
            // The pending work holds the activity only weakly, so it does not keep a closed
            // activity alive. If the activity has been collected by the time the task runs, the
            // status stays -1 and a later call tries again.
            final WeakReference<Activity> ref = new WeakReference<>(activity);
            // View.post runs the runnable on the UI thread once the decor view is attached. By
            // then, the root window insets that hasDisplayCutout reads can be present.
            activity.getWindow().getDecorView().post(new Runnable() {
                @Override
                public void run() {
                    TaskExecutor.submit(new NamedTask(decrypt_string.decrypt(new int[]{13002, 169, 162, 175, 169, 161, 149, 164, 165, 190, 169, 162})) {
                        @Override
                        public void run() {
                            try {
                                Activity temp = ref.get();
                                // Checked again because several detectNotch calls made before the
                                // first result can each queue a task. Only the first task to run
                                // writes the status.
                                if (temp != null && !isNotchChecked()) {
                                    notchStatus = hasNotch(temp) ? 1 : 0;
                                }
                            } catch (Throwable e) {
                            }
                        }
                    });
                }
            });
        } catch (Throwable e) {
        }
    }

    /**
     * False only after a completed check that found no notch. An unchecked state is treated the
     * same way as a detected notch.
     */
    public static boolean isNotchUncertain() {
        return notchStatus == 1 || notchStatus == -1;
    }

    public static boolean isNotchChecked() {
        return notchStatus != -1;
    }

    /**
     * Steps back one history entry when the WebView has one. It returns whether it did, so false
     * means the caller should handle back itself.
     */
    public static boolean resetWebView(SSWebView webView) {
        if (webView == null || !webView.canGoBack()) {
            return false;
        }
        webView.goBack();
        return true;
    }

    /**
     * The host must be non-null, because getWebView() is called on it directly. A null WebView
     * from the host gives null.
     */
    public static Bitmap captureWebView(WebHost webHost) {
        return captureWebView(webHost.getWebView());
    }

    /**
     * Gives null below API 24 (N) and for a null WebView. It tries the drawing-cache capture first
     * and uses capturePicture only when that gives null. The result is scaled to a sixth of each
     * side: a 1080x1920 capture becomes 180x320.
     */
    public static Bitmap captureWebView(WebView webView) {
        if (webView == null) {
            return null;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return null;
        }
        int layerType = webView.getLayerType();
        // The software layer lets the WebView draw into a plain bitmap
        // canvas. The previous type is saved and restored after the capture.
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // The cache path runs first; drawWebViewPicture runs only when it produced nothing.
        Bitmap bitmap = drawWebViewCache(webView);
        if (bitmap == null) {
            bitmap = drawWebViewPicture(webView);
        }
        // Restored before the null check, so the original layer type comes back whether or not a
        // bitmap was produced.
        webView.setLayerType(layerType, null);
        if (bitmap == null) {
            return null;
        }
        return BitmapUtils.scaleBitmap(bitmap, bitmap.getWidth() / 6, bitmap.getHeight() / 6);
    }

    /**
     * capturePicture records the whole content, which is then drawn into an ARGB_8888 bitmap of
     * the picture's size. A null or empty picture, or any Throwable, gives null.
     */
    private static Bitmap drawWebViewPicture(WebView webView) {
        Bitmap bitmap = null;
        try {
            Picture picture = webView.capturePicture();
            if (picture == null) {
                return null;
            }
            if (picture.getWidth() > 0 && picture.getHeight() > 0) {
                bitmap = Bitmap.createBitmap(picture.getWidth(), picture.getHeight(), Bitmap.Config.ARGB_8888);
                picture.draw(new Canvas(bitmap));
            }
        } catch (Throwable th) {
        }
        return bitmap;
    }

    /**
     * Measures with no constraints, lays the view out at 0,0 with that size, and draws it into an
     * ARGB_8888 bitmap. This replaces the view's current layout bounds. The view must have a
     * non-zero content size, because Bitmap.createBitmap throws for a zero width or height and
     * nothing here catches it.
     */
    public static Bitmap captureView(View view) {
        if (view == null) {
            return null;
        }
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int measuredWidth = view.getMeasuredWidth();
        int measuredHeight = view.getMeasuredHeight();
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        canvas.save();
        return bitmap;
    }

    /**
     * Divides by the cached scaledDensity, which is loaded once by refreshMetrics, whereas spToPx
     * reads the live Resources metrics. A non-positive value is replaced by 1. At scaledDensity
     * 3.0, 44 px gives 44/3 + 0.5 = 15.17, which truncates to 15.
     */
    public static int pxToSp(Context context, float pxValue) {
        refreshMetrics(context);
        float f = getScaledDensity(context);
        if (f <= 0.0f) {
            f = 1.0f;
        }
        return (int) ((pxValue / f) + 0.5f);
    }

    /**
     * Multiplies by the live density from resolveDensity and adds 0.5 but does not truncate. At
     * density 2.75, 10 dp returns 28.0, so a caller that casts to int gets rounding half up. The
     * refreshMetrics call only fills the cache; it does not affect this result.
     */
    public static float dipToPxFloat(Context context, float dip) {
        refreshMetrics(context);
        return (dip * resolveDensity(context)) + 0.5f;
    }

    /**
     * TypedValue.applyDimension multiplies by the live scaledDensity, so 14 sp at 3.0 gives 42.0
     * px. The context must be non-null here, even though refreshMetrics accepts null.
     */
    public static float spToPx(Context context, float spValue) {
        refreshMetrics(context);
        // SP units follow the system font scale.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, context.getResources().getDisplayMetrics());
    }

    public static void setViewAlpha(View view, float alpha) {
        if (view == null) return;
        view.setAlpha(alpha);
    }

    /**
     * On API 26 and later, once the decor view has a size, the result is true when the real screen
     * is larger than the decor view in either dimension. A 1080x2400 screen with a 1080x2280 decor
     * view gives true. Below API 26, before layout, or on any exception, it gives false.
     */
    private static boolean hasNavigationBar(Activity activity) {
        boolean hasTooltips = false;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (activity.getWindow().getDecorView().getHeight() > 0 && activity.getWindow().getDecorView().getWidth() > 0) {
                    if (getRealScreenHeight((Context) activity) - activity.getWindow().getDecorView().getHeight() <= 0 && getRealScreenWidth((Context) activity) - activity.getWindow().getDecorView().getWidth() <= 0) {
                        hasTooltips = false;
                    } else {
                        hasTooltips = true;
                    }
                }
            }
        } catch (Exception e) {
        }
        return hasTooltips;
    }

    /**
     * Eight checks joined with ||, evaluated left to right. The first true one stops the rest, so
     * the reflective and PackageManager checks run only when every earlier check says no. The
     * property query counts only when it returns exactly 1.
     */
    public static boolean hasNotch(Activity activity) {
        String propertyKey = decrypt_string.decrypt(new int[]{51937, 147, 142, 207, 140, 136, 148, 136, 207, 143, 142, 149, 130, 137});
        boolean result = hasDisplayCutout(activity) || queryFlagValue(propertyKey, activity) == 1 || checkSpecialDevice(activity) || checkFlagSupport(activity)
                || isCustomRom(activity) || isBrandDevice(activity) || hasNavigationBar(activity) || hasFeature(activity);
        return result;
    }

    /**
     * getHitRect gives the target's bounds in its parent's coordinates. Each side is pushed
     * outward by the given pixels, so a hit rect of (10,10,50,50) with 20 on every side becomes
     * (-10,-10,70,70). The target should already be laid out, or the rect is all zeros. Its parent
     * must be a View, and that parent's existing touch delegate is replaced.
     */
    public static void expandTouchArea(View target, int top, int bottom, int left, int right) {
        Rect bound = new Rect();
        target.getHitRect(bound);

        bound.top -= top;
        bound.bottom += bottom;
        bound.left -= left;
        bound.right += right;

        ExpandTouchDelegate touchDelegate = new ExpandTouchDelegate(bound, target);
        ((View) target.getParent()).setTouchDelegate(touchDelegate);
    }

    /**
     * Returns the cached value after making sure it is loaded. If neither the argument nor
     * AdSdkContext gives a context, the field keeps, and this returns, -1.
     */
    public static float getDensity(Context context) {
        refreshMetrics(context);
        return density;
    }

    /**
     * Read live from the configuration on every call; the context must be non-null.
     */
    public static float getFontScale(Context context) {
        return context.getResources().getConfiguration().fontScale;
    }

    /**
     * Same caching and -1 fallback as getDensity.
     */
    public static int getDensityDpi(Context context) {
        refreshMetrics(context);
        return densityDpi;
    }

    /**
     * Animates a named float property from 1 to 0 over 800 ms. When the animation ends, it sets
     * the view GONE and then resets the property to 1 with a zero-length animation, so the view is
     * not left at 0 when it is shown again.
     */
    public static void fadeOut(final View view) {
        if (view == null) return;
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, decrypt_string.decrypt(new int[]{46412, 45, 32, 60, 36, 45}), new float[]{1, 0});
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                setVisibilityIfNeeded(view, View.GONE);
                ObjectAnimator.ofFloat(view, decrypt_string.decrypt(new int[]{61994, 75, 70, 90, 66, 75}), new float[]{0, 1}).setDuration(0).start();
            }
        });
        animator.setDuration(800);
        animator.start();
    }

    /**
     * Makes the view VISIBLE before the animation starts so the 300 ms animation from 0 to 1 can
     * be seen.
     */
    public static void fadeIn(final View view) {
        if (view == null) return;
        setVisibilityIfNeeded(view, View.VISIBLE);
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, decrypt_string.decrypt(new int[]{14947, 2, 15, 19, 11, 2}), new float[]{0, 1});
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });
        animator.setDuration(300);
        animator.start();
    }

    /**
     * Returns a new two-element array {x, y} of the view's top-left corner in screen pixels, or
     * null for a null view.
     */
    public static int[] getLocationOnScreen(View view) {
        if (view == null) return null;
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location;
    }

    /**
     * Also gives null when the view's own visibility is INVISIBLE or GONE. The visibility of its
     * ancestors is not checked.
     */
    public static int[] getVisibleLocation(View view) {
        if (view == null) return null;
        if (view.getVisibility() != View.VISIBLE) return null;
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location;
    }

    /**
     * Returns the laid-out width and height, which are {0, 0} before the first layout pass.
     */
    public static int[] getViewSize(View view) {
        if (view == null) return null;
        return new int[]{view.getWidth(), view.getHeight()};
    }

    public static boolean isVisible(View view) {
        if (view == null) return false;
        return view.getVisibility() == View.VISIBLE;
    }

    /**
     * Does nothing when the view already has that visibility or when the value is not one of the
     * three View constants. This avoids a redundant setVisibility call.
     */
    public static void setVisibilityIfNeeded(View view, int visibility) {
        if (view == null) return;
        if (view.getVisibility() != visibility && isVisibleFlag(visibility)) {
            view.setVisibility(visibility);
        }
    }

    /**
     * Does nothing unless the view's layout params are MarginLayoutParams. The values pass
     * unchanged to setMargins, including its keep-this-side marker.
     */
    public static void applyMargins(View view, int left, int top, int right, int bottom) {
        if (view == null) return;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams == null) return;
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            setMargins(view, (ViewGroup.MarginLayoutParams) layoutParams, left, top, right, bottom);
        }
    }

    /**
     * Builds an untouchable, centred TextView with a rounded coloured background, white text at
     * tagTextSize, and 20 dp by 11 dp padding. The text is left empty for the caller to set. Its
     * layout params are FrameLayout params, so it is meant to be added to a FrameLayout.
     */
    public static TextView createTipView(Context context) {
        if (context == null) return null;

        GradientDrawable gradientDrawable = new GradientDrawable();
        // 0 is the value of GradientDrawable.RECTANGLE.
        int RECTANGLE = 0;
        gradientDrawable.setShape(RECTANGLE);
        gradientDrawable.setColor(Color.parseColor(decrypt_string.decrypt(new int[]{48154, 57, 89, 89, 42, 42, 42, 42, 42, 42})));
        float CORNER_SIZE = 4.0f;
        // The 4 dp corner radius is converted by DislikeSizeHelper rather than by this class.
        gradientDrawable.setCornerRadius(DislikeSizeHelper.getInstance().dipToPx(context, CORNER_SIZE));

        TextView textView = new TextView(context);
        textView.setClickable(false);
        textView.setFocusable(false);
        textView.setBackground(gradientDrawable);
        double VERTICAL_BIAS = -0.3;
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        // A negative top margin on a centred FrameLayout child moves it up. With a cached screen
        // height of 2000 px, the margin is -600, so the tip sits 600 px above centre.
        layoutParams.topMargin = (int) (getScreenHeight(context) * VERTICAL_BIAS);
        float PADDING_H = 20;
        float PADDING_V = 11.0f;
        int padding_h = dipToPxRounded(context, PADDING_H);
        int padding_v = dipToPxRounded(context, PADDING_V);
        textView.setPadding(padding_h, padding_v, padding_h, padding_v);
        textView.setLayoutParams(layoutParams);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(tagTextSize);
        textView.setGravity(Gravity.CENTER);
        return textView;
    }

    /**
     * A null or empty text leaves the current text in place; it does not clear it.
     */
    public static void setTextIfNotEmpty(TextView textView, CharSequence text) {
        if (textView == null) return;
        if (TextUtils.isEmpty(text)) return;

        textView.setText(text);
    }

    /**
     * Divides by density, so 30 at density 3.0 gives 10. Use dipToPxRounded for dip to pixels.
     */
    public static int pxToDip(Context context, float px) {
        // Uses the live density from resolveDensity; the refreshMetrics call only fills the cache.
        // Because the cast truncates toward zero, the +0.5 rounds correctly only for non-negative
        // input: -10 px at density 3.0 gives -3.33 + 0.5 = -2.83, which becomes -2.
        refreshMetrics(context);
        float density = resolveDensity(context);
        if (density <= 0) {
            density = 1.0f;
        }
        return (int) ((px / density) + 0.5f);
    }

    /**
     * Falls back to AdSdkContext when the argument is null, so one of the two must supply a
     * context. It reads the live DisplayMetrics on every call, unlike the cached density field.
     */
    private static float resolveDensity(Context context) {
        if (context == null) {
            context = AdSdkContext.getContext();
        }
        return context.getResources().getDisplayMetrics().density;
    }

    /**
     * Rounds half up for non-negative values. At density 2.75, 11 dp gives 30.25 + 0.5 = 30.75,
     * which becomes 30 px. It does not touch the cached metrics.
     */
    public static int dipToPxRounded(Context context, float dip) {
        return (int) ((dip * resolveDensity(context)) + 0.5f);
    }

    /**
     * Returns a new array of the cached width and height, already swapped by refreshMetrics to
     * match the orientation.
     */
    public static int[] getScreenSize(Context context) {
        refreshMetrics(context);
        return new int[]{screenWidth, screenHeight};
    }

    public static int getScreenWidth(Context context) {
        refreshMetrics(context);
        return screenWidth;
    }

    public static int getScreenHeight(Context context) {
        refreshMetrics(context);
        return screenHeight;
    }

    /**
     * Every cached getter calls this first. Without a context or Resources it returns and leaves
     * the fields as they are. The five metrics are loaded only while one is missing, so later
     * configuration changes do not reload them. Only the width/height order is corrected on each
     * call.
     */
    public static void refreshMetrics(Context context) {
        if (context == null) {
            context = AdSdkContext.getContext();
        }
        if (context == null) return;
        Resources resources = context.getResources();
        if (resources == null) {
            return;
        }
        if (isInfoMissing()) {
            DisplayMetrics displayMetrics = resources.getDisplayMetrics();
            density = displayMetrics.density;
            densityDpi = displayMetrics.densityDpi;
            scaledDensity = displayMetrics.scaledDensity;
            screenWidth = displayMetrics.widthPixels;
            screenHeight = displayMetrics.heightPixels;
        }
        if (resources.getConfiguration() != null) {
            // keep the width/height pair in line with the current orientation
            if (resources.getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                if (screenWidth > screenHeight) {
                    int temp = screenWidth;
                    screenWidth = screenHeight;
                    screenHeight = temp;
                }
            } else if (screenWidth < screenHeight) {
                int temp = screenWidth;
                screenWidth = screenHeight;
                screenHeight = temp;
            }
        }
    }

    /**
     * Reads fresh on each call, without caching. It takes the system service named by a fixed
     * string as a WindowManager. On API 17 and later, getRealMetrics gives the full display height
     * including system bars; older levels use getMetrics. The value follows the current rotation.
     */
    public static int getRealScreenHeight(Context context) {
        if (context == null) {
            context = AdSdkContext.getContext();
        }
        WindowManager windowManager = (WindowManager) context.getSystemService(decrypt_string.decrypt(new int[]{5193, 62, 32, 39, 45, 38, 62}));
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            display.getRealMetrics(dm);
        } else {
            display.getMetrics(dm);
        }

        return dm.heightPixels;
    }

    /**
     * Mirrors getRealScreenHeight for the width, with the same service lookup and API split.
     */
    public static int getRealScreenWidth(Context context) {
        if (context == null) {
            context = AdSdkContext.getContext();
        }
        WindowManager windowManager = (WindowManager) context.getSystemService(decrypt_string.decrypt(new int[]{44845, 90, 68, 67, 73, 66, 90}));
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            display.getRealMetrics(dm);
        } else {
            display.getMetrics(dm);
        }

        return dm.widthPixels;
    }

    /**
     * Returns null for a null context. On API 30 and later, it uses the bounds of the current
     * window metrics; earlier levels use the default display's metrics. If either value ends up 0
     * or less, both are replaced by the Resources display metrics, so the result is never null for
     * a non-null context.
     */
    public static int[] getRealScreenSize(Context context) {
        if (context == null) return null;
        String serviceName = decrypt_string.decrypt(new int[]{51794, 37, 59, 60, 54, 61, 37});
        WindowManager windowManager = null;
        try {
            windowManager = (WindowManager) context.getSystemService(serviceName);
        } catch (Exception e) {
        }
        int[] size = new int[2];
        if (windowManager != null) {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    Rect rect = windowManager.getCurrentWindowMetrics().getBounds();
                    size[0] = rect.width();
                    size[1] = rect.height();
                } else {
                    DisplayMetrics dm = new DisplayMetrics();
                    windowManager.getDefaultDisplay().getMetrics(dm);
                    size[0] = dm.widthPixels;
                    size[1] = dm.heightPixels;
                }

                // Covers API 14 to 16 inclusive, where two Display getters named by fixed strings
                // are called by reflection and overwrite the values read above.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH && Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    Display display = windowManager.getDefaultDisplay();
                    String widthGetter = decrypt_string.decrypt(new int[]{20468, 147, 145, 128, 166, 149, 131, 163, 157, 144, 128, 156});
                    size[0] = ((Integer) Display.class.getMethod(widthGetter, new Class[0]).invoke(display, new Object[0])).intValue();
                    String heightGetter = decrypt_string.decrypt(new int[]{2941, 26, 24, 9, 47, 28, 10, 53, 24, 20, 26, 21, 9});
                    size[1] = ((Integer) Display.class.getMethod(heightGetter, new Class[0]).invoke(display, new Object[0])).intValue();
                }
            } catch (Throwable th) {
            }
        }
        // Catches an exception or a lookup that gave no usable size, because the array starts as
        // zeros.
        if (size[0] <= 0 || size[1] <= 0) {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            size[0] = metrics.widthPixels;
            size[1] = metrics.heightPixels;
        }
        return size;
    }

    /**
     * Same caching and -1 fallback as getDensity.
     */
    public static float getScaledDensity(Context context) {
        refreshMetrics(context);
        return scaledDensity;
    }

    /**
     * Looks up a dimension resource by name, type and package through the application context. It
     * returns its pixel size as a float, or 0 when the identifier is not found. Any Throwable is
     * logged and also gives 0.
     */
    public static float getStatusBarHeight(Context context) {
        if (context == null) {
            context = AdSdkContext.getContext();
        }
        float result = 0;
        try {
            Resources resources = context.getApplicationContext().getResources();
            int resourceId =
                    resources.getIdentifier(decrypt_string.decrypt(new int[]{2827, 120, 127, 106, 127, 126, 120, 84, 105, 106, 121, 84, 99, 110, 98, 108, 99, 127}),
                            decrypt_string.decrypt(new int[]{10998, 146, 159, 155, 147, 152}), decrypt_string.decrypt(new int[]{3464, 233, 230, 236, 250, 231, 225, 236}));
            // getIdentifier returns 0 when no resource matches, so 0 means not found.
            if (resourceId > 0) {
                result = context.getApplicationContext().getResources().getDimensionPixelSize(resourceId);
            }
        } catch (Throwable e) {
            String ex = decrypt_string.decrypt(new int[]{48252, 59, 25, 8, 92, 47, 8, 29, 8, 9, 15, 62,
                    29, 14, 52, 25, 21, 27, 20, 8, 92, 26, 29, 21, 16, 25, 24, 70}) + e.getMessage();
            LogUtils.i(decrypt_string.decrypt(new int[]{15410, 102, 102, 103, 70, 91, 94, 65}), ex);
        }
        return result;
    }

    /**
     * The activity must be non-null. A finishing activity is never alive. On API 17 and later, a
     * destroyed activity is also not alive; on older levels only the finishing check applies.
     */
    public static boolean isActivityAlive(Activity activity) {
        if (activity.isFinishing()) {
            return false;
        }
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 || !activity.isDestroyed();
    }

    // Detaches every child of the group, and theirs in turn.
    public static void clearView(ViewGroup group) {
        // Depth first: each nested group is emptied before this group calls removeAllViews.
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof ViewGroup) {
                clearView((ViewGroup) child);
            }
        }
        group.removeAllViews();
    }

    /**
     * Does nothing for a null view or when the parent is not a ViewGroup, such as a view with no
     * parent.
     */
    public static void removeFromParent(View child) {
        if (child != null) {
            ViewParent parent = child.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(child);
            }
        }
    }

    /**
     * Uses the application context from AdSdkContext and the keyguard service named by a fixed
     * string. It is true when inKeyguardRestrictedInputMode is false. Any failure gives false, so
     * an unknown state counts as locked.
     */
    public static boolean isScreenUnlocked() {
        try {
            Context mContext = AdSdkContext.getContext();
            KeyguardManager km = (KeyguardManager) mContext.getSystemService(decrypt_string.decrypt(new int[]{15429, 46, 32, 60, 34, 48, 36, 55, 33}));
            return !km.inKeyguardRestrictedInputMode();
        } catch (Throwable th) {
        }
        return false;
    }

    /**
     * On API 12 to 18, it sets the raw UI visibility value 8. On 19 and later, it sets immersive
     * mode with the navigation bar hidden. setSystemUiVisibility replaces the whole flag set
     * rather than adding to it. On every level, it then adds FLAG_TRANSLUCENT_NAVIGATION to the
     * window.
     */
    public static void setImmersiveFlags(Activity activity) {
        try {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                activity.getWindow().getDecorView().setSystemUiVisibility(8);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                int newUiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;

                activity.getWindow().getDecorView().setSystemUiVisibility(newUiOptions);
            }
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing for a null activity. On API 12 to 18, it makes only the single decor visibility
     * call. On 19 and later, it sets the full-screen flag combination and then calls
     * setImmersiveFlags. Exceptions are printed, not thrown.
     */
    public static void setImmersive(Activity activity) {
        if (activity == null) {
            return;
        }
        try {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                activity.getWindow().getDecorView().setSystemUiVisibility(View.GONE);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                int newUiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN;


                activity.getWindow().getDecorView().setSystemUiVisibility(newUiOptions);

                setImmersiveFlags(activity);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing for a null view or a radius of 0 or less. On LOLLIPOP and later, it clips the
     * view and its content to a rounded outline. On older levels, it only replaces the background
     * with a black rounded drawable, which does not clip children.
     */
    public static void setRoundCorner(View view, final float radius) {
        if (view == null) return;
        if (radius <= 0) return;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            view.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    if (outline == null) return;
                    // The size is read when the outline is requested, not when the provider is
                    // created.
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
                }
            });

            view.setClipToOutline(true);
        } else {

            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setShape(gradientDrawable.RECTANGLE);

            gradientDrawable.setColor(Color.BLACK);

            gradientDrawable.setCornerRadius(radius);
            view.setBackground(gradientDrawable);
        }
    }

    /**
     * Adds max(status bar height, cutout safe inset) to the existing top margin of the margin
     * view. For example, 10 + max(63, 80) gives 90. The addition is not idempotent: calling it
     * twice on the same view adds the amount twice. Nothing changes until a non-zero inset has
     * been read, and only FrameLayout, RelativeLayout and LinearLayout params are updated.
     */
    public static void adjustTopMarginForCutout(View validView, View margin) {
        if (validView == null || margin == null) {
            return;
        }
        try {
            // Reads the insets only on API 28 and later and only while nothing has been cached.
            // Once any view yields a non-zero inset, every later call reuses it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && safeInsetTop == 0.0f) {
                WindowInsets windowInsets = validView.getRootWindowInsets();
                DisplayCutout displayCutout = null;
                if (windowInsets != null) {
                    displayCutout = windowInsets.getDisplayCutout();
                }
                if (displayCutout != null) {
                    safeInsetTop = displayCutout.getSafeInsetTop();
                }
            }
            if (safeInsetTop != 0.0f) {
                float f = DisplayUtils.getStatusBarHeight(margin.getContext());
                float submitTopMargin = Math.max(f, safeInsetTop);
                ViewGroup.LayoutParams layoutParams = margin.getLayoutParams();
                if (layoutParams instanceof FrameLayout.LayoutParams) {
                    FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) layoutParams;
                    layoutParams2.topMargin = (int) (layoutParams2.topMargin + submitTopMargin);
                }
                if (layoutParams instanceof RelativeLayout.LayoutParams) {
                    RelativeLayout.LayoutParams layoutParams3 = (RelativeLayout.LayoutParams) layoutParams;
                    layoutParams3.topMargin = (int) (layoutParams3.topMargin + submitTopMargin);
                }
                if (layoutParams instanceof LinearLayout.LayoutParams) {
                    LinearLayout.LayoutParams layoutParams4 = (LinearLayout.LayoutParams) layoutParams;
                    layoutParams4.topMargin = (int) (layoutParams4.topMargin + submitTopMargin);
                }
                margin.setLayoutParams(layoutParams);
            }
        } catch (Throwable th) {
        }
    }

    /**
     * A margin of -3 leaves that side unchanged.
     */
    private static void setMargins(View targetView, ViewGroup.MarginLayoutParams layoutParams, int leftMargin, int topMargin, int rightMargin, int bottomMargin) {
        // Returns early when all four requested values equal the current ones, which skips a
        // needless relayout. With current margins (0,10,0,0), a request of (-3,20,-3,-3) changes
        // only the top margin to 20.
        if (targetView == null || layoutParams == null) return;
        if (layoutParams.leftMargin == leftMargin && layoutParams.topMargin == topMargin && layoutParams.rightMargin == rightMargin && layoutParams.bottomMargin == bottomMargin)
            return;

        if (leftMargin != -3) {
            layoutParams.leftMargin = leftMargin;
        }
        if (topMargin != -3) {
            layoutParams.topMargin = topMargin;
        }
        if (rightMargin != -3) {
            layoutParams.rightMargin = rightMargin;
        }
        if (bottomMargin != -3) {
            layoutParams.bottomMargin = bottomMargin;
        }
        // setLayoutParams is what makes the new margins take effect and requests a layout.
        targetView.setLayoutParams(layoutParams);
    }

    /**
     * One-shot: on the first global layout, the listener removes itself before calling the
     * callback. The callback therefore runs once, even if it causes another layout.
     */
    public static void addLayoutCallback(View view, final LayoutCallback callback) {
        if (view == null) return;
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                if (callback != null)
                    callback.onLayout(view);
            }
        });
    }

    /**
     * Called once with the watched view, after its first global layout following registration.
     */
    public interface LayoutCallback {
        void onLayout(View view);
    }

    /**
     * A null view is logged at error level with csName and otherwise ignored. The listener is
     * applied as given, so a null listener clears the current one.
     */
    public static void setClickListenerSafe(View view, View.OnClickListener listener, String csName) {
        if (view == null) {
            String text = csName + decrypt_string.decrypt(new int[]{5344, 192, 137, 147, 192, 142, 149, 140, 140, 192, 204, 192, 131, 129, 142, 192, 142, 143, 148, 192, 147, 133, 148, 192, 175, 142, 163, 140, 137, 131, 139, 172, 137, 147, 148, 133, 142, 133, 146, 192, 193, 193, 193});
            LogUtils.e(decrypt_string.decrypt(new int[]{23641, 22, 55, 58, 53, 48, 58, 50, 21, 48, 42, 45, 60, 55, 60, 43, 121}), text);
            return;
        }
        view.setOnClickListener(listener);
    }

    /**
     * Same pattern as setClickListenerSafe, for touch listeners.
     */
    public static void setTouchListenerSafe(View view, View.OnTouchListener listener, String csName) {
        if (view == null) {
            String text = csName + decrypt_string.decrypt(new int[]{42934, 150, 223, 197, 150, 216, 195, 218, 218, 150, 154, 150, 213, 215, 216, 150, 216, 217, 194, 150, 197, 211, 194, 150, 249, 216, 226, 217, 195, 213, 222, 250, 223, 197, 194, 211, 216, 211, 196, 150, 151, 151, 151});
            LogUtils.e(decrypt_string.decrypt(new int[]{41565, 18, 51, 9, 50, 40, 62, 53, 17, 52, 46, 41, 56, 51, 56, 47, 125}), text);
            return;
        }
        view.setOnTouchListener(listener);
    }

    /**
     * Runs synchronously on the calling thread; reportImageAsync is the variant that runs it in a
     * task.
     */
    public static void reportImage(Context mCxt, AdInfo2 mAdInfo, String sceneId, String reportType, Bitmap bitmap, boolean fromClick, int alterReason) {
        reportImageInternal(mCxt, mAdInfo, sceneId, reportType, bitmap, fromClick, alterReason);
    }

    /**
     * Reports the share of the most frequent colour; below 50 percent only click-triggered reports are sent.
     */
    private static void reportImageInternal(Context mCxt, AdInfo2 mAdInfo, String sceneId, String reportType, Bitmap bitmap, boolean fromClick, int alterReason) {
        try {
            // A recycled bitmap is rejected here. This matters on the async path, where the bitmap
            // may be recycled before the task runs.
            if (bitmap == null || bitmap.getWidth() <= 0 || bitmap.getHeight() <= 0 || bitmap.isRecycled()) {
                return;
            }
            int score = getDominantColorPercent(bitmap);
            // A score of 42 is reported only for a click and 75 always. A score of -1, meaning it
            // could not be computed, is also below 50, so it is reported only for clicks.
            if (score < 50 && !fromClick) {
                return;
            }
            AdLogger.reportImageColor(mAdInfo, sceneId, reportType, score, alterReason);
        } catch (Throwable e) {
            String ex = decrypt_string.decrypt(new int[]{45690, 82, 126330, 123307, 78463, 123285, 126343, 116511, 121118, 121530, 122673, 126328, 126018, 83, 25, 18, 31, 25, 17, 45, 31, 24, 44, 19, 31, 13, 51, 9, 46, 8, 27, 20, 9, 10, 27, 8, 31, 20, 14, 87, 68, 14, 18, 8, 21, 13, 27, 24, 22, 31, 90, 31, 2, 68, 68, 68}) + e.toString();
            LogUtils.e(decrypt_string.decrypt(new int[]{11095, 2, 30, 2, 35, 62, 59, 36}), ex);
        }
    }

    /**
     * With no ad info, the view gets the default 32x14 dp size. With an empty page tag, it gets
     * that size plus a click listener. Otherwise it shows the tag text styled by setTagStyle, with
     * no size change and no listener.
     */
    public static void setTagView(TextView tv, AdInfo2 mAdInfo) {
        if (tv == null) {
            return;
        }
        if (mAdInfo == null) {
            setDefaultTagSize(tv);
            return;
        }
        String pageTag = mAdInfo.getPageTag();
        if (TextUtils.isEmpty(pageTag)) {
            setDefaultTagSize(tv);
            bindClickListener(tv, mAdInfo);
        } else {
            setTagStyle(tv, pageTag, AdSdkContext.getContext());
        }
    }

    /**
     * Same three-way choice as setTagView, but the size comes from w and h in dp. Values of 0 or
     * less fall back to 32 and 14.
     */
    public static void setTagViewWithSize(TextView tv, AdInfo2 mAdInfo, int w, int h) {
        if (tv == null) {
            return;
        }
        if (mAdInfo == null) {
            setTagSize(tv, w, h);
            return;
        }
        String pageTag = mAdInfo.getPageTag();
        if (TextUtils.isEmpty(pageTag)) {
            setTagSize(tv, w, h);
            bindClickListener(tv, mAdInfo);
        } else {
            setTagStyle(tv, pageTag, AdSdkContext.getContext());
        }
    }

    /**
     * The TextView must already have layout params, because getLayoutParams is dereferenced.
     * Pixels are computed from the AdSdkContext density.
     */
    private static void setDefaultTagSize(TextView tv) {
        if (tv == null) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = tv.getLayoutParams();
        layoutParams.width = DisplayUtils.dipToPxRounded(AdSdkContext.getContext(), 32);
        layoutParams.height = DisplayUtils.dipToPxRounded(AdSdkContext.getContext(), 14);
        tv.setLayoutParams(layoutParams);
    }

    /**
     * w=0 and h=20 become 32x20 dp, which is 96x60 px at density 3.0. The view must already have
     * layout params.
     */
    private static void setTagSize(TextView tv, int w, int h) {
        if (w <= 0) {
            w = 32;
        }
        if (h <= 0) {
            h = 14;
        }

        ViewGroup.LayoutParams layoutParams = tv.getLayoutParams();
        layoutParams.width = DisplayUtils.dipToPxRounded(AdSdkContext.getContext(), w);
        layoutParams.height = DisplayUtils.dipToPxRounded(AdSdkContext.getContext(), h);
        tv.setLayoutParams(layoutParams);
    }

    /**
     * Does nothing when any argument is null or the text is empty. Otherwise it sets the text at 8
     * sp, a rounded background with a 3 dp radius, a text colour looked up by ResourceHelper by
     * name, centring, and 2 dp horizontal by 3 dp vertical padding.
     */
    public static void setTagStyle(TextView tv, String str, Context ctx) {
        if (tv == null || TextUtils.isEmpty(str) || ctx == null) {
            return;
        }
        tv.setText(str);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8f);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.parseColor(decrypt_string.decrypt(new int[]{6057, 138, 152, 239, 152, 159, 152, 145, 155, 154})));
        drawable.setCornerRadius(DisplayUtils.dipToPxRounded(ctx, 3));
        tv.setBackgroundDrawable(drawable);
        tv.setTextColor(ResourceHelper.getColor(ctx, decrypt_string.decrypt(new int[]{38131, 135, 135, 172, 146, 151, 139, 172, 159, 156, 148, 156, 172, 151, 150, 128, 144})));
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(DisplayUtils.dipToPxRounded(ctx, 2), DisplayUtils.dipToPxRounded(ctx, 3), DisplayUtils.dipToPxRounded(ctx, 2), DisplayUtils.dipToPxRounded(ctx, 3));
    }

    /**
     * Makes the view clickable and focusable and replaces any click listener. A click calls
     * DelegateLauncher.reportAndOpen with the AdSdkContext context, not the view's own context.
     */
    public static void bindClickListener(View view, AdInfo2 mAdInfo) {
        if (view == null || mAdInfo == null) {
            return;
        }
        view.setClickable(true);
        view.setFocusable(true);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DelegateLauncher.reportAndOpen(AdSdkContext.getContext(), mAdInfo);
            }
        });
    }

    /**
     * Wraps reportImage in a NamedTask passed to TaskRunner.execute together with the value 5. The
     * caller must not recycle the bitmap before the task runs, or the report is skipped.
     */
    public static void reportImageAsync(final Context mCxt, final AdInfo2 mAdInfo, final String sceneId, final String reportType, final Bitmap bitmap, final boolean fromClick, final int alterReason) {
        TaskRunner.execute(new NamedTask(decrypt_string.decrypt(new int[]{48425, 90, 93, 72, 91, 93, 106, 65, 76, 74, 66, 121, 69, 72, 80, 72, 75, 69, 76, 122, 93, 72, 93, 92, 90, 121, 76, 91, 74, 76, 71, 93, 72, 78, 76})) {
            @Override
            public void run() {
                reportImage(mCxt, mAdInfo, sceneId, reportType, bitmap, fromClick, alterReason);
            }
        }, 5);
    }

    /**
     * Does nothing for a null context or empty text. Otherwise it builds a custom toast centred on
     * screen: a LinearLayout, named textView, carries the rounded background and holds the white
     * TextView with the message. The duration is passed straight to Toast.setDuration.
     */
    public static void showToast(Context context, String text, int duration) {
        if (context == null || TextUtils.isEmpty(text)) {
            return;
        }
        Toast toast = new Toast(context);
        LinearLayout textView = new LinearLayout(context);
        GradientDrawable gradientDrawable = new GradientDrawable();
        int RECTANGLE = 0;
        gradientDrawable.setShape(RECTANGLE);
        gradientDrawable.setColor(Color.parseColor(decrypt_string.decrypt(new int[]{39998, 29, 125, 125, 14, 14, 14, 14, 14, 14})));
        float CORNER_SIZE = 4.0f;
        gradientDrawable.setCornerRadius(DislikeSizeHelper.getInstance().dipToPx(context, CORNER_SIZE));
        textView.setBackground(gradientDrawable);

        TextView toastContentView = new TextView(context);
        toastContentView.setClickable(false);
        toastContentView.setFocusable(false);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        float PADDING_H = 20;
        float PADDING_V = 11.0f;
        int padding_h = dipToPxRounded(context, PADDING_H);
        int padding_v = dipToPxRounded(context, PADDING_V);
        toastContentView.setPadding(padding_h, padding_v, padding_h, padding_v);
        toastContentView.setLayoutParams(layoutParams);
        toastContentView.setTextColor(Color.WHITE);
        toastContentView.setTextSize(tagTextSize);
        toastContentView.setGravity(Gravity.CENTER);
        toastContentView.setText(text);
        textView.addView(toastContentView);
        toast.setView(textView);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(duration);
        toast.show();
    }

    /**
     * Percentage of pixels taken by the most frequent colour, or -1 when it cannot be computed.
     */
    public static int getDominantColorPercent(Bitmap bitmap) {
        // Counts each opaque colour in a HashMap and keeps the colour with the highest count. On a
        // tie, the first entry in HashMap order wins. The count is truncated to a percentage of
        // all pixels.
        try {
            ArrayList<Integer> pixelColors = getPixelColors(bitmap);
            if (pixelColors == null) {
                return -1;
            }

            HashMap<Integer, Integer> colorMap = new HashMap<>();
            for (Integer color : pixelColors) {
                // Increments the count of a colour already seen; the remove before put does not
                // change the outcome.
                if (colorMap.containsKey(color)) {
                    Integer tempCount = colorMap.get(color) + 1;
                    colorMap.remove(color);
                    colorMap.put(color, tempCount);
                } else {
                    colorMap.put(color, 1);
                }
            }

            int frequentColor = 0;
            int frequentNum = 0;

            for (Map.Entry<Integer, Integer> entry : colorMap.entrySet()) {
                int num = entry.getValue();
                if (frequentNum < num) {
                    frequentColor = entry.getKey();
                    frequentNum = num;
                }
            }

            // Color.rgb always sets the alpha byte, so no pixel maps to 0. frequentColor stays 0
            // only when the map is empty, meaning the bitmap had no pixels.
            if (frequentColor == 0) {
                return -1;
            }

            // In a 100x100 bitmap where 6543 pixels share one colour, 6543 / 10000 * 100 = 65.43,
            // which becomes 65.
            return (int) (frequentNum / (bitmap.getWidth() * bitmap.getHeight() * 1.0f) * 100);
        } catch (Throwable th) {
            return -1;
        }
    }

    /**
     * Fills in three keys only when they are absent, so values already set by the caller win. The
     * same JSONObject is changed and returned, or a new one when the argument is null. A JSON
     * error is logged, and the object comes back with whatever keys were already added.
     */
    public static JSONObject appendExtraInfo(JSONObject jsonObject, String extraInfo) {
        String extraKey = decrypt_string.decrypt(new int[]{47611, 154, 142, 143, 148, 164, 136, 147, 148, 140, 164, 152, 147, 158, 152, 144});
        String lockStateKey = decrypt_string.decrypt(new int[]{9603, 239, 236, 224, 232, 220, 240, 224, 230, 237, 230});
        String configKey = decrypt_string.decrypt(new int[]{34731, 202, 219, 219, 244, 216, 200, 206, 197, 206});

        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        try {
            if (!jsonObject.has(configKey)) {
                // Stores 1 or 0 from AdConfigHolder's isEnabled.
                jsonObject.put(configKey, AdConfigHolder.getInstance().isEnabled() ? 1 : 0);
            }
            if (!jsonObject.has(lockStateKey)) {
                // Inverted: 0 when unlocked, and 1 when locked or when isScreenUnlocked failed.
                jsonObject.put(lockStateKey, isScreenUnlocked() ? 0 : 1);
            }
            // The extra info is added only when it is non-null and non-empty.
            if (extraInfo != null && !extraInfo.isEmpty()) {
                if (!jsonObject.has(extraKey)) {
                    jsonObject.put(extraKey, extraInfo);
                }
            }
        } catch (Throwable e) {
            LogUtils.w(decrypt_string.decrypt(new int[]{43503, 142, 139, 139, 188, 135, 128, 152, 188, 140, 138, 129, 138, 207, 138, 157, 157, 128, 157, 207})
                    + e.toString());
        }
        return jsonObject;
    }
}
