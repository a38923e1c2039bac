package com.syraria;

import android.content.Context;
import android.text.TextUtils;

import com.common.decrypt_string;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 重新上传缓存数据
 */
public final class CacheUploadTask implements Runnable {
    public final Context appContext;

    public CacheUploadTask(Context appContext) {
        this.appContext = appContext;
    }

    @Override
    public void run() {

        try {
            //读取缓存数据
            String cachePath = appContext.getCacheDir() + File.separator + decrypt_string.decrypt(new int[]{58287, 193, 202, 219, 240, 204, 199, 206, 193, 200, 202});
            // The cache file holds records split by a separator, each parsed as one JSON object;
            // one bad entry throws and abandons the whole run.
            String cached = NetworkCollector.readFileToString(new File(cachePath));
            JSONArray records = null;
            if (!TextUtils.isEmpty(cached)) {
                String[] entries = cached.split(decrypt_string.decrypt(new int[]{9236, 30}));
                // records stays null when there is no cache, which later tells persistResponse not
                // to clear it.
                if(entries.length > 0) {
                    records = new JSONArray();

                    for (String entry : entries) {
                        records.put(new JSONObject(entry));
                    }
                }
            }
            Context context = appContext;
            // Sets the provider's context only once, using the application context so no
            // shorter-lived context is held.
            if (BatteryInfoProvider.appContext == null && context != null) {
                BatteryInfoProvider.appContext = context.getApplicationContext();
            }
            BatteryInfo batteryInfo = BatteryInfoProvider.Holder.INSTANCE.getBatteryInfo();
            JSONObject payload = ReportBuilder.buildPayload(appContext, batteryInfo, records);
            ReportBuilder.persistResponse(appContext, payload, records != null);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
