/*
 * Sends commands to DownloadService by starting it with an Intent whose integer extra selects the
 * action: 1 starts a download, 2 pauses one and 4 reports a status. Each method builds a fresh
 * Intent, attaches the command code and its arguments as extras, and calls startService. Failures
 * are caught inside each method, so callers never learn whether a command was delivered.
 */
package com.kwad.sdk.download;

import android.content.Context;
import android.content.Intent;

import com.common.decrypt_string;
import com.kwad.sdk.DownloadTask;
import com.kwad.sdk.api.proxy.app.DownloadService;
import com.kwad.sdk.core.log.Logger2;

public final class DownloadServiceHelper {

    /**
     * 开始下载
     *
     * @param downloadRequest 下载请求
     */
    public static void startDownload(Context context, String taskName, DownloadTask.DownloadRequest downloadRequest) {
        try {
            Intent intent = new Intent(context, DownloadService.class);
            // Code 1 marks a start command.
            intent.putExtra(decrypt_string.decrypt(new int[]{53361, 21, 30, 6, 31, 29, 30, 16, 21, 46, 2, 20, 3, 7, 24, 18, 20, 46, 5, 8, 1, 20, 46, 5, 16, 22}), 1);
            intent.putExtra(decrypt_string.decrypt(new int[]{16336, 180, 191, 167, 190, 188, 191, 177, 180, 143, 163, 181, 162, 166, 185, 179, 181, 143, 185, 180, 143, 164, 177, 183}), taskName);
            // The whole request object travels as an extra, which compiles only because its type
            // is Serializable or Parcelable.
            intent.putExtra(decrypt_string.decrypt(new int[]{60702, 122, 113, 105, 112, 114, 113, 127, 122, 65, 109, 123, 108, 104, 119, 125, 123, 65, 127, 108, 121, 109, 65, 106, 127, 121}), downloadRequest);
            context.startService(intent);
        } catch (Exception e) {
            // The failure is printed and not rethrown, so the caller carries on as if the download
            // had started.
            e.printStackTrace();
        }
    }

    /**
     * 暂停下载
     */
    public static void pauseDownload(Context context, String downloadFilePath) {
        Logger2.d(decrypt_string.decrypt(new int[]{31293, 121, 82, 74, 83, 81, 82, 92, 89, 126, 81, 84, 88, 83, 73}), decrypt_string.decrypt(new int[]{61706, 122, 107, 127, 121, 111, 78, 101, 125, 100, 102, 101, 107, 110}));
        try {
            Intent intent = new Intent(context, DownloadService.class);
            // Code 2 marks a pause; the download is identified by its file path, not by the task
            // name used when starting.
            intent.putExtra(decrypt_string.decrypt(new int[]{31306, 46, 37, 61, 36, 38, 37, 43, 46, 21, 57, 47, 56, 60, 35, 41, 47, 21, 62, 51, 58, 47, 21, 62, 43, 45}), 2);
            intent.putExtra(decrypt_string.decrypt(new int[]{53051, 95, 84, 76, 85, 87, 84, 90, 95, 100, 72, 94, 73, 77, 82, 88, 94, 100, 82, 95, 100, 79, 90, 92}), downloadFilePath);
            context.startService(intent);
        } catch (Exception e) {
            // 忽略异常
        }
    }

    /**
     * 状态通知
     */
    public static void notifyStatus(Context context, String filePath, String state) {
        Logger2.d(decrypt_string.decrypt(new int[]{46732, 200, 227, 251, 226, 224, 227, 237, 232, 207, 224, 229, 233, 226, 248}), decrypt_string.decrypt(new int[]{26927, 76, 78, 65, 76, 74, 67, 107, 64, 88, 65, 67, 64, 78, 75}));
        try {
            Intent intent = new Intent(context, DownloadService.class);
            // Code 4 marks a status report, which carries both the file path and a free-form state
            // string.
            intent.putExtra(decrypt_string.decrypt(new int[]{14624, 68, 79, 87, 78, 76, 79, 65, 68, 127, 83, 69, 82, 86, 73, 67, 69, 127, 84, 89, 80, 69, 127, 84, 65, 71}), 4);
            intent.putExtra(decrypt_string.decrypt(new int[]{60341, 209, 218, 194, 219, 217, 218, 212, 209, 234, 198, 208, 199, 195, 220, 214, 208, 234, 220, 209, 234, 193, 212, 210}), filePath);
            // The state is passed through unchecked, so null or any other text reaches the service
            // as given.
            intent.putExtra(decrypt_string.decrypt(new int[]{24108, 72, 67, 91, 66, 64, 67, 77, 72, 115, 95, 73, 94, 90, 69, 79, 73, 115, 92, 77, 88, 68}), state);
            context.startService(intent);
        } catch (Exception e) {
            // 忽略异常
        }
    }
}
