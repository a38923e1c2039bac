/*
 * Produces the tap actions for the download notification: an activity intent over the base intent,
 * an ad-activity intent, and a service intent that copies the base intent and adds a result flag.
 * Launch and detail map to the ad-activity intent, while service and retry map to the service
 * intent. Both target intents are built on first use and cached in fields, so later changes to the
 * base intent do not reach them.
 */
package com.qq.e.comm.plugin.apkmanager.notification;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.apkmanager.ApkDownloadTask;
import com.qq.e.comm.plugin.apkmanager.DownloadIntents;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.ads.comm.plugin.util.IntentUtil;

public class PendingIntentFactory implements PendingIntentProvider {

    private final Intent baseIntent;
    private final ApkDownloadTask task;
    private final Context context;

    @Override
    public PendingIntent getActivityPendingIntent() {
        // FLAG_IMMUTABLE exists only from API 23 (M); on older levels no flag is passed.
        int flag = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                ? PendingIntent.FLAG_IMMUTABLE
                : 0;
        // Using the task state as the request code gives a separate PendingIntent for each state
        // value, even though the intent is the same.
        return PendingIntent.getActivity(context, task.getState(), baseIntent, flag);
    }

    @Override
    public PendingIntent getLaunchPendingIntent() {
        // Same target as getDetailPendingIntent, so both return matching PendingIntents.
        return createPendingIntent(true);
    }

    @Override
    public PendingIntent getServicePendingIntent() {
        return createPendingIntent(false);
    }

    @Override
    public PendingIntent getRetryPendingIntent() {
        // Same target as getServicePendingIntent, so retry and service taps start the service with
        // the same intent.
        return createPendingIntent(false);
    }

    private PendingIntent createPendingIntent(boolean isAd) {
        // Newer platform versions require an explicit mutability flag
        final int flag = Build.VERSION.SDK_INT <= Build.VERSION_CODES.R
                && !decrypt_string.decrypt(new int[]{41669, 150}).equals(Build.VERSION.CODENAME)
                ? PendingIntent.FLAG_UPDATE_CURRENT
                : PendingIntent.FLAG_MUTABLE;
        if (isAd) {
            if (null == launchIntent) {
                launchIntent = new Intent();
                launchIntent.setClassName(context, IntentUtil.getAdActivityName());
                launchIntent.putExtra(decrypt_string.decrypt(new int[]{57305, 190, 189, 173, 134, 184, 186, 173, 176,
                        175, 176, 173, 160, 134, 189, 188, 181, 188, 190, 184, 173, 188, 134, 183, 184, 180, 188}),
                        decrypt_string.decrypt(new int[]{18138, 190, 181, 173, 180, 182, 181, 187, 190, 151, 187, 180,
                        187, 189, 191}));
                // The loader id is read once, when the intent is first built, and stays in the
                // cached intent.
                launchIntent.putExtra(decrypt_string.decrypt(new int[]{15256, 249, 232, 232, 241, 252}),
                        ServiceLocator.getInstance().getLoader().getId());
            }
            // Request code 0 is used here, so every ad-activity tap shares one PendingIntent slot
            // regardless of the task state.
            return PendingIntent.getActivity(context, 0, launchIntent, flag);
        } else {
            if (null == serviceIntent) {
                // Copied from the base intent, so adding the result flag leaves the base intent
                // used by getActivityPendingIntent unchanged.
                serviceIntent = new Intent(baseIntent);
                DownloadIntents.putResultFlag(serviceIntent, true);
            }
            return PendingIntent.getService(context, task.getState(), serviceIntent, flag);
        }
    }

    @Override
    public PendingIntent getDetailPendingIntent() {
        return createPendingIntent(true);
    }

    private Intent serviceIntent;
    private Intent launchIntent;

    public PendingIntentFactory(Intent baseIntent, ApkDownloadTask task, Context context) {
        this.baseIntent = baseIntent;
        this.task = task;
        this.context = context;
    }
}
