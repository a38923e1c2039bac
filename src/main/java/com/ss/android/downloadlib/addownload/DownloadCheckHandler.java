/*
 * Schedules delayed checks of a finished or stalled download on the main looper and, when one
 * fires, reports what it finds. scheduleCheck wraps the download's fields in a DownloadRecord. It
 * may queue a status-2 check message after a settings-controlled interval, or report an exception
 * and event straight away. If the SDK switch is on, it also queues a plain check, spaced by
 * lastCheckTime so checks stay at least one poll interval apart. handleMessage passes each
 * what-200 message to processEvent. processEvent reports for status 2, then sends one tracked
 * event chosen by package and file state.
 */
package com.ss.android.downloadlib.addownload;

import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.common.decrypt_string;
import com.ss.android.downloadad.api.model.AdDownloadInfo;
import com.ss.android.downloadlib.addownload.manage.DownloadModelManager;
import com.ss.android.downloadlib.addownload.completion.DownloadCompletionManager;
import com.ss.android.downloadlib.addownload.manage.DownloadRecord;
import com.ss.android.downloadlib.eventlog.AdEventLogger;
import com.ss.android.downloadlib.utils.DownloadInfoUtils;
import com.ss.android.downloadlib.utils.PackageUtils2;
import com.ss.android.downloadlib.utils.MainHandler;
import com.ss.android.socialbase.appdownloader.envcheck.RomUtils;
import com.ss.android.socialbase.appdownloader.AppDownloadController;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.query.DownloadNetworkUtils;
import com.ss.android.socialbase.downloader.query.DownloadQueryHelper;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;

import org.json.JSONObject;

public class DownloadCheckHandler implements MainHandler.MessageCallback {

    private static final String TAG = "u";

    /**
     * Bound to the main looper in the constructor, so every queued check runs on the main thread.
     */
    private MainHandler handler;
    /**
     * Wall-clock time reserved for the most recent plain check. It can lie in the future when a
     * check was pushed back, and scheduleCheck reads and writes it on each call.
     */
    private long lastCheckTime;

    /**
     * Created lazily by getInstance under a class-level lock, so callers share one handler and one
     * lastCheckTime.
     */
    private static DownloadCheckHandler instance;

    public static DownloadCheckHandler getInstance() {
        if (instance == null) {
            synchronized (DownloadCheckHandler.class) {
                if (instance == null) {
                    instance = new DownloadCheckHandler();
                }
            }
        }
        return instance;
    }

    private DownloadCheckHandler() {
        handler = new MainHandler(Looper.getMainLooper(), this);
    }

