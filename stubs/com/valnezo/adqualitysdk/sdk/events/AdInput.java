// Stand-in for the ad quality SDK's hook that lets a script rewrite an outgoing event.
package com.valnezo.adqualitysdk.sdk.events;

import org.json.JSONObject;

public interface AdInput {
    JSONObject process(String event, JSONObject data);
}
