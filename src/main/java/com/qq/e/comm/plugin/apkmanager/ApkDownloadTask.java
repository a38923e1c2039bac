/*
 * Holds one APK download task and carries it between components: the same values can come from an
 * ad record (AdInfo3), from a Bundle via fromBundle/toBundle, or from a Parcel via
 * CREATOR/writeToParcel, and every route passes through the sixteen-argument constructor. That
 * constructor seeds the extras Bundle with fixed entries and then calls setResponseJson, which
 * rebuilds adInfo from the plain fields plus any response JSON. Extras act as the open-ended
 * store: the typed put/get helpers write into it, and JSON payloads are kept there as strings and
 * parsed again on read. State and flags are not constructor arguments, so each restore path sets
 * them afterwards.
 */
package com.qq.e.comm.plugin.apkmanager;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.adinfo.AdData2;
import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.e.comm.plugin.adinfo.AdInfoConverter;
import com.qq.ads.comm.plugin.util.JsonBuilder;
import com.qq.ads.comm.plugin.util.Logger2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 表示安装包下载任务的对象
 */
public final class ApkDownloadTask implements Parcelable {
	/**
	 * Rebuilds a task through the Parcel constructor, which reads values in the exact order
	 * writeToParcel writes them.
	 */
	public static final Parcelable.Creator<ApkDownloadTask> CREATOR = new Parcelable.Creator<ApkDownloadTask>() {
		@Override
		public ApkDownloadTask createFromParcel(Parcel parcel) {
			return new ApkDownloadTask(parcel);
		}

		@Override
		public ApkDownloadTask[] newArray(int size) {
			return new ApkDownloadTask[size];
		}
	};
	/** 所属应用的包名 */
	private String packageName;
	/** 所属应用的版本号 */
	private int versionCode;
	/** 所属应用的名称 */
	private String appName;
	/** 所属应用的图标地址 */
	private String iconUrl;
	/** 应用的下载地址 */
	private final String url;
	/** 应用的MD5信息 */
	private final String apkMd5;
	/** 当前安装包文件的本地存储路径 */
	private final String filePath;
	/** 安装包的标题 */
	private final String title;
	/** 广告位ID */
	private final String posId;
	/**
	 * The single-argument constructor fills only this field, and the main constructor also appends
	 * it to a fixed prefix stored in extras.
	 */
	private final String reportUrl;
	/** 存储扩展信息的Bundle */
	private final Bundle extras;
	/** 安装包的大小 */
	private final int fileSize;
	/** 创建时间 */
	private final long createTime;
	/**
	 * Taken from the ad's instance id when built from AdInfo3; null for tasks built from a report
	 * URL alone.
	 */
	private final String taskId;
	private final String sessionId;
	/** 任务状态 */
	private int state;
	/** 任务的标记位 */
	private int flags = 0;
	/**
	 * Set only by setEnabled; neither toBundle nor writeToParcel writes it, so a restored task
	 * starts with false.
	 */
	private boolean enabled;
	/**
	 * Starts at 0 for new tasks and is kept across Bundle and Parcel round trips.
	 */
	private int retryCount;
	/** 当前安装包的图标Bitmap对象 */
	private transient Bitmap icon;

	/**
	 * Last non-empty response JSON; it is not written out itself, only through its copy in extras.
	 */
	private String responseJson;
	/**
	 * Rebuilt by setResponseJson from the plain fields, or replaced by updateFrom; not serialized.
	 */
	private AdInfo3 adInfo;
	/**
	 * Parsed form of responseJson; separate from the JSON that getExtraJson parses out of extras
	 * on each call.
	 */
	private JSONObject extraJson;

