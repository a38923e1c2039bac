/*
 * Runs an Android service that hands its lifecycle callbacks to a delegate supplied by the SDK
 * plugin factory. A bind loads the delegate at once on the calling thread. A start command instead
 * submits a single background load to SdkManager.EXECUTOR and queues the command. When that load
 * finishes, a main-thread handler calls the delegate's onCreate, replays the queued commands in
 * arrival order, and then stores the delegate. Until a delegate exists, the other callbacks do
 * nothing, and both entry points need a non-empty app id extra and an initialized SdkManager.
 */
package com.qq.e.comm;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;

import com.common.decrypt_string;
import com.qq.e.comm.managers.SdkManager;
import com.qq.e.comm.pi.SVSD;
import com.qq.e.comm.util.GDTLogger;

import java.util.LinkedList;

public class DownloadService extends Service {

    /**
     * A start command queued until the delegate is ready.
     */
    public static class ServiceCommand {
        /**
         * Keeps the exact arguments given to onStartCommand, so a replayed command reaches the
         * delegate unchanged.
         */
        private final Intent intent;
        private final int    startFlags;
        private final int    startId;

        private ServiceCommand(Intent intent, int startFlags, int startId) {
            this.intent = intent;
            this.startFlags = startFlags;
            this.startId = startId;
        }
    }

    /**
     * Set once a background load has been submitted, so repeated start commands don't submit more
     * loads; nothing in this class clears it.
     */
    private boolean                 initScheduled   = false;
    /**
     * Once non-null, every lifecycle callback below goes to it; it is assigned only from
     * main-thread code, either onBind or the posted runnable.
     */
    private SVSD                    delegate;
    /**
     * Used only on the main thread, by onStartCommand and the posted runnable, so it needs no
     * locking.
     */
    private LinkedList<ServiceCommand> pendingCommands = new LinkedList<ServiceCommand>();

    /**
     * Starts this service to open the app download list page.
     */
    public static void enterAPPDownloadListPage(Context context) {
        // A null context is logged and nothing is started.
        if (context == null) {
            GDTLogger.e(decrypt_string.decrypt(new int[]{27599, 170, 161, 187, 170, 189, 142, 159, 159, 139, 160, 184,
                    161, 163, 160, 174, 171, 131, 166, 188, 187, 159, 174, 168, 170, 239, 124876, 73447, 79053, 79351,
                    103619, 172, 160, 161, 187, 170, 183, 187, 75253, 70069}));
            return;
        }
        Intent params = new Intent(context, DownloadService.class);
        String appId = SdkManager.getInstance().getAppId();
        // Attaches the SDK's app id as an extra before the intent is sent.
        params.putExtra(decrypt_string.decrypt(new int[]{43530, 77, 78, 94, 85, 75, 90, 90, 67, 78}), appId);
        params.setAction(decrypt_string.decrypt(new int[]{55029, 150, 154, 152, 219, 132, 132, 219, 144, 219, 150, 154,
                152, 152, 219, 180, 182, 161, 188, 186, 187, 170, 177, 186, 162, 187, 185, 186, 180, 177, 170, 185, 188,
                166, 161}));
        // The intent arrives in onStartCommand, which may queue it if the delegate is not loaded
        // yet.
        context.startService(params);
    }

    @Override
    public IBinder onBind(Intent intent) {
        GDTLogger.d(decrypt_string.decrypt(new int[]{59078, 130, 169, 177, 168, 170, 169, 167, 162, 149, 163, 180, 176,
                175, 165, 163, 232, 169, 168, 132, 175, 168, 162}));
        // A delegate that is already loaded is reused without checking the intent's extra again.
        if (delegate != null) {
            return delegate.onBind(intent);
        }
        String appId = intent.getStringExtra(decrypt_string.decrypt(new int[]{43541, 82, 81, 65, 74, 84, 69, 69,
                92, 81}));
        GDTLogger.d(decrypt_string.decrypt(new int[]{18303, 59, 16, 8, 17, 19, 16, 30, 27, 44, 26, 13, 9, 22, 28, 26,
                81, 16, 17, 61, 22, 17, 27, 83, 30, 15, 15, 54, 59, 66}) + appId);
        // onBind must return a binder right away, so the delegate is loaded synchronously. An
        // empty app id, an uninitialized SDK or a failed load all yield null, which means no
        // binder.
        if (TextUtils.isEmpty(appId) || !ensureDelegate(true)) {
            return null;
        }
        return delegate.onBind(intent);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (delegate != null) {
            delegate.onConfigurationChanged(newConfig);
        }
    }

