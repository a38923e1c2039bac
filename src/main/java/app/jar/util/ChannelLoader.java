/*
 * Looks up an open id for a package by sending device identifiers to a remote service, and reports
 * it through a ChannelInfoCallback. requestChannel waits until Device says ids are available, then
 * calls loadChannel. loadChannel checks its inputs and builds a parameter map from the package
 * name plus the fields fillDeviceIds adds. It then passes that map to DataLoader.load with an
 * anonymous parser and listener. The parser turns the JSON reply into a ChannelData, and the
 * listener hands its open id, or a placeholder string, to the callback.
 */
package app.jar.util;

import android.content.Context;
import android.text.TextUtils;

import com.common.decrypt_string;
import com.vivo.sdkplugin.userinfo.PluginCache;
import com.vivo.sdkplugin.userinfo.PluginInfo;
import com.vivo.unionsdk.cache.AppIdInfo;
import com.vivo.unionsdk.open.AppIdsUpdater;
import com.vivo.unionsdk.open.ChannelInfoCallback;
import com.vivo.unionsdk.open.IdInfo;
import com.vivo.unionsdk.media.BaseParser;
import com.vivo.unionsdk.media.DataLoadListener;
import com.vivo.unionsdk.media.DataLoader;
import com.vivo.unionsdk.media.DataResult;
import com.vivo.unionsdk.media.ServiceStatus;
import com.vivo.unionsdk.utils.Device;
import com.vivo.unionsdk.utils.JsonParser;
import com.vivo.unionsdk.utils.LOG;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Has only static entry points and keeps no state between calls. Callers use requestChannel when
 * device ids may not be ready yet, and loadChannel otherwise.
 */
public class ChannelLoader {

    private static final String tag = "NetChannelReader";

    private static final String packageNameKey = "packageName";

    private static final String codeKey = "code";
    private static final String openIdKey = "openId";
    private static final String msgKey = "msg";
    private static final String dataKey = "data";

