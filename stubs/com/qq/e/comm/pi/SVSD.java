// Stand-in for the GDT SDK's service delegate interface (plugin side of DownloadService).
package com.qq.e.comm.pi;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.IBinder;

public interface SVSD {

    IBinder onBind(Intent intent);

    void onCreate();

    void onDestroy();

    boolean onUnbind(Intent intent);

    void onRebind(Intent intent);

    void onTrimMemory(int level);

    void onLowMemory();

    void onTaskRemoved(Intent rootIntent);

    void onConfigurationChanged(Configuration newConfig);

    int onStartCommand(Intent intent, int flags, int startId);
}
