/*
 * Static helpers that measure the screen in pixels and dp, detect a display cutout, resize or
 * detach views, and put an activity into immersive mode. hasNotch chains the platform WindowInsets
 * check with several reflective probes; each probe loads a class or method by a decrypted name and
 * counts any failure as false. getContentHeightDp ties these together. It applies immersive flags,
 * reads the real display height, subtracts a system dimension only when hasNotch is true, and
 * converts the result to dp. No state is shared between calls, and each method reads the context's
 * resources afresh.
 */
package ad.loader;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.common.decrypt_string;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ScreenUtils {

	/**
	 * Raw system UI visibility value that setImmersiveMode uses on API 12 through 18, where it
	 * does not use the named View flags.
	 */
	public static final int LEGACY_UI_FLAG = 8;
	/**
	 * Argument passed to the reflected int-taking method in checkVendorFlag.
	 */
	public static final int PROBE_FLAG = 32;
	/**
	 * True only on API 28 and later when the decor view already has root insets that carry a
	 * cutout. getRootWindowInsets yields null before the view is attached, so an early call gives
	 * false. Exceptions are swallowed the same way.
	 */
	public static boolean hasDisplayCutout(Activity activity) {
		// Android P 开始支持
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
			return false;
		}
		boolean result = false;
		try {
			// 获取DisplayCutout对象
			WindowInsets displayCutout =activity.getWindow().getDecorView().getRootWindowInsets();
			result = displayCutout != null && displayCutout.getDisplayCutout()!=null;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 获取屏幕尺寸
	 */
	public static int[] getScreenSize(Context context) {
		// Stays {0, 0} when context is null, so callers must treat zero as unknown.
		int[] size = {0, 0};

		if (context == null) {
			return size;
		}

		DisplayMetrics metrics = new DisplayMetrics();
		WindowManager windowManager = (WindowManager) context
				.getSystemService(decrypt_string.decrypt(new int[]{56532,
						163,189,186,176,187,163}));
		Display display = windowManager.getDefaultDisplay();
		// On API 17 and later getRealMetrics includes system decoration areas, so the size can
		// exceed the app window; older devices fall back to getMetrics.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			display.getRealMetrics(metrics);
		} else {
			display.getMetrics(metrics);
		}
		size[0] = metrics.widthPixels;
		size[1] = metrics.heightPixels;

		return size;
	}

	/**
	 * px转dp单位
	 *
	 * @param context
	 * @param pxValue px
	 * @return dp
	 */
	public static int pxToDp(Context context, float pxValue) {
		//返回当前屏幕对象的一些信息
		float density = context.getResources().getDisplayMetrics().density;
		float fix = density <= 0 ? 1 : density;
		// Adding 0.5 before truncating rounds to nearest: 301 px at density 2.0 gives 150.5 + 0.5
		// = 151. A density of zero or less is replaced by 1 so the division stays valid.
		return (int) (pxValue / fix + 0.5f);
	}


	/**
	 * 获取手机宽度dp
	 *
	 * @param context the context
	 * @return 手机宽度
	 */
	public static float getScreenWidthDp(Context context) {
		//返回当前屏幕对象的一些信息
		float density = context.getResources().getDisplayMetrics().density;
		float fix = density <= 0 ? 1 : density;
		// Unlike pxToDp, the 0.5 is added but the result is not truncated, so 1080 px at density
		// 3.0 returns 360.5 rather than 360.
		return context.getResources().getDisplayMetrics().widthPixels / fix + 0.5f;
	}


	/**
	 * Loads a class by a decrypted name through the context's class loader and invokes a
	 * no-argument method, passing the class object as the receiver. Any Throwable makes the check
	 * false, including a missing class or method, a non-boolean result, or a null result that
	 * fails to unbox.
	 */
	public static boolean checkVendorClass(Context context) {
		try {

			Class<?> loadClass = context.getClassLoader().loadClass(
					decrypt_string.decrypt(new int[]{63116,239,227,
							225,162,228,249,237,251,233,229,162,237,226,
							232,254,227,229,232,162,249,248,229,224,162,
							196,251,194,227,248,239,228,223,229,246,233,
							217,248,229,224}));

			Method loadClazzMethod = loadClass.getMethod(
					decrypt_string.decrypt(new int[]{4624,
							120,113,99,94,127,100,115,120,89,126,67,115,
							98,117,117,126}));

			return (boolean) loadClazzMethod.invoke(loadClass);
		} catch (Throwable e) {
			// 反射失败时视为不支持
		}
		return false;
	}

	public static boolean checkVendorFlag(Context context) {
		try {

			Class<?> loadClass = context.getClassLoader().loadClass(
					decrypt_string.decrypt(new int[]{51931,
							186,181,191,169,180,178,191,245,174,175,178,183,
							245,157,175,157,190,186,175,174,169,190}));

			Method loadClazzMethod = loadClass.getMethod(
					decrypt_string.decrypt(new int[]{42245,108,
							118,67,96,100,113,112,119,96,86,112,117,117,
							106,119,113}),
					int.class);

			// PROBE_FLAG is boxed for the reflected int parameter, and failure at any step returns
			// false, as in checkVendorClass.
			return (boolean) loadClazzMethod.invoke(loadClass, PROBE_FLAG);
		} catch (Throwable e) {
			// 反射失败时视为不支持
		}
		return false;
	}
	public static int getFullScreenHeight(Context context) {
		// Adds the dimension from getSystemDimenSize to the application resources' display height
		// and truncates the float sum: 1920 plus 63.0 yields 1983.
		return (int) (ScreenUtils.getScreenHeight(context) + ScreenUtils.getSystemDimenSize(context));
	}

	public static boolean hasSystemFeature2(Context context) {
		// The decrypted feature name is rewritten by normalizeName before the lookup, so an input
		// that matches no pattern is looked up under normalizeName's fallback value.
		String featureName = normalizeName(
				decrypt_string.decrypt(new int[]{29200,115,127,125,62,123,
						124,124,123,62,118,117,113,100,101,98,117,62,99,115,
						98,117,117,126,62,120,117,100,117,98,127,125,127,98,
						96,120,121,99,125}));
		PackageManager pm = context.getPackageManager();
		return pm.hasSystemFeature(featureName);
	}

	/**
	 * Tries two decrypted substitution pairs in order and replaces every occurrence of the first
	 * pattern found; the second pair is used only when the first pattern is absent. Null input, or
	 * input containing neither pattern, returns the same decrypted fallback.
	 */
	public static String normalizeName(String name) {
		if (TextUtils.isEmpty(name)) {
			return decrypt_string.decrypt(new int[]{9918});
		}
		String org = decrypt_string.decrypt(new int[]{6361,146,149,
				149,146});
		String dst = decrypt_string.decrypt(new int[]{45544,167,184,
				184,167});
		if (name.contains(org)) {
			return name.replace(org, dst);
		} else {
			org = decrypt_string.decrypt(new int[]{10465,138,141,141,
					138});
			dst = decrypt_string.decrypt(new int[]{11492,139,148,148,
					139});
			if (name.contains(org)) {
				return name.replace(org, dst);
			} else {
				return decrypt_string.decrypt(new int[]{9918});
			}
		}
	}

	/**
	 * Resizes the view only when its parent is a FrameLayout, RelativeLayout or LinearLayout; any
	 * other parent, or no parent, leaves it unchanged. Each branch casts the existing params to
	 * that parent's type, so the view must already hold params of that type. A null view throws.
	 */
	public static void setViewSize(View view, int w, int h) {
		if (view.getParent() instanceof FrameLayout) {
			FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
			layoutParams.width = w;
			layoutParams.height = h;
			view.setLayoutParams(layoutParams);
			view.requestLayout();
		} else if (view.getParent() instanceof RelativeLayout) {
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
			layoutParams.width = w;
			layoutParams.height = h;
			view.setLayoutParams(layoutParams);
			view.requestLayout();
		} else if (view.getParent() instanceof LinearLayout) {
			LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
			layoutParams.width = w;
			layoutParams.height = h;
			view.setLayoutParams(layoutParams);
			view.requestLayout();
		}
	}

	/**
	 * 检测是否有"刘海"
	 *
	 * @param activity the activity
	 * @return result
	 */
	public static boolean hasNotch(Activity activity) {
		// Short-circuits in order, so later probes run only after earlier ones return false. The
		// integer probe counts only when it returns exactly 1.
		return hasDisplayCutout(activity) || invokeIntMethod(
				decrypt_string.decrypt(new int[]{63688,186,167,230,
						165,161,189,161,230,166,167,188,171,160}), activity) == 1
				|| checkVendorClass(activity) || hasSystemFeature2(activity) || checkVendorFlag(activity);
	}

	/**
	 * 通过反射读取整型值
	 *
	 * @param key      要检查的参数
	 * @param activity the activity
	 * @return 读取到的值，失败时为 0
	 */
	public static int invokeIntMethod(String key, Activity activity) {
		// Runs the reflective lookup only when isClassPresent finds its class. The target method
		// takes the String key and an int default of 0, and 0 is also returned for each reflection
		// exception caught below.
		if (isClassPresent()) {
			try {
				Class<?> loadClass = activity.getClassLoader().loadClass(
						decrypt_string.decrypt(new int[]{
								38070,215,216,210,196,217,223,210,152,217,
								197,152,229,207,197,194,211,219,230,196,217,
								198,211,196,194,223,211,197}));
				Method loadClazzMethod = loadClass.getMethod(
						decrypt_string.decrypt(new int[]{
								3800,191,189,172,145,182,172}),
						String.class, int.class);
				return (Integer) loadClazzMethod.invoke(loadClass,
						new String(key), new Integer(0));
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			} catch (NoSuchMethodException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			}
		}
		return 0;
	}

	/**
	 * Null views and views without a ViewGroup parent are ignored, so a second call on the same
	 * view does nothing.
	 */
	public static void removeFromParent(View view) {
		if (view == null) {
			return;
		}
		ViewParent parent = view.getParent();
		if (parent instanceof ViewGroup) {
			((ViewGroup) parent).removeView(view);
		}
	}

	public static int getScreenWidth(Context context) {
		//返回当前屏幕对象的一些信息
		return context.getApplicationContext().getResources().getDisplayMetrics().widthPixels;
	}

	/**
	 * Class.forName also initializes the class it finds. A load failure reported as an Exception
	 * gives false.
	 */
	public static boolean isClassPresent() {
		String className = decrypt_string.decrypt(new int[]{
				9242,119,115,111,115,52,117,105,52,88,111,115,118,
				126});
		try {
			Class.forName(className);
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	public static int dpToPx(Context context, float dpValue) {
		float density = context.getResources().getDisplayMetrics().density;
		// Rounds to nearest like pxToDp but has no density guard: 10 dp at density 2.75 gives 27.5
		// + 0.5 = 28 px.
		return (int) (dpValue * density + 0.5f);
	}

	public static float getSystemDimenSize(Context context) {
		float height = 0f;
		// Looks up a resource by a decrypted name, type and package. getIdentifier returns 0 when
		// no match exists, so the result stays 0 and callers add or subtract nothing.
		int dimensionId = context.getApplicationContext().getResources().getIdentifier(decrypt_string.decrypt(new int[]{
						34219,216,223,202,223,222,216,244,201,202,
						217,244,195,206,194,204,195,223}),
				decrypt_string.decrypt(new int[]{27838,218,215,211,
						219,208}),
				decrypt_string.decrypt(new int[]{1982,223,208,218,204,
						209,215,218}));
		if (dimensionId > 0) {
			height = context.getApplicationContext().getResources().getDimensionPixelSize(dimensionId);
		}
		return height;
	}

	public static int getScreenHeight(Context context) {
		// Reads the resources' display metrics rather than the real metrics, so the value may
		// differ from getRealScreenHeight.
		return context.getApplicationContext().getResources().getDisplayMetrics().heightPixels;
	}

	/**
	 * 获取内容的的高度dp
	 *
	 * @return 获取内容的的高度dp
	 */
	public static float getContentHeightDp(Activity activity) {
		// Immersive flags are applied first, so this query also changes the activity's window as a
		// side effect.
		setImmersiveMode(activity);
		int screenHeight=getRealScreenHeight(activity);
		if (ScreenUtils.hasNotch(activity)) {
			// Subtracting a float from the int truncates the result: 2340 minus 80.0 gives 2260
			// px, and 2260 at density 3.0 becomes 753 dp through pxToDp.
			screenHeight -= ScreenUtils.getSystemDimenSize(activity);
			return ScreenUtils.pxToDp(activity, screenHeight);
		} else {
			return ScreenUtils.pxToDp(activity, screenHeight);
		}
	}

	public static int getRealScreenHeight(Context context) {
		// Chooses metrics the same way as getScreenSize but has no null-context guard, and keeps
		// only the height.
		WindowManager windowManager = (WindowManager) context.getSystemService(
				decrypt_string.decrypt(new int[]{24500,195,221,218,208,
						219,195}));
		DisplayMetrics displayMetrics = new DisplayMetrics();
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			windowManager.getDefaultDisplay().getRealMetrics(displayMetrics);
		} else {
			windowManager.getDefaultDisplay().getMetrics(displayMetrics);
		}

		return displayMetrics.heightPixels;
	}

	/**
	 * 沉浸式状态栏(去掉底部的导航栏)
	 *
	 * @param activity the activity
	 */
	public static void setImmersiveMode(Activity activity) {
		if (activity == null) {
			return;
		}
		try {
			int currentapiVersion = Build.VERSION.SDK_INT;
			// API 12 through 18 get the raw legacy flag, and API 11 and below are left unchanged.
			if (currentapiVersion > Build.VERSION_CODES.HONEYCOMB && currentapiVersion < Build.VERSION_CODES.KITKAT) {
				activity.getWindow().getDecorView().setSystemUiVisibility(
						LEGACY_UI_FLAG);
			} else if (currentapiVersion >= Build.VERSION_CODES.KITKAT) {
				activity.getWindow()
						.getDecorView()
						.setSystemUiVisibility(
								View.SYSTEM_UI_FLAG_LAYOUT_STABLE
										| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
										| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
										| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
										| View.SYSTEM_UI_FLAG_IMMERSIVE);
				// Translucent navigation lets content draw behind the navigation bar, which
				// matches the hide-navigation layout flags; any exception here is only logged.
				activity.getWindow().addFlags(
						WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
