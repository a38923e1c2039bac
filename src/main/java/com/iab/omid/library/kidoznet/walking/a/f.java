/*
 * Background task that publishes a payload only when it differs from the callback's current one.
 * Off the main thread it compares the two, stores the new payload and returns its string, or
 * returns null if they are equivalent. After execution a non-empty result is sent with the
 * timestamp to the a method of each matching active session's state publisher, and the listener is
 * notified in both cases.
 */
package com.iab.omid.library.kidoznet.walking.a;

import android.text.TextUtils;

import java.util.HashSet;

import org.json.JSONObject;

public class f extends com.iab.omid.library.kidoznet.walking.a.a {
    public f(b.b_2 jsonCallback, HashSet<String> sessionIds, JSONObject payload, long timestamp) {
        super(jsonCallback, sessionIds, payload, timestamp);
    }

    private void b(String result) {
        com.iab.omid.library.kidoznet.session.AdSessionRegistry registry = com.iab.omid.library.kidoznet.session.AdSessionRegistry.getInstance();
        if (registry != null) {
            for (com.iab.omid.library.kidoznet.adsession.AdSession adSession : registry.getActiveAdSessions()) {
                if (this.a_6.contains(adSession.getAdSessionId())) {
                    adSession.getAdSessionStatePublisher().a(result, this.c);
                }
            }
        }
    }

    public String a(Object... objArr) {
        // Nothing to publish when the payload has not changed.
        if (com.iab.omid.library.kidoznet.log.JsonUtils.areEquivalent(this.b_3, this.d.b())) {
            return null;
        }
        // The stored payload is replaced before returning, so a later task carrying an equivalent
        // payload compares equal and returns null.
        this.d.a(this.b_3);
        return this.b_3.toString();
    }

    @Override
    public void a(String result) {
        // A null or empty result means the payload was unchanged, so the sessions are skipped;
        // super.a below still notifies the listener.
        if (!TextUtils.isEmpty(result)) {
            b(result);
        }
        super.a(result);
    }

    @Override
    public Object doInBackground(Object[] objArr) {
        return a(objArr);
    }
}