    public void scheduleCheck(@NonNull DownloadInfo info, long curBytes, long totalBytes, String name, String filePath, String downloadUrl, String packageName) {
        DownloadRecord record = new DownloadRecord(info.getId(), curBytes, totalBytes, name, filePath, downloadUrl, packageName);
        DownloadSettings settings = DownloadSettings.getSettings(info.getId());
        // The settings value defaults to 1. The status-2 branch below is tried only when it is set
        // to 0 and one of the two ROM checks matches.
        int disablePatch = settings.getIntOrDefault(decrypt_string.decrypt(new int[]{2360, 90, 89, 91, 83, 103, 85, 81, 77, 81, 103, 75, 81, 84, 93, 86, 76, 103, 81, 86, 75, 76, 89, 84, 84}), 1);
        if (disablePatch == 0 && (RomUtils.matchesSubVersionB() || RomUtils.matchesSubVersionC())) {
            // Both arguments are encoded strings passed to a compatibility query against the app
            // context. The branch continues only if it returns true.
            boolean bAvailable = DownloadQueryHelper.isCompatible(DownloadConfigs.getContext(),
                    decrypt_string.decrypt(new int[]{8683, 136, 132, 134, 197, 134, 130, 158, 130, 197, 152, 142, 136, 158, 153, 130, 159, 146, 136, 132, 153, 142}),
                    decrypt_string.decrypt(new int[]{13864, 75, 71, 69, 6, 69, 65, 93, 65, 6, 77, 70, 92, 77, 90, 88, 90, 65, 91, 77, 6, 91, 77, 90, 94, 65, 75, 77, 6, 109, 70, 92, 97, 70, 91, 92, 73, 68, 68, 123, 77, 90, 94, 65, 75, 77}));
            if (bAvailable) {
                // The flag comes from the download's temp cache data, with false as the default.
                // When it is set, a status-2 check is queued and the method returns before the
                // plain check is scheduled.
                boolean isAllowed = DownloadNetworkUtils.isAllowed(info.getTempCacheData().get(decrypt_string.decrypt(new int[]{55367, 34, 63, 51, 53, 38, 24, 52, 46, 43, 34, 41, 51, 24, 46, 41, 52, 51, 38, 43, 43, 24, 52, 50, 36, 36, 34, 34, 35})), false);
                if (isAllowed) {
                    Message message = handler.obtainMessage(200, record);
                    // arg1 = 2 sends processEvent into its status-2 reporting block. Plain checks
                    // leave arg1 at 0.
                    message.arg1 = 2;
                    int patchCheckInterval = 60 * 1000;
                    // The default is 60 * 1000 = 60000 ms, which the per-download setting can
                    // override.
                    patchCheckInterval = settings.getIntOrDefault(decrypt_string.decrypt(new int[]{28079, 204, 199, 202, 204, 196, 240, 220, 198, 195, 202, 193, 219, 240, 198, 193, 220, 219, 206, 195, 195, 240, 198, 193, 219, 202, 221, 217, 206, 195}), patchCheckInterval);
                    handler.sendMessageDelayed(message, patchCheckInterval);
                    return;
                }

                // The ad info is looked up with record.curBytes, the same key processEvent uses.
                AdDownloadInfo modelInfo = DownloadModelManager.getInstance().getAdInfo(record.curBytes);
                JSONObject extValue = new JSONObject();
                // Stays -1 if either put throws, so the monitor then receives -1 with whatever
                // JSON was written before the failure.
                int errorCode = -1;
                try {
                    extValue.put(decrypt_string.decrypt(new int[]{33834, 94, 94, 78, 69, 93, 68, 70, 69, 75, 78, 79, 88, 117, 94, 83, 90, 79}), decrypt_string.decrypt(new int[]{48667, 118, 114, 110, 114, 68, 104, 114, 119, 126, 117, 111, 68, 114, 117, 104, 111, 122, 119, 119}));
                    extValue.put(decrypt_string.decrypt(new int[]{41610, 254, 254, 238, 229, 253, 228, 230, 229, 235, 238, 239, 248, 213, 231, 239, 249, 249, 235, 237, 239}), decrypt_string.decrypt(new int[]{47507, 254, 250, 230, 250, 204, 224, 250, 255, 246, 253, 231, 204, 250, 253, 224, 231, 242, 255, 255, 204, 245, 242, 250, 255, 246, 247, 169, 179, 251, 242, 224, 179, 253, 252, 231, 179, 224, 231, 242, 225, 231, 246, 247, 179, 224, 246, 225, 229, 250, 240, 246}));
                    errorCode = 5;
                } catch (Exception e) {
                    // errorCode stays -1 when the extra data cannot be written
                }
                BaseException baseException = new BaseException(errorCode, extValue.toString());
                // The monitor gets a null first argument and the same code twice, once inside the
                // exception and once as the separate argument. The named event then carries the
                // same JSON with the ad info.
                DownloadConfigs.getMonitorListener().onException(null, baseException, errorCode);
                AdEventLogger.getInstance().sendNamedEventWithJson(decrypt_string.decrypt(new int[]{17507, 6, 14, 1, 6, 7, 6, 7, 60, 2, 7}), decrypt_string.decrypt(new int[]{16296, 201, 192, 247, 218, 205, 219, 221, 196, 220}), extValue, modelInfo);
            }
        }

        // Execution reaches here when the status-2 branch is skipped or not allowed. With the
        // switch off, no plain check is queued.
        boolean trackSwitch = DownloadInfoUtils.isSdkEnabled();
        if (!trackSwitch) {
            return;
        }
        long delta = System.currentTimeMillis() - lastCheckTime;
        long checkDelayMs = DownloadInfoUtils.getTimeoutMs();
        // Example: poll interval 1000 ms, previous check 400 ms ago. delta = 400, pitchTime = 600,
        // and the delay becomes timeout + 600. lastCheckTime is set 600 ms ahead, so the next call
        // measures its gap from that reserved slot.
        if (delta < DownloadInfoUtils.getPollIntervalMs()) {
            long pitchTime = DownloadInfoUtils.getPollIntervalMs() - delta;
            checkDelayMs += pitchTime;
            lastCheckTime = System.currentTimeMillis() + pitchTime;
        } else {
            // The gap is already at least one poll interval, so the plain timeout delay is used
            // and the slot is reset to now.
            lastCheckTime = System.currentTimeMillis();
        }
        // arg1 is left at 0, so when this message fires, processEvent skips the status-2 block.
        handler.sendMessageDelayed(handler.obtainMessage(200, record), checkDelayMs);

    }

    @Override
    public void handleMessage(Message msg) {
        // Only what = 200 is handled. Any other message is ignored.
        switch (msg.what) {
            case 200:
                DownloadRecord record = (DownloadRecord) msg.obj;
                processEvent(record, msg.arg1);
                break;
            default:
                break;
        }
    }

