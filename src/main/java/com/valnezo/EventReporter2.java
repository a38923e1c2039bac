/*
 * Forwards a provider response to a JsCallback: a standard event sends the response's products
 * with flag false, and a priority event sends its token with flag true.
 */
package com.valnezo;

import org.json.JSONObject;

public class EventReporter2 {

    private JsCallback sender;

    public EventReporter2(JsCallback sender) {
        this.sender = sender;
    }

    public void sendStandardEvent(ProviderResponse response, JSONObject data) {
        sender.sendCallback(false, response.getProducts(), data);
    }

    public void sendPriorityEvent(ProviderResponse response, JSONObject data) {
        sender.sendCallback(true, response.getToken(), data);
    }
}
