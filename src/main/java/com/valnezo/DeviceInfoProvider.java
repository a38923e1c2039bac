/*
 * Gathers app, SDK and network values into a static map that getParams returns as the common
 * parameters. Building through Builder runs putConfigInfo and then putAppInfo. These read
 * AppIdentity data for the context, the builder's fields and NetworkInfoUtil results, passing many
 * string values through SDKUtils.encodeString. Because the map is static, every instance and the
 * static putUserId and putSessionId share one map. A later build overwrites earlier entries under
 * the same keys, and the static setters work without any instance.
 */
package com.valnezo;

import android.content.Context;
import android.text.TextUtils;

import com.common.decrypt_string;
import com.valnezo.sdk.utils.SDKUtils;

import java.util.HashMap;
import java.util.Map;

public class DeviceInfoProvider implements CommonParamsProvider {

    /**
     * Static and shared by all instances; getParams hands out this live HashMap, so callers see
     * later writes and can change it.
     */
    private static Map<String, Object> params = new HashMap<>();

    /**
     * builder.context is dereferenced in putConfigInfo through context.getPackageName(), so a
     * builder built without setContext fails with a NullPointerException.
     */
    private DeviceInfoProvider(Builder builder) {
        putConfigInfo(builder);
        putAppInfo(builder.context);
    }

    private void putAppInfo(Context context) {
        params.put(decrypt_string.decrypt(new int[]{10957, 174, 162, 163, 163, 168, 174, 185, 164, 162, 163, 185, 180, 189, 168}), NetworkInfoUtil.getNetworkType(context));
        params.put(decrypt_string.decrypt(new int[]{33853, 79, 92, 74, 94, 82, 83, 83, 88, 94, 73, 84, 82, 83, 73, 68, 77, 88}), NetworkInfoUtil.getConnectionInfo(context));
    }

    private void putConfigInfo(Builder builder) {
        Context context = builder.context;
        AppIdentity appIdentity = AppIdentity.forContext(context);
        // The app key is taken from AppIdentity for the context.
        params.put(decrypt_string.decrypt(new int[]{30525, 89, 88, 75, 84, 94, 88, 82, 78}), SDKUtils.encodeString(appIdentity.getAppKey()));
        params.put(decrypt_string.decrypt(new int[]{51143, 163, 162, 177, 174, 164, 162, 168, 180, 177, 162, 181, 180, 174, 168, 169}), SDKUtils.encodeString(appIdentity.getAppVersion()));
        // The version code is stored as returned, without encodeString.
        params.put(decrypt_string.decrypt(new int[]{38908, 152, 153, 138, 149, 159, 153, 157, 140, 149, 144, 153, 138, 153, 144}), appIdentity.getVersionCode());
        params.put(decrypt_string.decrypt(new int[]{60651, 143, 142, 157, 130, 136, 142, 132, 142, 134}), SDKUtils.encodeString(appIdentity.getInstallerPackage()));
        params.put(decrypt_string.decrypt(new int[]{46909, 89, 88, 75, 84, 94, 88, 80, 82, 89, 88, 81}), SDKUtils.encodeString(appIdentity.getCountryCode()));
        params.put(decrypt_string.decrypt(new int[]{5499, 25, 14, 21, 31, 23, 30, 18, 31}), SDKUtils.encodeString(context.getPackageName()));
        params.put(decrypt_string.decrypt(new int[]{41094, 231, 246, 246, 234, 239, 229, 231, 242, 239, 233, 232, 237, 227, 255}), SDKUtils.encodeString(builder.userId));
        params.put(decrypt_string.decrypt(new int[]{53055, 76, 90, 76, 76, 86, 80, 81, 86, 91}), SDKUtils.encodeString(builder.extraData));
        params.put(decrypt_string.decrypt(new int[]{49900, 159, 136, 135, 154, 137, 158, 159, 133, 131, 130}), SDKUtils.encodeString(SDKUtils.getSDKVersion()));
        // These two fixed values are stored without encoding.
        params.put(decrypt_string.decrypt(new int[]{7737, 92, 87, 79}), decrypt_string.decrypt(new int[]{37532, 236, 238, 243, 248}));
        params.put(decrypt_string.decrypt(new int[]{60827, 244, 233, 242, 252, 242, 245}), decrypt_string.decrypt(new int[]{62024, 38}));
        // The custom parameter is added only when non-empty. An empty or null value therefore
        // leaves any earlier entry under that key in the shared map in place.
        if (!TextUtils.isEmpty(builder.customParam))
            params.put(decrypt_string.decrypt(new int[]{24010, 171, 186, 186, 166, 163, 169, 171, 190, 163, 165, 164, 191, 185, 175, 184, 163, 174}), SDKUtils.encodeString(builder.customParam));
    }

    /**
     * Writes the encoded user id into the shared static map.
     */
    public static void putUserId(String userId) {
        params.put(decrypt_string.decrypt(new int[]{31459, 128, 140, 141, 141, 134, 128, 151, 138, 140, 141, 151, 154, 147, 134}), SDKUtils.encodeString(userId));
    }

    /**
     * Writes the encoded session id into the shared static map.
     */
    public static void putSessionId(String sessionId) {
        params.put(decrypt_string.decrypt(new int[]{59882, 152, 139, 157, 137, 133, 132, 132, 143, 137, 158, 131, 133, 132, 158, 147, 154, 143}), SDKUtils.encodeString(sessionId));
    }

    /**
     * Collects inputs for one build. Each setter returns the builder for chaining, and nothing is
     * checked until build runs.
     */
    public static class Builder {
        public Context context;
        public String appKey;
        public String extraData;
        public String userId;
        public String customParam;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setAppKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public Builder setCustomParam(String customParam) {
            this.customParam = customParam;
            return this;
        }

        public Builder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder setExtraData(String extraData) {
            this.extraData = extraData;
            return this;
        }

        public DeviceInfoProvider build() {
            return new DeviceInfoProvider(this);
        }
    }

    @Override
    public Map<String, Object> getParams() {
        // Returns the shared map itself.
        return params;
    }

}
