package com.qq.e.comm.plugin.loader;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.cache4.DownloadManager2;
import com.qq.e.comm.plugin.cache4.DownloadRequest;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.e.comm.plugin.download.DownloadError;
import com.qq.e.comm.plugin.download.DownloadListener3;
import com.qq.e.comm.plugin.storage.EventReporter;
import com.qq.e.comm.plugin.storage.ReportEvent;
import com.qq.e.comm.plugin.storage.ReportParams;
import com.qq.ads.comm.plugin.util.DeviceUtil;
import com.qq.ads.comm.plugin.util.DeviceUtil2;
import com.qq.ads.comm.plugin.util.FileUtil;
import com.qq.ads.comm.plugin.util.FileVerifier;
import com.qq.ads.comm.plugin.util.IdUtil;
import com.qq.ads.comm.plugin.util.SdkVersion;
import com.qq.ads.comm.plugin.util.StringEncoder;

import dalvik.system.DexClassLoader;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.json.JSONObject;

import yaq.gdtadv;

public abstract class PluginBase<T> {
	public int requiredVersion;
	public String pluginUrl;
	public String pluginMd5;
	public String loaderKey;

	public String pluginId;
	public boolean verifyRequired;
	public String pluginVersion;
	private int failCount;
	public File baseDir;
	public File pluginFile;
	private File extractedDir;

	private static final String keySuffix = DeviceUtil2.isArchConsistent() ? decrypt_string.decrypt(new int[]{6075, 228, 141, 143}) : decrypt_string.decrypt(new int[]{26633, 86, 58, 59});

	public static final String PLUGIN_DIR_NAME = IdUtil.decodeBase64(decrypt_string.decrypt(new int[]{9597, 28, 16, 72, 13}))
			+ File.separator
			+ (DeviceUtil2.isArchConsistent() ? DeviceUtil2.ARCH_64 : DeviceUtil2.ARCH_UNKNOWN);


	public T instance;
	public Class<T> pluginClass;

	private static final boolean sdkEnabled =
			ServiceLocator.getInstance().getSettings().getInt(
					decrypt_string.decrypt(new int[]{23538, 147, 145, 157, 150}),
					0) == 1;


	public abstract PluginType getPluginType();

	public abstract boolean checkEnvironment() throws Throwable;

	public abstract boolean shouldLoad();

	private boolean checkCached() {
		failCount = LoadStateStore.getVersion(pluginId);
		if (hasReachedMinVersion()) {
			return true;
		}
		if (LoadStateStore.consumeFlag(pluginId)) {
			report(9800002, 101, null);
			return true;
		}
		return false;
	}

	private boolean hasReachedMinVersion() {
		return failCount > 0 && failCount >= requiredVersion;
	}

	private Class loadClass() throws Throwable {
		return (Class) gdtadv.getobjresult(337, 0, this);
	}

	public DexClassLoader createClassLoader(String file, String lib) {
		return (DexClassLoader) gdtadv.getobjresult(338, 0, this, file, lib);
	}

	public void report(int event, int action_id,
						  Throwable throwable) {
		ReportEvent ev = new ReportEvent(event);
		PluginType pluginType = getPluginType();
		ev.setPageSize(pluginType.id);
		ev.setPageIndex(action_id);
		ReportParams reportParams = new ReportParams();
		if (pluginId != null) {
			reportParams.put(decrypt_string.decrypt(new int[]{33108, 34, 49, 38}), pluginId);
		}
		if (throwable != null) {
			String throwableInfo = Log.getStackTraceString(throwable);
			reportParams.put(decrypt_string.decrypt(new int[]{30653, 210, 201}), throwableInfo);
		}
		ev.setInfo(reportParams);
		EventReporter.report(ev);
	}

	public void load(Context appCtx, String dir) {
		try {
			baseDir = appCtx.getDir(FileUtil.appendDefaultPath(dir), Context.MODE_PRIVATE);
			if (!checkEnvironment()) {
				return;
			}
			if (checkCached()) {
				return;
			}
			pluginFile = new File(baseDir, pluginId);
			File f2 = DeviceUtil.isHostApp() ? null : new File(appCtx
					.getDir(FileUtil.appendPath(dir, appCtx.getPackageName()),
							Context.MODE_PRIVATE), pluginId);
			if (!extractZip(pluginFile, false)) {
				if (!extractZip(f2, false)) {
					FileUtil.deleteRecursively(baseDir);
					DownloadRequest request = new DownloadRequest.DownloadRequestBuilder().setUrl(
							pluginUrl).setDirectory(baseDir).setFileName(
							pluginId).setStreaming(false).setVerify(verifyRequired).build();
					DownloadManager2.getInstance().load(request, new DownloadCallback());
					return;
				} else {
					pluginFile = f2;
				}
			}
			loadPlugin();
		} catch (Throwable e) {
			report(9800000, 199, e);
		}
	}

