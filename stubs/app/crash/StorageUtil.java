// Stand-in for the crash SDK's storage collector.
package app.crash;

import android.content.Context;
import android.os.StatFs;

import org.json.JSONObject;

public class StorageUtil {

    public static JSONObject getStorageInfo(Context context) {
        JSONObject json = new JSONObject();
        try {
            StatFs stat = new StatFs(context.getFilesDir().getAbsolutePath());
            json.put("inner_free", stat.getAvailableBytes());
            json.put("inner_total", stat.getTotalBytes());
        } catch (Exception e) {
            LogUtil.logWarning(e);
        }
        return json;
    }
}