    /**
     * Does nothing here. The {@code delegate} is initialized in {@code onBind} or
     * {@code onStartCommand}, and its {@code onCreate} is called after initialization.
     */
    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        if (delegate != null) {
            delegate.onDestroy();
        }
    }

    @Override
    public void onLowMemory() {
        if (delegate != null) {
            delegate.onLowMemory();
        }
    }

    @Override
    public void onRebind(Intent intent) {
        if (delegate != null) {
            delegate.onRebind(intent);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // When the system delivers a null intent, this start id is stopped instead of being
        // forwarded.
        if (intent == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        String appId = intent.getStringExtra(decrypt_string.decrypt(new int[]{19559, 32, 35, 51, 56, 38, 55, 55,
                46, 35}));
        // A missing app id is logged and the command is dropped, with no stopSelf call.
        if (TextUtils.isEmpty(appId)) {
            GDTLogger.w(decrypt_string.decrypt(new int[]{32471, 132, 178, 165, 161, 190, 180, 178, 247, 184, 185, 132,
                    163, 182, 165, 163, 148, 184, 186, 186, 182, 185, 179, 247, 77613, 68967, 74197, 73967}));
            return START_NOT_STICKY;
        }
        // The first start command starts the background load instead of blocking the main thread.
        if (ensureDelegate(false)) {
            return delegate.onStartCommand(intent, flags, startId);
        }
        // If the SDK is not initialized, the command is still queued but no load is scheduled. A
        // later start command after initialization then schedules it, and the replay delivers
        // both.
        pendingCommands.add(new ServiceCommand(intent, flags, startId));
        return START_NOT_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        if (delegate != null) {
            delegate.onTaskRemoved(rootIntent);
        }
    }

    @Override
    public void onTrimMemory(int level) {
        if (delegate != null) {
            delegate.onTrimMemory(level);
        }
    }

    @Override
    public boolean onUnbind(Intent intent) {
        if (delegate != null) {
            return delegate.onUnbind(intent);
        }
        return super.onUnbind(intent);
    }

    /**
     * To ensure that the delegate initialized.
     * <ul>
     * <li>If {@code immediately} is true, load the delegate, call {@code delegate.onCreate} then return.
     * </li>
     * <li>If {@code immediately} is false, initialize the delegate in asynchronized
     * mode. When loading and initialization job is finished, post to the main thread
     * and call
     * {@code delegate.onCreate} and then iterate pending commands.
     * </li>
     * </ul>
     * 
     * @param immediately whether to load the delegate synchronously
     * @return true if the delegate is ready to use
     */
    private boolean ensureDelegate(boolean immediately) {
        if (delegate != null) {
            return true;
        }
        final SdkManager sdkManager = SdkManager.getInstance();
        // Returns false in both modes without setting initScheduled, so a later call can try
        // again.
        if (!sdkManager.isInitialized()) {
            return false;
        }
        if (immediately) {
            try {
                // Loads on the caller's thread. Any throwable from the factory or from onCreate is
                // logged and turned into false.
                delegate = sdkManager.getPluginManager().getPOFactory().getAPKDownloadServiceDelegate(this);
                delegate.onCreate();
                return true;
            } catch (Throwable e) {
                GDTLogger.w(decrypt_string.decrypt(new int[]{4808, 140, 167, 191, 166, 164, 167, 169, 172, 155, 173,
                        186, 190, 161, 171, 173, 82133, 84739, 82398, 85450, 85232}), e);
            }
            return false;
        }
        // A load is already pending, so the caller's command simply waits in the queue.
        if (initScheduled) {
            return false;
        }
        initScheduled = true;
        // The plugin load runs on the executor, and this call returns false at once.
        SdkManager.EXECUTOR.submit(new Runnable() {

            @Override
            public void run() {
                final String msg = decrypt_string.decrypt(new int[]{42274, 102, 77, 85, 76, 78, 77, 67, 70, 113, 71,
                        80, 84, 75, 65, 71, 128831, 130281, 128564, 129568, 129818});
                try {
                    final SVSD delegate = sdkManager.getPluginManager().getPOFactory()
                            .getAPKDownloadServiceDelegate(DownloadService.this);
                    // A null delegate is logged; initScheduled stays true and the queued commands
                    // stay queued.
                    if (delegate == null) {
                        GDTLogger.w(msg);
                        return;
                    }
                    // Hands off to the main looper, so onCreate, draining the queue and the field
                    // write all run on the thread that runs service callbacks.
                    Handler h = new Handler(Looper.getMainLooper());
                    h.post(new Runnable() {
                        @Override
                        public void run() {
                            // A bind may have loaded a delegate meanwhile; that one is kept.
                            final SVSD current = DownloadService.this.delegate;
                            final SVSD target = current != null ? current : delegate;
                            // onCreate is called only on the delegate this path stores, because a
                            // delegate loaded by a bind already had onCreate called in
                            // ensureDelegate.
                            if (current == null) {
                                delegate.onCreate();
                            }
                            ServiceCommand command;
                            // Replays commands first in, first out. For example, queued start ids
                            // 1 and 2 are replayed as 1 and then 2, and their return values are
                            // ignored.
                            while ((command = pendingCommands.poll()) != null) {
                                target.onStartCommand(command.intent, command.startFlags,
                                        command.startId);
                            }
                            // Stored only after the queue is empty. Because everything here runs
                            // on the main thread, no new command can slip in between.
                            DownloadService.this.delegate = target;
                        }
                    });
                } catch (Throwable e) {
                    // Logs any throwable from loading the delegate or from posting to the handler.
                    GDTLogger.w(msg, e);
                }
            }
        });
        // The asynchronous path always reports that the delegate is not ready yet.
        return false;
    }
}
