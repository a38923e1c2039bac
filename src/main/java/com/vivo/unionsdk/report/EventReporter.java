/*
 * Static entry points that turn event data into parameter maps and pass them to
 * DeviceInfoProvider.reportEvent, plus a payment report sent to a fixed address. For generic
 * events, reportWithArgs numbers its arguments and fillPluginParams resolves the package, plugin
 * info and app type from the context before reportEvent adds the common fields. reportPayment
 * builds its own map and sends it with a listener and parser. The listener's outcome is reported
 * again as a status event through reportStatus and reportWithArgs. The only shared state is TAG,
 * which is used as the event id for status reports.
 */
package com.vivo.unionsdk.report;

import android.content.Context;
import android.text.TextUtils;

import com.common.decrypt_string;
import com.vivo.sdkplugin.userinfo.PluginCache;
import com.vivo.sdkplugin.userinfo.PluginInfo;
import com.vivo.unionsdk.NamedEntry;
import com.vivo.unionsdk.auth.CallbackDispatcher;
import com.vivo.unionsdk.channel.ChannelInfoManager;
import com.vivo.unionsdk.media.BaseParser;
import com.vivo.unionsdk.media.DataLoadListener;
import com.vivo.unionsdk.media.DataLoader;
import com.vivo.unionsdk.media.DataResult;
import com.vivo.unionsdk.media.ServiceStatus;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.utils.Device;
import com.vivo.unionsdk.utils.Helpers;
import com.vivo.unionsdk.utils.NetworkUnit;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter {

    /**
     * Event id for every status report sent by doReportStatus.
     */
    private static final String TAG = decrypt_string.decrypt(new int[]{16934,31,22,18,21});


    public static void reportStatus(Context context, boolean isSuccess, String msg) {
        doReportStatus(context, isSuccess, msg);
    }

    /**
     * Four arguments become numbered entries 1 to 4: version name, result code, message and
     * connection type. retCode is one of two decoded values chosen by isSuccess. Any Exception is
     * swallowed so a failed status report never reaches the payment callback that triggered it.
     */
    private static void doReportStatus(Context context, boolean isSuccess, String msg) {
        try {
            String appVersionName = Helpers.getAppVersionName(context, context.getPackageName());
            String retCode = isSuccess ? decrypt_string.decrypt(new int[]{27350,231}) : decrypt_string.decrypt(new int[]{40955,203});
            String networkType = NetworkUnit.getConnectionType(context);
            reportWithArgs(context, TAG, appVersionName, retCode, msg, networkType);
        } catch (Exception e) {}
    }

    /**
     * Creating the singleton early starts its worker thread before the first report.
     */
    public static void initReport(Context context) {
        DeviceInfoProvider.getInstance(context);
    }

    public static void reportEmpty(Context context, String func) {
    }

    /**
     * Returns silently on an empty event id or null context. Argument numbering starts at 1: with
     * three arguments, funcArgs[0] to funcArgs[2] go under the decoded prefix plus 1, 2 and 3.
     */
    public static void reportWithArgs(Context context, String eventId, String... funcArgs) {
        if (TextUtils.isEmpty(eventId) || null == context) {
            return;
        }
        HashMap<String, String> reportInfo = new HashMap<>();
        reportInfo.put(decrypt_string.decrypt(new int[]{32391,236,226,254}), eventId);
        for (int i = 1; i <= funcArgs.length; i++) {
            reportInfo.put(decrypt_string.decrypt(new int[]{40028,63,41,47,40,51,49}) + i, funcArgs[i - 1]);
        }
        fillPluginParams(reportInfo, context);
    }

    /**
     * The plugin key and version stay null when no PluginInfo is cached. fillParams then repeats
     * the lookup and falls back to the current package. The channel id is always requested on this
     * path.
     */
    public static void fillPluginParams(HashMap<String, String> reportinfo, Context context) {
        String priorPkgName = context.getPackageName();
        String priorPluginKey = null;
        String priorPluginVer = null;
        PluginInfo pluginInfo = PluginCache.getInstance().getPluginByPackage(priorPkgName);
        if (null != pluginInfo) {
            priorPluginKey = pluginInfo.getPluginKey();
            priorPluginVer = pluginInfo.getPluginVersion();
        }
        int appType = CallbackDispatcher.getAppType2(context, priorPkgName);
        DeviceInfoProvider.reportEvent(reportinfo, context, appType,priorPkgName,priorPluginKey, priorPluginVer, true);
    }

    public static void report(Map<String, String> reportInfo, Context context) {
        // The entries are copied into a new HashMap, so the caller's map, of any Map type, is
        // never modified.
        fillPluginParams(new HashMap<String, String>(reportInfo), context);
    }

    public static void reportInfo(HashMap<String, String> reportInfo, Context context, int appType, String packageName, String pluginKey) {
        reportWithFlag(reportInfo, context, appType, packageName, pluginKey, true);
    }

    /**
     * 上报信息 附加特殊字段
     */
    public static void reportWithExtra(HashMap<String, String> reportInfo, Context context, int appType, String packageName, String pluginKey, String extra) {
        // extra is passed into reportEvent's plugin-version slot. It is sent as that entry unless
        // pluginKey is empty and a cached PluginInfo replaces the version.
        reportWithFlagAndExtra(reportInfo, context, appType, packageName, pluginKey, extra, true);
    }


    public static void reportWithFlag(HashMap<String, String> reportInfo, Context context, int appType, String packageName, String pluginKey, boolean needChannelId) {
        // The plugin version is passed as null and is replaced only when fillParams finds a cached
        // PluginInfo.
        DeviceInfoProvider.reportEvent(reportInfo, context, appType, packageName, pluginKey, null, needChannelId);
    }

    public static void reportWithFlagAndExtra(HashMap<String, String> reportInfo, Context context, int appType, String packageName, String pluginKey, String extra, boolean needChannelId) {
        DeviceInfoProvider.reportEvent(reportInfo, context, appType, packageName, pluginKey, extra, needChannelId);
    }

    /**
     * Device ids are filled into an empty map first, so neither early exit in fillDeviceIds
     * applies. Transaction and order numbers are added only when non-empty, while the channel and
     * two fixed entries are always added.
     */
    public static void reportPayment(final Context context, VivoPayInfo payInfo) {
        final HashMap<String, String> params = new HashMap<>();

        DeviceInfoProvider.fillDeviceIds(params, context);

        String productVersion = Device.getProductName();
        params.put(decrypt_string.decrypt(new int[]{33419,230,228,239,238,231}), productVersion);

        params.put(decrypt_string.decrypt(new int[]{28427,125,110,121,120,98,100,101}), decrypt_string.decrypt(new int[]{5236,69,90,68,90,68}));

        //cp方的appId
        String cpAppId = payInfo.getAppId();
        params.put(decrypt_string.decrypt(new int[]{64984,185,168,168,177,188}), cpAppId);

        if ( !TextUtils.isEmpty(payInfo.getTransNo()) ) {
            String transNo = payInfo.getTransNo();
            params.put(decrypt_string.decrypt(new int[]{17685,122,103,113,112,103,91,96,120,119,112,103}), transNo);
        }

        //cp方的支付订单号
        if ( !TextUtils.isEmpty(payInfo.getCpOrderNo()) ) {
            String cpOrderNo = payInfo.getCpOrderNo();
            params.put(decrypt_string.decrypt(new int[]{50888,171,184,135,186,172,173,186,134,189,165,170,173,186}), cpOrderNo);
        }

        //渠道号
        String channelId = ChannelInfoManager.getInstance().getChannelId();
        params.put(decrypt_string.decrypt(new int[]{11404,239,228,237,226,226,233,224,197,226,234,227}), channelId);

        params.put(decrypt_string.decrypt(new int[]{59699,64,87,88,69,86,65,64,90,92,93}), decrypt_string.decrypt(new int[]{4892,40,50,36,50,43,50,44}));

        // A null result or any code other than 200 is reported as a failure: the message is the
        // result's data cast to String, or a decoded placeholder when the result is null. Success
        // reports the current channel id as the message. A load failure reports the ServiceStatus
        // message.
        DataLoader.loadData(NamedEntry.PAY_REPORT_URL, params, new DataLoadListener() {
            @Override
            public void onDataLoadSucceeded(DataResult result) {
                if (result == null || result.getCode() != 200) {
                    reportStatus(context, false, (result == null) ? decrypt_string.decrypt(new int[]{59452}) : (String) result.getData());
                } else {
                    reportStatus(context, true, ChannelInfoManager.getInstance().getChannelId());
                }
            }

            @Override
            public void onDataLoadFailed(ServiceStatus status) {
                reportStatus(context, false, status.getMessage());
            }
        }, new BaseParser() {
            @Override
            public DataResult parseData(JSONObject jsonObject) throws JSONException {
                DataResult ret = null;
                if (null != jsonObject) {
                    ret = new DataResult();
                    String msg = decrypt_string.decrypt(new int[]{33977,203,220,202,201,244,202,222});
                    if (jsonObject.has(msg)) {
                        ret.setMessage(jsonObject.getString(msg));
                    }
                    String code = decrypt_string.decrypt(new int[]{8415,173,186,172,175,156,176,187,186});
                    if (jsonObject.has(code)) {
                        ret.setCode(jsonObject.getInt(code));
                    }
                }
                return ret;
            }
        });
    }
}
