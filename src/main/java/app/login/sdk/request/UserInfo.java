package app.login.sdk.request;

import android.text.TextUtils;

/**
 * Result of a login request. A reply that carries a session token is a login; otherwise only the
 * token message, which says why the login failed, is set.
 */
public class UserInfo {
    private String userId;
    private String sessionToken;
    private int code;
    private int authFlag;
    private int loginType;
    private String userName;
    private String nickName;
    private String channel;
    private String extension;
    private String data;
    private String token;

    /**
     * An empty instance is the failed-login form: only setToken fills it, so isLoggedIn is false.
     */
    public UserInfo() {
    }

    public UserInfo(String userId, String sessionToken, int code, int authFlag, int loginType, String userName,
                    String nickName, String channel, String extension, String data) {
        this.userId = userId;
        this.sessionToken = sessionToken;
        this.code = code;
        this.authFlag = authFlag;
        this.loginType = loginType;
        this.userName = userName;
        this.nickName = nickName;
        this.channel = channel;
        this.extension = extension;
        this.data = data;
    }

    /**
     * Only a non-null, non-empty session token counts; code, userId and the other fields play no
     * part.
     */
    public boolean isLoggedIn() {
        return !TextUtils.isEmpty(sessionToken);
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Setters return this so they chain, as in new UserInfo().setToken(message).
     */
    public UserInfo setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public int getCode() {
        return code;
    }

    public int getAuthFlag() {
        return authFlag;
    }

    public int getLoginType() {
        return loginType;
    }

    public String getUserName() {
        return userName;
    }

    public String getNickName() {
        return nickName;
    }

    public String getChannel() {
        return channel;
    }

    public String getExtension() {
        return extension;
    }

    public String getData() {
        return data;
    }

    /**
     * This is the message field, separate from sessionToken; the full constructor leaves it null.
     */
    public String getToken() {
        return token;
    }

    public UserInfo setToken(String token) {
        this.token = token;
        return this;
    }

    @Override
    public String toString() {
        // Leaves out sessionToken, the name fields, extension and data.
        return "UserInfo{userId=" + userId + ", code=" + code + ", authFlag=" + authFlag + ", loginType=" + loginType
                + ", token=" + token + "}";
    }
}
