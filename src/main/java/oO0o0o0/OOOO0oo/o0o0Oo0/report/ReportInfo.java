package oO0o0o0.OOOO0oo.o0o0Oo0.report;

/**
 * Identity details a player submits for the real-name check.
 */
public class ReportInfo {
    private final String accountId;
    private final String name;
    private final String identity;

    public ReportInfo(String accountId, String name, String identity) {
        this.accountId = accountId;
        this.name = name;
        this.identity = identity;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getName() {
        return name;
    }

    public String getIdentity() {
        return identity;
    }
}
