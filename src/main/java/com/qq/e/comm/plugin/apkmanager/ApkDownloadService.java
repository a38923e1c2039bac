/*
 * Runs the APK download side of an Android service: it receives the lifecycle calls of the Service
 * passed to its constructor, turns start intents into download runs guarded by a lock per report
 * URL, and exposes the task store to bound clients through a binder. onStartCommand filters
 * intents in a fixed order: null or retry intents are ignored, silent ones schedule a delayed
 * recovery, one action opens the ad activity, force-install restores stored tasks, and the rest
 * are decoded into tasks and downloaded unless the task is missing or already finished. A network
 * receiver is registered before each such download, or when recovery finds no Wi-Fi. Its callback
 * resends intents whose download failed and schedules recovery, which resumes the newest older
 * unfinished task. The running-id list and lock map are static and shared by all instances, while
 * pendingIntents belongs to one instance.
 */
package com.qq.e.comm.plugin.apkmanager;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;

import com.common.decrypt_string;
import com.qq.e.comm.pi.SVSD;
import com.qq.e.comm.plugin.apkmanager.state.AdTypeChecker;
import com.qq.e.comm.plugin.apkmanager.state.ApkStateManager;
import com.qq.e.comm.plugin.apkmanager.util.ApkConfig;
import com.qq.e.comm.plugin.apkmanager.util.ApkInstallReporter;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.e.comm.plugin.config.setting.NetworkType;
import com.qq.e.comm.plugin.dialog.ConfirmDialog;
import com.qq.e.comm.plugin.storage.EventReporter;
import com.qq.e.comm.plugin.storage.ReportParams;
import com.qq.e.comm.plugin.report.event.ApkEventReporter;
import com.qq.ads.comm.plugin.util.ByteFormat;
import com.qq.ads.comm.plugin.util.IntentUtil;
import com.qq.ads.comm.plugin.util.Logger2;
import com.qq.ads.comm.plugin.util.ThreadPools;
import com.qq.ads.comm.plugin.util.ThreadUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Implements the network listener interface so registerReceiver can hand this object to
 * NetworkChangeReceiver as its callback target.
 */
