// Stand-in for the Open Measurement SDK's tree walker view state.
package com.iab.omid.library.fyber.walking;

import com.iab.omid.library.fyber.internal.FriendlyObstruction;

import java.util.ArrayList;
import java.util.List;

public class ViewState {
    private final FriendlyObstruction obstruction;
    private final List<String> sessionIds = new ArrayList<>();

    public ViewState(FriendlyObstruction obstruction, String sessionId) {
        this.obstruction = obstruction;
        sessionIds.add(sessionId);
    }

    public FriendlyObstruction getObstruction() {
        return obstruction;
    }

    public List<String> getSessionIds() {
        return sessionIds;
    }
}
