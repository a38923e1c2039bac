/*
 * Asks an update service for the latest plugin and reports it only when it should be installed.
 * fetch gathers device, OS, network and local module-version parameters into a map. It passes that
 * map, a JSON parser and a result listener to DataLoader.load together with a decrypted endpoint
 * string. The parser builds a PluginInfo from the response. The listener calls back only for a
 * version newer than the local one, not on the ignore list, and flagged needUpdate; every other
 * outcome, including a load failure, is only logged.
 */
package com.vivo.unionsdk.module.data.update.request;

import android.content.Context;
import android.os.Build;

import com.common.decrypt_string;
import com.vivo.unionsdk.report.DeviceInfoProvider;
import com.vivo.unionsdk.media.BaseParser;
import com.vivo.unionsdk.media.DataLoadListener;
import com.vivo.unionsdk.media.DataLoader;
import com.vivo.unionsdk.media.DataResult;
import com.vivo.unionsdk.media.ServiceStatus;
import com.vivo.unionsdk.module.data.ClientInfoProvider;
import com.vivo.unionsdk.module.data.ModuleInfo;
import com.vivo.unionsdk.module.data.update.plugin.PluginInfo;
import com.vivo.unionsdk.utils.Device;
import com.vivo.unionsdk.utils.JsonParser;
import com.vivo.unionsdk.utils.LOG;
import com.vivo.unionsdk.utils.NetworkUnit;

import java.util.HashMap;

import org.json.JSONObject;

public class UpdateRequester {
    /**
     * The callback receives the PluginInfo only after it has passed every filter in
     * onDataLoadSucceeded.
     */
    public interface ResultCallback {
        void onResult(PluginInfo pluginInfo);
    }

