// Stand-in for the Open Measurement SDK's internal ad session.
package com.iab.omid.library.kidoznet.adsession;

import com.iab.omid.library.kidoznet.publisher.AdSessionStatePublisher;

import java.util.UUID;

public class InternalAdSession {
    private final AdSessionStatePublisher publisher = new AdSessionStatePublisher();
    private final String adSessionId = UUID.randomUUID().toString();

    public AdSessionStatePublisher getAdSessionStatePublisher() {
        return publisher;
    }

    public String getAdSessionId() {
        return adSessionId;
    }
}
