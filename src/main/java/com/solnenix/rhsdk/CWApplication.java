/*
 * Forwards the application's lifecycle events to the proxies managed by SdkManager, and tracks
 * activity state through lifecycle callbacks. attachBaseContext sets up the proxies, onCreate
 * notifies SdkManager and registers the callbacks, and later configuration and terminate events
 * are handed to the same proxies. The callbacks keep the most recently created activity in
 * mTopActivity and flip isInBackground on every pause and resume. Each pause and resume also
 * notifies AdStrategyManager. Getters and setters expose the tracked activities and the background
 * flag to other code.
 */
package com.solnenix.rhsdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.decrypt_string;

import app.login.sdk.SdkManager;
import app.login.sdk.SdkLogger;
import app.ads.strategy.AdStrategyManager;

public class CWApplication extends Application {
    /**
     * Holds the most recently created activity, or one set through the setter, and is null until
     * either happens or after that exact activity is destroyed.
     */
    private Activity mTopActivity;
    /**
     * Written only through setAdActivity, so it stays null unless outside code sets it.
     */
    private Activity adActivity;

    /**
     * Defaults to false before the first resume. Because Android pauses the old activity before
     * resuming the new one, it reads true briefly while moving between activities.
     */
    private boolean isInBackground;

    @Override
    public void attachBaseContext(Context base) {
        // The base context must be attached before it is handed to initProxies below.
        super.attachBaseContext(base);
        SdkLogger.getInstance().logDebug(decrypt_string.decrypt(new int[]{49219, 0, 20, 2, 51, 51, 47, 42, 32, 34, 55, 42, 44, 45, 28, 34, 55, 55, 34, 32, 43, 1, 34, 48, 38, 0, 44, 45, 55, 38, 59, 55}));
        // 初始化代理
        SdkManager.getInstance().initProxies(this, base);
    }

    public Activity getAdActivity() {
        return adActivity;
    }

    public Activity getmTopActivity() {
        return mTopActivity;
    }

    /**
     * Reflects only the last pause or resume seen by the callbacks registered in onCreate.
     */
    public boolean isAppInBackground() {
        return isInBackground;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        SdkLogger.getInstance().logDebug(decrypt_string.decrypt(new int[]{39762, 17, 5, 19, 34, 34, 62, 59, 49, 51, 38, 59, 61, 60, 13, 61, 60, 17, 61, 60, 52, 59, 53, 39, 32, 51, 38, 59, 61, 60, 17, 58, 51, 60, 53, 55, 54}));
        // 分发到代理
        SdkManager.getInstance().dispatchProxyConfigChanged(this, newConfig);
    }

    @Override
    public void onCreate() {
        // super.onCreate runs first, as Application subclasses require.
        super.onCreate();
        SdkLogger.getInstance().logDebug(decrypt_string.decrypt(new int[]{17394, 177, 165, 179, 130, 130, 158, 155, 145, 147, 134, 155, 157, 156, 173, 157, 156, 177, 128, 151, 147, 134, 151}));
        // 通知SdkManager应用创建
        SdkManager.getInstance().onAppCreate(this);

        // Application.onCreate runs before any activity is created, so registering here sees the
        // first activity's onActivityCreated.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                SdkLogger.getInstance().logDebug(decrypt_string.decrypt(new int[]{45974, 213, 193, 215, 230, 230, 250, 255, 245, 247, 226, 255, 249, 248, 201, 249, 248, 215, 245, 226, 255, 224, 255, 226, 239, 213, 228, 243, 247, 226, 243, 242}));
                // Overwritten by every newly created activity. Returning to an older activity does
                // not restore it here, so this is the newest activity, not necessarily the one on
                // screen.
                mTopActivity = activity;
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                SdkLogger.getInstance().logDebug(decrypt_string.decrypt(new int[]{10576, 19, 7, 17, 32, 32, 60, 57, 51, 49, 36, 57, 63, 62, 15, 63, 62, 17, 51, 36, 57, 38, 57, 36, 41, 20, 53, 35, 36, 34, 63, 41, 53, 52}));
                // Cleared only when the stored activity itself is destroyed, so the destruction of
                // another activity leaves it in place.
                if (mTopActivity == activity) {
                    mTopActivity = null;
                }
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
                SdkLogger.getInstance().logDebug(decrypt_string.decrypt(new int[]{57088, 67, 87, 65, 112, 112, 108, 105, 99, 97, 116, 105, 111, 110, 95, 111, 110, 65, 99, 116, 105, 118, 105, 116, 121, 80, 97, 117, 115, 101, 100}));
                // Set on any pause, with no count of visible activities.
                isInBackground = true;

                // Passes the activity that is leaving the foreground.
                AdStrategyManager.getInstance().recordLastShowTime(activity);
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                SdkLogger.getInstance().logDebug(decrypt_string.decrypt(new int[]{26381, 78, 90, 76, 125, 125, 97, 100, 110, 108, 121, 100, 98, 99, 82, 98, 99, 76, 110, 121, 100, 123, 100, 121, 116, 95, 104, 126, 120, 96, 104, 105}));
                // Cleared by any resume, including when moving from one activity to the next.
                isInBackground = false;

                // Passes the activity that has just come to the foreground.
                AdStrategyManager.getInstance().onAppResumed(activity);
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
                SdkLogger.getInstance().logDebug(decrypt_string.decrypt(new int[]{30142, 253, 233, 255, 206, 206, 210, 215, 221, 223, 202, 215, 209, 208, 225, 209, 208, 255, 221, 202, 215, 200, 215, 202, 199, 237, 223, 200, 219, 247, 208, 205, 202, 223, 208, 221, 219, 237, 202, 223, 202, 219}));
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
                SdkLogger.getInstance().logDebug(decrypt_string.decrypt(new int[]{22813, 94, 74, 92, 109, 109, 113, 116, 126, 124, 105, 116, 114, 115, 66, 114, 115, 92, 126, 105, 116, 107, 116, 105, 100, 78, 105, 124, 111, 105, 120, 121}));
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
                SdkLogger.getInstance().logDebug(decrypt_string.decrypt(new int[]{24812, 175, 187, 173, 156, 156, 128, 133, 143, 141, 152, 133, 131, 130, 179, 131, 130, 173, 143, 152, 133, 154, 133, 152, 149, 191, 152, 131, 156, 156, 137, 136}));
            }
        });
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        SdkLogger.getInstance().logDebug(decrypt_string.decrypt(new int[]{29883, 248, 236, 250, 203, 203, 215, 210, 216, 218, 207, 210, 212, 213, 228, 212, 213, 239, 222, 201, 214, 210, 213, 218, 207, 222}));
        // 分发到代理
        SdkManager.getInstance().dispatchProxyTerminate();
    }

    public void setAdActivity(Activity adActivity) {
        // Replaces the value with no checks, and null is accepted.
        this.adActivity = adActivity;
    }

    public void setmTopActivity(Activity mTopActivity) {
        // A value set here is overwritten the next time any activity is created.
        this.mTopActivity = mTopActivity;
    }
}