    public static void fetch(final Context context, final ResultCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        String androidId = DeviceInfoProvider.getInstance(context).getUuid();
        params.put(decrypt_string.decrypt(new int[]{28640, 150, 129, 137, 132}), androidId);
        String model = Device.getProductName();
        params.put(decrypt_string.decrypt(new int[]{18231, 90, 88, 83, 82, 91}), model);
        params.put(decrypt_string.decrypt(new int[]{42810, 94, 95, 76, 83, 89, 95, 110, 67, 74, 95}), decrypt_string.decrypt(new int[]{26749, 13, 21, 18, 19, 24}));
        String osVersion = Build.VERSION.RELEASE;
        params.put(decrypt_string.decrypt(new int[]{14491, 250, 245}), osVersion);
        String osSdk = String.valueOf(Build.VERSION.SDK_INT);
        params.put(decrypt_string.decrypt(new int[]{7063, 246, 225}), osSdk);
        String net = NetworkUnit.getConnectionType(context);
        params.put(decrypt_string.decrypt(new int[]{50488, 86, 76}), net);
        // The fixed number 4870 is sent as its decimal string.
        String interfaceIndex = String.valueOf(4870);
        params.put(decrypt_string.decrypt(new int[]{13423, 28, 11, 4, 57, 10, 29, 28, 6, 0, 1}), interfaceIndex);
        final ModuleInfo localInfo = ClientInfoProvider.getInstance(context).getModuleInfo();
        // The ternary widens to long, so a missing local module sends "0" and an installed version
        // 12 sends "12".
        String version = String.valueOf(localInfo != null ? localInfo.version : 0L);
        params.put(decrypt_string.decrypt(new int[]{65534, 136, 155, 140, 141, 151, 145, 144}), version);


        DataLoadListener listener = new DataLoadListener() {
            @Override
            public void onDataLoadFailed(ServiceStatus ss) {
                LOG.e(decrypt_string.decrypt(new int[]{18119, 132, 175, 162, 164, 172, 146, 183, 160, 181, 166, 163, 162, 149, 162, 182, 178, 162, 180, 179}), decrypt_string.decrypt(new int[]{44896, 3, 8, 5, 3, 11, 64, 21, 16, 7, 18, 1, 4, 5, 64, 6, 1, 9, 12, 5, 4}));
            }

            @Override
            public void onDataLoadSucceeded(DataResult dataResult) {
                // The cast relies on DataLoader handing back the object that the parser below
                // created.
                PluginInfo pluginInfo = (PluginInfo) dataResult;
                String tag = decrypt_string.decrypt(new int[]{18632, 139, 160, 173, 171, 163, 157, 184, 175, 186, 169, 172, 173, 154, 173, 185, 189, 173, 187, 188});
                // For example, a local version of 12 against a server versionCode of 12 is
                // skipped, while 13 moves on to the next checks. With no local module, the version
                // check is skipped entirely.
                if (localInfo != null && localInfo.version >= pluginInfo.versionCode) {
                    LOG.d(tag, decrypt_string.decrypt(new int[]{17030, 244, 227, 247, 243, 227, 245, 242, 170, 166, 232, 233, 241, 166, 240, 227, 244, 245, 239, 233, 232, 166, 228, 239, 225, 225, 227, 244, 166, 242, 238, 231, 232, 166, 245, 227, 244, 240, 227, 244, 167}));
                } else if (ClientInfoProvider.getInstance(context).isVersionIgnored(pluginInfo.versionName)) {
                    LOG.d(tag, decrypt_string.decrypt(new int[]{39055, 253, 234, 254, 250, 234, 252, 251, 163, 175, 225, 224, 248, 175, 249, 234, 253, 252, 230, 224, 225, 175, 230, 252, 175, 253, 234, 249, 224, 228, 234, 235, 174, 175, 249, 234, 253, 252, 230, 224, 225, 175, 178, 175}) + pluginInfo.versionName);
                } else if (pluginInfo.needUpdate) {
                    callback.onResult(pluginInfo);
                } else {
                    LOG.d(tag, decrypt_string.decrypt(new int[]{30242, 80, 71, 83, 87, 71, 81, 86, 14, 2, 76, 77, 2, 87, 82, 70, 67, 86, 71, 2, 84, 71, 80, 81, 75, 77, 76, 3}));
                }
            }
        };

        // The parser maps response keys onto PluginInfo fields; any field it does not set keeps
        // its default value.
        BaseParser parser = new BaseParser() {
            @Override
            public DataResult parseData(JSONObject data) {
                PluginInfo pluginInfo = new PluginInfo();
                // A null payload yields needUpdate false, so the listener logs and calls back
                // nothing.
                if (data == null) {
                    pluginInfo.needUpdate = false;
                    return pluginInfo;
                }
                pluginInfo.needUpdate = JsonParser.getBoolean(data, decrypt_string.decrypt(new int[]{9896, 198, 205, 205, 204, 253, 216, 204, 201, 220, 205}));
                pluginInfo.versionName = JsonParser.getString(data, decrypt_string.decrypt(new int[]{24522, 188, 175, 184, 185, 163, 165, 164, 132, 171, 167, 175}));
                pluginInfo.versionCode = JsonParser.getInt(data, decrypt_string.decrypt(new int[]{64543, 105, 122, 109, 108, 118, 112, 113}));
                pluginInfo.downloadUrl = JsonParser.getString(data, decrypt_string.decrypt(new int[]{16433, 85, 94, 70, 95, 93, 94, 80, 85, 100, 67, 93}));
                JsonParser.getLong(data, decrypt_string.decrypt(new int[]{50563, 229, 234, 239, 230, 208, 234, 249, 230}));
                pluginInfo.fileHash = JsonParser.getString(data, decrypt_string.decrypt(new int[]{10047, 89, 86, 83, 90, 114, 91, 10}));
                return pluginInfo;
            }
        };


        // The parameters, the listener and the parser all go to DataLoader.load in this one call.
        DataLoader.load(decrypt_string.decrypt(new int[]{36306, 186, 166, 166, 162, 161, 232, 253, 253, 184, 189, 187, 188, 166, 252, 164, 187, 164, 189, 252, 177, 189, 191, 252, 177, 188, 253, 176, 179, 161, 183, 253, 161, 182, 185, 135, 162, 182, 179, 166, 183, 145, 186, 183, 177, 185}), params, listener, parser);
    }
}
