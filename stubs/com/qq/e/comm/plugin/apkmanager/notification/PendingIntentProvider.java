// Stand-in for the GDT SDK's source of the pending intents a download notification uses.
package com.qq.e.comm.plugin.apkmanager.notification;

import android.app.PendingIntent;

public interface PendingIntentProvider {

    PendingIntent getActivityPendingIntent();

    PendingIntent getLaunchPendingIntent();

    PendingIntent getServicePendingIntent();

    PendingIntent getRetryPendingIntent();

    PendingIntent getDetailPendingIntent();
}
