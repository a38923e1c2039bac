package sdk.platform.api.entity;

/**
 * The game's view of a real-name check: whether it passed, with the login code and type.
 */
public class URealNameInfo {
    private final boolean realName;
    private final int code;
    private final int loginType;

    /**
     * Immutable. All three values are fixed here and stored without checks, so code and loginType
     * pass through as given.
     */
    public URealNameInfo(boolean realName, int code, int loginType) {
        this.realName = realName;
        this.code = code;
        this.loginType = loginType;
    }

    public boolean isRealName() {
        return realName;
    }

    public int getCode() {
        return code;
    }

    public int getLoginType() {
        return loginType;
    }
}
