package app.login.sdk;

/**
 * The analytics key, channel and log switch, taken from the SDK parameters.
 */
public class UMengConfig {
    private static final UMengConfig instance = new UMengConfig();

    private String appKey;
    private String channel;
    private boolean logEnabled;

    private UMengConfig() {
    }

    public static UMengConfig getInstance() {
        return instance;
    }

    /**
     * Replaces all three values; until this has run the getters give null, null and false.
     */
    public void init(SdkParams params) {
        appKey = params.getAppKey();
        channel = params.getChannelId();
        logEnabled = params.isDebugMode();
    }

    public String getAppKey() {
        return appKey;
    }

    public String getChannel() {
        return channel;
    }

    public boolean isLogEnabled() {
        return logEnabled;
    }
}
