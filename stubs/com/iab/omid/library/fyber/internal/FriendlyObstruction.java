// Stand-in for the Open Measurement SDK's FriendlyObstruction.
package com.iab.omid.library.fyber.internal;

public class FriendlyObstruction {
    public String getViewReference() {
        return null;
    }
}