	/**
	 * Reads the sixteen constructor arguments from the bundle under decrypted keys in parameter
	 * order, then state and flags. Missing keys yield Bundle defaults (null, 0, 0L), and a missing
	 * extras bundle is replaced by an empty one in the main constructor.
	 */
	private ApkDownloadTask(Bundle bundle) {
		this(
				bundle.getString(decrypt_string.decrypt(new int[]{25184, 1, 4, 41, 4})),
				bundle.getInt(decrypt_string.decrypt(new int[]{64595, 50, 55, 7, 42, 35, 54})),
				bundle.getString(decrypt_string.decrypt(new int[]{27454, 78, 81, 77, 119, 90})),
				bundle.getString(decrypt_string.decrypt(new int[]{29959, 115, 117, 102, 100, 98, 78, 99})),
				bundle.getString(decrypt_string.decrypt(new int[]{56793, 173, 184, 171, 190, 188, 173, 144, 189})),
				bundle.getString(decrypt_string.decrypt(new int[]{686, 205, 194, 199, 205, 197, 231, 202})),
				bundle.getString(decrypt_string.decrypt(new int[]{20855, 30, 20, 24, 25, 34, 5, 27})),
				bundle.getString(decrypt_string.decrypt(new int[]{38209, 53, 32, 51, 38, 36, 53, 20, 51, 45})),
				bundle.getString(decrypt_string.decrypt(new int[]{48679, 83, 70, 85, 64, 66, 83, 102, 87, 87, 105, 70, 74, 66})),
				bundle.getString(decrypt_string.decrypt(new int[]{21833, 61, 40, 59, 46, 44, 61, 25, 34, 46, 7, 40, 36, 44})),
				bundle.getBundle(decrypt_string.decrypt(new int[]{8887, 199, 197, 216, 199, 210, 197, 195, 206})),
				bundle.getInt(decrypt_string.decrypt(new int[]{6561, 194, 211, 196, 192, 213, 196, 239, 196, 213, 245, 216, 209, 196})),
				bundle.getLong(decrypt_string.decrypt(new int[]{49584, 211, 194, 213, 209, 196, 213, 228, 217, 221, 213})),
				bundle.getInt(decrypt_string.decrypt(new int[]{62291, 32, 39, 50, 39, 38, 32})),
				bundle.getString(decrypt_string.decrypt(new int[]{51906, 182, 171, 182, 174, 167})),
				bundle.getString(decrypt_string.decrypt(new int[]{30779, 95, 94, 72, 88}))
		);
		setState(bundle.getInt(decrypt_string.decrypt(new int[]{49219, 55, 34, 48, 40, 10, 39})));
		setFlags(bundle.getInt(decrypt_string.decrypt(new int[]{10291, 85, 95, 82, 84})));
	}

	/**
	 * 由Parcel对象构造本apk任务实体对象
	 * @param parcel 包含任务对象的信息的Parcel
	 */
	private ApkDownloadTask(Parcel parcel) {
		// The order must match writeToParcel field for field; reading one value out of step would
		// shift every later value into the wrong field.
		this(
				parcel.readString(), //package_name, String
				parcel.readInt(), //version_code, int
				parcel.readString(), //app_name, String
				parcel.readString(), //icon_url, String
				parcel.readString(), //url, String
				parcel.readString(), //md5, String
				parcel.readString(), //file_path, String
				parcel.readString(), //title, String
				parcel.readString(), //pos_id, String
				parcel.readString(),
				parcel.readBundle(), //extras, Bundle
				parcel.readInt(), //file_size, int
				parcel.readLong(), // create_time, long
				parcel.readInt(), // retry_count, int
				parcel.readString(), //task_id, String
				parcel.readString()
		);
		// State and flags are written last by writeToParcel, so they are read last here, after the
		// object exists.
		setState(parcel.readInt());
		setFlags(parcel.readInt());
	}

	/**
	 * Version code falls back to 0 when the ad has no app data, extras start empty, creation time
	 * is now and retry count is 0.
	 */
	public ApkDownloadTask(AdInfo3 advertisement, String md5, String downloadPath, String apkTitle, String posId, String reportUrl, int fileSize) {
		this(
				advertisement.getPackageName(),
				advertisement.getAppData() != null ? advertisement.getAppData().getVersionCode() : 0,
				advertisement.getAppName(),
				advertisement.getIconUrl(),
				advertisement.getDownloadUrl(),
				md5,
				downloadPath,
				apkTitle,
				posId,
				reportUrl,
				new Bundle(),
				fileSize,
				System.currentTimeMillis(),
				0,
				advertisement.getInstanceId(),
				advertisement.getSessionId()
		);
		// Runs after the main constructor, so the ad and its JSON replace the adInfo that
		// setResponseJson built from the bare fields.
		updateFrom(advertisement);
	}