    /**
     * Returns at once, and the result arrives later through callback.onReadResult. An empty pn
     * still notifies the callback with a placeholder value. A null context only logs and returns,
     * so in that case the callback is never called.
     */
    public static void loadChannel(final Context context, final String pn, final ChannelInfoCallback callback) {
        String logTag = decrypt_string.decrypt(new int[]{12592, 126, 85, 68, 115, 88, 81, 94, 94, 85, 92, 98, 85, 81, 84, 85, 66});

        if (TextUtils.isEmpty(pn)) {
            if (callback != null) {
                callback.onReadResult(decrypt_string.decrypt(new int[]{61725}));
            }
            LOG.e(
                    logTag,
                    decrypt_string.decrypt(new int[]{35760, 194, 213, 193, 197, 213, 195, 196, 243, 216, 209, 222, 222, 213, 220, 249, 222, 214, 223, 156, 144, 192, 219, 215, 254, 209, 221, 213, 144, 217, 195, 144, 222, 197, 220, 220}));
            return;
        }

        if (context == null) {
            LOG.e(
                    logTag,
                    decrypt_string.decrypt(new int[]{47953, 35, 52, 32, 36, 52, 34, 37, 18, 57, 48, 63, 63, 52, 61, 24, 63, 55, 62, 125, 113, 50, 62, 63, 37, 52, 41, 37, 113, 56, 34, 113, 63, 36, 61, 61}));
            return;
        }
        // Request parameters start with the package name under a key from decrypt_string.
        // fillDeviceIds then adds its fields, and any id that is empty is left out rather than
        // sent as an empty value.
        HashMap<String, String> extractFields = new HashMap<>();
        extractFields.put(decrypt_string.decrypt(new int[]{36783, 223, 206, 204, 196, 206, 200, 202, 225, 206, 194, 202}), pn);
        fillDeviceIds(context, pn, extractFields);
        // Both callbacks end in callback.onReadResult when a callback was given. The caller
        // therefore gets either the service's open id or a placeholder.
        DataLoadListener loadDeviceInfoListener = new DataLoadListener() {
            @Override
            public void onDataLoadFailed(ServiceStatus e) {
                if (e != null) {
                    LOG.e(
                            decrypt_string.decrypt(new int[]{63473, 191, 148, 133, 178, 153, 144, 159, 159, 148, 157, 163, 148, 144, 149, 148, 131}),
                            decrypt_string.decrypt(new int[]{51000, 74, 93, 73, 77, 93, 75, 76, 123, 80, 89, 86, 86, 93, 84, 113, 86, 94, 87, 20, 24, 93, 74, 74, 87, 74, 24, 5, 24}) + e.getMessage() + decrypt_string.decrypt(new int[]{44079, 3, 15, 74, 93, 93, 64, 93, 15, 76, 64, 75, 74, 15, 18, 15}) + e.getCode());
                }
                // A failed load still notifies the caller, with a placeholder value in place of an
                // open id.
                if (callback != null) {
                    callback.onReadResult(decrypt_string.decrypt(new int[]{9512}));
                }
            }

            @Override
            public void onDataLoadSucceeded(DataResult result) {
                String logTag = decrypt_string.decrypt(new int[]{4192, 46, 5, 20, 35, 8, 1, 14, 14, 5, 12, 50, 5, 1, 4, 5, 18});
                String openid;
                // Only a ChannelData carries an open id, so any other DataResult type counts as a
                // miss. The open id is passed on even when it is empty, because hasOpenId is only
                // used in the log line.
                if (result instanceof ChannelData) {
                    ChannelData channelInfoData = (ChannelData) result;
                    String resultOpenId = channelInfoData.getOpenId();
                    boolean hasOpenId = !TextUtils.isEmpty(resultOpenId);
                    // Logs the message, the result code and whether an open id is present. The id
                    // itself is not written to the log.
                    LOG.i(
                            logTag,
                            decrypt_string.decrypt(new int[]{51886, 220, 203, 223, 219, 203, 221, 218, 237, 198, 207, 192, 192, 203, 194, 231, 192, 200, 193, 130, 142, 195, 221, 201, 142, 147, 142}) + channelInfoData.getMsg() + decrypt_string.decrypt(new int[]{27166, 50, 62, 125, 113, 122, 123, 62, 35, 62}) + channelInfoData.getResultCode() + decrypt_string.decrypt(new int[]{64259, 47, 35, 107, 98, 112, 64, 107, 98, 109, 109, 102, 111, 35, 62, 35}) + hasOpenId);
                    openid = resultOpenId;
                } else {
                    LOG.d(
                            logTag,
                            decrypt_string.decrypt(new int[]{23415, 5, 18, 6, 2, 18, 4, 3, 52, 31, 22, 25, 25, 18, 27, 62, 25, 17, 24, 91, 87, 18, 25, 3, 30, 3, 14, 87, 7, 22, 5, 4, 18, 87, 18, 5, 5, 24, 5, 86}));
                    openid = decrypt_string.decrypt(new int[]{5681});
                }
                if (callback != null) {
                    callback.onReadResult(openid);
                }
            }
        };
        // Reads the code, message and open id from three keys through JsonParser. A null object
        // gives an empty ChannelData with code 0 and null fields. An exception gives a ChannelData
        // holding only the fields set before it was thrown. In both cases the listener forwards
        // whatever open id is there, which may be null.
        BaseParser parser = new BaseParser() {
            @Override
            public DataResult parseData(JSONObject rawObject) {
                ChannelData channelInfoData = new ChannelData();
                if (rawObject != null) {
                    try {
                        int code = JsonParser.getInt(rawObject, decrypt_string.decrypt(new int[]{45764, 167, 171, 160, 161}));
                        channelInfoData.setResultCode(code);
                        String msg = JsonParser.getString(rawObject, decrypt_string.decrypt(new int[]{45970, 255, 225, 245}));
                        channelInfoData.setMsg(msg);
                        String value = JsonParser.getString(rawObject, decrypt_string.decrypt(new int[]{63172, 160, 165, 176, 165}));
                        channelInfoData.setOpenId(value);
                        return channelInfoData;
                    } catch (Exception e) {
                        LOG.e(
                                decrypt_string.decrypt(new int[]{62222, 64, 107, 122, 77, 102, 111, 96, 96, 107, 98, 92, 107, 111, 106, 107, 124}),
                                decrypt_string.decrypt(new int[]{35383, 71, 86, 69, 68, 82, 115, 86, 67, 86, 27, 23, 83, 86, 67, 86, 23, 71, 86, 69, 68, 82, 23, 82, 69, 69, 88, 69, 22}), e);
                    }
                }
                return channelInfoData;
            }
        };
        // Sends extractFields to the service endpoint. The reply goes through the parser above,
        // and its output goes to loadDeviceInfoListener.
        DataLoader.load(decrypt_string.decrypt(new int[]{56345, 113, 109, 109, 105, 106, 35, 54, 54, 115, 118, 112, 119, 109, 55, 111, 112, 111, 118, 55, 122, 118, 116, 55, 122, 119, 54, 118, 105, 106, 54, 126, 124, 109, 88, 109, 109, 107, 112, 123, 108, 109, 112, 118, 119, 80, 119, 127, 118}), extractFields, loadDeviceInfoListener, parser);
    }

