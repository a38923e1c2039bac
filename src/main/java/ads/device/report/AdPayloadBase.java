package ads.device.report;

import android.os.Build;

import com.common.decrypt_string;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fields every report of the reporting service carries: who (account, app, session, device ids),
 * when, and from which device and network.
 */
public abstract class AdPayloadBase {
    private String accountId;
    private String version;
    private String timestamp;
    private String appId;
    private String simOperator;
    private String sessionId;
    private String extraId;
    private String oaid;
    private String deviceIdAlt;
    private String channelCode;
    private String networkType;
    private String androidId;
    private String packageName;
    /**
     * appName is not written by baseJson.
     */
    private String appName;
    /**
     * An int, so unlike the String fields it is always written, as 0 when never set.
     */
    private int sdkVersion;

    /**
     * Subclasses build their JSON on top of baseJson.
     */
    public abstract JSONObject toJson() throws JSONException;

    /**
     * The common fields; those DeviceReport also writes go under its keys. Null values are left
     * out.
     */
    protected JSONObject baseJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("account_id", accountId);
        // Keys given as int arrays are produced by decrypt_string at run time. If two keys come
        // out equal, the later put overwrites the earlier one.
        json.put(decrypt_string.decrypt(new int[]{31918, 218, 199, 195, 203, 221, 218, 207, 195, 222}), version);
        json.put(decrypt_string.decrypt(new int[]{27167, 120, 126, 114, 122, 64, 124, 112, 123, 122}), timestamp);
        json.put(decrypt_string.decrypt(new int[]{33832, 70, 71, 70, 75, 77}), appId);
        json.put(decrypt_string.decrypt(new int[]{51028, 59, 53, 61, 48}), simOperator);
        json.put(decrypt_string.decrypt(new int[]{16926, 115, 127, 125}), sessionId);
        json.put("extra_id", extraId);
        json.put("oaid", oaid);
        json.put("device_id_alt", deviceIdAlt);
        json.put(decrypt_string.decrypt(new int[]{24078, 120, 107, 124, 125, 103, 97, 96}), channelCode);
        json.put(decrypt_string.decrypt(new int[]{31547, 82, 86, 94, 82}), networkType);
        json.put(decrypt_string.decrypt(new int[]{1124, 20, 15, 3, 10, 5, 9, 1}), androidId);
        json.put(decrypt_string.decrypt(new int[]{11226, 187, 180, 190, 168, 181, 147, 190}), packageName);
        // Always present as a number, 0 when never set.
        json.put("sdk_version", sdkVersion);
        return json;
    }

    public String getAccountId() { return accountId; }
    public void setAccountId(String accountId) { this.accountId = accountId; }
    public String getVersion() { return version; }
    public void setVersion(String version) { this.version = version; }
    public String getTimestamp() { return timestamp; }
    public void setTimestamp(String timestamp) { this.timestamp = timestamp; }
    public String getAppId() { return appId; }
    public void setAppId(String appId) { this.appId = appId; }
    public String getSimOperator() { return simOperator; }
    public void setSimOperator(String simOperator) { this.simOperator = simOperator; }
    public String getSessionId() { return sessionId; }
    public void setSessionId(String sessionId) { this.sessionId = sessionId; }
    public String getExtraId() { return extraId; }
    public void setExtraId(String extraId) { this.extraId = extraId; }
    public String getOaid() { return oaid; }
    public void setOaid(String oaid) { this.oaid = oaid; }
    public String getDeviceIdAlt() { return deviceIdAlt; }
    public void setDeviceIdAlt(String deviceIdAlt) { this.deviceIdAlt = deviceIdAlt; }
    public String getChannelCode() { return channelCode; }
    public void setChannelCode(String channelCode) { this.channelCode = channelCode; }
    public String getNetworkType() { return networkType; }
    public void setNetworkType(String networkType) { this.networkType = networkType; }
    public String getAndroidId() { return androidId; }
    public void setAndroidId(String androidId) { this.androidId = androidId; }
    public String getPackageName() { return packageName; }
    public void setPackageName(String packageName) { this.packageName = packageName; }
    public String getAppName() { return appName; }
    public void setAppName(String appName) { this.appName = appName; }
    public int getSdkVersion() { return sdkVersion; }
    public void setSdkVersion(int sdkVersion) { this.sdkVersion = sdkVersion; }

    /** The app version is the report's version. */
    public String getAppVersion() { return version; }

    /**
     * These read the same fields under other names. There are no separate setters, so
     * setChannelCode, setSimOperator, setAndroidId and setSessionId change them too.
     */
    public String getChannel() { return channelCode; }

    public String getCarrier() { return simOperator; }

    public String getDeviceId() { return androidId; }

    public String getToken() { return sessionId; }

    /**
     * Read from the device on every call; it is not stored, has no setter and is not written by
     * baseJson.
     */
    public String getModel() { return Build.MODEL; }
}
