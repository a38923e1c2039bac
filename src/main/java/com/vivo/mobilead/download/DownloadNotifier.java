/*
 * Shows a single download-progress notification and removes it again. init stores the Context and
 * NotificationManager that showProgress needs; until it runs, showProgress does nothing.
 * showProgress builds the channel and builder on first use and reuses them afterwards. Each update
 * is posted under the fixed id 11, so it replaces the previous one. currentTag ties the
 * notification to one caller's tag until cancelNotification clears the notification and resets the
 * tag.
 */
package com.vivo.mobilead.download;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;

import com.common.decrypt_string;
import com.vivo.mobad.R;
import com.vivo.mobilead.cache.CacheManager;
import com.vivo.mobilead.util.DrawableUtils;

public class DownloadNotifier {

    /**
     * Volatile so that the double-checked locking in getInstance never hands out a partly built
     * object.
     */
    private static volatile DownloadNotifier instance;
    /**
     * Tag of the caller that owns the notification; showProgress ignores other tags while this
     * holds a non-empty value.
     */
    private String currentTag = decrypt_string.decrypt(new int[]{16662});
    private Notification.Builder builder;
    private Context context;
    private NotificationManager notificationManager;
    private NotificationChannel channel;
    private String iconUrl;
    private Bitmap largeIcon;

    private DownloadNotifier() {
    }

    /**
     * Double-checked locking: the unsynchronized check skips the lock once the instance exists,
     * and the second check inside the lock stops two racing threads from each creating one.
     */
    public static DownloadNotifier getInstance() {
        if (instance == null) {
            synchronized (DownloadNotifier.class) {
                if (instance == null) {
                    instance = new DownloadNotifier();
                }
            }
        }
        return instance;
    }

    /**
     * The service is cast to NotificationManager, so the decoded name must resolve to that service
     * or the cast throws.
     */
    public void init(Context context) {
        notificationManager = (NotificationManager) context.getSystemService(
                decrypt_string.decrypt(new int[]{5342, 176, 177, 170, 183, 184, 183, 189, 191, 170, 183, 177, 176}));
        this.context = context;
    }

    public void showProgress(float p, String iconUrl, String tag) {
        if (notificationManager == null || context == null) {
            return;
        }
        // With a non-empty stored tag, only the same tag may update; once the tag is reset, the
        // first caller to arrive claims the notification.
        if (!TextUtils.isEmpty(currentTag) && !currentTag.equals(tag)) {
            return;
        }
        currentTag = tag;
        final String CHANNEL_ID = decrypt_string.decrypt(new int[]{65103, 46, 43, 16, 43, 34, 16, 44, 39, 46, 33, 42, 35, 16, 44, 32, 34, 34, 32, 33});
        // Channels exist only from API 26 (O); the field guard creates and registers it just once,
        // with lights, vibration and sound off.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && channel == null) {
            channel = new NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription(decrypt_string.decrypt(new int[]{48311, 211, 210, 196, 212, 197, 216, 199, 195, 222, 216, 217}));
            channel.enableLights(false);
            channel.enableVibration(false);
            channel.setSound(null, null);
            notificationManager.createNotificationChannel(channel);
        }
        // The builder is created once and reused, so its fixed settings are applied only on the
        // first call.
        if (builder == null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                builder = new Notification.Builder(context, CHANNEL_ID);
            } else {
                builder = new Notification.Builder(context);
            }
            builder.setAutoCancel(false)
                    .setOngoing(false)
                    .setSmallIcon(R.drawable.vivo_module_ad_download)
                    .setPriority(Notification.PRIORITY_DEFAULT);
        }
        // Refetches from the cache only when a non-empty URL differs from the one remembered; an
        // empty URL keeps the previous icon.
        if (!TextUtils.isEmpty(iconUrl) && !iconUrl.equals(this.iconUrl)) {
            // 图标地址有变化，重新获取
            this.iconUrl = iconUrl;
            largeIcon = CacheManager.getInstance().getBitmap(this.iconUrl);
        }
        // The large icon is set on the builder only in this branch, so a bitmap loaded by the
        // block above is not applied here.
        if (largeIcon == null) { // Cache中也没有
            largeIcon = CacheManager.getInstance().getBitmap(this.iconUrl);
            if (largeIcon == null) { // 设置默认
                largeIcon = DrawableUtils.loadBitmap(context,
                        decrypt_string.decrypt(new int[]{39965, 107, 116, 107, 114, 66, 112, 114, 121, 104, 113, 120, 66, 120, 101, 116, 105, 66, 123, 113, 114, 124, 105, 66, 121, 120, 123, 124, 104, 113, 105, 51, 109, 115, 122}));
            }
            builder.setLargeIcon(largeIcon);
        }
        // The float progress is truncated to int for both the title and the bar, so 42.9 shows as
        // 42 out of a maximum of 100.
        if (builder != null && notificationManager != null) {
            builder.setContentTitle(
                    decrypt_string.decrypt(new int[]{11784, 83307, 96544, 90115, 106869, 90149, 38, 38, 38}) + (int) p + decrypt_string.decrypt(new int[]{35286, 243}));
            builder.setProgress(100, (int) p, false);
            notificationManager.notify(11, builder.build());
        }
    }

    /**
     * Cancels the same fixed id 11 and resets currentTag, so the next showProgress call can claim
     * the notification with any tag.
     */
    public void cancelNotification() {
        if (notificationManager != null) {
            notificationManager.cancel(11);
        }
        currentTag = decrypt_string.decrypt(new int[]{53556});
    }
}
