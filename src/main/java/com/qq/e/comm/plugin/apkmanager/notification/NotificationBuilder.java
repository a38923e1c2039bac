/*
 * Wraps Notification.Builder behind a small chainable interface, so callers can set the title,
 * text, progress, icon, auto-cancel and tap action and get a Notification without handling
 * platform errors themselves. create() returns the only concrete implementation, or logs and
 * returns null when construction throws. build() falls back to getNotification() and returns null
 * if both calls throw, so callers must check both results for null.
 */
package com.qq.e.comm.plugin.apkmanager.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.notify.NotificationHelper;
import com.qq.ads.comm.plugin.util.Logger2;

public abstract class NotificationBuilder {

    /**
     * Returns null instead of throwing when the Notification.Builder cannot be created; callers
     * treat null as "no notifications".
     */
    public static NotificationBuilder create(Context context) {
        NotificationBuilder ret = null;
        try {
            ret = new CompatNotificationBuilder(context);
        } catch (Throwable e) {
            Logger2.log(decrypt_string.decrypt(new int[]{26506, 204, 235, 227, 230, 170, 254, 229, 170, 227, 228, 227,
                    254, 170, 196, 229, 254, 227, 236, 227, 233, 235, 254, 227, 229, 228, 200, 255, 227, 230, 238, 239,
                    248}));
        }
        return ret;
    }

    public abstract NotificationBuilder setProgress(int max, int progress, boolean indeterminate);

    public abstract NotificationBuilder setContentIntent(PendingIntent pendingIntent);

    public abstract NotificationBuilder setLargeIcon(Bitmap bitmap);

    public abstract NotificationBuilder setContentText(String errorText);

    public abstract Notification build();

    public abstract NotificationBuilder setAutoCancel(boolean b);

    public abstract NotificationBuilder setContentTitle(String title);

    /**
     * Each setter forwards to the wrapped Notification.Builder and returns this, so calls can be
     * chained.
     */
    public static class CompatNotificationBuilder extends NotificationBuilder {


        @Override
        public Notification build() {
            Notification ret = null;
            try {
                // build() exists only on newer platform levels; if it throws (for example
                // NoSuchMethodError), the older getNotification() is tried next.
                ret = builder.build();
            } catch (Throwable e) {
                try {
                    ret = builder.getNotification();
                } catch (Throwable t) {
                    // Returning null here makes the caller skip posting, because showNotification
                    // ignores a null notification.
                    ret = null;
                }

            }
            return ret;
        }

        @Override
        public NotificationBuilder setProgress(int max, int progress, boolean indeterminate) {
            builder.setProgress(max, progress, indeterminate);
            return this;
        }

        @Override
        public NotificationBuilder setContentIntent(PendingIntent pendingIntent) {
            builder.setContentIntent(pendingIntent);
            return this;
        }

        @Override
        public NotificationBuilder setLargeIcon(Bitmap bitmap) {
            builder.setLargeIcon(bitmap);
            return this;
        }

        @Override
        public NotificationBuilder setContentText(String errorText) {
            builder.setContentText(errorText);
            return this;
        }

        @Override
        public NotificationBuilder setContentTitle(String title) {
            builder.setContentTitle(title);
            return this;
        }

        @Override
        public NotificationBuilder setAutoCancel(boolean b) {
            builder.setAutoCancel(b);
            return this;
        }


        private CompatNotificationBuilder(Context context) {
            // Runs before any setter can be called, so the wrapped builder field is never null
            // once construction has succeeded.
            builder = new Notification.Builder(context);
            NotificationHelper.prepareBuilder(context, builder);
            // Uses the platform's download-done status icon as the small icon for every state.
            builder.setSmallIcon(android.R.drawable.stat_sys_download_done);
        }

        private Notification.Builder builder;
    }
}