	/**
	 * Minimal task with only a report URL and the current time; the scheduler uses it to carry a
	 * URL into status reports.
	 */
	public ApkDownloadTask(String reportUrl) {
		this(null, 0, null, null, null,
				null, null, null, null,
				reportUrl, null,
				0, System.currentTimeMillis(),
				0, null, null);
	}

	/**
	 * Central constructor: a null extras bundle is replaced with an empty one, so the put/get
	 * helpers never see null.
	 */
	public ApkDownloadTask(String packageName, int versionCode, String appName, String iconUrl, String url,
			String md5, String filePath, String title, String posId, String reportUrl, Bundle extras, int fileSize,
			long createTime, int retryCount, String taskId, String sessionId) {
		this.packageName = packageName;
		this.versionCode = versionCode;
		this.appName = appName;
		this.iconUrl = iconUrl;
		this.url = url;
		this.apkMd5 = md5;
		this.filePath = filePath;
		this.title = title;
		this.posId = posId;
		this.reportUrl = reportUrl;
		this.fileSize = fileSize;
		this.retryCount = retryCount;
		this.createTime = createTime;
		this.taskId = taskId;
		this.sessionId = sessionId;
		this.extras = extras != null ? extras : new Bundle();
		// Runs only after extras is assigned above, since putIntExtra writes straight into it.
		putIntExtra(decrypt_string.decrypt(new int[]{43886, 0, 1, 26, 7, 8, 23, 39, 10}), 0);
		// A null reportUrl is appended as the text null, so the resulting string is non-empty and
		// putStringExtra still stores it.
		String ssPluginReportInfo = decrypt_string.decrypt(new int[]{36732, 59, 56, 40, 35, 56, 51, 43, 50, 48, 51, 61, 56, 35, 50, 51, 40, 53, 58, 37, 35, 40, 61, 59, 35}) + getReportUrl();
		putStringExtra(decrypt_string.decrypt(new int[]{34093, 67, 66, 89, 68, 75, 84, 121, 76, 74}), ssPluginReportInfo);
		putBooleanExtra(decrypt_string.decrypt(new int[]{43289, 120, 108, 109, 118, 80, 119, 106, 109, 120, 117, 117}), true);

		// extraJson is still null at this point, so unless extras already hold a non-empty string
		// under this key, setResponseJson only builds adInfo from the plain fields.
		setResponseJson(this.extras.getString(decrypt_string.decrypt(new int[]{41066, 15, 18, 30, 24, 11})));
	}

	/**
	 * Starts from the report-URL-only task and then copies package, name, icon, version and JSON
	 * from adInfo; a null adInfo leaves the bare task.
	 */
	public ApkDownloadTask(String reportUrl, AdInfo3 adInfo) {
		this(reportUrl);
		updateFrom(adInfo);
	}

	/**
	 * A null bundle yields null instead of an exception from the Bundle constructor.
	 */
	public static ApkDownloadTask fromBundle(Bundle bundle) {
		if (bundle == null) {
			return null;
		} else {
			return new ApkDownloadTask(bundle);
		}
	}

	private Bundle getExtras() {
		return extras;
	}

	/**
	 * Overwrites package, name and icon from adInfo, takes version and stores file size in extras when
	 * asset data exists, and keeps adInfo together with its JSON form. A null adInfo leaves the
	 * task unchanged. Returns this so calls can be chained.
	 */
	public ApkDownloadTask updateFrom(AdInfo3 adInfo) {
		if (adInfo == null) {
			return this;
		}
		this.packageName = adInfo.getPackageName();
		this.appName = adInfo.getAppName();
		this.iconUrl = adInfo.getIconUrl();
		// Version code and file size are taken only when adInfo carries app data.
		AdData2 assetInfo = adInfo.getAppData();
		if (null != assetInfo) {
			this.versionCode = assetInfo.getVersionCode();
			long size = assetInfo.getFileSize();
			// The long size from app data goes into extras; the int fileSize field keeps the value
			// given at construction.
			putLongExtra(decrypt_string.decrypt(new int[]{1124, 20, 15, 3, 59, 23, 13, 30, 1}), size);
		}

		this.adInfo = adInfo;
		// adInfo, extraJson and responseJson are replaced together so the three forms of the ad
		// stay in step.
		this.extraJson = AdInfoConverter.toJson(adInfo);
		this.responseJson = extraJson.toString();
		// Copied into extras because only extras, not the responseJson field, are written by
		// toBundle and writeToParcel.
		putStringExtra(decrypt_string.decrypt(new int[]{55059, 118, 107, 103, 97, 114}), responseJson);
		return this;
	}

