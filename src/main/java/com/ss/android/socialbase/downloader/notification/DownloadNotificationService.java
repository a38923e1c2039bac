/*
 * Receives download notification intents and runs them in order on one worker thread, where it
 * shows, throttles or cancels notifications by download id, restarts failed or reserved downloads
 * when a network is connected, or pauses all downloads. The static fields foregroundId and
 * backgroundId are slots for the two service kinds that isBackground tells apart: -1 means the
 * slot is off, 0 means it is free, and any other value is the download id holding it.
 * showNotificationNow claims a free slot through startForeground, and cancelAndRestore releases it
 * and cancels that download's notification. When throttling is on, throttleNotification keeps the
 * newest notification per id in pendingNotifications and shows it after a delay worked out from
 * notifyIntervalMs and lastNotifyTime. onCreate must run first, because it starts the scheduler
 * and reads the settings.
 */
package com.ss.android.socialbase.downloader.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.SparseArray;

import com.common.decrypt_string;
import com.ss.android.socialbase.downloader.constants.DownloadConstants;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.downloader.DownloadConfigHolder;
import com.ss.android.socialbase.downloader.downloader.DownloadManagerApi;
import com.ss.android.socialbase.downloader.downloader.Downloader2;
import com.ss.android.socialbase.downloader.query.DownloadNetworkUtils;
import com.ss.android.socialbase.downloader.looper.WorkerThread;
import com.ss.android.socialbase.downloader.logging.FileLogger;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;

import java.util.ArrayList;
import java.util.List;

public class DownloadNotificationService extends Service {

    private static final String logTag = DownloadNotificationService.class.getSimpleName();
    /**
     * Foreground slot: stays -1 unless onCreate reads setting value 1 or 3; otherwise 0 when free,
     * or the id of the download holding it.
     */
    private static int foregroundId = -1;
    /**
     * Background slot: the same scheme as foregroundId, switched on by setting value 2 or 3.
     */
    private static int backgroundId = -1;
    /**
     * Once cleared in cancelAndRestore, shouldShowNotification refuses every later slot claim;
     * nothing in this class sets it back to true.
     */
    private static boolean notificationsEnabled = true;
    /**
     * When true, only notifications with FLAG_ONGOING_EVENT may claim a slot, and a slot holder
     * whose new notification lacks that flag is released.
     */
    private static boolean ongoingOnly = false;

    private static boolean progressNotifyEnabled = false;
    /**
     * Minimum gap in milliseconds between throttled displays; onCreate keeps it within 0..1200.
     */
    private static long notifyIntervalMs = 900L;
    /**
     * At most one notification waiting for delayed display per download id; every access
     * synchronizes on the array itself.
     */
    private final SparseArray<Notification> pendingNotifications = new SparseArray<>(2);
    /**
     * Single worker thread that runs all intent handling and delayed displays; it is created in
     * onCreate and quit and nulled in onDestroy.
     */
    private WorkerThread scheduler;

    /**
     * Time of the last display or of the next planned one; throttleNotification may set it into
     * the future, and showNotificationNow only ever moves it forward to now.
     */
    private static volatile long lastNotifyTime = 0L;
    /**
     * The same planned time, read by the status-4 check in handleIntent.
     */
    private static volatile long nextNotifyTime = 0L;

    /**
     * 返回下一次计划通知时间。
     */
    public static long getNextNotifyTime() {
        return nextNotifyTime;
    }

    private void initScheduler() {
        // Calling this again keeps the existing thread instead of starting a second one.
        if (scheduler == null) {
            scheduler = new WorkerThread(decrypt_string.decrypt(new int[]{58229,49,26,2,27,25,26,20,17,16,7,59,26,1,28,19,12,33,29,7,16,20,17}));
            scheduler.start();
        }
    }

    public static WorkerThread getScheduler(DownloadNotificationService service) {
        return service.scheduler;
    }

