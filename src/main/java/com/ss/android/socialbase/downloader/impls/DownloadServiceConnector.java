/*
 * Connects the app to a download service running in a separate process and sends it tasks over
 * binder IPC. While no remote interface is held, submitted tasks are cached in pendingTasks and
 * the service is both bound and started. onServiceConnected stores the interface, tells the
 * callback, refreshes config, replays a held resumeDownload id and flushes the cached tasks.
 * onServiceDisconnected and onBindingDied clear the interface again, so later submissions go back
 * to caching. onBind serves the other side, giving clients a new JsonUtils2 binder.
 */
package com.ss.android.socialbase.downloader.impls;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;
import android.util.SparseArray;

import com.common.decrypt_string;
import com.ss.android.socialbase.downloader.downloader.AbstractDownloadService;
import com.ss.android.socialbase.downloader.downloader.Downloader2;
import com.ss.android.socialbase.downloader.downloader.DownloadConfigHolder;
import com.ss.android.socialbase.downloader.downloader.IndependentProcessDownloadService;
import com.ss.android.socialbase.downloader.downloader.IDownloadService;
import com.ss.android.socialbase.downloader.downloader.ServiceCallback;
import com.ss.android.socialbase.downloader.logging.FileLogger;
import com.ss.android.socialbase.downloader.model.DownloadTask;
import com.ss.android.socialbase.downloader.query.DownloadNetworkUtils;
import com.ss.android.socialbase.downloader.query.DownloadTaskConverter;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;

import java.util.List;

public class DownloadServiceConnector extends AbstractDownloadService implements ServiceConnection {

    private static final String TAG = DownloadServiceConnector.class.getSimpleName();
    /**
     * Null until onServiceConnected and again after a disconnect or binding death. submitTask uses
     * this to decide between caching a task and sending it.
     */
    private IDownloadService remoteService;
    /**
     * -1 means no id is held. cancelNotification stores an id here while disconnected, and
     * onServiceConnected passes it to resumeDownload.
     */
    private int pendingAutoPauseId = -1;
    private ServiceCallback callback;

