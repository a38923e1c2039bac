/*
 * Builds ResultReport events for outcomes and hands them to EventReporter, and separately preloads
 * one remote text file into a static field. The report methods all start from createReport, which
 * copies the base info and stamps the code and a success position; they differ in what they add
 * before sending. preloadContent fills the cached content synchronously from disk when the file is
 * already there, and otherwise later from a download callback.
 */
package com.qq.e.comm.plugin.report.event;

import android.text.TextUtils;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.config4.AdItem2;
import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.e.comm.plugin.adinfo.AdSettings2;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.e.comm.plugin.core.data.ConfigReader;
import com.qq.e.comm.plugin.download.DownloadError;
import com.qq.e.comm.plugin.download.DownloadListener3;
import com.qq.e.comm.plugin.cache4.DownloadManager2;
import com.qq.e.comm.plugin.cache4.DownloadRequest;
import com.qq.e.comm.plugin.storage.EventReporter;
import com.qq.e.comm.plugin.storage.ReportInfo;
import com.qq.e.comm.plugin.storage.ReportParams;
import com.qq.e.comm.plugin.pref.LocalConfigStore;
import com.qq.ads.comm.plugin.util.FileUtil;
import com.qq.ads.comm.plugin.util.Logger2;

import java.io.File;

import org.json.JSONObject;

public class ReportHelper {

	/**
	 * Shared by all threads and volatile, so a value written by the download callback is visible
	 * to readers. It stays null until a preload succeeds.
	 */
	private static volatile String cachedContent;

	private static ResultReport createReport(ReportInfo baseInfo, boolean success, int code) {
		ResultReport resultReport = new ResultReport(baseInfo);
		resultReport.setResultCode(code);
		// Success maps to position 1 and failure to 2.
		resultReport.setPosition(success ? 1 : 2);
		return resultReport;
	}

	public static String getCachedContent() {
		return cachedContent;
	}

	public static String setCachedContent(String content) {
		return cachedContent = content;
	}

	public static void reportWithDuration(int eventId, boolean success, int code, ReportInfo baseInfo, long startSend) {
		ResultReport resultReport = createReport(baseInfo, success, code);
		ReportParams params = null;
		// A start time of zero or less means unknown: no elapsed time is set and params stays
		// null. For startSend 1000 and a clock of 1250, the report gets 250, repeated in the
		// params.
		if (startSend > 0) {
			final long elapsedTime = System.currentTimeMillis() - startSend;
			resultReport.setElapsedTime(elapsedTime);
			params = new ReportParams().put(decrypt_string.decrypt(new int[]{9027, 39, 54}), elapsedTime);
		}
		EventReporter.report(eventId, resultReport, code, params);
	}

	public static void reportWithCount(int eventId, boolean success, int code, ReportInfo baseInfo, long startSend, int totalCount) {

		ResultReport resultReport = createReport(baseInfo, success, code);
		resultReport.setCount(totalCount);
		if (startSend > 0) {
			final long elapsedTime = System.currentTimeMillis() - startSend;
			resultReport.setElapsedTime(elapsedTime);
		}
		// Unlike reportWithDuration, the elapsed time goes only into the report, and the count is
		// also passed to EventReporter.
		EventReporter.report(eventId, resultReport, code, totalCount, null);
	}

	public static void reportWithExtra(int eventId, boolean success, int code, ReportInfo baseInfo, JSONObject jsonObject) {
		ResultReport resultReport = createReport(baseInfo, success, code);
		resultReport.mergeJson(jsonObject);
		EventReporter.report(eventId, resultReport, code);
	}

	public static void reportDeviceType(AdItem2 adItem2, ReportInfo baseInfo) {
		int scene = 0;
		if (adItem2.isSecondaryScene()) {
			scene = 2;
		} else if (adItem2.isPrimaryScene()) {
			scene = 1;
		}
		// Only a scene of 1 or 2 is reported, and it is sent immediately. Secondary wins when both
		// tests match.
		if (scene != 0) {
			ResultReport resultReport = new ResultReport(baseInfo);
			resultReport.setScene(scene);
			EventReporter.reportImmediate(4003053, resultReport, scene);
		}
	}

	// Loads the remote file once: from the local cache if present, otherwise by downloading it.
	public static void preloadContent(AdInfo3 adInfo) {
		if (!TextUtils.isEmpty(cachedContent)) {
			return;
		}
		final String posId = adInfo.getPosId();
		final AdSettings2 adSettings2 = adInfo.getAdSettings();
		// A stored value of 0, which is also the default, turns preloading off for this position.
		final int configValue = LocalConfigStore.getInt(decrypt_string.decrypt(new int[]{64208, 188, 160, 179, 185, 186, 181}), posId, 0, adSettings2);
		if (configValue == 0) {
			return;
		}
		final ConfigReader configReader = ServiceLocator.getInstance().getConfigReader();
		String url = configReader.getStringOr(decrypt_string.decrypt(new int[]{10394, 246, 234, 249, 243, 240, 239}), adInfo.getPosId(), decrypt_string.decrypt(new int[]{4744, 224, 252, 252, 248, 251, 178, 167, 167, 225, 166, 239, 252, 225, 229, 239, 166, 235, 230, 167, 233, 229, 251, 165, 255, 237, 234, 167, 248, 233, 239, 237, 165, 248, 237, 250, 238, 231, 250, 229, 233, 230, 235, 237, 167, 248, 233, 239, 237, 165, 248, 237, 250, 238, 231, 250, 229, 233, 230, 235, 237, 166, 229, 225, 230, 166, 226, 251, 183, 254, 181, 185}));

		if (TextUtils.isEmpty(url)) {
			return;
		}
		final File downloadDir = FileUtil.getStorageCacheDir();
		// The cache file is named from the URL, which is how an earlier download of the same URL
		// is looked up below.
		String fileName = FileUtil.getHashedName(url);
		final File f1 = new File(downloadDir, fileName);
		if (f1.exists()) {
			Logger2.log(decrypt_string.decrypt(new int[]{39421, 143, 152, 156, 153, 221, 187, 143, 146, 144, 221, 190, 156, 158, 149, 152}));
			setCachedContent(FileUtil.readFileAsString(f1));
			return;
		}
		final DownloadRequest aSave = new DownloadRequest.DownloadRequestBuilder().setUrl(url).setDirectory(downloadDir).setFileName(fileName).setShowNotification(false).setWifiOnly(false).build();
		// The field is filled only in the completion callback. A failed download leaves it empty,
		// so a later call to preloadContent starts over.
		DownloadManager2.getInstance().load(aSave, new DownloadListener3() {
			@Override
			public void onCompleted(File file, long nestedFlag) {
				if (file.exists()) {
					setCachedContent(FileUtil.readFileAsString(file));
				}
			}

			@Override
			public void onFailed(DownloadError error) {

			}

		});
	}

}
