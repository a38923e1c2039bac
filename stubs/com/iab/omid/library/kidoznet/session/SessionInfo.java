// Stand-in for the Open Measurement SDK's friendly obstruction record.
package com.iab.omid.library.kidoznet.session;

public class SessionInfo {
    private final String primaryAttribute;
    private final String secondaryAttribute;
    private final String tertiaryAttribute;

    public SessionInfo(String primaryAttribute, String secondaryAttribute, String tertiaryAttribute) {
        this.primaryAttribute = primaryAttribute;
        this.secondaryAttribute = secondaryAttribute;
        this.tertiaryAttribute = tertiaryAttribute;
    }

    public String getPrimaryAttribute() {
        return primaryAttribute;
    }

    public String getSecondaryAttribute() {
        return secondaryAttribute;
    }

    public String getTertiaryAttribute() {
        return tertiaryAttribute;
    }
}
