/*
 * Delays and retries download starts per URL: requestDownload schedules a check on a shared
 * executor, and each DelayedDownloadCheck asks the listener whether the URL may download. It
 * starts the download once the APK state manager reports ready, or reschedules itself with a
 * doubled delay. lastRequestTimes is the shared state, mapping each URL to its current delay; an
 * entry marks a pending check, and every final outcome removes it. Each outcome is reported with
 * the URL wrapped in a bare ApkDownloadTask.
 */
package com.qq.e.comm.plugin.apkmanager;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.apkmanager.util.ApkInstallReporter;
import com.qq.e.comm.plugin.apkmanager.state.ApkStateManager;
import com.qq.e.comm.plugin.apkmanager.status.ApkStatus;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.ads.comm.plugin.util.CheckUtil;
import com.qq.ads.comm.plugin.util.ActivityLifecycleMonitor;
import com.qq.ads.comm.plugin.util.ThreadPools;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

public final class DownloadTaskScheduler {
	/**
	 * Give-up bound in milliseconds; the default of 64 becomes 64000 ms.
	 */
	private final static long timeoutMs = ServiceLocator.getInstance().getConfig().getInteger(decrypt_string.decrypt(new int[]{22154, 233, 227, 231, 254}), 64) * 1000L;
	private final static boolean retryEnabled = ServiceLocator.getInstance().getConfig().getInteger(decrypt_string.decrypt(new int[]{39813, 228, 236, 230, 242, 236, 231, 226}), 1) == 1;
	/**
	 * Despite the name, values are the current backoff delay in milliseconds, not timestamps.
	 */
	private final Map<String, Long> lastRequestTimes = new ConcurrentHashMap<String, Long>();
	private final DownloadListener listener;

	public DownloadTaskScheduler(DownloadListener listener) {
		this.listener = listener;
	}

	public static boolean isRetryEnabled() {
		return retryEnabled;
	}

	/**
	 * 接收下载任务请求
	 * 安排下载
	 * @param url 下载请求的URL
	 */
	public void requestDownload(String url) {
		synchronized (this) {
			// Schedules only when no check is pending; a repeated request instead resets the delay
			// to 2000 ms, which restarts the backoff of the pending chain.
			if (lastRequestTimes.get(url) == null) {
				scheduleCheck(url, 2000L);
			}
			lastRequestTimes.put(url, 2000L);
			ApkDownloadTask downloadTask = new ApkDownloadTask(url);
			ApkInstallReporter.reportTaskStatusWithCode(1100919, 0, downloadTask);
		}
	}

	/**
	 * 安排延迟检查操作
	 * @param url 被检查的URL
	 * @param delayMs 延迟的毫秒数
	 */
	public void scheduleCheck(String url, long delayMs) {
		synchronized (this) {
			DelayedDownloadCheck downloadCheck = new DelayedDownloadCheck(url, delayMs);
			ThreadPools.SCHEDULED_EXECUTOR.schedule(downloadCheck, delayMs, TimeUnit.MILLISECONDS);
		}
	}

	/**
	 * 延迟下载检查Runnable类
	 */
	public class DelayedDownloadCheck implements Runnable {
		private final String taskKey;
		private final long initialDelay;

		public DelayedDownloadCheck(String url, long delay) {
			taskKey = url;
			initialDelay = delay;
		}

		/**
		 * 计算延迟时长
		 * 如果计算的延迟时长超过了配置，返回-1
		 * @return 正常时返回下次延迟数，-1表示不再重试
		 */
		private long computeNextDelay() {
			// With defaults the scheduled delays run 2000, 4000, 8000, 16000, 32000, 64000 and
			// 128000 ms; 64000 is not above the bound so it still doubles, and the check after
			// 128000 gives up, about 254 s after the request.
			Long delaySeconds = lastRequestTimes.get(taskKey);
			if (delaySeconds == null) {
				delaySeconds = Long.valueOf(initialDelay);
			}
			if (delaySeconds > timeoutMs) {
				return -1L;
			}
			lastRequestTimes.put(taskKey, delaySeconds * 2L);
			return delaySeconds * 2L;
		}

		@Override
		public void run() {
			ApkDownloadTask downloadTask = new ApkDownloadTask(taskKey);
			int reportingState;
			// No listener, or a refusal from it, ends the chain with state 1.
			if (listener != null && listener.canDownload(taskKey)) {
				// State 4 applies when CheckUtil enables this key, retries are off and the app is
				// not in the foreground.
				if (CheckUtil.isEnabled(decrypt_string.decrypt(new int[]{26007, 255, 254, 242, 254, 245}))
						&& !DownloadTaskScheduler.isRetryEnabled() && !ActivityLifecycleMonitor.getInstance().isForeground()) {
					reportingState = 4;
				} else {
					long nextDelay;
					if (ApkStatus.isReady(ApkStateManager.getInstance().isApkReady(ServiceLocator.getInstance().getContext(), taskKey))) {
						listener.startDownload(taskKey);
						reportingState = 2;
					} else {
						nextDelay = computeNextDelay();
						if (nextDelay > 0L) {
							scheduleCheck(taskKey, nextDelay);
						} else {
							ApkInstallReporter.reportTaskStatusWithCode(1100918, 3, downloadTask);
							lastRequestTimes.remove(taskKey);
						}
						// Returns early so the map entry stays while another check is pending, or
						// after it was removed on giving up.
						return;
					}
				}
			} else {
				reportingState = 1;
			}
			ApkInstallReporter.reportTaskStatusWithCode(1100918, reportingState, downloadTask);
			lastRequestTimes.remove(taskKey);
		}
	}

	public interface DownloadListener {
		void startDownload(String downloadUrl);
		boolean canDownload(String downloadUrl);
	}
}
