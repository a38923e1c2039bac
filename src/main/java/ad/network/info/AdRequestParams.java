package ad.network.info;

import java.io.Serializable;
import java.util.Objects;

/**
 * Where and as whom the reporting service reports: account, server URL, session and extra id.
 */
public class AdRequestParams implements Serializable {
    /**
     * Fixed so serialized instances stay readable; change it if the fields change incompatibly.
     */
    private static final long serialVersionUID = 1L;

    private final String accountId;
    private final String requestUrl;
    private final String sessionId;
    private final String extraId;

    /**
     * Any field may be null; equals and hashCode handle null.
     */
    public AdRequestParams(String accountId, String requestUrl, String sessionId, String extraId) {
        this.accountId = accountId;
        this.requestUrl = requestUrl;
        this.sessionId = sessionId;
        this.extraId = extraId;
    }

    public String getAccountId() { return accountId; }
    public String getRequestUrl() { return requestUrl; }
    public String getSessionId() { return sessionId; }
    public String getExtraId() { return extraId; }

    /**
     * Equal when all four fields are equal, nulls included. hashCode uses the same four fields, so
     * maps and sets agree with equals.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AdRequestParams)) {
            return false;
        }
        AdRequestParams other = (AdRequestParams) o;
        return Objects.equals(accountId, other.accountId) && Objects.equals(requestUrl, other.requestUrl)
                && Objects.equals(sessionId, other.sessionId) && Objects.equals(extraId, other.extraId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(accountId, requestUrl, sessionId, extraId);
    }
}
