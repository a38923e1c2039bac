// Stand-in for the Open Measurement SDK's tree walker view store.
package com.iab.omid.library.kidoznet.walking;

import com.iab.omid.library.kidoznet.session.SessionInfo;

import java.util.ArrayList;
import java.util.List;

public class ViewInfo {
    public static class Details {
        private final SessionInfo sessionInfo;
        private final List<String> entries = new ArrayList<>();

        public Details(SessionInfo sessionInfo, String entry) {
            this.sessionInfo = sessionInfo;
            entries.add(entry);
        }

        public SessionInfo getSessionInfo() {
            return sessionInfo;
        }

        public List<String> getEntries() {
            return entries;
        }
    }
}
