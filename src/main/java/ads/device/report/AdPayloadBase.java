package ads.device.report;

import android.os.Build;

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
    private String appName;
    private int sdkVersion;

    public abstract JSONObject toJson() throws JSONException;

    /** The common fields under their own names; null values are left out. */
    protected JSONObject baseJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("account_id", accountId);
        json.put("version", version);
        json.put("timestamp", timestamp);
        json.put("app_id", appId);
        json.put("sim_operator", simOperator);
        json.put("session_id", sessionId);
        json.put("extra_id", extraId);
        json.put("oaid", oaid);
        json.put("device_id_alt", deviceIdAlt);
        json.put("channel_code", channelCode);
        json.put("network_type", networkType);
        json.put("android_id", androidId);
        json.put("package_name", packageName);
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

    public String getChannel() { return channelCode; }

    public String getCarrier() { return simOperator; }

    public String getDeviceId() { return androidId; }

    public String getToken() { return sessionId; }

    public String getModel() { return Build.MODEL; }
}
