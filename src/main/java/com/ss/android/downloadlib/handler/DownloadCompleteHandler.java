/*
 * Post-processes a finished download whose per-download settings pass
 * DownloadInfoUtils.isSettingEnabled. handle first tries to rename the file after the app name
 * parsed from its package info, and registers the file with the MediaStore only if that step
 * returns true. Registration reads the file's row id from MediaStore.Files. When the query finds
 * no row, it starts a media scan whose callback later stores the resulting URI in the
 * DownloadInfo's JSON data and writes the info back to the download cache.
 */
package com.ss.android.downloadlib.handler;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.common.decrypt_string;
import com.ss.android.downloadlib.addownload.DownloadConfigs;
import com.ss.android.downloadlib.utils.DownloadInfoUtils;
import com.ss.android.socialbase.appdownloader.DownloadInstallHelper;
import com.ss.android.socialbase.appdownloader.util.parser.ApkInfoParser;
import com.ss.android.socialbase.downloader.downloader.Downloader2;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;
import com.ss.android.socialbase.downloader.query.DownloadNetworkUtils;

import java.io.File;

public class DownloadCompleteHandler implements com.ss.android.socialbase.downloader.depend.DownloadCompleteHandler {

    @Override
    public boolean needHandle(DownloadInfo downloadInfo) {
        if (downloadInfo != null) {
            return DownloadInfoUtils.isSettingEnabled(DownloadSettings.getSettings(downloadInfo.getId()));
        }
        return false;
    }

    @Override
    public void handle(DownloadInfo downloadInfo) throws BaseException {
        // Short-circuit order matters: registration runs only for a non-null info whose rename
        // step succeeded or found the name already correct.
        if (downloadInfo != null && renameDownloadedFile(downloadInfo)) {
            registerInMediaStore(DownloadConfigs.getContext(), downloadInfo);
        }
    }

    /**
     * get apk info and rename download file.
     *
     * @param info download info
     * @return false: no app name or rename failed
     */
    private boolean renameDownloadedFile(DownloadInfo info) {
        // The file is located by joining the save path and the current name, so the info must
        // still describe the file on disk at this point.
        String filePath = info.getSavePath() + File.separator + info.getName();
        File openFile = new File(filePath);
        PackageInfo packageInfo = DownloadInstallHelper.getPackageInfo(info, openFile);
        String appName = ApkInfoParser.getAppName(DownloadConfigs.getContext(), packageInfo, filePath);

        boolean result = false;
        if (!TextUtils.isEmpty(appName)) {
            // Example: a parsed app name Foo becomes Foo plus a decoded suffix. If the file
            // already has that name, true is returned without touching the disk.
            appName += decrypt_string.decrypt(new int[]{36374, 56, 119, 102, 125});
            // already is appName
            if (appName.equals(info.getName())) {
                return true;
            }
            try {
                // renameTo signals failure by returning false, which leaves result false and the
                // name unchanged. The info's name is updated only on success, so it keeps matching
                // the file on disk.
                result = openFile.renameTo(new File(info.getSavePath() + File.separator + appName));
                if (result) {
                    info.setName(appName);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // False is returned for an empty app name, a failed rename or a caught exception.
        return result;
    }

    private void registerInMediaStore(Context context, DownloadInfo downloadInfo) {
        final String filePath = downloadInfo.getSavePath() + File.separator + downloadInfo.getName();
        final DownloadInfo info = downloadInfo;
        ContentResolver resolver = context.getContentResolver();
        // The volume name, the selected column and the selection clause are decoded at runtime.
        // The file path is bound as the only selection argument.
        Uri contentUri = MediaStore.Files.getContentUri(decrypt_string.decrypt(new int[]{39035, 30, 3, 15, 30, 9, 21, 26, 23}));
        String columnName = decrypt_string.decrypt(new int[]{35407, 16, 38, 43});
        String[] selectionArgs = {filePath};
        Cursor cursor = resolver.query(contentUri,
                new String[]{columnName}, decrypt_string.decrypt(new int[]{14951, 56, 3, 6, 19, 6, 90, 88, 71}),
                selectionArgs, null
        );

        // Only the first matching row is read. Its integer column is appended to the same content
        // URI to form the URI string that gets stored.
        if (cursor != null && cursor.moveToFirst()) {
            int index = cursor.getColumnIndex(columnName);
            int downloadId = cursor.getInt(index);

            String uri = ContentUris.withAppendedId(MediaStore.Files.getContentUri(decrypt_string.decrypt(new int[]{39035, 30, 3, 15, 30, 9, 21, 26, 23})), downloadId)
                    .toString();
            // The URI string is stored in the info's DB JSON data under a decoded key.
            info.safePutToDBJsonData(decrypt_string.decrypt(new int[]{34156, 10, 5, 0, 9, 51, 15, 3, 2, 24, 9, 2, 24, 51, 25, 30, 5}), uri);
        } else {
            // not indexed yet: scan the file and store the uri once it is known
            MediaScannerConnection.scanFile(context,
                    new String[]{filePath}, new String[]{decrypt_string.decrypt(new int[]{65144, 25, 8, 8, 20, 17, 27, 25, 12, 17, 23, 22, 87, 14, 22, 28, 86, 25, 22, 28, 10, 23, 17, 28, 86, 8, 25, 27, 19, 25, 31, 29, 85, 25, 10, 27, 16, 17, 14, 29})},
                    new MediaScannerConnection.OnScanCompletedListener() {
                        @Override
                        public void onScanCompleted(String path, Uri uri) {
                            // A null URI from the scan leaves the info untouched.
                            if (null != uri) {
                                info.safePutToDBJsonData(decrypt_string.decrypt(new int[]{23502, 168, 167, 162, 171, 145, 173, 161, 160, 186, 171, 160, 186, 145, 187, 188, 167}), uri.toString());
                                // After the URI is stored, the updated info is written back
                                // through the download cache.
                                Downloader2.getDownloadCache().updateDownloadInfo(info);
                            }
                        }
                    });
        }
        // The cursor is handed to safeClose on both branches, after any row has been read.
        DownloadNetworkUtils.safeClose(new Cursor[]{cursor});
    }
}
