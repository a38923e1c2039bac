/*
 * Builds the JSON body of a device report. toJson reads values through getters inherited from
 * AdPayloadBase, plus the advertising id and extra info held here, and stores each value under a
 * key returned at run time by decrypt_string.decrypt. The constructor fixes the SDK version at 3.
 * Callers should call setAdvertisingId and setExtraInfo before toJson so that those values appear
 * in the output.
 */
package ads.device.report;

import android.text.TextUtils;

import com.common.decrypt_string;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceReport extends AdPayloadBase {

    /**
     * 广告标识符。
     */
    private String advertisingId;
    /**
     * 额外信息。
     */
    private String extraInfo;

    public DeviceReport() {
        // Every new report passes 3 to the base-class setter, so callers never choose the SDK
        // version.
        setSdkVersion(3);
    }

    /**
     * 转换为 JSON 对象格式。
     *
     * @return 包含对象数据的 JSONObject 实例。
     * @throws JSONException 如果在构造 JSON 对象时出错。
     */
    @Override
    public JSONObject toJson() throws JSONException {
        // A fresh object is built on each call, so later setter calls show up only in the next
        // toJson result.
        JSONObject json = new JSONObject();

        String timestamp = getTimestamp();
        json.put(decrypt_string.decrypt(new int[]{27167, 120, 126, 114, 122, 64, 124, 112, 123, 122}), timestamp);

        String appId = getAppId();
        json.put(decrypt_string.decrypt(new int[]{33832, 70, 71, 70, 75, 77}), appId);

        String appVersion = getAppVersion();
        json.put(decrypt_string.decrypt(new int[]{31918, 218, 199, 195, 203, 221, 218, 207, 195, 222}), appVersion);

        String model = getModel();
        json.put(decrypt_string.decrypt(new int[]{3628, 89, 69, 66}), model);

        String channel = getChannel();
        json.put(decrypt_string.decrypt(new int[]{24078, 120, 107, 124, 125, 103, 97, 96}), channel);

        String advertisingId = getAdvertisingId();
        // advertisingId may be null. In org.json, putting a null value removes the key, so a
        // report without an id simply has no entry for it, and the same holds for the other
        // getters.
        json.put(decrypt_string.decrypt(new int[]{50478, 90, 72, 109, 70, 79, 64, 64, 75, 66}), advertisingId);

        // TextUtils.isEmpty is true for both null and "", so the extra-info entry is written only
        // when it has at least one character.
        if (!TextUtils.isEmpty(getExtraInfo())) {
            String extraInfo = getExtraInfo();
            json.put(decrypt_string.decrypt(new int[]{26831, 187, 169, 156, 186, 173, 140, 167, 174, 161, 161, 170, 163}), extraInfo);
        }

        String networkType = getNetworkType();
        json.put(decrypt_string.decrypt(new int[]{31547, 82, 86, 94, 82}), networkType);

        String carrier = getCarrier();
        json.put(decrypt_string.decrypt(new int[]{51028, 59, 53, 61, 48}), carrier);

        String appName = getAppName();
        json.put(decrypt_string.decrypt(new int[]{13258, 173, 171, 163, 174}), appName);

        String packageName = getPackageName();
        json.put(decrypt_string.decrypt(new int[]{11226, 187, 180, 190, 168, 181, 147, 190}), packageName);

        String token = getToken();
        json.put(decrypt_string.decrypt(new int[]{16926, 115, 127, 125}), token);

        // 同一个值写入两个字段
        String flagKey = decrypt_string.decrypt(new int[]{13913, 48, 61, 63, 56});
        String strData = decrypt_string.decrypt(new int[]{1510});
        json.put(flagKey, strData);
        json.put(decrypt_string.decrypt(new int[]{43142, 233, 246, 227, 232, 207, 226}), strData);

        String deviceId = getDeviceId();
        // A put throws JSONException when its key is null, and that exception ends the build
        // before the object is returned.
        json.put(decrypt_string.decrypt(new int[]{1124, 20, 15, 3, 10, 5, 9, 1}), deviceId);

        return json;
    }

    /**
     * 获取广告标识符。
     *
     * @return 广告标识符。
     */
    public String getAdvertisingId() {
        return advertisingId;
    }

    /**
     * 设置广告标识符。
     *
     * @param advertisingId 广告标识符。
     */
    public void setAdvertisingId(String advertisingId) {
        this.advertisingId = advertisingId;
    }

    /**
     * 获取额外信息。
     *
     * @return 额外信息。
     */
    public String getExtraInfo() {
        return extraInfo;
    }

    /**
     * 设置额外信息。
     *
     * @param extraInfo 额外信息。
     */
    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }
}
