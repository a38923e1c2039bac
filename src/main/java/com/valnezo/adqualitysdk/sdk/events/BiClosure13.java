/*
 * An AppLovin communicator subscriber that holds only an identifier, which getCommunicatorId
 * returns. Received messages have no effect, since onMessageReceived has an empty body.
 */
package com.valnezo.adqualitysdk.sdk.events;

import com.applovin.communicator.AppLovinCommunicatorMessage;
import com.applovin.communicator.AppLovinCommunicatorSubscriber;

public final class BiClosure13 implements AppLovinCommunicatorSubscriber {
    private String communicatorId;

    public BiClosure13(String communicatorId) {
        this.communicatorId = communicatorId;
    }

    public final String getCommunicatorId() {
        return this.communicatorId;
    }

    public final void onMessageReceived(AppLovinCommunicatorMessage message) {
    }
}
