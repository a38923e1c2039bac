// Stand-in for the GDT SDK's checks on an app's download status bits.
package com.qq.e.comm.plugin.apkmanager.state;

public class AdTypeChecker {

    public static final int INSTALLED = 1;
    public static final int DOWNLOADING = 4;
    public static final int DOWNLOADED = 8;
    public static final int FAILED = 16;
    public static final int PAUSED = 32;
    public static final int WAITING = 128;

    public static boolean isInstalled(int status) {
        return (status & INSTALLED) != 0;
    }

    public static boolean isDownloading(int status) {
        return (status & DOWNLOADING) != 0;
    }

    /**
     * The app is installed on the device.
     */
    public static boolean isActive(int status) {
        return isInstalled(status);
    }

    /**
     * The app's download has completed.
     */
    public static boolean isCompleted(int status) {
        return isDownloaded(status);
    }

    public static boolean isDownloaded(int status) {
        return (status & DOWNLOADED) != 0;
    }

    /**
     * Installed, downloading or downloaded: a new download of the app is not needed.
     */
    public static boolean isFinished(int status) {
        return isInstalled(status) || isDownloading(status) || isDownloaded(status);
    }

    /**
     * The app's file is downloaded and ready to install.
     */
    public static boolean isReady(int status) {
        return isDownloaded(status);
    }

    /**
     * Progress only counts while the app downloads or is paused.
     */
    public static boolean shouldResetProgress(int status) {
        return (status & (DOWNLOADING | PAUSED)) == 0;
    }

    /**
     * The app is being downloaded.
     */
    public static boolean isFirstType(int status) {
        return isDownloading(status);
    }

    /**
     * The app is downloaded and waits to be installed.
     */
    public static boolean isSecondType(int status) {
        return isDownloaded(status);
    }

    /**
     * The confirm dialog is asked for an app that is being downloaded.
     */
    public static boolean isDownloadingType(int status) {
        return isDownloading(status);
    }

    /**
     * The confirm dialog is asked for an app that is downloaded and waits to be installed.
     */
    public static boolean isInstallType(int status) {
        return isDownloaded(status);
    }

    /**
     * A download card follows the app's progress while it is being downloaded.
     */
    public static boolean needsApkListener(int status) {
        return isDownloading(status);
    }

    /**
     * The app's file is downloaded, so it may be installed from the cache.
     */
    public static boolean isAllowed(int status) {
        return isDownloaded(status);
    }
}
