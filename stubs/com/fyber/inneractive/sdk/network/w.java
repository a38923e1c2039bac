// Stand-in for the Fyber SDK's event report; without the Fyber reporting service it is logged.
package com.fyber.inneractive.sdk.network;

import com.fyber.inneractive.sdk.util.IAlog;

import java.util.Arrays;

public final class w {
    private final t state;
    private Object[] params = new Object[0];

    public w(t state) {
        this.state = state;
    }

    public w a(Object... params) {
        this.params = params == null ? new Object[0] : params;
        return this;
    }

    public void a(String sessionId) {
        IAlog.f("report %s %s", state.getName(), Arrays.toString(params));
    }
}
