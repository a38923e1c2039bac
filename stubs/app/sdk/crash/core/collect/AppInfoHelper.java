// Stand-in for the crash SDK's app info collector.
package app.sdk.crash.core.collect;

import android.content.Context;
import android.content.pm.PackageInfo;

import org.json.JSONObject;

import java.util.Map;

public class AppInfoHelper {

    public static JSONObject buildAppInfo(Context context, Map<String, Object> extraParams) {
        JSONObject json = new JSONObject();
        try {
            json.put("package", context.getPackageName());
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            json.put("version_name", info.versionName);
            json.put("version_code", info.versionCode);
            if (extraParams != null) {
                for (Map.Entry<String, Object> entry : extraParams.entrySet()) {
                    json.put(entry.getKey(), entry.getValue());
                }
            }
        } catch (Exception ignored) {
        }
        return json;
    }
}
