/*
 * Mutable holder for four string settings (app id, token, version and channel), filled through
 * setters and read through getters, with no checks on the values. Any field that is never set
 * stays null. SdkManager.init creates one, sets only the app id and passes it to the init
 * callback.
 */
package app.config2;

import com.common.decrypt_string;

public class ConfigInfo {
    private String channel;
    private String appId;
    private String version;
    private String token;

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getChannel() {
        return channel;
    }

    public String getVersion() {
        return version;
    }

    public String getToken() {
        return token;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getAppId() {
        return appId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        // Each value is placed between fragments returned by decrypt_string.decrypt, followed by a
        // single quote, and a closing brace ends the text; a null field appears as the text null.
        return decrypt_string.decrypt(new int[]{25392, 127, 81, 89, 84, 96, 81, 66, 81, 93, 75, 95, 81, 89, 84, 13, 23}) +
                appId + '\'' +
                decrypt_string.decrypt(new int[]{22965, 153, 149, 212, 198, 198, 208, 193, 198, 243, 220, 217, 208, 251, 212, 216, 208, 136, 146}) +
                token + '\'' +
                decrypt_string.decrypt(new int[]{5142, 58, 54, 121, 119, 127, 114, 90, 127, 116, 100, 119, 100, 111, 88, 119, 123, 115, 43, 49}) +
                version + '\'' +
                decrypt_string.decrypt(new int[]{1860, 104, 100, 43, 37, 45, 32, 18, 33, 54, 55, 45, 43, 42, 121, 99}) +
                channel + '\'' +
                '}';
    }
}