    /**
     * Copies and clears pendingTasks under its lock, then sends outside the lock, so tasks cached
     * during the send land in the fresh list and are not lost or sent twice. The snapshot is sent
     * only when Downloader2.getDownloadPersister() returns non-null.
     */
    private void flushPendingTasks() {
        try {
            SparseArray<List<DownloadTask>> waiting;
            synchronized (pendingTasks) {
                waiting = pendingTasks.clone();
                pendingTasks.clear();
            }
            if (waiting != null && waiting.size() > 0) {
                DownloadTaskManager2 persister = Downloader2.getDownloadPersister();
                if (persister != null) {
                    for (int i = 0; i < waiting.size(); i++) {
                        List<DownloadTask> list = waiting.get(waiting.keyAt(i));
                        if (list != null) {
                            for (DownloadTask task : list) {
                                try {
                                    // Each task is converted and sent on its own. A
                                    // RemoteException on one task is printed, and the loop goes on
                                    // to the next.
                                    remoteService.addDownloadInfo(
                                            DownloadTaskConverter.convert(task));
                                } catch (RemoteException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
            }
        } catch (Throwable throwable) {
            // Any other Throwable ends the flush here and is logged. Tasks left in the snapshot
            // are not sent, and since pendingTasks was already cleared, they are not retried
            // either.
            FileLogger.errorWithThrowable(TAG,
                    decrypt_string.decrypt(new int[]{11030, 100, 115, 101, 99, 123, 115, 70, 115, 120, 114, 127, 120,
                    113, 66, 119, 101, 125, 80, 121, 100, 95, 120, 114, 115, 102, 115, 120, 114, 115, 120, 98, 54, 112,
                    119, 127, 122, 115, 114}), throwable);
        }
    }

    @Override
    public void submitTask(DownloadTask task) {
        if (task == null) {
            return;
        }
        FileLogger.debug(TAG, decrypt_string.decrypt(new int[]{61275, 47, 41, 34, 31, 52, 44, 53, 55, 52, 58, 63,
                123, 58, 50, 63, 55, 8, 62, 41, 45, 50, 56, 62, 123, 102, 102, 123, 53, 46, 55, 55, 97})
                + (remoteService == null));
        // While disconnected the task waits in the cache, and flushPendingTasks delivers it once
        // the service connects. Calling startService again while a bind is pending issues another
        // bind and start request.
        if (remoteService == null) {
            cacheTask(task);
            startService(Downloader2.getAppContext(), this);
        } else {
            // Flushing first sends tasks cached earlier ahead of this one, which keeps submission
            // order.
            flushPendingTasks();
            try {
                remoteService.addDownloadInfo(DownloadTaskConverter.convert(task));
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onBindingDied(ComponentName name) {
        remoteService = null;
        if (callback != null) {
            callback.onServiceUnbound();
        }
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        FileLogger.debug(TAG, decrypt_string.decrypt(new int[]{30675, 188, 189, 128, 182, 161, 165, 186, 176, 182,
                144, 188, 189, 189, 182, 176, 167, 182, 183, 243}));
        // asInterface turns the raw binder into the IDownloadService proxy that every later remote
        // call uses.
        remoteService = IDownloadService.DownloadServiceStub.asInterface(service);
        if (callback != null) {
            callback.onServiceBound(service);
        }
        FileLogger.debug(
                TAG,
                decrypt_string.decrypt(new int[]{12145, 30, 31, 34, 20, 3, 7, 24, 18, 20, 50, 30, 31, 31, 20, 18, 5,
                        20, 21, 81, 16, 24, 21, 29, 34, 20, 3, 7, 24, 18, 20, 80, 76, 31, 4, 29, 29})
                        + (remoteService != null)
                        + decrypt_string.decrypt(new int[]{6312, 136, 216, 205, 198, 204, 193, 198, 207, 252, 201,
                        219, 195, 219, 134, 219, 193, 210, 205, 146})
                        + pendingTasks.size());
        // The state below is only touched once a usable interface was obtained. It marks the
        // service started, ends the pending start, then replays any held id before sending the
        // cached tasks.
        if (remoteService != null) {
            DownloadConfigHolder.getInstance().refresh();
            started = true;
            startScheduled = false;
            if (pendingAutoPauseId != -1) {
                try {
                    remoteService.resumeDownload(pendingAutoPauseId);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
            if (remoteService != null) {
                flushPendingTasks();
            }
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        FileLogger.debug(
                TAG, decrypt_string.decrypt(new int[]{1992, 167, 166, 155, 173, 186, 190, 161, 171, 173, 140, 161,
                187, 171, 167, 166, 166, 173, 171, 188, 173, 172, 232}));
        remoteService = null;
        started = false;
        if (callback != null) {
            callback.onServiceUnbound();
        }
    }

    @Override
    public void startService(Context context, ServiceConnection serviceConnection) {
        try {
            FileLogger.debug(
                    TAG, decrypt_string.decrypt(new int[]{2144, 2, 9, 14, 4, 51, 5, 18, 22, 9, 3, 5}));
            Intent serviceIntent = new Intent(context, IndependentProcessDownloadService.class);

            try {
                // The boolean extra is set only when DownloadNetworkUtils.isSupported() is true. A
                // Throwable here returns early, so the service is neither bound nor started.
                if (DownloadNetworkUtils.isSupported()) {
                    serviceIntent.putExtra(
                            decrypt_string.decrypt(new int[]{11519, 153, 150, 135, 160, 155, 144, 136, 145, 147, 144,
                                    158, 155, 154, 141, 160, 155, 157, 160, 140, 150, 152, 157, 138, 140}),
                            DownloadSettings.getDefault()
                                    .isEnabled(
                                            decrypt_string.decrypt(new int[]{55491, 165, 170, 187, 156, 176, 170,
                                                    164, 161, 182, 176, 156, 167, 172, 180, 173, 175, 172, 162, 167,
                                                    166, 177, 156, 167, 161})));
                }
            } catch (Throwable throwable) {
                throwable.printStackTrace();
                return;
            }

            // Binding happens only when a connection is given, but the service is started either
            // way, so it keeps running after an unbind.
            if (serviceConnection != null) {
                context.bindService(
                        serviceIntent,
                        serviceConnection,
                        Context.BIND_AUTO_CREATE);
            }

            context.startService(serviceIntent);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @Override
    public void stopService(Context context, ServiceConnection serviceConnection) {
        FileLogger.debug(TAG, decrypt_string.decrypt(new int[]{47741, 14, 9, 18, 13, 46, 24, 15, 11, 20, 30, 24}));
        // started is cleared before unbinding, so it reads false even though onServiceDisconnected
        // may not be called for an explicit unbind.
        started = false;
        Intent intent = new Intent(context, IndependentProcessDownloadService.class);

        if (serviceConnection != null) {
            context.unbindService(serviceConnection);
        }
        context.stopService(intent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // When the binding intent carries the boolean extra as true, a warning is logged and a
        // global settings flag is set to true before the binder is returned.
        if (intent != null
                && intent.getBooleanExtra(
                        decrypt_string.decrypt(new int[]{17196, 74, 69, 84, 115, 72, 67, 91, 66, 64, 67, 77, 72, 73,
                                94, 115, 72, 78, 115, 95, 69, 75, 78, 89, 95}),
                        false)) {
            Log.w(
                    TAG,
                    decrypt_string.decrypt(new int[]{28368, 180, 191, 167, 190, 188, 191, 177, 180, 181, 162, 240,
                            160, 162, 191, 179, 181, 163, 163, 240, 163, 169, 190, 179, 240, 180, 177, 164, 177, 178,
                            177, 163, 181, 240, 191, 190, 240, 189, 177, 185, 190, 240, 160, 162, 191, 179, 181, 163,
                            163, 241}));
            DownloadSettings.setGlobalFlag(
                    decrypt_string.decrypt(new int[]{47327, 185, 182, 167, 128, 172, 182, 184, 189, 170, 172, 128,
                            187, 176, 168, 177, 179, 176, 190, 187, 186, 173, 128, 187, 189}),
                    true);
        }
        FileLogger.debug(
                TAG,
                decrypt_string.decrypt(new int[]{15347, 156, 157, 177, 154, 157, 151, 211, 186, 157, 151, 150, 131,
                        150, 157, 151, 150, 157, 135, 183, 156, 132, 157, 159, 156, 146, 151, 177, 154, 157, 151, 150,
                        129}));
        // Each bind gets a new JsonUtils2 instance as its binder.
        return new JsonUtils2();
    }

    /**
     * Re-enables notifications for the task's download id, then restarts the task in this process
     * through the persister when one exists.
     */
    @Override
    public void onTaskRemoved(DownloadTask task) {
        if (task == null) {
            return;
        }
        DownloadConfigHolder.getInstance().setNotificationEnabled(task.getDownloadId(), true);
        DownloadTaskManager2 persister = Downloader2.getDownloadPersister();
        if (persister != null) {
            persister.startTask(task);
        }
    }

    @Override
    public void setCallback(ServiceCallback callback) {
        this.callback = callback;
    }

    @Override
    public void cancelNotification(int id) {
        // Held until the remote service is connected
        if (remoteService == null) {
            // Only the last id is kept, so a second call before connecting replaces the first.
            pendingAutoPauseId = id;
        } else {
            try {
                remoteService.resumeDownload(id);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void startService() {
        // Does nothing while connected. Otherwise it binds and starts with the application context
        // and this object as the connection.
        if (remoteService == null) {
            startService(Downloader2.getAppContext(), this);
        }
    }
}