    private void processEvent(DownloadRecord record, int downloadStatus) {
        // A missing guard, or one whose shouldSkip returns true, drops the check without reporting
        // anything.
        if (DownloadConfigs.getCheckGuard() == null) {
            return;
        }
        if (DownloadConfigs.getCheckGuard().shouldSkip()) {
            return;
        }
        if (record == null) {
            return;
        }

        // Set only by messages queued in scheduleCheck's status-2 branch. After reporting, control
        // still falls through to the checks below.
        if (2 == downloadStatus) {
            AdDownloadInfo modelInfo = DownloadModelManager.getInstance().getAdInfo(record.curBytes);

            JSONObject extValue = new JSONObject();
            int errorCode = -1;
            try {
                extValue.put(decrypt_string.decrypt(new int[]{57593, 141, 141, 157, 150, 142, 151, 149, 150, 152, 157, 156, 139, 166, 141, 128, 137, 156}), decrypt_string.decrypt(new int[]{44737, 172, 168, 180, 168, 158, 178, 168, 173, 164, 175, 181, 158, 168, 175, 178, 181, 160, 173, 173}));
                // The report uses code 4 when a package is found for record.filePath and code 5
                // when it is not, with a matching JSON value.
                boolean exist = PackageUtils2.hasPackage(DownloadConfigs.getContext(), record.filePath);
                extValue.put(decrypt_string.decrypt(new int[]{45219, 215, 215, 199, 204, 212, 205, 207, 204, 194, 199, 198, 209, 252, 206, 198, 208, 208, 194, 196, 198}), exist ? decrypt_string.decrypt(new int[]{28911, 130, 134, 154, 134, 176, 156, 134, 131, 138, 129, 155, 176, 134, 129, 156, 155, 142, 131, 131, 176, 156, 154, 140, 140, 138, 138, 139}) : decrypt_string.decrypt(new int[]{12188, 241, 245, 233, 245, 195, 239, 245, 240, 249, 242, 232, 195, 245, 242, 239, 232, 253, 240, 240, 195, 250, 253, 245, 240, 249, 248, 166, 188, 244, 253, 239, 188, 239, 232, 253, 238, 232, 249, 248, 188, 239, 249, 238, 234, 245, 255, 249}));
                if (exist) {
                    errorCode = 4;
                } else {
                    errorCode = 5;
                }
            } catch (Exception e) {
                // errorCode stays -1 when the extra data cannot be written
            }
            BaseException baseException = new BaseException(errorCode, extValue.toString());
            DownloadConfigs.getMonitorListener().onException(null, baseException, errorCode);
            AdEventLogger.getInstance().sendNamedEventWithJson(decrypt_string.decrypt(new int[]{34538, 143, 135, 136, 143, 142, 143, 142, 181, 139, 142}), decrypt_string.decrypt(new int[]{4320, 129, 136, 191, 146, 133, 147, 149, 140, 148}), extValue, modelInfo);
        }

        // The first matching case sends one tracked event keyed by curBytes and ends the method.
        // The order is package present for filePath, then packageName not found as an existing
        // file, then filePath still pending completion.
        boolean installed = PackageUtils2.hasPackage(DownloadConfigs.getContext(), record.filePath);
        if (installed) {
            long curBytes = record.curBytes;
            AdEventLogger.getInstance().sendTrackedEvent(decrypt_string.decrypt(new int[]{49956, 64, 65, 72, 69, 93, 77, 74, 87, 80, 69, 72, 72, 123, 77, 74, 87, 80, 69, 72, 72, 65, 64}), curBytes);
            return;
        }
        boolean exist = PackageUtils2.isExistingFile(record.packageName);
        if (!exist) {
            long curBytes = record.curBytes;
            AdEventLogger.getInstance().sendTrackedEvent(decrypt_string.decrypt(new int[]{45101, 73, 72, 65, 76, 84, 68, 67, 94, 89, 76, 65, 65, 114, 75, 68, 65, 72, 114, 65, 66, 94, 89}), curBytes);
            return;
        }
        boolean pending = DownloadCompletionManager.getInstance().isPendingPackage(record.filePath);
        if (pending) {
            long curBytes = record.curBytes;
            AdEventLogger.getInstance().sendTrackedEvent(decrypt_string.decrypt(new int[]{20971, 143, 142, 135, 138, 146, 130, 133, 152, 159, 138, 135, 135, 180, 136, 132, 133, 141, 135, 130, 136, 159, 180, 156, 130, 159, 131, 180, 137, 138, 136, 128, 180, 143, 130, 138, 135, 132, 140}), curBytes);
            return;
        }
        // When no earlier case matched, this last event is sent and the controller is called with
        // the download id narrowed to int. Its return value is not used.
        long curBytes = record.curBytes;
        AdEventLogger.getInstance().sendTrackedEvent(decrypt_string.decrypt(new int[]{47720, 12, 13, 4, 9, 17, 1, 6, 27, 28, 9, 4, 4, 55, 1, 6, 27, 28, 9, 4, 4, 55, 27, 28, 9, 26, 28}), curBytes);
        AppDownloadController.isDownloadAllowed(DownloadConfigs.getContext(), (int) record.downloadId);
    }
}
