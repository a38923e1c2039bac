/*
 * Queues download tasks until a download service is reported started, then hands them to the task
 * manager returned by Downloader2.getDownloadPersister(). submitTask is the entry point. Before
 * the service starts, it caches each task in pendingTasks by download id and asks for a start,
 * either directly or through a debounced main-thread runnable. Once the service has started, it
 * drains the queue with flushTasks and then starts the new task. Foreground state is driven
 * through a weakly held Service, and the started, startScheduled and foreground flags are volatile
 * so other threads see their latest values.
 */
package com.ss.android.socialbase.downloader.downloader;

import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.SparseArray;

import com.common.decrypt_string;
import com.ss.android.socialbase.downloader.impls.DownloadTaskManager2;
import com.ss.android.socialbase.downloader.logging.FileLogger;
import com.ss.android.socialbase.downloader.model.DownloadTask;
import com.ss.android.socialbase.downloader.query.DownloadFeatureFlags;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public abstract class AbstractDownloadService implements com.ss.android.socialbase.downloader.downloader.DownloadNotifier
{
	private static final String TAG;

	static
	{
		TAG = "u";
	}

	/**
	 * Becomes true only after startForeground returns in enterForeground, and is cleared in
	 * exitForeground; isForeground reports it.
	 */
	public volatile boolean foreground;
	/**
	 * Tasks waiting for the service, grouped by download id. Each list keeps insertion order, and
	 * every access is synchronized on this array itself.
	 */
	public final SparseArray<List<DownloadTask>> pendingTasks = new SparseArray<>();
	/**
	 * Checked before every start attempt; resetStarted clears it so later submissions are queued
	 * again.
	 */
	public volatile boolean started = false;
	/**
	 * Set after the first direct start on the feature-flag path, so later submissions made while
	 * not started go through the delayed runnable instead.
	 */
	public volatile boolean startScheduled = false;
	/**
	 * Bound to the main looper, so delayedStartTask runs on the main thread whichever thread posts
	 * it.
	 */
	private Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * Posted with a 10 ms delay and removed before each repost, so a burst collapses into one run:
	 * submits at 0, 4 and 8 ms leave a single run at about 18 ms. It re-checks started because the
	 * service may have come up while it waited.
	 */
	private Runnable delayedStartTask = new Runnable() {
		@Override
		public void run() {
			if (FileLogger.isDebugEnabled()) {
				FileLogger.debug(AbstractDownloadService.getTag(), decrypt_string.decrypt(new int[]{32003, 119, 113, 122, 71, 108, 116, 109, 111, 108, 98, 103, 57, 35, 49, 35, 119, 113, 122}));
			}

			if (!AbstractDownloadService.this.started) {
				if (FileLogger.isDebugEnabled()) {
					FileLogger.debug(AbstractDownloadService.getTag(), decrypt_string.decrypt(new int[]{11747, 151, 145, 154, 167, 140, 148, 141, 143, 140, 130, 135, 217, 195, 209, 195, 134, 145, 145, 140, 145}));
				}

				AbstractDownloadService.this.startService(Downloader2.getAppContext(), null);
			}

		}
	};
	/**
	 * Held weakly so this object does not keep a destroyed Service alive. The foreground calls do
	 * nothing once the reference is cleared.
	 */
	private WeakReference<Service> serviceRef;

	public static String getTag() {
		return TAG;
	}

	/**
	 * Copies and clears the queue under the lock, then starts tasks outside it, so startTask never
	 * runs while pendingTasks is locked and cacheTask can keep adding. Tasks run in SparseArray
	 * key order, then in the order each was cached.
	 */
	public void flushTasks() {
		SparseArray<List<DownloadTask>> tempTasks;
		synchronized (this.pendingTasks)
		{
			FileLogger.debug(TAG, decrypt_string.decrypt(
					new int[]{61897, 187, 172, 186, 188, 164, 172, 153, 172, 167, 173, 160, 167, 174, 157, 168, 186, 162, 233, 185, 172, 167, 173, 160, 167, 174, 157, 168, 186, 162, 186, 231, 186, 160, 179, 172, 243}) + this.pendingTasks.size());
			tempTasks = this.pendingTasks.clone();
			this.pendingTasks.clear();
		}
		DownloadTaskManager2 downloader = Downloader2.getDownloadPersister();
		if (downloader != null)
		{
			int i = 0;
			for (; i < tempTasks.size(); i++)
			{
				List<DownloadTask> tasks = tempTasks.get(tempTasks.keyAt(i));
				if (tasks != null)
				{
					for (DownloadTask task : tasks)
					{
						FileLogger.debug(TAG, decrypt_string.decrypt(
								new int[]{30353, 227, 244, 226, 228, 252, 244, 193, 244, 255, 245, 248, 255, 246, 197, 240, 226, 250, 177, 250, 244, 232, 171}) + task.getDownloadId());
						downloader.startTask(task);
					}
				}
			}
		}
	}

	@Override
	public boolean isForeground() {
		FileLogger.info(TAG, decrypt_string.decrypt(new int[]{17642, 131, 153, 185, 143, 152, 156, 131, 137, 143, 172, 133, 152, 143, 141, 152, 133, 159, 132, 142, 202, 215, 202}) + this.foreground);
		return this.foreground;
	}

	@Override
	public void resetStarted() {
		this.started = false;
	}

	@Override
	public void startService() {
		// The real start is the startService(Context, ServiceConnection) hook, which is empty in
		// this class.
		if (!this.started) {
			if (FileLogger.isDebugEnabled())
				FileLogger.debug(TAG, decrypt_string.decrypt(new int[]{44944, 227, 228, 241, 226, 228, 195, 245, 226, 230, 249, 243, 245}));

			this.startService(Downloader2.getAppContext(), null);
		}
	}

	@Override
	public void setServiceReference(WeakReference serviceRef) {
		this.serviceRef = serviceRef;
	}

	@Override
	public boolean isStarted() {
		return this.started;
	}

	@Override
	public void onStartCommand(Intent intent, int flags, int startId) {
	}

	/**
	 * A null task is ignored. The list for an id is created on first use, so a second task with
	 * the same id is appended after the first rather than replacing it.
	 */
	public void cacheTask(DownloadTask task) {
		if (task == null)
		{
			return;
		} else
		{
			int downloadId = task.getDownloadId();
			synchronized (this.pendingTasks)
			{
				FileLogger.debug(TAG, decrypt_string.decrypt(new int[]{37757, 13, 24, 19, 25, 57, 18, 10, 19, 17, 18, 28, 25, 41, 28, 14, 22, 93, 13, 24, 19, 25, 20, 19, 26, 41, 28, 14, 22, 14, 83, 14, 20, 7, 24, 71}) + this.pendingTasks.size() + decrypt_string.decrypt(new int[]{22582, 22, 82, 89, 65, 88, 90, 89, 87, 82, 127, 82, 12}) + downloadId);
				List<DownloadTask> tasks = this.pendingTasks.get(downloadId);
				if (tasks == null)
				{
					tasks = new ArrayList<>();
					this.pendingTasks.put(downloadId, tasks);
				}

				FileLogger.debug(TAG, decrypt_string.decrypt(new int[]{62077, 31, 24, 27, 18, 15, 24, 93, 13, 24, 19, 25, 57, 18, 10, 19, 17, 18, 28, 25, 41, 28, 14, 22, 93, 9, 28, 14, 22, 60, 15, 15, 28, 4, 83, 14, 20, 7, 24, 71}) + tasks.size());
				tasks.add(task);
				FileLogger.debug(TAG, decrypt_string.decrypt(new int[]{12755, 178, 181, 167, 182, 161, 243, 163, 182, 189, 183, 151, 188, 164, 189, 191, 188, 178, 183, 135, 178, 160, 184, 243, 163, 182, 189, 183, 186, 189, 180, 135, 178, 160, 184, 160, 253, 160, 186, 169, 182, 233}) + this.pendingTasks.size());
			}
		}
	}

	@Override
	public void cancelNotification(int level) {
		FileLogger.setLogLevel(level);
	}

	/**
	 * Empty here. Every start request in this class, including the delayed runnable, calls it with
	 * the app context and a null connection.
	 */
	public void startService(Context context, ServiceConnection connection) {
	}

	public void stopService(Context context, ServiceConnection connection) {
	}

	/**
	 * Before start the task is queued and a start is requested; after start, queued tasks are
	 * flushed first and this task is started at once. A null task does nothing.
	 */
	@Override
	public void submitTask(DownloadTask task) {
		if (task == null) {
			return;
		}
		String tag;
		if (!this.started) {
			if (FileLogger.isDebugEnabled()) {
				FileLogger.debug(TAG, decrypt_string.decrypt(new int[]{43989, 161, 167, 172, 145, 186, 162, 187, 185, 186, 180, 177, 245, 183, 160, 161, 245, 166, 176, 167, 163, 188, 182, 176, 245, 188, 166, 245, 187, 186, 161, 245, 180, 185, 188, 163, 176}));
			}

			// With this feature bit set, only the first request starts the service directly; later ones re-post a delayed start.
			if (DownloadFeatureFlags.isFeatureEnabled(262144)) {
				this.cacheTask(task);
				if (!this.startScheduled) {
					if (FileLogger.isDebugEnabled())
						FileLogger.debug(TAG, decrypt_string.decrypt(new int[]{6967, 67, 69, 78, 115, 88, 64, 89, 91, 88, 86, 83, 13, 23, 6}));

					this.startService(Downloader2.getAppContext(), null);
					this.startScheduled = true;
				} else {
					// Cancels any pending delayed start before reposting, so at most one runnable
					// is queued at a time.
					this.handler.removeCallbacks(this.delayedStartTask);
					this.handler.postDelayed(this.delayedStartTask, 10L);
				}
			} else {
				// Without the flag, every submission made while not started queues the task and
				// requests a direct start.
				this.cacheTask(task);
				this.startService(Downloader2.getAppContext(), null);
			}
		} else {
			tag = TAG;
			FileLogger.debug(tag, decrypt_string.decrypt(new int[]{21166, 218, 220, 215, 234, 193, 217, 192, 194, 193, 207, 202, 142, 217, 198, 203, 192, 142, 199, 221, 253, 203, 220, 216, 199, 205, 203, 239, 194, 199, 216, 203}));
			// Drains tasks cached before the start so they are handed over ahead of this one.
			this.flushTasks();
			DownloadTaskManager2 downloadTaskManager = Downloader2.getDownloadPersister();
			if (downloadTaskManager != null) {
				FileLogger.debug(tag, decrypt_string.decrypt(new int[]{21230, 154, 156, 151, 170, 129, 153, 128, 130, 129, 143, 138, 206, 141, 155, 156, 156, 139, 128, 154, 206, 154, 143, 157, 133, 212, 206}) + task.getDownloadId());
				downloadTaskManager.startTask(task);
			}

		}
	}

	@Override
	public void handleEvent(ServiceCallback callback) {
	}

	@Override
	public void onDestroy() {
	}

	@Override
	public void onTaskRemoved(DownloadTask task) {
	}

	@Override
	public IBinder onBind(Intent intent) {
		FileLogger.debug(TAG, decrypt_string.decrypt(new int[]{11960, 215, 214, 250, 209, 214, 220, 152, 249, 218, 203}));
		// Returns a new Binder on each bind, with no methods of its own.
		return new Binder();
	}

	@Override
	public void enterForeground(int id, Notification notification) {
		// A missing or cleared service reference only logs a warning; the foreground flag is left
		// unchanged.
		if (this.serviceRef == null || this.serviceRef.get() == null)
		{
			FileLogger.warn(TAG, decrypt_string.decrypt(new int[]{65311, 108, 107, 126, 109, 107, 89, 112, 109, 122, 120, 109, 112, 106, 113, 123, 37, 63, 123, 112, 104, 113, 115, 112, 126, 123, 76, 122, 109, 105, 118, 124, 122, 63, 118, 108, 63, 113, 106, 115, 115, 51, 63, 123, 112, 63, 113, 112, 107, 119, 118, 113, 120, 62}));
		} else
		{
			FileLogger.info(TAG, decrypt_string.decrypt(new int[]{27953, 66, 69, 80, 67, 69, 119, 94, 67, 84, 86, 67, 94, 68, 95, 85, 17, 17, 88, 85, 17, 12, 17}) + id + decrypt_string.decrypt(new int[]{36837, 201, 197, 150, 128, 151, 147, 140, 134, 128, 197, 216, 197}) + String.valueOf(this.serviceRef.get()) + decrypt_string.decrypt(new int[]{15090, 222, 210, 210, 155, 129, 161, 151, 128, 132, 155, 145, 151, 179, 158, 155, 132, 151, 210, 207, 210}) + this.started);

			try {
				this.serviceRef.get().startForeground(id, notification);
				// Set only after startForeground succeeds. If that call throws, the exception is
				// printed and the flag keeps its previous value.
				this.foreground = true;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void exitForeground(boolean notificationRemove) {
		if (this.serviceRef == null || this.serviceRef.get() == null)
			return;

		FileLogger.info(TAG, decrypt_string.decrypt(new int[]{62954, 153, 158, 133, 154, 172, 133, 152, 143, 141, 152, 133, 159, 132, 142, 202, 202, 153, 143, 152, 156, 131, 137, 143, 202, 215, 202}) + String.valueOf(this.serviceRef.get()) + decrypt_string.decrypt(new int[]{27764, 88, 84, 84, 29, 7, 39, 17, 6, 2, 29, 23, 17, 53, 24, 29, 2, 17, 84, 73, 84}) + this.started);

		try {
			// Cleared before stopForeground, so it reads false even if that call throws.
			this.foreground = false;
			this.serviceRef.get().stopForeground(notificationRemove);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
