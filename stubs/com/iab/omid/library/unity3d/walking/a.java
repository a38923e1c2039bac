// Stand-in for the Open Measurement SDK's tree walker view store.
package com.iab.omid.library.unity3d.walking;

import com.iab.omid.library.unity3d.internal.e;

import java.util.ArrayList;
import java.util.List;

public class a {
    public static class a_2 {
        private final e obstruction;
        private final List<String> sessionIds = new ArrayList<>();

        public a_2(e obstruction, String sessionId) {
            this.obstruction = obstruction;
            sessionIds.add(sessionId);
        }

        public e a() {
            return obstruction;
        }

        public List<String> b() {
            return sessionIds;
        }
    }
}
