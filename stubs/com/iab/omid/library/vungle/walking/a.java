// Stand-in for the Open Measurement SDK's tree walker view store.
package com.iab.omid.library.vungle.walking;

import com.iab.omid.library.vungle.internal.e;

// The unity3d copy holds the entry; this one takes and returns the vungle record type.
public class a {
    public static class a_2 extends com.iab.omid.library.unity3d.walking.a.a_2 {
        public a_2(e obstruction, String sessionId) {
            super(obstruction, sessionId);
        }

        @Override
        public e a() {
            return (e) super.a();
        }
    }
}
