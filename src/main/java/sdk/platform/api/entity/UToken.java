package sdk.platform.api.entity;

/**
 * The game's view of a successful login: the user id, the session token and the reply data.
 */
public class UToken {
    private final String userId;
    private final String token;
    private final String extension;

    /**
     * Immutable holder. None of the strings is checked, so any of them may be null or empty.
     */
    public UToken(String userId, String token, String extension) {
        this.userId = userId;
        this.token = token;
        this.extension = extension;
    }

    public String getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }

    public String getExtension() {
        return extension;
    }
}
