package app.network.request;

/**
 * Result of a real-name check: whether it passed, with the login code and type, or the account
 * details the check service returned.
 */
public class AuthInfo {
    private boolean passed;
    private int code;
    private int loginType;
    private String openId;
    private int timestamp;
    private String accessToken;
    /**
     * Separate from passed, and set only through its setter.
     */
    private boolean verified;
    private int expireTime;

    /**
     * Empty form filled through the setters; passed, code and loginType have no setters, so they
     * stay false and 0.
     */
    public AuthInfo() {
    }

    /**
     * Result form: the account fields stay null, 0 and false.
     */
    public AuthInfo(boolean passed, int code, int loginType) {
        this.passed = passed;
        this.code = code;
        this.loginType = loginType;
    }

    public boolean isPassed() {
        return passed;
    }

    public int getCode() {
        return code;
    }

    public int getLoginType() {
        return loginType;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public int getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public boolean isVerified() {
        return verified;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }

    public int getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(int expireTime) {
        this.expireTime = expireTime;
    }
}
