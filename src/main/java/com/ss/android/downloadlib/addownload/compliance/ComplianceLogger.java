/*
 * Static helpers that send compliance events through AdEventLogger. Where only an id is given,
 * they look up the ModelBundle through DownloadModelManager. The status helpers wrap the code in a
 * one-key JSON object, while sendRefer sets a refer label on the bundle's event config before
 * sending a fixed event.
 */
package com.ss.android.downloadlib.addownload.compliance;

import com.common.decrypt_string;
import com.ss.android.downloadlib.addownload.manage.ModelBundle;
import com.ss.android.downloadlib.addownload.manage.DownloadModelManager;
import com.ss.android.downloadlib.eventlog.AdEventLogger;

import org.json.JSONObject;

public class ComplianceLogger {

    public static void sendEvent(String tag, long id) {
        sendEventWithExtra(tag, null, id);
    }

    /**
     * Only valid bundles are touched; for an invalid one nothing is logged. The label is written
     * into the bundle's event config and stays there after this call.
     */
    public static void sendRefer(String label, long id) {
        ModelBundle downloadModel = DownloadModelManager.getInstance().getBundle(id);
        if (!downloadModel.isInvalid()) {
            downloadModel.eventConfig.setRefer(label);
            AdEventLogger.getInstance().sendAdEvent(decrypt_string.decrypt(new int[]{20817, 61, 33, 14, 48, 33, 33, 14, 53, 56, 48, 61, 62, 54, 14, 50, 61, 56, 50, 58}), downloadModel);
        }
    }

    public static void sendEventWithExtra(String tag, JSONObject extra, long id) {
        AdEventLogger.getInstance().sendAdEventWithJson(tag, extra, DownloadModelManager.getInstance().getBundle(id));
    }

    public static void sendEventForModel(String label, ModelBundle downloadModel) {
        AdEventLogger.getInstance().sendAdEvent(label, downloadModel);
    }

    /**
     * Both status methods put the code under a fixed key and send the same kind of error event.
     * This one takes the bundle directly, while sendStatusById looks it up by id without a
     * validity check.
     */
    public static void sendStatus(int status, ModelBundle downloadModel) {
        JSONObject obj = new JSONObject();
        String key = decrypt_string.decrypt(new int[]{7300, 225, 246, 246, 235, 246, 219, 231, 235, 224, 225});
        try {
            obj.putOpt(key, status);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AdEventLogger.getInstance().sendAdEventWithJson(decrypt_string.decrypt(new int[]{49186, 78, 82, 125, 65, 77, 79, 82, 78, 75, 67, 76, 65, 71, 125, 71, 80, 80, 77, 80}), obj, downloadModel);
    }

    public static void sendStatusById(int status, long id) {
        JSONObject obj = new JSONObject();
        String key = decrypt_string.decrypt(new int[]{18959, 106, 125, 125, 96, 125, 80, 108, 96, 107, 106});
        try {
            obj.putOpt(key, status);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AdEventLogger.getInstance().sendAdEventWithJson(decrypt_string.decrypt(new int[]{43251, 159, 131, 172, 144, 156, 158, 131, 159, 154, 146, 157, 144, 150, 172, 150, 129, 129, 156, 129}), obj, DownloadModelManager.getInstance().getBundle(id));
    }
}
