// Stand-in for the Open Measurement SDK's SessionInfo.
package com.iab.omid.library.kidoznet.session;

public class SessionInfo {
    public String getPrimaryAttribute() {
        return null;
    }

    public String getSecondaryAttribute() {
        return null;
    }

    public String getTertiaryAttribute() {
        return null;
    }
}
