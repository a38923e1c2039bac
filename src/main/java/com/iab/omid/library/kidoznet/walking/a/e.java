/*
 * Background task that turns its payload into a string off the main thread. After execution it
 * pushes that string with the task's timestamp to the state publisher of each active session whose
 * id is in the task's id set, and then notifies the listener. Unlike the change-checking task, it
 * publishes without comparing against the callback's stored payload.
 */
package com.iab.omid.library.kidoznet.walking.a;

import java.util.HashSet;

import org.json.JSONObject;

public class e extends com.iab.omid.library.kidoznet.walking.a.a {
    public e(b.b_2 jsonCallback, HashSet<String> sessionIds, JSONObject payload, long timestamp) {
        super(jsonCallback, sessionIds, payload, timestamp);
    }

    private void b(String result) {
        com.iab.omid.library.kidoznet.session.AdSessionRegistry registry = com.iab.omid.library.kidoznet.session.AdSessionRegistry.getInstance();
        // With no registry instance no session is updated, but a(String) still notifies the
        // listener afterwards.
        if (registry != null) {
            for (com.iab.omid.library.kidoznet.adsession.AdSession adSession : registry.getActiveAdSessions()) {
                if (this.a_6.contains(adSession.getAdSessionId())) {
                    adSession.getAdSessionStatePublisher().b(result, this.c);
                }
            }
        }
    }

    public String a(Object... objArr) {
        return this.b_3.toString();
    }

    @Override
    public void a(String result) {
        // Sessions are updated before super.a, so the listener runs only after publishing.
        b(result);
        super.a(result);
    }

    @Override
    public Object doInBackground(Object[] objArr) {
        return a(objArr);
    }
}
