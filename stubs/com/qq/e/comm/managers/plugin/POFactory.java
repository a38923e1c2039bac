// Stand-in for the GDT SDK's plugin object factory.
package com.qq.e.comm.managers.plugin;

import android.app.Service;

import com.qq.e.comm.pi.SVSD;

public class POFactory {

    private static final String APK_DOWNLOAD_SERVICE = "com.qq.e.comm.plugin.apkmanager.ApkDownloadService";

    /**
     * Like the plugin loader, the delegate class is looked up by name: the plugin's own
     * ApkDownloadService takes the host service.
     */
    public SVSD getAPKDownloadServiceDelegate(Service service) throws Exception {
        return (SVSD) Class.forName(APK_DOWNLOAD_SERVICE).getConstructor(Service.class).newInstance(service);
    }
}
