/*
 * Holds the state shared by the payload-publishing tasks: a copy of the session id set, the JSON
 * payload and a timestamp, on top of the callback-holding task base.
 */
package com.iab.omid.library.kidoznet.walking.a;

import java.util.HashSet;

import org.json.JSONObject;

public abstract class a extends b {
    public final HashSet<String> a_6;
    public final JSONObject b_3;
    public final long c;

    public a(b.b_2 jsonCallback, HashSet<String> sessionIds, JSONObject payload, long timestamp) {
        super(jsonCallback);
        // The ids are copied into a new set, so later changes to the caller's set do not change
        // which sessions this task targets.
        this.a_6 = new HashSet<>(sessionIds);
        this.b_3 = payload;
        this.c = timestamp;
    }
}