public class ApkDownloadService implements SVSD,
		NetworkChangeReceiver.NetworkChangeListener {

	/**
	 * Report URLs of tasks passed to runDownload; nothing in this class removes entries, so
	 * restore and recovery skip any task started earlier in the process.
	 */
	private static final ArrayList<String> runningTaskIds = new ArrayList<String>();
	/**
	 * Locks keyed by report URL, made on demand by getTaskLock; handleFailure removes one entry
	 * and onDestroy clears them all, so the next run for that URL gets a new, unlocked lock.
	 */
	private static final HashMap<String, ReentrantLock> taskLocks = new HashMap<String, ReentrantLock>();
	/**
	 * Setting in hours, default 24, read once at class load and converted to milliseconds: 24 * 60
	 * * 60 * 1000L = 86,400,000; the 1000L makes the last multiplication long.
	 */
	private static long expireMillis = ServiceLocator.getInstance()
			.getSettings()
			.getInt(decrypt_string.decrypt(new int[]{ 63191, 165, 179, 178, 163 })
					, 24) * 60 * 60 * 1000L;
	/**
	 * Keyed by task title, so a second failed task with the same title overwrites the first entry.
	 */
	private final ConcurrentHashMap<String, Intent> pendingIntents = new ConcurrentHashMap<String, Intent>();
	private NetworkChangeReceiver receiver;
	/**
	 * Lets restoreTasks do its work only once per instance.
	 */
	private boolean                  restored;
	/**
	 * Set on the first scheduleRecovery call even when the config disables it, so later calls in
	 * this instance do nothing.
	 */
	private boolean                  recoveryScheduled;
	/**
	 * startNextTask only resumes tasks created before this instant, leaving tasks from the current
	 * run alone.
	 */
	private long                     startedAt;
	private Service  service;
	private Context  context;
	private ApkTaskStore taskStore;

	/**
	 * Keeps the application context so the task store, receiver and started activities are not
	 * tied to the Service object.
	 */
	public ApkDownloadService(Service service) {
		this.startedAt = System.currentTimeMillis();
		this.service = service;
		this.context = service.getApplicationContext();
		this.taskStore = new ApkTaskStore(context);
	}

	/**
	 * Check-then-put on a plain HashMap: repeated calls with the same name return the same lock
	 * until that entry is removed.
	 */
	private ReentrantLock getTaskLock(String taskName) {
		if (taskLocks.containsKey(taskName)) {
			return taskLocks.get(taskName);
		} else {
			ReentrantLock taskLock = new ReentrantLock();
			taskLocks.put(taskName, taskLock);
			return taskLock;
		}
	}

	/**
	 * A task with a nonzero retry count is reported as a retry before a fresh task intent is built
	 * for it.
	 */
	private void startDownload(ApkDownloadTask task) {
		if (task.getRetryCount() != 0) {
			ApkEventReporter.report(4001005, task, 3, 202);
		}
		runDownload(task, DownloadIntents.newTaskIntent(context, task));
	}

	/**
	 * isLocked is true while any thread holds the lock, so a URL whose download is still in
	 * progress gets reported with code 5 and logged, and no second listener starts.
	 */
	private void runDownload(ApkDownloadTask task, Intent intent) {
		final ReentrantLock taskLock = getTaskLock(task.getReportUrl());
		if (taskLock != null && taskLock.isLocked()) {
			ApkInstallReporter.reportTaskStatusWithCode(1100914, 5, task);
			Logger2.logArgs(decrypt_string.decrypt(new int[]{ 45575, 115, 111, 98, 117, 98, 39, 110, 116, 39, 102, 107, 117, 98, 102, 99, 126, 39, 102, 39, 99, 104, 112, 105, 107, 104, 102, 99, 39, 112, 104, 117, 108, 98, 117, 39, 117, 114, 105, 105, 110, 105, 96 })
			);
			return;
		}

		runningTaskIds.add(task.getReportUrl());
		// The handler gets the lock, and the URL is recorded as running before the listener
		// starts.
		new ApkDownloadListener(new ApkDownloadHandler(context, task, intent, taskLock),
				new DefaultApkInstaller(context, task), task) {

			// Progress value 11 keeps the intent so sendPendingIntents can resend it when the
			// network returns; every failure drops the lock entry.
			@Override
			public void handleFailure(int progress, String errorMsg) {
				if (11 == progress) {
					pendingIntents.put(task.getTitle(), intent);
				}
				taskLocks.remove(task.getReportUrl());
			}

		}.start();
	}

	/**
	 * Asks the user before starting a recovered task; confirm starts it, cancel cancels it in the
	 * store with forced false, and showing, confirming and cancelling are each reported.
	 */
	private void showDownloadConfirm(final ApkDownloadTask task) {
		long fileSize = task.getLongExtra(decrypt_string.decrypt(new int[]{ 37551, 219, 192, 219, 206, 195, 252, 198, 213, 202 })
		);
		// A size of zero or less, including a missing extra, uses the fallback text instead of a
		// formatted megabyte figure.
		String fileSizeDesc = fileSize > 0 ? String.format(decrypt_string.decrypt(new int[]{ 51310, 79718, 110057, 99992, 102729, 103521, 75, 29, 79719 })
				, ByteFormat.formatMb(fileSize)) : decrypt_string.decrypt(new int[]{ 47360 });

		String message = String.format(decrypt_string.decrypt(new int[]{ 54182, 111374, 101972, 105901, 89307, 107810, 127930, 131, 213, 127931, 111756, 105901, 89307, 100394, 111030, 131, 213, 76970, 88615, 109889, 109899, 105901, 89307, 100273 })
				, task.getPosId(), fileSizeDesc);

		ConfirmDialog.show(message, decrypt_string.decrypt(new int[]{ 3685, 95755, 99777 })
				, decrypt_string.decrypt(new int[]{ 10112, 95318, 84488 })
				, new ConfirmDialog.ConfirmCallback() {

					@Override
					public void onCancel() {
						taskStore.cancelTask(task, false);
						EventReporter.report(1130034, null);
					}

					@Override
					public void onConfirm() {
						startDownload(task);
						EventReporter.report(1130033, null);
					}

				});
		EventReporter.report(1130032, null);
	}

	/**
	 * Opens the ad activity with two extras, one of them the loader's current URL.
	 */
	private void launchMainActivity() {
		Intent intent = new Intent();
		intent.setClassName(context, IntentUtil.getAdActivityName());
		intent.putExtra(decrypt_string.decrypt(new int[]{ 6316, 203, 200, 216, 243, 205, 207, 216, 197, 218, 197, 216, 213, 243, 200, 201, 192, 201, 203, 205, 216, 201, 243, 194, 205, 193, 201 })
				, decrypt_string.decrypt(new int[]{ 37309, 217, 210, 202, 211, 209, 210, 220, 217, 240, 220, 211, 220, 218, 216 }));
		String currentUrl = ServiceLocator.getInstance().getLoader().getCurrentUrl();
		intent.putExtra(decrypt_string.decrypt(new int[]{ 28488, 41, 56, 56, 33, 44 })
				, currentUrl);
		// Required because the start comes from a non-activity context.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	/**
	 * Only runs on Wi-Fi; on any other network it registers the receiver through ThreadUtil.post
	 * and returns, so resuming waits for a network callback.
	 */
	private void startNextTask() {
		List<ApkDownloadTask> tasks = taskStore.getDownloadingTasks();
		if (tasks == null || tasks.isEmpty()) {
			return;
		}
		NetworkType networkType = ServiceLocator.getInstance().getStats().getNetworkType();
		if (networkType != NetworkType.WIFI) {
			ThreadUtil.post(new Runnable() {

				@Override
				public void run() {
					registerReceiver();
				}

			});
			return;
		}
		// pick the newest task created before this service started and still within the expiry window
		ApkDownloadTask latestTask = null;
		long currentTimeMillis = System.currentTimeMillis();
		long minCreateTime = currentTimeMillis - expireMillis;
		Iterator<ApkDownloadTask> itr = tasks.iterator();
		while (itr.hasNext()) {
			ApkDownloadTask task = itr.next();
			// Example: startedAt 1000 and tasks created at 500, 800 and 1200, all inside the
			// window and not running: 1200 fails the startedAt test, and 800 beats 500, so 800 is
			// chosen.
			if (task != null && task.getCreateTime() < startedAt
					&& task.getCreateTime() > minCreateTime
					&& !runningTaskIds.contains(task.getReportUrl())
					&& (latestTask == null || latestTask.getCreateTime() < task
							.getCreateTime())) {
				latestTask = task;
			}
		}
		if (latestTask == null) {
			return;
		}

		// Flag 1 is set on the task before it is either offered or started.
		latestTask.addFlag(1);
		// Under the strict config the user confirms first; otherwise the download starts at once.
		if (ApkConfig.isSecondaryStrict()) {
			showDownloadConfirm(latestTask);
		} else {
			startDownload(latestTask);
		}
	}

	/**
	 * Marks each saved intent with result flag false and restarts this service with it. If any
	 * start throws, the map is not cleared, so every entry stays, including those already sent,
	 * and the error text is reported with the remaining count.
	 */
	private void sendPendingIntents() {
		if (pendingIntents.isEmpty()) {
			return;
		}
		try {
			Collection<Intent> intents = pendingIntents.values();
			for (Intent intent : intents) {
				DownloadIntents.putResultFlag(intent, false);
				service.startService(intent);
			}
			pendingIntents.clear();
		} catch (Throwable e) {
			String e2 = e.toString();
			Logger2.log(e2);
			ReportParams params = new ReportParams();
			params.put(decrypt_string.decrypt(new int[]{ 37855, 178, 172, 184 })
					, e2);
			EventReporter.reportWithParams(100252, null, pendingIntents.size(), params);
		}
	}

	/**
	 * Registers at most one receiver; if registration throws, the field goes back to null so a
	 * later call retries.
	 */
	private void registerReceiver() {
		if (receiver == null) {
			receiver = new NetworkChangeReceiver(this);
			IntentFilter intentFilter = new IntentFilter();
			intentFilter.addAction(decrypt_string.decrypt(new int[]{ 19622, 199, 200, 194, 212, 201, 207, 194, 136, 200, 195, 210, 136, 197, 201, 200, 200, 136, 229, 233, 232, 232, 227, 229, 242, 239, 240, 239, 242, 255, 249, 229, 238, 231, 232, 225, 227 })
			);
			try {
				context.registerReceiver(receiver, intentFilter);
			} catch (Exception e) {
				receiver = null;
			}
			Logger2.logArgs(decrypt_string.decrypt(new int[]{ 46419, 121275, 124127, 117250, 117647, 116709, 120146, 125740, 119294, 120566, 118885, 123707 })
			);
		}
	}

	/**
	 * Nulling the field lets registerReceiver register again later.
	 */
	private void unregisterReceiver() {
		if (receiver != null) {
			context.unregisterReceiver(receiver);
			receiver = null;
			Logger2.logArgs(decrypt_string.decrypt(new int[]{ 51210, 105436, 107906, 112475, 112342, 113340, 108555, 104053, 109735, 109487, 109884, 106082 })
			);
		}
	}

	/**
	 * Runs once per instance: for each task from getFinishedTasks whose report URL is not running,
	 * passes that task's state value and 0 to pauseTaskById.
	 */
	private void restoreTasks() {
		if (!restored) {
			List<ApkDownloadTask> downloads = taskStore.getFinishedTasks();
			for (ApkDownloadTask task : downloads) {
				if (!runningTaskIds.contains(task.getReportUrl())) {
					taskStore.pauseTaskById(task.getState(), 0);
				}
			}
			restored = true;
		}
	}

	/**
	 * The delay comes from a setting in seconds, default 60, and startNextTask then runs on the
	 * shared scheduler.
	 */
	private void scheduleRecovery() {
		if (recoveryScheduled) {
			return;
		}
		recoveryScheduled = true;
		if (!ApkConfig.isSecondaryEnabled()) {
			return;
		}

		long delaySeconds = ServiceLocator.getInstance()
				.getSettings().getInt(
				decrypt_string.decrypt(new int[]{ 4126, 108, 122, 122, 106 })
				, 60);
		ThreadPools.scheduler.schedule(new Runnable() {

			@Override
			public void run() {
				startNextTask();
			}

		}, delaySeconds, TimeUnit.SECONDS);
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Each bind returns a new binder over the same task store.
		Logger2.logArgs(decrypt_string.decrypt(new int[]{ 63254, 89, 120, 84, 127, 120, 114, 54 })
		);
		return new ApkDownloadBinder();
	}

	@Override
	public void onCreate() {
		// Sends a refresh broadcast when the host service is created.
		ApkStatusReporter.sendRefreshBroadcast(context);
	}


	@Override
	public void onDestroy() {
		// The lock map is static, so clearing it also affects locks held for runs started by other
		// instances.
		taskLocks.clear();
		unregisterReceiver();
	}

	@Override
	public boolean onUnbind(Intent intent) {
		return true;
	}

	@Override
	public void onRebind(Intent intent) {
	}

	@Override
	public void onTrimMemory(int level) {
	}

	@Override
	public void onLowMemory() {
	}

	@Override
	public void onTaskRemoved(Intent rootIntent) {
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
	}

	/**
	 * Every path returns START_NOT_STICKY, so the system does not restart the service with a null
	 * intent after killing it.
	 */
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (intent == null || DownloadIntents.isRetry(intent)) {
			return Service.START_NOT_STICKY;
		}

		if (DownloadIntents.isSilent(intent)) {
			scheduleRecovery();
			return Service.START_NOT_STICKY;
		}
		String action = intent.getAction();
		if (decrypt_string.decrypt(new int[]{ 36609, 98, 110, 108, 47, 112, 112, 47, 100, 47, 98, 110, 108, 108, 47, 64, 66, 85, 72, 78, 79, 94, 69, 78, 86, 79, 77, 78, 64, 69, 94, 77, 72, 82, 85 })
				.equals(action)) {
			launchMainActivity();
			return Service.START_NOT_STICKY;
		}
		if (DownloadIntents.isForceInstall(intent)) {
			restoreTasks();
			return Service.START_NOT_STICKY;
		}
		// A cancel intent is reported, code 1100913, before the task is decoded; with no task it
		// also reports code 3 and stops.
		boolean cancel = DownloadIntents.isCancel(intent);
		ApkDownloadTask task = ApkDownloadTask.fromBundle(DownloadIntents.getTaskBundle(intent));
		if (cancel) {
			ApkInstallReporter.reportTaskStatus(1100913, task);
		}

		if (task == null) {
			if (cancel) {
				ApkInstallReporter.reportTaskStatusWithCode(1100914, 3, task);
			}
			return Service.START_NOT_STICKY;
		}

		String currentPackage = ServiceLocator.getInstance()
				.getLoader().getPackageName();
		String expectedPackage = DownloadIntents.getPackageNameExtra(intent);
		// A package mismatch is only reported with both names; processing continues.
		if (!TextUtils.isEmpty(currentPackage)
				&& (!TextUtils.isEmpty(expectedPackage))
				&& (!currentPackage.equals(expectedPackage))) {
			ApkInstallReporter.reportErrorMessage(2, currentPackage + decrypt_string.decrypt(new int[]{ 16278, 181 })
					+ expectedPackage);
		}

		final ApkStateManager stateManager = ApkStateManager.getInstance();
		int state = stateManager.isApkReady(context, task.getReportUrl());
		// A task already in a finished state is reported with code 4 and not downloaded again.
		if (AdTypeChecker.isFinished(state)) {
			ApkInstallReporter.reportTaskStatusWithCode(1100914, 4, task);
			return Service.START_NOT_STICKY;
		}

		// Registering first means a later network change can resend failures from this run.
		registerReceiver();
		// A download-complete intent drops its title's saved intent, so it is not resent later.
		if (DownloadIntents.isDownloadComplete(intent)
				&& !pendingIntents.isEmpty()) {
			pendingIntents.remove(task.getTitle());
		}
		runDownload(task, intent);
		return Service.START_NOT_STICKY;
	}

	/**
	 * Each method delegates to the task store or ApkStateManager, and the call it makes defines
	 * its behaviour: for example, removeTask calls startTask and enqueueTask calls cancelTask.
	 */
	public class ApkDownloadBinder extends IApkDownloadManager.Stub {
		/**
		 * Private, so binders are only created by onBind.
		 */
		private ApkDownloadBinder() {
		}

		@Override
		public int addTask(ApkDownloadTask task) throws RemoteException {
			return taskStore.addTask(task);
		}

		@Override
		public boolean removeTask(ApkDownloadTask task) throws RemoteException {
			return taskStore.startTask(task);
		}

		@Override
		public boolean cancelTaskByUrl(String name) throws RemoteException {
			return taskStore.startTaskByName(name);
		}

		@Override
		public int getTaskIdByUrl(String name, int reset) throws RemoteException {
			return taskStore.getTaskIdByName(name, reset);
		}

		@Override
		public boolean updateProgress(int id, int progress, long timestamp)
				throws RemoteException {
			return taskStore.updateProgressById(id, progress, timestamp);
		}

		@Override
		public boolean pauseTask(ApkDownloadTask task) throws RemoteException {
			return taskStore.pauseTask(task, 1);
		}

		@Override
		public int getTaskProgress(ApkDownloadTask name) throws RemoteException {
			// Returns the task's index in the store, not a progress value computed here.
			return taskStore.indexOfTask(name);
		}

		@Override
		public ApkDownloadTask getTaskById(int id) throws RemoteException {
			return taskStore.getTaskById(id);
		}

		@Override
		public ApkDownloadTask getTaskByUrl(String name) throws RemoteException {
			return taskStore.getTaskByName(name);
		}

		@Override
		public int getTaskStateByUrl(String name) throws RemoteException {
			return ApkStateManager.getInstance().isApkReady(context, name);
		}

		@Override
		public int queryStatusByUrl(String name) throws RemoteException {
			return ApkStateManager.getInstance().getProgress(context, name);
		}

		@Override
		public List<ApkDownloadTask> getAllTasks() throws RemoteException {
			return taskStore.getAllTasks();
		}

		@Override
		public List<ApkDownloadTask> getFinishedTasks() throws RemoteException {
			// Backed by getDownloadingTasks, the same list startNextTask resumes from.
			return taskStore.getDownloadingTasks();
		}

		@Override
		public List<ApkDownloadTask> getRunningTasks() throws RemoteException {
			return taskStore.getValidTasks();
		}

		@Override
		public boolean isTaskRunning(int id) throws RemoteException {
			// Calls pauseTaskById with mode 1, while restoreTasks passes 0.
			return taskStore.pauseTaskById(id, 1);
		}

		@Override
		public boolean isTaskDone(int id) throws RemoteException {
			return taskStore.startTaskById(id);
		}

		@Override
		public boolean checkPackage(String name, int taskId) throws RemoteException {
			return taskStore.pauseTaskByName(name, taskId);
		}

		@Override
		public boolean enqueueTask(ApkDownloadTask task, boolean forced)
				throws RemoteException {
			return taskStore.cancelTask(task, forced);
		}
	}

	/**
	 * Resending runs on the executor, off the receiver callback; scheduleRecovery does nothing if
	 * it already ran in this instance.
	 */
	@Override
	public void onNetworkAvailable() {
		ThreadPools.executor.submit(new Runnable() {

			@Override
			public void run() {
				sendPendingIntents();
			}

		});
		scheduleRecovery();
	}

	/**
	 * Does nothing: the receiver stays registered and saved intents wait for the next available
	 * callback.
	 */
	@Override
	public void onNetworkUnavailable() {
	}

}