	public String getPackageName() {
		return packageName;
	}

	/**
	 * ORs bits in without clearing others; with flags 4, addFlag(1) gives 5 and makes isFlagged
	 * true.
	 */
	public void addFlag(int flag) {
		flags |= flag;
	}

	public void setIcon(Bitmap icon) {
		this.icon = icon;
	}

	public void putIntExtra(String key, int value) {
		this.extras.putInt(key, value);
	}

	public void putLongExtra(String key, long value) {
		this.extras.putLong(key, value);
	}

	/**
	 * An empty or null key or value is ignored, so this can neither clear nor blank an existing
	 * entry.
	 */
	public void putStringExtra(String key, String value) {
		if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
			this.extras.putString(key, value);
		}
	}

	/**
	 * Wraps value, json and flag into one JSON object and stores its text in extras. With org.json
	 * a null value or json drops that field rather than storing null, and the text is at least {}
	 * so something is always stored.
	 */
	public void putJsonPayload(String value, JSONObject json, boolean flag) {
		JSONObject root = new JSONObject();
		try {
			root.put(decrypt_string.decrypt(new int[]{6643, 144, 134, 128, 135, 156, 158, 154, 137, 150, 151, 172, 154, 157, 133, 156, 152, 150, 172, 134, 129, 159}), value);
			root.put(decrypt_string.decrypt(new int[]{6358, 164, 179, 166, 185, 164, 162, 131, 164, 186}), json);
			root.put(decrypt_string.decrypt(new int[]{30307, 2, 22, 23, 12, 42, 13, 16, 23, 2, 15, 15}), flag);
		} catch (JSONException ignore) {
		}
		String result = root.toString();
		putStringExtra(decrypt_string.decrypt(new int[]{15803, 215, 218, 206, 213, 216, 211, 235, 218, 201, 218, 214}), result);
	}

	public void putBooleanExtra(String key, boolean value) {
		extras.putBoolean(key, value);
	}

	/**
	 * A null json is skipped; otherwise its text goes through putStringExtra.
	 */
	public void putJsonExtra(JSONObject json) {
		if (json != null) {
			String value = json.toString();
			putStringExtra(decrypt_string.decrypt(new int[]{26952, 36, 41, 61, 38, 43, 32, 24, 41, 58, 41, 37}), value);
		}
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	/**
	 * An absent key yields false, following Bundle defaults; the int and long getters likewise
	 * yield 0.
	 */
	public boolean getBooleanExtra(String key) {
		return extras.getBoolean(key);
	}

	public int getVersionCode() {
		return versionCode;
	}

	public int getIntExtra(String key) {
		return extras.getInt(key);
	}

	public void setFlags(int flags) {
		this.flags = flags;
	}

	public long getLongExtra(String key) {
		return extras.getLong(key);
	}

	public String getApkMd5() {
		return apkMd5;
	}

	public void setRetryCount(int retryCount) {
		this.retryCount = retryCount;
	}

	public int getFileSize() {
		return fileSize;
	}

	public String getStringExtra(String key) {
		return extras.getString(key);
	}

	public void setState(int state) {
		this.state = state;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public long getCreateTime() {
		return createTime;
	}

	/**
	 * Empty input leaves responseJson and extraJson unchanged, but adInfo is rebuilt from the
	 * current fields either way, so calling this after changing the fields refreshes adInfo.
	 */
	public void setResponseJson(String responseJson) {
		if (!TextUtils.isEmpty(responseJson)) {
			this.responseJson = responseJson;
			putStringExtra(decrypt_string.decrypt(new int[]{40677, 128, 157, 145, 151, 132}), responseJson);
			extraJson = new JsonBuilder(responseJson).getJson();
		}
		adInfo = AdInfoConverter.fromFields(packageName, appName, versionCode, iconUrl, extraJson);
	}

	/**
	 * Returns null only when getExtraJson finds no JSON; a JSON object without the title key
	 * yields an empty string from optString.
	 */
	public String getExtraTitle() {
		String title = null;
		JSONObject json = getExtraJson();
		if (json != null) {
			title = json.optString(decrypt_string.decrypt(new int[]{18164, 151, 129, 135, 128, 155, 153, 157, 142, 145, 144, 171, 157, 154, 130, 155, 159, 145, 171, 129, 134, 152}));
		}
		return title;
	}

	/**
	 * Goes through putStringExtra, so a null or empty id is ignored.
	 */
	public void setTrackingId(String value) {
		putStringExtra(decrypt_string.decrypt(new int[]{4555, 173, 170, 162, 167, 153, 174, 170, 184, 164, 165}), value);
	}

	public String getSessionId() {
		return sessionId;
	}

	public String getResponseJson() {
		return responseJson;
	}

	public int getFlags() {
		return flags;
	}

	public Bitmap getIcon() {
		return icon;
	}

	public String getFilePath() {
		return filePath;
	}

	/**
	 * Parses the stored text on every call and returns a new object, so edits to the result are
	 * not saved back; null means the entry is absent or could not be parsed, and a parse failure
	 * is also logged.
	 */
	public JSONObject getExtraJson() {
		String extraJsonStr = getStringExtra(decrypt_string.decrypt(new int[]{20181, 185, 180, 160, 187, 182, 189, 133, 180, 167, 180, 184}));

		// This local shadows the extraJson field; the field is neither read nor updated here.
		JSONObject extraJson = null;

		try {
			extraJson = !TextUtils.isEmpty(extraJsonStr) ? new JSONObject(extraJsonStr) : null;
		} catch (JSONException e) {
			Logger2.error(decrypt_string.decrypt(new int[]{27472, 26, 3, 31, 30, 112, 0, 49, 34, 35, 53, 112, 60, 49, 37, 62, 51, 56, 0, 49, 34, 49, 61, 112, 21, 34, 34, 63, 34, 124, 60, 49, 37, 62, 51, 56, 0, 49, 34, 49, 61, 112, 106, 112}) + extraJsonStr, e);
		}
		return extraJson;
	}

	public String getAppName() {
		return appName;
	}

	public int getRetryCount() {
		return retryCount;
	}

	public String getPosId() {
		return posId;
	}

	public String getUrl() {
		return url;
	}

	public String getReportUrl() {
		return reportUrl;
	}

	public String getTitle() {
		return title;
	}

	public int getState() {
		return state;
	}

	@Override
	public String toString() {
		// Joins state, file size, retry count, position id, report URL, creation time and the
		// enabled flag between decrypted labels.
		return decrypt_string.decrypt(new int[]{47943, 6, 55, 44, 3, 40, 48, 41, 43, 40, 38, 35, 19, 38, 52, 44, 60, 51, 38, 52, 44, 14, 35, 122}) + state +
				decrypt_string.decrypt(new int[]{12129, 77, 65, 2, 19, 4, 0, 21, 4, 47, 4, 21, 53, 24, 17, 4, 92}) + fileSize +
				decrypt_string.decrypt(new int[]{29170, 222, 210, 129, 134, 147, 134, 135, 129, 207}) + retryCount +
				decrypt_string.decrypt(new int[]{20412, 144, 156, 200, 221, 206, 219, 217, 200, 253, 204, 204, 242, 221, 209, 217, 129, 155}) + posId + '\'' +
				decrypt_string.decrypt(new int[]{64307, 31, 19, 71, 82, 65, 84, 86, 71, 99, 88, 84, 125, 82, 94, 86, 14, 20}) + reportUrl + '\'' +
				decrypt_string.decrypt(new int[]{22857, 101, 105, 42, 59, 44, 40, 61, 44, 29, 32, 36, 44, 116}) + createTime +
				decrypt_string.decrypt(new int[]{44224, 236, 224, 169, 179, 146, 165, 180, 181, 178, 174, 165, 164, 253}) + enabled +
				'}';
	}

	public String getTaskId() {
		return taskId;
	}

	public AdInfo3 getAdInfo() {
		return adInfo;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	@Override
	public void writeToParcel(Parcel parcel, int sourceState) {
		parcel.writeString(getPackageName());
		parcel.writeInt(getVersionCode());
		parcel.writeString(getAppName());
		parcel.writeString(getIconUrl());
		parcel.writeString(getUrl());
		parcel.writeString(getApkMd5());
		parcel.writeString(getFilePath());
		parcel.writeString(getTitle());
		parcel.writeString(getPosId());
		parcel.writeString(getReportUrl());
		parcel.writeBundle(getExtras());
		parcel.writeInt(getFileSize());
		parcel.writeLong(getCreateTime());
		parcel.writeInt(getRetryCount());
		parcel.writeString(getTaskId());
		parcel.writeString(getSessionId());

		// Written after the constructor arguments because both restore paths apply them through
		// setters once the object exists.
		parcel.writeInt(getState());
		parcel.writeInt(getFlags());
	}

	/**
	 * 判断任务的标记位中是否设置了最低位
	 * @return true表示已设置
	 */
	public boolean isFlagged() {
		return (flags & 1) != 0;
	}

	public boolean isEnabled() {
		return enabled;
	}

	/**
	 * 将任务对象转换为Bundle对象
	 */
	public Bundle toBundle() {
		// Writes every value that writeToParcel writes, each under its own decrypted key; enabled
		// and icon are left out, as in the Parcel path.
		Bundle target = new Bundle();
		String pkgName = getPackageName();
		target.putString(decrypt_string.decrypt(new int[]{61017, 56, 61, 16, 61}), pkgName);
		int versionCode = getVersionCode();
		target.putInt(decrypt_string.decrypt(new int[]{8965, 100, 97, 81, 124, 117, 96}), versionCode);
		String appName = getAppName();
		target.putString(decrypt_string.decrypt(new int[]{1348, 52, 43, 55, 13, 32}), appName);
		String iconUrl = getIconUrl();
		target.putString(decrypt_string.decrypt(new int[]{16647, 115, 117, 102, 100, 98, 78, 99}), iconUrl);
		int state = getState();
		target.putInt(decrypt_string.decrypt(new int[]{63474, 134, 147, 129, 153, 187, 150}), state);
		String url = getUrl();
		target.putString(decrypt_string.decrypt(new int[]{26291, 199, 210, 193, 212, 214, 199, 250, 215}), url);
		String apkMd5 = getApkMd5();
		target.putString(decrypt_string.decrypt(new int[]{33906, 17, 30, 27, 17, 25, 59, 22}), apkMd5);
		String filePath = getFilePath();
		target.putString(decrypt_string.decrypt(new int[]{48217, 48, 58, 54, 55, 12, 43, 53}), filePath);
		String title = getTitle();
		target.putString(decrypt_string.decrypt(new int[]{33638, 18, 7, 20, 1, 3, 18, 51, 20, 10}), title);
		String posId = getPosId();
		target.putString(decrypt_string.decrypt(new int[]{64397, 249, 236, 255, 234, 232, 249, 204, 253, 253, 195, 236, 224, 232}), posId);
		String reportUrl = getReportUrl();
		target.putString(decrypt_string.decrypt(new int[]{7800, 12, 25, 10, 31, 29, 12, 40, 19, 31, 54, 25, 21, 29}), reportUrl);
		int fileSize = getFileSize();
		target.putInt(decrypt_string.decrypt(new int[]{18050, 225, 240, 231, 227, 246, 231, 204, 231, 246, 214, 251, 242, 231}), fileSize);
		long createTime = getCreateTime();
		target.putLong(decrypt_string.decrypt(new int[]{47348, 151, 134, 145, 149, 128, 145, 160, 157, 153, 145}), createTime);
		int retryCount = getRetryCount();
		target.putInt(decrypt_string.decrypt(new int[]{48556, 223, 216, 205, 216, 217, 223}), retryCount);
		int flags = getFlags();
		target.putInt(decrypt_string.decrypt(new int[]{28832, 198, 204, 193, 199}), flags);
		Bundle extras = getExtras();
		// The nested extras bundle carries every entry added through the put...Extra helpers,
		// including the stored JSON strings.
		target.putBundle(decrypt_string.decrypt(new int[]{19615, 239, 237, 240, 239, 250, 237, 235, 230}), extras);
		String taskId = getTaskId();
		target.putString(decrypt_string.decrypt(new int[]{47463, 19, 14, 19, 11, 2}), taskId);
		String sessionId = getSessionId();
		target.putString(decrypt_string.decrypt(new int[]{49711, 75, 74, 92, 76}), sessionId);
		return target;
	}
}