	public boolean extractZip(File zip, boolean shouldReport) {
		if (zip == null || !zip.exists()) {
			return false;
		}
		if (!FileVerifier.getInstance().verify(pluginMd5, zip)) {
			if (shouldReport) {
				report(9800000, 2, null);
			}
			return false;
		}
		boolean result = false;
		ZipInputStream zin = null;
		File extracted = new File(baseDir, PLUGIN_DIR_NAME);
		try {
			zin = new ZipInputStream(new FileInputStream(zip));
			ZipEntry ze;
			while ((ze = zin.getNextEntry()) != null) {
				String name = ze.getName();
				if (ze.isDirectory()) {
				} else if (name.startsWith(PLUGIN_DIR_NAME)) {
					File f = new File(baseDir, name);
					if (!isInsideDir(baseDir, f)) {
						continue;
					}
					if (f.exists() && ze.getSize() == f.length() && ze.getCrc() == StringEncoder.getFileValue(f)) {
					} else {
						extracted.mkdirs();
						FileUtil.saveStream(f, zin);
					}
					result = true;
				}
			}
			if (result) {
				extractedDir = extracted;
			}
		} catch (Throwable e) {
			Log.e(decrypt_string.decrypt(new int[]{26949, 0, 60, 32, 54}), Log.getStackTraceString(e));
			return false;
		} finally {
			if (zin != null) {
				try {
					zin.close();
				} catch (IOException e) {
				}
			}
		}
		return true;
	}

	private static boolean isInsideDir(File dir, File file) throws IOException {
		String dirPath = dir.getCanonicalPath();
		if (!dirPath.endsWith(File.separator)) {
			dirPath = dirPath + File.separator;
		}
		return file.getCanonicalPath().startsWith(dirPath);
	}

	public boolean parseConfig(JSONObject params) {
		pluginUrl = params.optString(decrypt_string.decrypt(new int[]{6247, 18, 9}) + keySuffix);
		if (TextUtils.isEmpty(pluginUrl) || TextUtils.isEmpty(pluginMd5 = params.optString(decrypt_string.decrypt(new int[]{57832, 155, 143, 134}) + keySuffix))) {
			pluginUrl = params.optString(decrypt_string.decrypt(new int[]{6247, 18, 9}));
			if (TextUtils.isEmpty(pluginUrl) || TextUtils.isEmpty(pluginMd5 = params.optString(decrypt_string.decrypt(new int[]{57832, 155, 143, 134})))) {
				return false;
			}
		}
		return true;
	}

	public void loadPlugin() throws Throwable {

		//Android 14及以上且目标版本为34及以上时，把要加载的插件文件设置为只读。
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
			Context context = ServiceLocator.getInstance().getContext();
			if (context != null) {
				ApplicationInfo appInfo = context.getApplicationInfo();
				if (appInfo != null) {
					if (appInfo.targetSdkVersion >= 34) {
						if (!pluginFile.setReadOnly()) {
							pluginFile.delete();
							//设置只读失败时删除文件并上报，不再加载
							report(9800000, 5, null);
							return;
						}
					}
				}
			}
		}

		report(9800000, 0, null);
		LoadStateStore.markFlag(pluginId);
		Integer errorType = null;
		Throwable throwable = null;
		try {
			pluginClass = loadClass();
			instance = createInstance();
		} catch (ClassNotFoundException e) {
			errorType = 3;
			throwable = e;
		} catch (InvocationTargetException e) {
			errorType = 4;
			throwable = e;
		} catch (IllegalAccessException e) {
			errorType = 5;
			throwable = e;
		} catch (InstantiationException e) {
			errorType = 6;
			throwable = e;
		} catch (NoSuchMethodException e) {
			errorType = 7;
			throwable = e;
		} catch (UnsatisfiedLinkError e) {
			errorType = 8;
			throwable = e;
		} catch (IllegalAccessError e) {
			errorType = 9;
			throwable = e;
		} catch (Throwable e) {
			errorType = 100;
			throwable = e;
		}
		if (errorType == null) {
			report(9800002, 0, null);
			LoadStateStore.saveVersion(pluginId, 0);
		} else {
			failCount++;
			LoadStateStore.saveVersion(pluginId, failCount);
			report(9800002, errorType, throwable);
			if (hasReachedMinVersion()) {
				report(9800003, 0, throwable);
			}
		}
	}

	public Object[] getConstructorArgs() {
		return new Object[]{ServiceLocator.getInstance().getContext(),
				SdkVersion.getVersionName(), ServiceLocator.getInstance().getVersion().getValue(),
				Boolean.TRUE, ServiceLocator.getInstance().getLoader()
				.getClassLoader(), baseDir.getAbsolutePath(), pluginVersion};
	}

	public T createInstance() throws NoSuchMethodException,
			IllegalAccessException, InstantiationException,
			InvocationTargetException {
		Constructor<T> constructor;
		if (pluginClass == null)
			throw new NoSuchMethodException(decrypt_string.decrypt(new int[]{6517, 24, 56, 20, 28, 27, 54, 25, 20, 6, 6, 85, 28, 6, 85, 27, 26, 1, 85, 28, 27, 28, 1, 28, 20, 25, 28, 15, 16, 17}));
		constructor = pluginClass.getConstructor(Object[].class);
		T value = constructor.newInstance(new Object[]{getConstructorArgs()});
		return value;
	}

	public T getInstance() {
		return instance;
	}

	public class DownloadCallback extends DownloadListener3 {
		private DownloadCallback() {
		}

		@Override
		public void onFailed(DownloadError error) {
			PluginBase.this.report(9800000, 4, error);
		}

		@Override
		public void onCompleted(File cachedFile, long id) {
			try {
				if (!PluginBase.this.extractZip(cachedFile, true)) {
					return;
				}
				if (PluginBase.this.shouldLoad()) {
					PluginBase.this.loadPlugin();
				}
			} catch (Throwable e) {
				PluginBase.this.report(9800000, 198, e);
			}
		}
	}
}
