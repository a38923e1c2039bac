/*
 * Builds the JSON sections of a report from settings, network, device and version objects. Every
 * builder creates a fresh JSONObject and fills it with putOpt, which skips null values, so an
 * absent field is left out rather than written as null. Every builder except buildAppInfo checks
 * its argument and returns an empty object when it is null. buildRequestBody joins the sections
 * under one root, and StatReporter combines them in its own layout. The methods are static and
 * share no state.
 */
package com.qq.e.comm.plugin.report2;

import android.os.Build;
import android.text.TextUtils;

import com.common.decrypt_string;
import com.qq.ads.comm.plugin.util.DeviceIdProvider;
import com.qq.ads.comm.plugin.util.HttpStatusUtil;
import com.qq.ads.comm.plugin.util.SdkVersion;
import com.qq.e.comm.plugin.config.setting.DeviceInfo;
import com.qq.e.comm.plugin.config.setting.NetworkInfo2;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.e.comm.plugin.core.config.PluginVersion;
import com.qq.e.comm.plugin.core.data.ConfigReader;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportJsonBuilder {

    /**
     * Reads all four inputs from the ServiceLocator singleton and nests the network, device and
     * app sections inside the source-info object, so the source fields stay at the top level
     * beside them.
     */
    public static JSONObject buildRequestBody() throws JSONException {
        final ServiceLocator sl = ServiceLocator.getInstance();

        // The source-info object becomes the root; a nested section put later under a key it
        // already has would replace that field.
        JSONObject req = buildSourceInfo(sl.getSettings());
        JSONObject networkInfo = buildNetworkInfo(sl.getLoader());
        req.put(decrypt_string.decrypt(new int[]{44537,152,137,137}), networkInfo);
        JSONObject deviceInfo = buildDeviceInfo(sl.getStats());
        req.put(decrypt_string.decrypt(new int[]{25979,24	}), deviceInfo);
        JSONObject appInfo = buildAppInfo(sl.getVersion());
        req.put(decrypt_string.decrypt(new int[]{45993,218,205,194}), appInfo);
        return req;
    }

    /**
     * version is read without a null check, so a non-null version is required here; the SdkVersion
     * values are static and need no argument.
     */
    public static JSONObject buildAppInfo( PluginVersion version) throws JSONException {
        final JSONObject jsonObject = new JSONObject();
        String sdkname = SdkVersion.getSdkName();
        jsonObject.putOpt(decrypt_string.decrypt(new int[]{10660,215,192,207,210}), sdkname);
        Integer sdkver = version.getVersionCode();
        jsonObject.putOpt(decrypt_string.decrypt(new int[]{45483,219,221	}), sdkver);
        final Integer apkVersion = SdkVersion.getSdkCode();

        jsonObject.putOpt(decrypt_string.decrypt(new int[]{40112,195,212,219,239,195,196}), apkVersion);
        final Integer product_id = SdkVersion.getSdkType();
        jsonObject.putOpt(decrypt_string.decrypt(new int[]{41890,209,198,201,253,193,204,206}), product_id);

        // The channel is added only when non-empty; getSdkChannel is called again for the value,
        // so both calls are expected to agree.
        if (!TextUtils.isEmpty(SdkVersion.getSdkChannel())) {
            String channel_id = SdkVersion.getSdkChannel();
            jsonObject.putOpt(decrypt_string.decrypt(new int[]{12173,254,233,230,210,232,245,188}), channel_id);
        }

        // The tag follows the same rule as the channel: an empty or null tag leaves the key out
        // entirely.
        if (!TextUtils.isEmpty(SdkVersion.getSdkTag())) {
            String tag = SdkVersion.getSdkTag();
            jsonObject.putOpt(decrypt_string.decrypt(new int[]{14825,154,141,130,182,140,145,219}), tag);
        }
        // This last field is always the constant 1, whatever the inputs.
        jsonObject.putOpt(decrypt_string.decrypt(new int[]{42185,186,173,162,150,185,189}), 1);
        return jsonObject;
    }

    /**
     * Two strings from the reader go in, the local config and the key prefix; a null reader yields
     * {}, and a null string from either getter leaves only that key out.
     */
    public static JSONObject buildSourceInfo( ConfigReader configreader)
            throws JSONException {
        final JSONObject jsonObject = new JSONObject();
        if (configreader != null) {
            String cachename = configreader.getLocalConfig();
            jsonObject.putOpt(decrypt_string.decrypt(new int[]{57613,126,120,100,105}), cachename);
            String cachekey = configreader.getKeyPrefix();
            jsonObject.putOpt(decrypt_string.decrypt(new int[]{31696,163,185,180}), cachekey);
        }

        return jsonObject;
    }

    /**
     * The reader and the version are checked separately, so one null argument drops only its own
     * pair of fields, and both null give {}.
     */
    public static JSONObject buildAdSourceInfo( ConfigReader configreader,
                                               PluginVersion version) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        if (configreader != null) {
            String configname = configreader.getCacheName();
            jsonObject.putOpt(decrypt_string.decrypt(new int[]{41997,108,125,125}), configname);
            String configkey = configreader.getConfigKey();
            jsonObject.putOpt(decrypt_string.decrypt(new int[]{51638,197,210,221}), configkey);
        }
        if (version != null) {
            String verName = version.getVersionName();
            jsonObject.putOpt(decrypt_string.decrypt(new int[]{18229,95,84,71}), verName);
            Integer verCode = version.getVersionCode();
            // The integer version code goes in here, next to the name above, under its own key.
            jsonObject.putOpt(decrypt_string.decrypt(new int[]{29455,127,99,122,104,102,97,80,121,106,125,124,102,96	,97}), verCode);
        }
        return jsonObject;
    }

    /**
     * Network type, subtype, IP and carrier are copied as strings; a null nwinfo gives an empty
     * object.
     */
    public static JSONObject buildNetworkInfo( NetworkInfo2 nwinfo)
            throws JSONException {
        final JSONObject jsonObject = new JSONObject();
        if (nwinfo != null) {
            final String networkType = nwinfo.getNetworkType();
            jsonObject.putOpt(decrypt_string.decrypt(new int[]{31296,33,46}), networkType);
            final String networkSubtype = nwinfo.getNetworkSubtype();
            jsonObject.putOpt(decrypt_string.decrypt(new int[]{45618,83,66,66,89,87,75}), networkSubtype);
            final String ip = nwinfo.getIp();
            jsonObject.putOpt(decrypt_string.decrypt(new int[]{24974,239,254,254,248}), ip);
            final String carrier = nwinfo.getCarrier();
            jsonObject.putOpt(decrypt_string.decrypt(new int[]{55659,10,27,27,5}), carrier);
        }
        return jsonObject;
    }

    /**
     * Builds the device fields, including any extra key/value pairs the device reports.
     */
    public static JSONObject buildDeviceInfo(DeviceInfo device) throws JSONException {
        // Fields are written in order, so a later put under the same key would win over an earlier
        // one.
        final JSONObject jsonObject = new JSONObject();

        if (device != null) {
            final String orient = device.getOrientationName();
            jsonObject.putOpt(decrypt_string.decrypt(new int[]{10571,56,36}), orient);
            final String openudid = device.getOpenUdid();
            jsonObject.putOpt(decrypt_string.decrypt(new int[]{11442,214,220}), openudid);
            // This value comes from HttpStatusUtil, not from the device, and is written only when
            // non-empty, so a device with no code gets no key.
            String nettype_unicom = HttpStatusUtil.getNetworkTypeCode();
            if (!TextUtils.isEmpty(nettype_unicom)) {
                jsonObject.putOpt(decrypt_string.decrypt(new int[]{53707,168,174,167,167,148,165,170,191,162,189,174}), nettype_unicom);
            }
            // Extras are copied last, so an extra whose key matches a field above replaces that
            // field; getDeviceExtras must return a non-null map or the loop fails.
            for (Map.Entry<String, String> ip : device.getDeviceExtras().entrySet()) {
                jsonObject.putOpt(ip.getKey(), ip.getValue());
            }
        }
        return jsonObject;
    }

    /**
     * Builds the detailed device description.
     */
    public static JSONObject buildDeviceDetailInfo( DeviceInfo device)
            throws JSONException {
        // A null device gives an empty object; otherwise the fields below are filled in this
        // order.
        final JSONObject jsonObject = new JSONObject();
        if (device != null) {
            final String deviceId = device.getDeviceIdentifier();
            jsonObject.putOpt(decrypt_string.decrypt(new int[]{25526,210,223,210}), deviceId);
            // The model is read straight from a public field of DeviceInfo, not through a getter
            // like the others.
            final String model = device.deviceModel;
            jsonObject.putOpt(decrypt_string.decrypt(new int[]{64867,14,7}), model);

            final String lang = device.getLanguage5();
            jsonObject.putOpt(decrypt_string.decrypt(new int[]{17671,107,96}), lang);
            final Integer screenWidth = device.getScreenWidth();
            jsonObject.putOpt(decrypt_string.decrypt(new int[]{58601,158}), screenWidth);
            final Integer screenHeight = device.getScreenHeight();
            jsonObject.putOpt(decrypt_string.decrypt(new int[]{33220,172}), screenHeight);
            final Integer density = device.getDensityDpi();
            jsonObject.putOpt(decrypt_string.decrypt(new int[]{5861,129,129}), density);
            final Integer version = device.getSdkInt();
            jsonObject.putOpt(decrypt_string.decrypt(new int[]{41840,17,0,25,28}), version);

            // Both key and value here are fixed strings; nothing from the device goes into this
            // field.
            jsonObject.putOpt(decrypt_string.decrypt(new int[]{61572,235,247}), decrypt_string.decrypt(new int[]{7014,7,8,2,20,9,15,2}));
            final String operator = device.getOperator();
            jsonObject.putOpt(decrypt_string.decrypt(new int[]{41515,68,91}), operator);
            // The manufacturer comes from the platform Build class, not from the DeviceInfo
            // argument.
            final String manufacturer = Build.MANUFACTURER;
            jsonObject.putOpt(decrypt_string.decrypt(new int[]{29166,131,136}), manufacturer);
            // The finished object and a key are passed to DeviceIdProvider.putDeviceId, after
            // every other field has been set.
            DeviceIdProvider.putDeviceId(jsonObject, decrypt_string.decrypt(new int[]{58214,73,10,7,19,8,5,14}));

        }
        return jsonObject;
    }
}
