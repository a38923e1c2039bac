/*
 * Mutable holder for SDK session and configuration values: game and product identity, package,
 * version, platform and device id, server and callback addresses, the logged-in user's id and
 * session token, app key, channel id, tags and language. Its accessors do no validation or
 * conversion; each getter returns what its setter last stored, and a field never set reads as
 * null, except debugMode, which starts true. Two nested interfaces only group String constants for
 * share platforms and share content types.
 */
package app.login.sdk;

import java.util.ArrayList;

/**
 * Has only a no-argument constructor, so every value is filled in through setters after creation.
 */
public class SdkParams {
    private String gameId;
    /**
     * 产品名称
     */
    private String productName;

    private String packageName;

    private String version;

    private String platform;

    private String deviceId;


    /**
     * 服务器的地址
     */
    private String serverUrl;
    /**
     * 回调地址
     */
    private String callbackUrl;

    /**
     * 当前玩家登录的时候，登陆token
     */
    private String sessionToken;

    /**
     * 用户的id
     */
    private String userId;

    /**
     * Starts true, so an instance that is never configured reports debug mode until
     * setDebugMode(false) is called.
     */
    private boolean debugMode = true;

    private String appKey;

    private String channelId;

    /**
     * Stored by reference: setTags keeps the caller's list itself, so later changes to that list
     * show through getTags.
     */
    private ArrayList<String> tags;

    /**
     * 系统的语言
     */
    private String language;

    public SdkParams() {
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public String getUserId() {
        return userId;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public boolean isDebugMode() {
        return debugMode;
    }

    public ArrayList<String> getTags() {
        return tags;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getProductName() {
        return productName;
    }

    public void setCallbackUrl(String callbackUrl) {
        this.callbackUrl = callbackUrl;
    }

    public String getCallbackUrl() {
        return callbackUrl;
    }

    public String getGameId() {
        return gameId;
    }

    public String getVersion() {
        return version;
    }

    public String getPlatform() {
        return platform;
    }

    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    /**
     * The code is stored exactly as given, with no check of its form.
     */
    public void setLanguage(String languageCode) {
        language = languageCode;
    }

    public String getLanguage() {
        return language;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setTags(ArrayList<String> tags) {
        this.tags = tags;
    }

    /**
     * Only String constants; nothing in this class reads them.
     */
    public interface SharePlatform {
        String QQ = "QQ";
        String QZONE = "QZone";
        String WECHAT = "Wechat";
        String MOMENTS = "WechatMoments";
    }

    /**
     * Plain String constants, which as interface fields are implicitly public, static and final.
     */
    public interface ShareType {
        String TEXT = "SHARE_TEXT";
        String IMAGE = "SHARE_IMAGE";
        String MUSIC = "SHARE_MUSIC";
        String VIDEO = "SHARE_VIDEO";
        String WEBPAGE = "SHARE_WEBPAGE";
        String FILE = "SHARE_FILE";
    }


}
