/*
 * A started service that reads an action and a download id from each incoming intent and forwards
 * the request to the shared dispatcher or runtime. onCreate stores the service as the runtime's
 * application context before any intent is handled, and onStartCommand runs handleIntent on the
 * thread that delivered the intent. Intents with no action or with an id of 0 are dropped. Of the
 * three recognised actions, only the first hands its work to the background executor.
 */
package com.ss.android.socialbase.downloader.impls;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.common.decrypt_string;
import com.ss.android.socialbase.downloader.downloader.DownloadDispatcher;
import com.ss.android.socialbase.downloader.downloader.DownloadRuntime;

/**
 * Service which handles download control actions sent by intents.
 */
public class DownloadHandleService extends Service {

    private static final String TAG = DownloadHandleService.class.getSimpleName();

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind, so the service is reached only through start
        // intents.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        DownloadRuntime.setAppContext(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        handleIntent(intent);
        // START_NOT_STICKY tells the system not to recreate the service to redeliver intents if
        // its process is killed, so an intent lost that way is not retried here.
        return START_NOT_STICKY;
    }

    private void handleIntent(Intent intent) {
        if (intent == null) {
            return;
        }

        String action = intent.getAction();
        if (TextUtils.isEmpty(action)) {
            return;
        }

        // A missing extra yields the default 0, which is treated like an explicit 0 and ignored.
        final int downloadId = intent.getIntExtra(decrypt_string.decrypt(new int[]{11726, 171, 182, 186, 188, 175, 145, 170, 161, 185, 160, 162, 161, 175, 170, 145, 167, 170}), 0);
        if (downloadId == 0) {
            return;
        }

        if (action.equals(decrypt_string.decrypt(new int[]{38080, 163, 175, 173, 238, 179, 179, 238, 161, 174, 164, 178, 175, 169, 164, 238, 164, 175, 183, 174, 172, 175, 161, 164, 165, 178, 238, 161, 163, 180, 169, 175, 174, 238, 132, 143, 151, 142, 140, 143, 129, 132, 159, 151, 129, 139, 133, 149, 144}))) {
            // action handled in sub-thread.
            DownloadRuntime.getBackgroundExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Exceptions from processTask are caught and printed inside the runnable,
                        // so a failure ends only this job and does not reach the executor thread.
                        DownloadDispatcher.getInstance().processTask(downloadId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } else if (action.equals(decrypt_string.decrypt(new int[]{33125, 6, 10, 8, 75, 22, 22, 75, 4, 11, 1, 23, 10, 12, 1, 75, 1, 10, 18, 11, 9, 10, 4, 1, 0, 23, 75, 4, 6, 17, 12, 10, 11, 75, 53, 55, 42, 38, 32, 54, 54, 58, 43, 42, 49, 44, 35, 60}))) {
            // dispatchTask and checkPendingTasks run synchronously on the thread that delivered
            // the intent.
            DownloadDispatcher.getInstance().dispatchTask(downloadId);
        } else if (action.equals(decrypt_string.decrypt(new int[]{12291, 96, 108, 110, 45, 112, 112, 45, 98, 109, 103, 113, 108, 106, 103, 45, 103, 108, 116, 109, 111, 108, 98, 103, 102, 113, 45, 98, 96, 119, 106, 108, 109, 45, 78, 86, 79, 87, 74, 92, 83, 81, 76, 64, 70, 80, 80, 92, 77, 76, 87, 74, 69, 90}))) {
            DownloadRuntime.checkPendingTasks();
        }
    }
}
