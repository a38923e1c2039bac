/*
 * Gathers static helpers that the download code uses to inspect installed packages and APK
 * archives through PackageManager, compare their versions and signatures, locate downloaded APK
 * files, report storage space, and handle JSON and strings. Most lookups swallow failures and
 * return a fallback such as false, null, -1 or a given default, so callers must check for these
 * values. The version path is isAdInstalled or isModelInstalled, then checkPackageVersion, then
 * isVersionSatisfied, then compareVersions. Methods that take no Context read the shared one from
 * DownloadConfigs, which must already be set.
 */
package com.ss.android.downloadlib.utils;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.os.StatFs;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.common.decrypt_string;
import com.ss.android.download.api.config.DownloadSettings;
import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.download.api.utils.JsonMerger;
import com.ss.android.downloadad.api.model.AdDownloadInfo;
import com.ss.android.downloadlib.addownload.DownloadConfigs;
import com.ss.android.downloadlib.addownload.manage.PackageCheckResult;
import com.ss.android.socialbase.appdownloader.DownloadInstallHelper;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.logging.FileLogger;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.query.DownloadNetworkUtils;

import java.io.File;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PackageUtils2 {
	private static Object[] emptyObjects = new Object[0];
	private static Object[] objectSlots = new Object[73];
	/**
	 * Lowercase hexadecimal digits, indexed by a nibble value from 0 to 15.
	 */
	public static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
	private static String cachedValue = null;

	/**
	 * 是否安装了apk
	 *
	 * @param context     context
	 * @param packageName 包名
	 */
	public static boolean hasPackage(Context context, String packageName) {
		// Any lookup failure, including NameNotFoundException for a missing package, leaves the
		// result false.
		boolean hasPackage = false;
		// A null context falls back to the shared DownloadConfigs context, so this also works for
		// callers that hold no Context.
		if (context == null) {
			context = DownloadConfigs.getContext();
		}
		if (context != null && !TextUtils.isEmpty(packageName)) {
			PackageManager pm = context.getPackageManager();
			try {
				PackageInfo info = pm.getPackageInfo(packageName, 0);
				if (info != null) {
					hasPackage = true;
				}
			} catch (Exception e) {
			}
		}
		return hasPackage;
	}


	public static Signature[] getArchiveSignatures(Context context, String archivePath) {
		try {
			PackageManager packageManager = context.getPackageManager();
			// GET_SIGNATURES parses the archive's signing certificates without installing it;
			// returns null if the file cannot be parsed.
			PackageInfo info = packageManager
					.getPackageArchiveInfo(archivePath, PackageManager.GET_SIGNATURES);
			if (info != null) {
				return info.signatures;
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}

		return null;
	}


	/**
	 * 文件路径是否存在
	 *
	 * @param path path
	 */
	public static boolean fileExists(String path) {
		if (TextUtils.isEmpty(path)) {
			return false;
		}
		File f = new File(path);
		// exists() is true for any existing path, directories included.
		if (f.exists()) {
			return true;
		}
		return false;
	}

	/**
	 * 根据包名获取app图标
	 *
	 * @param context     context
	 * @param packageName packageName
	 */
	public static Drawable getAppIcon(Context context, String packageName) {
		if (context == null || TextUtils.isEmpty(packageName)) {
			return null;
		}
		try {
			PackageManager pm = context.getPackageManager();
			ApplicationInfo applicationInfo = pm.getApplicationInfo(packageName, 0);
			// loadIcon falls back to the system default icon when the app declares none.
			return applicationInfo.loadIcon(pm);
		} catch (PackageManager.NameNotFoundException e) {
		}
		return null;
	}


	public static Signature[] getInstalledSignatures(Context context, String packageName) {
		try {
			PackageManager packageManager = context.getPackageManager();
			PackageInfo info = packageManager
					.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
			if (info != null) {
				return info.signatures;
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}

		return null;
	}


	/**
	 * 检查安装包版本是否不高于已安装的版本
	 *
	 * @return 如果对应包已安装且安装包版本不高于已安装版本，返回true，否则false
	 */
	public static boolean isArchiveNotNewer(Context context, String path) {
		// path == null is also covered by TextUtils.isEmpty; either way an empty path yields
		// false.
		if (context == null || path == null || TextUtils.isEmpty(path)) {
			return false;
		}
		boolean flag = false;
		try {
			File file = new File(path);
			if (file.exists()) {

				PackageManager pm = context.getPackageManager();
				String filePath = file.getAbsolutePath();
				// Parses the archive only to read its package name and versionCode.
				PackageInfo archivePackageInfo = pm.getPackageArchiveInfo(filePath, 0);
				if (archivePackageInfo == null) {
					return false;
				}
				String packageName = archivePackageInfo.packageName;
				int versionCode = archivePackageInfo.versionCode;

				PackageInfo installedPackageInfo = null;
				try {
					installedPackageInfo = pm.getPackageInfo(packageName, 0);
				} catch (PackageManager.NameNotFoundException e) {

				}
				if (installedPackageInfo != null) {
					// Equal counts as "not newer": for example archive 100 against installed 120
					// or 120 gives true, archive 121 gives false, and a package that is not
					// installed gives false.
					if (versionCode <= installedPackageInfo.versionCode) {
						flag = true;
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return flag;
	}


	/**
	 * 获取缓存文件
	 *
	 * @param context     context
	 * @param packageName 包名
	 */
	public static File prepareApkFile(Context context, String packageName) {
		File file;
		// Goes two levels above the app's external files dir, for example
		// .../Android/data/<app>/files, then .../Android/data/<app>, then .../Android/data, and
		// places the file there named after packageName.
		File filePre = context.getExternalFilesDir(null).getParentFile();
		String filePath = null;
		if (filePre != null) {
			filePath = filePre.getParent();
		}

		file = new File(filePath + File.separator + packageName);
		FileLogger.debug(decrypt_string.decrypt(new int[]{53500, 168, 147, 147, 144, 169, 136, 149, 144, 143}), decrypt_string.decrypt(new int[]{60261, 2, 0, 17, 32, 29, 17, 33, 12, 23, 95, 69, 3, 12, 9, 0, 75, 17, 10, 54, 17, 23, 12, 11, 2, 77, 76, 72, 72, 91}) + file.toString());

		return file;
	}

	/**
	 * 检查文件是否存在，不能为目录
	 *
	 * @param path path
	 * @return 如果filePath指向一个文件并且其存在(没有被删或其它原因不存在)，返回true
	 */
	public static boolean isExistingFile(String path) {
		if (!TextUtils.isEmpty(path)) {
			// Like fileExists, this is true for any existing path, directories included.
			return new File(path).exists();
		}
		return false;
	}

	public static Intent getLaunchIntent(Context context, String packageName) {
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
		if (intent == null) {
			return null;
		}
		// Adds the category only when the launch intent lacks it, so it is never added twice.
		if (!intent.hasCategory(decrypt_string.decrypt(new int[]{6940, 125, 114, 120, 110, 115, 117, 120, 50, 117, 114, 104, 121, 114, 104, 50, 127, 125, 104, 121, 123, 115, 110, 101, 50, 80, 93, 73, 82, 95, 84, 89, 78}))) {
			intent.addCategory(decrypt_string.decrypt(new int[]{6940, 125, 114, 120, 110, 115, 117, 120, 50, 117, 114, 104, 121, 114, 104, 50, 127, 125, 104, 121, 123, 115, 110, 101, 50, 80, 93, 73, 82, 95, 84, 89, 78}));
		}
		// Clearing the package leaves the intent resolved by its component alone.
		intent.setPackage(null);
		intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
		// NEW_TASK is required when the intent is started from a non-Activity context;
		// RESET_TASK_IF_NEEDED brings an existing task of the app forward in its reset state
		// instead of stacking a new one.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		return intent;
	}


	/**
	 * 获取储存在data目录的对应包名的版本名
	 *
	 * @param context     context
	 * @param packageName 包名
	 */
	public static String getInstalledVersionName(Context context, String packageName) {
		if (context == null || TextUtils.isEmpty(packageName)) {
			// A null context, an empty name or a missing package all return the same decrypted
			// default string.
			return decrypt_string.decrypt(new int[]{953});
		}
		String versionName = decrypt_string.decrypt(new int[]{953});
		try {
			PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
			if (packageInfo != null) {
				versionName = packageInfo.versionName;
			}
		} catch (PackageManager.NameNotFoundException e) {
		}
		return versionName;
	}

	public static int getInstalledVersionCode(Context context, String packageName) {
		if (context == null || TextUtils.isEmpty(packageName)) {
			// -1 marks "not installed or unknown"; real versionCodes are non-negative, so callers
			// can test for it.
			return -1;
		}
		int versionCode = -1;
		try {
			PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
			if (packageInfo != null) {
				versionCode = packageInfo.versionCode;
			}
		} catch (PackageManager.NameNotFoundException e) {
		}
		return versionCode;
	}

	public static long getJsonLong(JSONObject jsonObject, String key) {
		return JsonMerger.getLong(jsonObject, key);
	}

	public static JSONObject mergeJson(JSONObject jsonObject, JSONObject source) {
		return JsonMerger.merge(jsonObject, source);
	}

	@WorkerThread
	public static boolean isInstallOutdated(String packageName) {
		Context context = DownloadConfigs.getContext();
		if (TextUtils.isEmpty(packageName)) {
			return false;
		}

		if (!hasPackage(context, packageName)) {
			return false;
		}

		File archiveFile;
		int targetVersion = context.getApplicationInfo().targetSdkVersion;
		// When the extra-config flag is 0 on Android 10+ and the app runs under scoped storage
		// (target 29 without legacy storage, or target above 29), the shared-storage file cannot
		// be checked, so the method reports outdated straight away.
		if (DownloadConfigs.getExtraJson().optInt(decrypt_string.decrypt(new int[]{50583, 240, 242, 227, 200, 242, 239, 227, 200, 243, 254, 229, 200, 250, 248, 243, 242})) == 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
				&& (targetVersion == 29 && !Environment.isExternalStorageLegacy() || targetVersion > 29)) {//sandbox 沙盒机制
			return true;
		}

		try {

			// With the flag set to 1 on Android 10+ and target Q or higher, the file is looked up
			// under the app-data parent dir from prepareApkFile; otherwise it is looked up in
			// external storage under a decrypted prefix plus packageName.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.Q && DownloadConfigs.getExtraJson().optInt(decrypt_string.decrypt(new int[]{50583, 240, 242, 227, 200, 242, 239, 227, 200, 243, 254, 229, 200, 250, 248, 243, 242})) == 1) {
				archiveFile = PackageUtils2.prepareApkFile(context, packageName);
			} else {
				String storagePath = Environment.getExternalStorageDirectory().getPath();
				String file = decrypt_string.decrypt(new int[]{46365, 124, 115, 121, 111, 114, 116, 121, 50, 121, 124, 105, 124, 50}) + packageName;
				archiveFile = new File(storagePath, file);
			}
			if (!archiveFile.exists()) {
				return false;
			}
			long archiveTimeStamp = FileTimeUtils.getLastModified(archiveFile);
			PackageInfo installedPackageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
			// Compares the install time with the file's last-modified time; for example, an
			// installed lastUpdateTime of 1000 and a file time of 2000 gives true.
			if (installedPackageInfo != null && installedPackageInfo.lastUpdateTime < archiveTimeStamp) {
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Any failure, such as NameNotFoundException or a storage error, is treated as
			// outdated rather than as up to date.
			return true;
		}
		return false;
	}

	@NonNull
	public static JSONObject copyJson(JSONObject jsonObject) {
		return JsonMerger.copy(jsonObject);
	}

	@NonNull
	public static JSONObject mergeAllJson(JSONObject... jsonObjects) {
		return JsonMerger.mergeAll(jsonObjects);
	}


	public static boolean isAdInstalled(AdDownloadInfo info) {
		if (info == null) {
			return false;
		}
		// The package counts as installed when checkPackageVersion finds it and, if version checks
		// are enabled, its version meets the ad's target.
		PackageCheckResult checkResult = PackageUtils2.checkPackageVersion(info.getPackageName(), info.getVersionCode(), info.getVersionName());
		return checkResult.isReady();
	}

	/**
	 * 安全检查当前系统中是否有能干该事件的Activity
	 *
	 * @param context context
	 * @param intent  intent
	 * @return 如果有Activity能干该事件未true
	 */
	public static boolean hasActivityForIntent(Context context, Intent intent) {
		boolean canSafe = false;
		// Unlike canResolveIntent, this catches query exceptions and reports false.
		try {
			List<ResolveInfo> queryList = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
			if (queryList != null && !queryList.isEmpty()) {
				canSafe = true;
			}
		} catch (Exception e) {

		}
		return canSafe;
	}

	/**
	 * 安全检查当前系统中是否有能干该事件的Activity
	 *
	 * @param intent intent
	 * @return 如果有Activity能干该事件未true
	 */
	public static boolean canResolveIntent(Context context, Intent intent) {
		if (intent == null) {
			return false;
		}
		if (context == null) {
			// The query itself is not wrapped in try/catch, so PackageManager exceptions reach the
			// caller.
			context = DownloadConfigs.getContext();
		}
		boolean canResolve = false;
		PackageManager packageManager = context.getPackageManager();
		List<ResolveInfo> lists = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
		if (lists != null && lists.size() > 0) {
			canResolve = true;
		}
		return canResolve;
	}

	/**
	 * 把byte转换成G、M单位的字符串
	 *
	 * @param originalSize 原始尺寸
	 * @return 大小
	 */
	public static String formatSize(long originalSize) {
		final DecimalFormat decimalFormat = new DecimalFormat(decrypt_string.decrypt(new int[]{10433, 241, 239, 241, 241}));
		String fileSizeString;
		// 1 GiB is 2^30 bytes; the 1048576 below is 1 MiB (2^20).
		long oneGb = 1073741824L;
		if (originalSize >= oneGb) {
			// Whole gibibytes via integer division, for example 3221225472 becomes 3 plus the
			// suffix, with the fraction dropped.
			fileSizeString = originalSize / oneGb + decrypt_string.decrypt(new int[]{47567, 136});
		} else {
			float cs = (float) originalSize / 1048576L;
			String suffix = decrypt_string.decrypt(new int[]{59407, 66});
			// From 1 MiB to just under 1 GiB the value is whole MiB, for example 5500000 bytes
			// becomes 5; below 1 MiB the fractional value, for example 524288 bytes giving 0.5,
			// goes through decimalFormat.
			if (originalSize >= 1048576L) {
				fileSizeString = originalSize / 1048576L + suffix;
			} else {
				fileSizeString = decimalFormat.format(cs) + suffix;
			}
		}
		return fileSizeString;
	}


	/**
	 * 返回SDcard可用空间（bytes）
	 */
	public static long getAvailableBytes(long defValue) {
		try {
			File file = Environment.getExternalStorageDirectory();
			// Returns the available space, not the total, of the external storage root, or
			// defValue if that throws.
			defValue = getFileSizeOrDefault(file, defValue);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return defValue;
	}

	public static boolean isMainThread() {
		// True only on the thread that runs the main looper; a thread with no looper gets null and
		// therefore false.
		return Looper.myLooper() == Looper.getMainLooper();
	}

	/**
	 * 获取已下载安装包的PackageInfo
	 */
	public static PackageInfo getDownloadedPackageInfo(AdDownloadInfo info) {
		if (info == null) {
			return null;
		}
		// Looks up the downloader record by the id that getDownloadFlags returns, then parses the
		// saved APK at savePath/name.
		DownloadInfo downloadInfo = Downloader.getInstance(DownloadConfigs.getContext()).getDownloadInfo(info.getDownloadFlags());
		if (downloadInfo == null) {
			return null;
		}
		try {
			return DownloadInstallHelper.getApkPackageInfo(DownloadConfigs.getContext(), downloadInfo, downloadInfo.getSavePath(), downloadInfo.getName());
		} catch (Throwable e) {
			return null;
		}
	}


	@NonNull
	public static HashMap<String, String> jsonToMap(JSONObject jsonObject) {
		HashMap<String, String> resultMap = new HashMap<>();
		if (jsonObject != null) {
			try {
				Iterator<String> iterator = jsonObject.keys();
				while (iterator.hasNext()) {
					String key = iterator.next();
					// optString turns non-string values into their string form, so every key keeps
					// an entry; an exception partway leaves a partial map.
					resultMap.put(key, jsonObject.optString(key));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return resultMap;
	}


	public static Drawable getApkIcon(Context context, String filePath) {
		if (context == null || TextUtils.isEmpty(filePath)) {
			return null;
		}

		PackageManager pm = context.getPackageManager();

		PackageInfo packageInfo = pm.getPackageArchiveInfo(filePath, 0);
		if (packageInfo != null) {

			ApplicationInfo applicationInfo = packageInfo.applicationInfo;

			// Pointing both source dirs at the archive lets loadIcon read resources from the
			// uninstalled APK instead of failing on missing install paths.
			applicationInfo.sourceDir = filePath;
			applicationInfo.publicSourceDir = filePath;

			try {
				return applicationInfo.loadIcon(pm);
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}
		return null;
	}

	@SuppressLint("MissingPermission")
	public static void bringAppToFront() {
		try {
			if (!DownloadConfigs.getAppConfig().hasPermission(DownloadConfigs.getContext(), decrypt_string.decrypt(new int[]{18116, 165, 170, 160, 182, 171, 173, 160, 234, 180, 161, 182, 169, 173, 183, 183, 173, 171, 170, 234, 150, 129, 139, 150, 128, 129, 150, 155, 144, 133, 151, 143, 151}))) {
				return;
			}

			ActivityManager am = (ActivityManager) DownloadConfigs.getContext().getSystemService(decrypt_string.decrypt(new int[]{46064, 145, 147, 132, 153, 134, 153, 132, 137}));
			// Only the 20 most recent tasks are scanned; the first one whose top activity belongs
			// to this app is moved to the front together with the home stack.
			List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(20);

			for (ActivityManager.RunningTaskInfo info : list) {
				if (DownloadConfigs.getContext().getPackageName().equals(info.topActivity.getPackageName())) {
					am.moveTaskToFront(info.id, ActivityManager.MOVE_TASK_WITH_HOME);
					return;

				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static PackageCheckResult checkPackageVersion(String packageName, int targetVer, String targetVerName) {
		// An empty name returns the result in its default state, which callers read as not ready.
		PackageCheckResult checkResult = new PackageCheckResult();
		if (TextUtils.isEmpty(packageName)) {
			return checkResult;
		}
		try {
			PackageInfo packageInfo = DownloadConfigs.getContext().getPackageManager().getPackageInfo(packageName, 0);
			if (packageInfo != null) {
				checkResult.setCode(packageInfo.versionCode);
				// Being installed gives READY; when version checking is enabled and the target is
				// not met, the state is lowered to ACTIVE.
				checkResult.setState(PackageCheckResult.STATE_READY);
				DownloadSettings settings = DownloadConfigs.getDownloadSettingsConfig();
				if (settings != null && settings.isVersionCheckEnabled()) {
					if (!isVersionSatisfied(packageInfo.versionCode, targetVer, packageInfo.versionName, targetVerName)) {
						checkResult.setState(PackageCheckResult.STATE_ACTIVE);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return checkResult;
	}

	/**
	 * 检查版本是否满足要求
	 */
	private static boolean isVersionSatisfied(int currentVer, int targetVer, String currentVerName, String targetVerName) {
		// Rules are checked in order: no target at all passes, then a positive target code met by
		// the current code passes, otherwise the version names decide. For example, current 120,
		// target 130, names 2.1 against 2.0 gives compare 1, so it passes; an unparseable name
		// gives -2, so it fails.
		if (targetVer == 0 && TextUtils.isEmpty(targetVerName)) {
			return true;
		}
		if (targetVer > 0 && currentVer >= targetVer) {
			return true;
		}
		int result = PackageUtils2.compareVersions(currentVerName, targetVerName);
		if (result >= 0) {
			return true;
		}
		return false;
	}


	public static boolean isModelInstalled(DownloadModel model) {
		if (model == null) {
			return false;
		}
		// Same check as isAdInstalled, taking the target from a DownloadModel.
		PackageCheckResult checkResult = PackageUtils2.checkPackageVersion(model.getPackageName(), model.getVersionCode(), model.getVersionName());
		return checkResult.isReady();
	}

	/**
	 * 判断是否当前应用的某个apk,通过包名 版本号比较
	 */
	public static boolean isApkMatchingPackage(Context context, String filePath, String packageName) {
		if (context != null && !TextUtils.isEmpty(filePath) && !TextUtils.isEmpty(packageName)) {
			boolean flag = false;
			try {
				File file = new File(filePath);
				if (!file.exists()) {
					return false;
				}
				PackageManager pm = context.getPackageManager();
				String filePathAbsolute = file.getAbsolutePath();

				PackageInfo archivePackageInfo = pm.getPackageArchiveInfo(filePathAbsolute, 0);
				if (archivePackageInfo == null) {
					return false;
				}

				String archivePkgName = archivePackageInfo.packageName;
				// The archive must be for exactly this package before the versions are compared.
				if (!archivePkgName.equals(packageName)) {
					return false;
				}

				int archiveVersionCode = archivePackageInfo.versionCode;


				PackageInfo installedPackageInfo = null;
				try {
					installedPackageInfo = pm.getPackageInfo(packageName, 0);
				} catch (PackageManager.NameNotFoundException e) {

				}
				if (installedPackageInfo != null) {
					// Only an exact versionCode match with the installed package counts; newer or
					// older archives give false.
					if (archiveVersionCode == installedPackageInfo.versionCode) {
						flag = true;
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return flag;
		} else {
			return false;
		}
	}

	public static boolean areSignaturesEqual(Signature[] signatures1, Signature[] signatures2) {
		// The same reference, including both being null, is equal; exactly one null array is not.
		if (signatures1 == signatures2) {
			return true;
		} else if (signatures1 != null && signatures2 != null) {
			if (signatures1.length != signatures2.length) {
				return false;
			} else {
				for (int i = 0; i < signatures1.length; ++i) {
					// Comparison follows array order; matching null slots are skipped and a null
					// in only one array fails.
					if (signatures1[i] == null && signatures2[i] != null || signatures1[i] != null && !signatures1[i].equals(signatures2[i])) {
						return false;
					}
				}

				return true;
			}
		} else {
			return false;
		}
	}


	public static int dpToPx(Context context, float dp) {
		// Adding 0.5 before truncation rounds to the nearest pixel, for example density 2.0 and
		// 10.5 dp gives 21.5, which becomes 22.
		return (int) (context.getResources().getDisplayMetrics().density * dp + 0.5F);
	}

	/**
	 * 截取指定长度字符串
	 */
	public static String truncateString(String content, int toCount) {
		if (toCount == 0) {
			// A zero count returns a fixed decrypted string instead of truncating.
			return decrypt_string.decrypt(new int[]{34710});
		}
		if (!TextUtils.isEmpty(content) && content.length() > toCount) {
			// For example "abcdef" with a count of 3 gives "abc"; a shorter, empty or null content
			// comes back unchanged.
			return content.substring(0, toCount);
		}
		return content;
	}

	/**
	 * Returns 1, 0 or -1 like a comparator, and -2 when either input is empty or a segment is not
	 * a decimal integer.
	 */
	public static int compareVersions(String version1, String version2) {
		String split = decrypt_string.decrypt(new int[]{4786, 238, 156});
		try {
			boolean valid = !TextUtils.isEmpty(version1) && !TextUtils.isEmpty(version2);
			if (valid) {
				if (version1.equals(version2)) {
					return 0;
				}
				String[] arrayVersion1 = version1.split(split);
				String[] arrayVersion2 = version2.split(split);
				int minLen = Math.min(arrayVersion1.length, arrayVersion2.length);

				int diff = 0;
				int i = 0;

				// Compares segment by segment up to the shorter length and stops at the first
				// difference.
				for (; i < minLen; i++) {
					diff = Integer.parseInt(arrayVersion1[i]) - Integer.parseInt(arrayVersion2[i]);
					if (diff != 0) {
						break;
					}
				}

				if (diff == 0) {
					// When the shared prefix is equal, extra trailing segments matter only if some
					// are above zero: segments 1,2,0 against 1,2 give 0, while 1,2,1 against 1,2
					// give 1.
					for (int j = i; j < arrayVersion1.length; j++) {
						if (Integer.parseInt(arrayVersion1[j]) > 0) {
							return 1;
						}
					}
					for (int j = i; j < arrayVersion2.length; j++) {
						if (Integer.parseInt(arrayVersion2[j]) > 0) {
							return -1;
						}
					}
					return 0;
				} else {
					return diff > 0 ? 1 : -1;
				}
			}
		} catch (Exception e) {
			return -2;
		}
		return -2;
	}

	public static String concatStrings(String... items) {
		return JsonMerger.concat(items);
	}


	/**
	 * Returns the first non-null candidate, throws if there is none.
	 */
	@NonNull
	public static <T> T firstNonNull(T... candidates) {
		String errorMsg = decrypt_string.decrypt(new int[]{33709, 204, 223, 202, 222, 141, 196, 222, 141, 195, 216, 193, 193});
		// Throws when the varargs array itself is null as well as when every candidate is null.
		if (candidates == null) {
			throw new IllegalArgumentException(errorMsg);
		} else {
			T[] candidateArr = candidates;
			int size = candidates.length;

			for (int i = 0; i < size; ++i) {
				T candidate = candidateArr[i];
				if (candidate != null) {
					return candidate;
				}
			}

			throw new IllegalArgumentException(errorMsg);
		}
	}


	public static boolean isTargetSdk33OnAndroid13() {
		try {
			int targetSdkVersion = DownloadConfigs.getContext().getPackageManager().getPackageInfo(DownloadConfigs.getContext().getPackageName(), 0).applicationInfo.targetSdkVersion;
			int sdkInt = Build.VERSION.SDK_INT;
			// True only when the app targets API 33 and the device also runs API 33.
			if (targetSdkVersion == Build.VERSION_CODES.TIRAMISU && sdkInt == Build.VERSION_CODES.TIRAMISU) {
				return true;
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return false;
	}


	/**
	 * 读取路径对应的字节数，失败时返回默认值
	 */
	public static long getFileSizeOrDefault(File file, long defValue) {
		if (file == null) {
			return defValue;
		}
		try {
			// Despite the method name, this returns the free space at the path as reported by
			// DownloadNetworkUtils, not the file's length.
			return DownloadNetworkUtils.getAvailableSpace(file.getAbsolutePath());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return defValue;
	}

	/**
	 * 返回整个存储卡容量（bytes）
	 */
	public static long getTotalStorageBytes(File path) {
		if (path == null) {
			return -1L;
		}
		long totalBytes = -1L;
		try {
			StatFs stat = new StatFs(path.getAbsolutePath());
			// getTotalBytes needs API 18; older devices keep -1, as do a null path and any StatFs
			// failure.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
				totalBytes = stat.getTotalBytes();
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return totalBytes;
	}

	/**
	 * Adds the mapped key-value pair to the JSON object, without throwing a caught exception.
	 *
	 * @param jsonObject the object into which key/value pair will be offered
	 * @param key        the name of the property
	 * @param value      the value of the property
	 */
	public static void putJsonOpt(final JSONObject jsonObject, final String key, final Object value) {
		if (jsonObject != null && !TextUtils.isEmpty(key)) {
			try {
				// putOpt does nothing when the value is null, so an existing entry is neither
				// cleared nor overwritten.
				jsonObject.putOpt(key, value);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

}