    public static long getNotifyIntervalMs() {
        return notifyIntervalMs;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initScheduler();
        Downloader2.setAppContext(this);
        DownloadSettings setting = DownloadSettings.getDefault();
        // Value 1 enables the foreground slot, 2 the background slot and 3 both; any other value,
        // including the default 0, leaves both at -1, so startForeground is never called.
        int tempNotifyEnable = setting.getIntOrDefault(decrypt_string.decrypt(new int[]{49764,0,11,19,10,8,11,5,0,59,23,1,22,18,13,7,1,59,2,11,22,1,3,22,11,17,10,0}), 0);
        // A slot is only raised from -1, so a slot that still holds a download id in these static
        // fields is not reset.
        if ((tempNotifyEnable == 1 || tempNotifyEnable == 3)
                && foregroundId == -1) {
            foregroundId = 0;
        }
        if ((tempNotifyEnable == 2 || tempNotifyEnable == 3)
                && backgroundId == -1) {
            backgroundId =  0;
        }
        ongoingOnly = setting.getBoolean(decrypt_string.decrypt(new int[]{54236,178,179,178,131,187,179,181,178,187,131,178,179,168,181,186,181,191,189,168,181,179,178,131,186,179,174,185,187,174,179,169,178,184}), false);

        // 从配置读取是否启用进度通知节流（默认关闭）
        progressNotifyEnabled = setting.getBoolean(decrypt_string.decrypt(new int[]{5172,90,91,64,93,82,77,107,64,91,91,107,82,85,71,64}), false);
        long interval = setting.getLongOrDefault(decrypt_string.decrypt(new int[]{20563,61,60,39,58,53,58,48,50,39,58,60,61,12,39,58,62,54,12,36,58,61,55,60,36}), 900L);
        // Out-of-range values fall back to the default: 5000 or -1 become 900, while 1200 is kept.
        if (interval < 0 || interval > 1200) {
            interval = 900L;
        }
        notifyIntervalMs = interval;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // quit may throw; the error is ignored so the field is still cleared and later intents are
        // dropped.
        if (scheduler != null) {
            try {
                scheduler.quit();
            } catch (Throwable ignore) {
            }
            scheduler = null;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        handleIntent(intent);
        // Not sticky: the system does not restart the service just to redeliver a null intent.
        return START_NOT_STICKY;
    }

    private void handleIntent(final Intent intent) {
        if (intent == null) {
            return;
        }
        final String action = intent.getAction();
        if (TextUtils.isEmpty(action)) {
            return;
        }
        // Intents that arrive before onCreate or after onDestroy are dropped.
        if (scheduler == null) {
            return;
        }
        // Every action is handled on the scheduler thread, so onStartCommand returns at once and
        // intents are processed in arrival order.
        scheduler.post(new Runnable() {
            @Override
            public void run() {
                NotificationManager nm = (NotificationManager) getSystemService( decrypt_string.decrypt(new int[]{38692,74,75,80,77,66,77,71,69,80,77,75,74}));
                // The id defaults to 0, which every branch treats as "no download".
                int downloadId = intent.getIntExtra(decrypt_string.decrypt(new int[]{53990,162,169,177,168,170,169,167,162,185,168,169,178,175,160,175,165,167,178,175,169,168,185,164,179,168,162,170,163,185,163,190,178,180,167,185,175,162}), 0);
                // First action: show or update the notification carried in the intent, handled
                // according to the status code sent with it.
                if (action.equals(decrypt_string.decrypt(new int[]{974,175,160,170,188,161,167,170,224,189,189,224,167,160,186,171,160,186,224,175,173,186,167,161,160,224,138,129,153,128,130,129,143,138,145,128,129,154,135,136,135,141,143,154,135,129,128,145,128,129,154,135,136,151}))) {
                    Notification notification = intent.getParcelableExtra(decrypt_string.decrypt(new int[]{40429,169,162,186,163,161,162,172,169,178,163,162,185,164,171,164,174,172,185,164,162,163,178,175,184,163,169,161,168,178,168,181,185,191,172}));
                    int status = intent.getIntExtra(decrypt_string.decrypt(new int[]{18422,178,185,161,184,186,185,183,178,169,184,185,162,191,176,191,181,183,162,191,185,184,169,179,174,162,164,183,169,165,162,183,162,163,165}), 0);
                    if (downloadId != 0 && notification != null && nm != null) {
                        // Status 4 is shown only while the download is still running and its
                        // DownloadInfo allows it; with throttling on, more than notifyIntervalMs
                        // must also have passed since nextNotifyTime. For example, with an
                        // interval of 900 and a planned time of 10 000, an update at 10 500 is
                        // dropped and one at 10 901 is shown.
                        if (status == 4) {
                            if (!Downloader.getInstance(Downloader2.getAppContext()).isDownloading(downloadId)) {
                                return;
                            }
                            DownloadInfo downloadInfo = Downloader.getInstance(Downloader2.getAppContext()).getDownloadInfo(downloadId);

                            if (isProgressNotifyEnabled()) {
                                if (downloadInfo != null && downloadInfo.canNotifyProgress() &&
                                        (System.currentTimeMillis() - getNextNotifyTime()) > getNotifyIntervalMs()) {
                                    showNotification(DownloadNotificationService.this, nm, downloadId, notification);
                                    // The DownloadInfo is stamped after each display, and
                                    // canNotifyProgress is consulted before the next one.
                                    downloadInfo.setLastNotifyProgressTime();
                                }
                            } else {
                                if (downloadInfo != null && downloadInfo.canNotifyProgress()) {
                                    showNotification(DownloadNotificationService.this, nm, downloadId, notification);
                                    downloadInfo.setLastNotifyProgressTime();
                                }
                            }
                        } else if (status != -2 && status != -3) {
                            if (isProgressNotifyEnabled()) {
                                scheduleNotification(DownloadNotificationService.this, nm, downloadId, notification);
                            } else {
                                showNotification(DownloadNotificationService.this, nm, downloadId, notification);
                            }
                        } else if (isProgressNotifyEnabled()) {
                            scheduleNotification(DownloadNotificationService.this, nm, downloadId, notification);
                        } else if (getScheduler(DownloadNotificationService.this) != null) {
                            // 状态 -2 / -3 延迟一小段时间再展示
                            getScheduler(DownloadNotificationService.this).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // The delay is 50 ms for -2 and 200 ms for -3; with no
                                    // scheduler, nothing is shown.
                                    showNotification(DownloadNotificationService.this, nm, downloadId, notification);
                                }
                            }, status == -2 ? 50L : 200L);
                        }
                    }
                } else if (action.equals(decrypt_string.decrypt(new int[]{48242,19,28,22,0,29,27,22,92,1,1,92,27,28,6,23,28,6,92,19,17,6,27,29,28,92,54,61,37,60,62,61,51,54,45,60,61,38,59,52,59,49,51,38,59,61,60,45,49,51,60,49,55,62}))) {
                    if (downloadId != 0) {
                        cancelNotification(DownloadNotificationService.this, nm, downloadId);
                    }
                } else if (action.equals(decrypt_string.decrypt(new int[]{16388,101,106,96,118,107,109,96,42,106,97,112,42,103,107,106,106,42,71,75,74,74,65,71,80,77,82,77,80,93,91,71,76,69,74,67,65}))) {
                    // Third action: runs only with the checked permission and a connected active
                    // network, and then restarts both the failed downloads and the paused reserved
                    // ones.
                    try {
                        if (!DownloadNetworkUtils.hasPermission(DownloadNotificationService.this, decrypt_string.decrypt(new int[]{17514,11,4,14,24,5,3,14,68,26,15,24,7,3,25,25,3,5,4,68,43,41,41,47,57,57,53,36,47,62,61,37,56,33,53,57,62,43,62,47}))) {
                            return;
                        }
                        Context appContext = DownloadNotificationService.this.getApplicationContext();
                        ConnectivityManager connMgr = (ConnectivityManager) appContext.getSystemService( decrypt_string.decrypt(new int[]{34954,233,229,228,228,239,233,254,227,252,227,254,243}));
                        if (connMgr == null) {
                            return;
                        }
                        NetworkInfo activeNetworkInfo = connMgr.getActiveNetworkInfo();
                        //网络正常才能执行
                        if (null != activeNetworkInfo && activeNetworkInfo.isConnected()) {
                            // The domain list starts with DownloadConstants.restartDomain when
                            // that is non-empty, followed by one fixed entry; the same list is
                            // passed to both restart calls.
                            List<String> domains = new ArrayList<>();
                            if (!TextUtils.isEmpty(DownloadConstants.restartDomain)) {
                                domains.add(DownloadConstants.restartDomain);
                            }
                            domains.add( decrypt_string.decrypt(new int[]{18352,221,217,221,213,239,196,201,192,213,239,192,220,215}));
                            Context context = DownloadNotificationService.this.getApplicationContext();
                            if (context != null) {
                                Downloader.getInstance(context).restartAllFailedDownloadTasks(domains);
                                Downloader.getInstance(context).restartAllPauseReserveOnWifiDownloadTasks(domains);
                            }
                        }
                    } catch (Exception e) {
                        // Any failure is printed and the intent is simply ignored.
                        e.printStackTrace();
                    }
                } else if (action.equals(decrypt_string.decrypt(new int[]{3866,123,116,126,104,117,115,126,52,115,116,110,127,116,110,52,123,121,110,115,117,116,52,87,95,94,83,91,69,79,84,87,85,79,84,78,95,94})) || action.equals(decrypt_string.decrypt(new int[]{23882,43,36,46,56,37,35,46,100,35,36,62,47,36,62,100,43,41,62,35,37,36,100,7,15,14,3,11,21,24,15,7,5,28,15,14})) || action.equals(decrypt_string.decrypt(new int[]{62186,139,132,142,152,133,131,142,196,131,132,158,143,132,158,196,139,137,158,131,133,132,196,167,175,174,163,171,181,168,171,174,181,184,175,167,165,188,171,166})) || action.equals(decrypt_string.decrypt(new int[]{52293,36,43,33,55,42,44,33,107,44,43,49,32,43,49,107,36,38,49,44,42,43,107,8,0,1,12,4,26,0,15,0,6,17}))) {
                    //暂停所有下载任务
                    try {
                        // Any of the four remaining actions pauses all downloads; exceptions are
                        // printed and swallowed.
                        Downloader.getInstance(DownloadNotificationService.this).pauseAll();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    // Holds or merges latest notification and schedules a delayed show at a later time
    private void throttleNotification(NotificationManager nm, int downloadId, Notification notification) {
        // fast-path: if already pending, just update and return
        synchronized (pendingNotifications) {
            // An existing entry means a delayed display is already posted, so only its value is
            // replaced; that post will then show the newest notification without a second post
            // being made.
            int idx = pendingNotifications.indexOfKey(downloadId);
            if (idx >= 0 && idx < pendingNotifications.size()) {
                pendingNotifications.setValueAt(idx, notification);
                return;
            }
        }

        // The delay fills out the interval since lastNotifyTime. With an interval of 900 and a
        // last display at 10 000, a call at 10 300 waits 600 and one at 11 000 gets -100, raised
        // to 0. Because lastNotifyTime may hold another id's future plan, such as 10 900, a call
        // at 10 300 waits 1500.
        long delay = notifyIntervalMs - (System.currentTimeMillis() - lastNotifyTime);
        if (delay <= 0) {
            delay = 0;
        }
        // cap the delay at 20s
        if (delay > 20000) {
            // The delay never exceeds 20 seconds, even if lastNotifyTime lies far ahead.
            delay = 20000;
        }
        // 记录下一次计划展示的时刻
        lastNotifyTime = nextNotifyTime = System.currentTimeMillis() + delay;

        // A zero delay shows the notification at once; otherwise it is stored and posted, and with
        // no scheduler it is dropped and nothing is left pending.
        if (delay <= 0) {

            showNotificationNow(nm, downloadId, notification);
        } else if (scheduler != null) {
            // put & schedule only once per id per window
            synchronized (pendingNotifications) {
                // The entry is stored before posting, so the runnable finds it and later calls in
                // the same window take the fast path above.
                pendingNotifications.put(downloadId, notification);
            }
            scheduler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Shows whatever is stored when it runs, which may be newer than the
                    // notification this call received.
                    showPendingNotification(DownloadNotificationService.this, nm, downloadId);
                }
            }, delay);
        }
    }

    /**
     * These static forwarders let the runnables in handleIntent and throttleNotification reach
     * this instance's private methods.
     */
    public static void showNotification(DownloadNotificationService service, NotificationManager nm, int downloadId, Notification notification) {
        service.showNotificationNow(nm, downloadId, notification);
    }

    public static void showPendingNotification(DownloadNotificationService service, NotificationManager nm, int downloadId) {
        service.takePendingNotification(nm, downloadId);
    }

    private void takePendingNotification(NotificationManager nm, int downloadId) {
        Notification toShow;
        // Reading and removing under one lock means a concurrent throttle call either updates the
        // entry before it is taken, so its notification is shown, or finds it gone and plans a new
        // display.
        synchronized (pendingNotifications) {
            toShow = pendingNotifications.get(downloadId);
            pendingNotifications.remove(downloadId);
        }
        // With no stored entry there is nothing to show.
        if (toShow != null) {
            showNotificationNow(nm, downloadId, toShow);
        }
    }

    public static void cancelNotification(DownloadNotificationService service, NotificationManager nm, int downloadId) {
        service.cancelAndRestore(nm, downloadId);
    }

    public static void scheduleNotification(DownloadNotificationService service, NotificationManager nm, int downloadId, Notification notification) {
        service.throttleNotification(nm, downloadId, notification);
    }

    public static boolean isProgressNotifyEnabled() {
        return progressNotifyEnabled;
    }

    private void showNotificationNow(NotificationManager nm, int downloadId, Notification notification) {
        // A notification may claim a slot only if shouldShowNotification allows it; in every case
        // it is still posted further down.
        if (shouldShowNotification(downloadId, notification)) {
            try {
                int versionCode = DownloadConfigHolder.getInstance().getServiceType(downloadId);
                // The slot is chosen by service type: type 1 outside the downloader process counts
                // as background.
                boolean isBackground = versionCode == 1 && !DownloadNetworkUtils.isDownloaderProcess();

                // The matching slot must be 0 (enabled and free); a -1 slot or one that already
                // holds an id skips the claim.
                if ((!isBackground && foregroundId == 0) || (isBackground && backgroundId == 0)) {
                    DownloadManagerApi downloadManagerApi = DownloadConfigHolder.getInstance().getService(downloadId);
                    // startForeground is called only on a live service that is not already in the
                    // foreground; otherwise the call is just logged and the slots stay unchanged.
                    if (downloadManagerApi.isServiceAlive() && !downloadManagerApi.isForeground()) {
                        FileLogger.info(logTag, decrypt_string.decrypt(new int[]{42476,136,131,162,131,152,133,138,149,192,204,159,152,141,158,152,170,131,158,137,139,158,131,153,130,136,192,204,209,209,209,209,209,209,209,209,204,133,136,204,209,204}) + downloadId + decrypt_string.decrypt(new int[]{903,171,167,238,244,206,233,227,226,247,226,233,227,226,233,243,215,245,232,228,226,244,244,167,186,167}) + isBackground);
                        if (isBackground) {
                            // The slot records this download id, so shouldShowNotification returns
                            // false for this id afterwards.
                            backgroundId = downloadId;
                        } else {
                            foregroundId = downloadId;
                        }
                        downloadManagerApi.startForeground(downloadId, notification);
                    } else {
                        FileLogger.info(logTag, decrypt_string.decrypt(new int[]{51087,235,224,193,224,251,230,233,246,181,175,236,238,225,220,251,238,253,251,201,224,253,234,232,253,224,250,225,235,175,178,175,251,253,250,234,163,175,237,250,251,175,255,253,224,247,246,175,236,238,225,175,225,224,251,175,252,251,238,253,251,201,224,253,234,232,253,224,250,225,235,163,175,230,252,198,225,235,234,255,234,225,235,234,225,251,223,253,224,236,234,252,252,175,178,175}) + isBackground);
                    }
                }
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        } else {
            // A slot holder whose new notification lacks FLAG_ONGOING_EVENT while ongoingOnly is
            // set releases its slot first, and is then reposted as an ordinary notification below.
            if ((foregroundId == downloadId || backgroundId == downloadId) && ongoingOnly) {
                if ((notification.flags & Notification.FLAG_ONGOING_EVENT) == 0) {
                    cancelAndRestore(nm, downloadId);
                }
            }
        }
        try {
            long now = System.currentTimeMillis();
            // Only moves forward, so a future time planned by throttleNotification is not pulled
            // back to now.
            if (lastNotifyTime < now) {
                lastNotifyTime = now;
            }
            // Posting happens on every path, whether or not a slot was claimed; failures are
            // ignored.
            nm.notify(downloadId, notification);
        } catch (Throwable ignore) {
        }
    }

    private void cancelAndRestore(NotificationManager nm, int downloadId) {
        boolean isBackground;
        // When this id holds a slot, the slot is freed, and isBackground records which one so the
        // hand-over below looks for the same kind.
        if (foregroundId == downloadId || backgroundId == downloadId) {
            if (foregroundId == downloadId) {
                foregroundId = 0;
                isBackground = false;
            } else {
                backgroundId = 0;
                isBackground = true;
            }
            try {
                DownloadManagerApi downloadManagerApi = DownloadConfigHolder.getInstance().getService(downloadId);
                // A service that is no longer in the foreground at release time clears
                // notificationsEnabled, which blocks all future slot claims and skips the
                // hand-over below.
                if (!downloadManagerApi.isForeground()) {
                    notificationsEnabled = false;
                    FileLogger.warn(logTag, decrypt_string.decrypt(new int[]{4027,207,201,194,155,207,212,155,200,207,212,203,253,212,201,222,220,201,212,206,213,223,155,204,211,222,213,155,210,200,155,213,212,207,155,253,212,201,222,220,201,212,206,213,223,151,155,210,223,155,134,155}) + downloadId + decrypt_string.decrypt(new int[]{53235,223,211,154,128,186,157,151,150,131,150,157,151,150,157,135,163,129,156,144,150,128,128,211,206,211}) + isBackground);
                }
                FileLogger.info(logTag, decrypt_string.decrypt(new int[]{32872,12,7,43,9,6,11,13,4,68,72,85,85,85,85,85,85,85,85,85,85,72,27,28,7,24,46,7,26,13,15,26,7,29,6,12,72,1,12,72,85,72}) + downloadId + decrypt_string.decrypt(new int[]{53235,223,211,154,128,186,157,151,150,131,150,157,151,150,157,135,163,129,156,144,150,128,128,211,206,211}) + isBackground);
                downloadManagerApi.stopForeground(false, true);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
            try {
                // The released download's own notification is removed whether or not
                // stopForeground succeeded.
                nm.cancel(downloadId);
            } catch (Throwable ignore) {
            }
            if (!notificationsEnabled) {
                return;
            }
            try {
                // The scan runs from the last notification to the first and picks the first active
                // one that is not the cancelled id, holds neither slot and is of the same kind as
                // the freed slot.
                NotificationItem restoreItem = null;
                SparseArray<NotificationItem> notifyArray = DownloadNotificationManager.getInstance().getAllNotifications();
                if (notifyArray != null) {
                    for (int i = notifyArray.size() - 1; i >= 0; i--) {
                        NotificationItem notify = notifyArray.valueAt(i);
                        if (notify != null) {
                            int curItemId = notify.getId();
                            if (curItemId == downloadId) {
                                continue;
                            }
                            if (curItemId == foregroundId) {
                                continue;
                            }
                            if (curItemId == backgroundId) {
                                continue;
                            }
                            if (!notify.isActive()) {
                                continue;
                            }
                            boolean curIsBackground = DownloadConfigHolder.getInstance().getServiceType(notify.getId()) == 1 && !DownloadNetworkUtils.isDownloaderProcess();
                            if (curIsBackground == isBackground) {
                                restoreItem = notify;
                                break;
                            }
                        }
                    }
                }
                if (restoreItem != null) {
                    int restoreId = restoreItem.getId();
                    try {
                        // The chosen notification is cancelled and then handed to refresh, with a
                        // flag that is true when the downloader reports status 1 for it.
                        nm.cancel(restoreId);
                    } catch (Throwable ex) {
                        ex.printStackTrace();
                    }
                    boolean needSetCustomNotification = (Downloader.getInstance(this).getStatus(restoreId) == 1);
                    FileLogger.info(logTag, decrypt_string.decrypt(new int[]{40376,220,215,251,217,214,219,221,212,148,152,205,200,220,217,204,221,246,215,204,209,222,209,219,217,204,209,215,214,152,209,220,152,133,152}) + restoreId);
                    restoreItem.refresh(null, needSetCustomNotification);
                }
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        } else {
            try {
                // An id that holds no slot just has its notification cancelled.
                nm.cancel(downloadId);
            } catch (Throwable ignore) {
            }
        }
    }

    /**
     * Claims are allowed only while notifications are enabled, the id holds no slot, and at least
     * one slot is 0. With foreground -1 and background 0 a claim can pass, but with both at -1 it
     * never does.
     */
    private boolean shouldShowNotification(int downloadId, Notification notification) {
        if (!notificationsEnabled) {
            return false;
        }
        if (foregroundId == downloadId) {
            return false;
        }
        if (backgroundId == downloadId) {
            return false;
        }
        if (foregroundId != 0 && backgroundId != 0) {
            return false;
        }
        if (ongoingOnly && (notification.flags & Notification.FLAG_ONGOING_EVENT) == 0) {
            return false;
        }
        // From Android O onward a notification without a channel id is never allowed to claim a
        // slot.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && TextUtils.isEmpty(notification.getChannelId())) {
            return false;
        }
        return true;
    }
}
