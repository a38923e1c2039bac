package app.login.sdk;

import java.util.HashMap;
import java.util.Map;

/**
 * Data the game submits to the login platform: payment and server settings, agreement links and
 * keys, plus named switches.
 */
public class ConfigInfo {
    /**
     * Numeric fields start at 0 and string fields start as null until their setters run.
     */
    private int payMethod;
    private int serverType;
    private String userAgreementUrl;
    private String privacyUrl;
    private String appSecret;
    private String payKey;
    private int mode;
    private String reportKey;
    private String channel;
    private String listener;
    /**
     * Both times default to 0 until set, and this class gives them no unit.
     */
    private long expireTime;
    private long initTime;
    private String secretKey;
    /**
     * put replaces any earlier value under the same key. HashMap also accepts a null key and null
     * values.
     */
    private final Map<String, String> values = new HashMap<>();

    public int getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(int payMethod) {
        this.payMethod = payMethod;
    }

    public int getServerType() {
        return serverType;
    }

    public void setServerType(int serverType) {
        this.serverType = serverType;
    }

    public String getUserAgreementUrl() {
        return userAgreementUrl;
    }

    public void setUserAgreementUrl(String userAgreementUrl) {
        this.userAgreementUrl = userAgreementUrl;
    }

    public String getPrivacyUrl() {
        return privacyUrl;
    }

    public void setPrivacyUrl(String privacyUrl) {
        this.privacyUrl = privacyUrl;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public void setAppSecret(String appSecret) {
        this.appSecret = appSecret;
    }

    public String getPayKey() {
        return payKey;
    }

    public void setPayKey(String payKey) {
        this.payKey = payKey;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public String getReportKey() {
        return reportKey;
    }

    public void setReportKey(String reportKey) {
        this.reportKey = reportKey;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getListener() {
        return listener;
    }

    public void setListener(String listener) {
        this.listener = listener;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public long getInitTime() {
        return initTime;
    }

    public void setInitTime(long initTime) {
        this.initTime = initTime;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    public void put(String key, String value) {
        values.put(key, value);
    }

    /**
     * A missing key reads as false.
     */
    public boolean getBoolean(String key) {
        // parseBoolean is true only for "true" in any letter case. "1", "yes" and a null value all
        // read as false.
        return Boolean.parseBoolean(values.get(key));
    }

    @Override
    public String toString() {
        // Only these four fields are printed. The URLs, keys, secrets, times and switches are left
        // out of log output.
        return "ConfigInfo{payMethod=" + payMethod + ", serverType=" + serverType + ", channel=" + channel + ", mode=" + mode + "}";
    }
}