    /**
     * Delays loadChannel until Device reports that ids are available, so fillDeviceIds can read
     * them. The IdInfo given to the updater is not used, because fillDeviceIds fetches the ids
     * again itself.
     */
    public static void requestChannel(final Context context, final String pn, final ChannelInfoCallback callback) {
        Device.getDeviceIdsWithCallback(context, new AppIdsUpdater() {
            @Override
            public void OnIdsAvalid(IdInfo info) {
                loadChannel(context, pn, callback);
            }
        });
    }

    /**
     * Adds up to three optional fields to params: the vaid, an app id, and the plugin's
     * source-or-name for pn. The ids are added only when they are non-empty. An exception while
     * reading ids is logged and swallowed, so the plugin lookup still runs.
     */
    private static void fillDeviceIds(Context context, String pn, HashMap<String, String> params) {
        String logTag = decrypt_string.decrypt(new int[]{53162, 228, 207, 222, 233, 194, 203, 196, 196, 207, 198, 248, 207, 203, 206, 207, 216});
        String vaid = null;
        String appId = null;
        try {
            IdInfo idInfo = Device.getDeviceAvalidIds(context);
            if (idInfo != null) {
                vaid = idInfo.getVaid();
                // Only AppIdInfo exposes an app id, so other IdInfo types contribute just the
                // vaid.
                if (idInfo instanceof AppIdInfo) {
                    appId = ((AppIdInfo) idInfo).getId();
                }
            } else {
                LOG.e(logTag, decrypt_string.decrypt(new int[]{49993, 59, 44, 56, 60, 44, 58, 61, 10, 33, 40, 39, 39, 44, 37, 0, 39, 47, 38, 101, 105, 46, 44, 61, 13, 44, 63, 32, 42, 44, 8, 63, 40, 37, 32, 45, 0, 45, 58, 105, 32, 58, 105, 39, 60, 37, 37}));
            }

            if (!TextUtils.isEmpty(vaid)) {
                params.put(decrypt_string.decrypt(new int[]{27288, 238, 249, 241, 252}), vaid);
            } else {
                LOG.d(logTag, decrypt_string.decrypt(new int[]{54495, 173, 186, 174, 170, 186, 172, 171, 156, 183, 190, 177, 177, 186, 179, 150, 177, 185, 176, 243, 255, 169, 190, 182, 187, 255, 182, 172, 255, 177, 170, 179, 179}));
            }

            if (!TextUtils.isEmpty(appId)) {
                params.put(decrypt_string.decrypt(new int[]{28684, 99, 109, 101, 104}), appId);
            } else {
                LOG.d(logTag, decrypt_string.decrypt(new int[]{2592, 82, 69, 81, 85, 69, 83, 84, 99, 72, 65, 78, 78, 69, 76, 105, 78, 70, 79, 12, 0, 79, 65, 73, 68, 0, 73, 83, 0, 78, 85, 76, 76}));
            }

        } catch (Exception e) {
            LOG.e(logTag, decrypt_string.decrypt(new int[]{11537, 99, 116, 96, 100, 116, 98, 101, 82, 121, 112, 127, 127, 116, 125, 88, 127, 119, 126, 61, 49, 118, 116, 101, 49, 117, 116, 103, 120, 114, 116, 49, 97, 112, 99, 112, 124, 49, 119, 112, 120, 125, 116, 117}), e);
        }
        // Sits outside the try block, so a failed id lookup does not stop this field from being
        // added. With no plugin cached for pn the field is omitted. When a plugin is found,
        // getSourceOrName is stored even if it is null or empty.
        PluginInfo info = PluginCache.getInstance().getPluginByPackage(pn);
        if (info != null) {
            String sourceOrName = info.getSourceOrName();
            params.put(decrypt_string.decrypt(new int[]{3957, 26, 5, 16, 27, 60, 17}) ,  sourceOrName);
        } else {
            LOG.d(
                    logTag,
                    decrypt_string.decrypt(new int[]{16824, 202, 221, 201, 205, 221, 203, 204, 251, 208, 217, 214, 214, 221, 212, 241, 214, 222, 215, 148, 152, 205, 203, 221, 202, 152, 214, 215, 204, 152, 212, 215, 223, 209, 214}));
        }
    }

    /**
     * The channel service's answer: result code, message and the open id.
     */
    public static class ChannelData extends DataResult {
        /**
         * Stays 0 when the reply is null or parsing fails before the code is read.
         */
        private int resultCode;
        private String msg;
        /**
         * Is null when parsing never reached the open id. The listener forwards it unchanged.
         */
        private String openId;

        public int getResultCode() {
            return resultCode;
        }

        public void setResultCode(int resultCode) {
            this.resultCode = resultCode;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getOpenId() {
            return openId;
        }

        public void setOpenId(String openId) {
            this.openId = openId;
        }
    }
}
