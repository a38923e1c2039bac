// Stand-in for the Open Measurement SDK's Omid: activation hands the context on to the SDK's own state manager, geometry helpers and session manager.
package com.iab.omid.library.kidoznet;

import android.content.Context;

import com.iab.omid.library.kidoznet.log.JsonUtils;
import com.iab.omid.library.kidoznet.session.OmidSessionManager;
import com.iab.omid.library.kidoznet.session.OmidStateManager;

public class Omid {
    private static boolean active;

    /**
     * Unlike the SDK, which throws on a null context, this stub does not check it.
     */
    public static void activate(Context context) {
        if (!active) {
            active = true;
            OmidStateManager.getInstance().setContext(context);
            JsonUtils.init(context);
            OmidSessionManager.getInstance().startVolumeObserver(context.getApplicationContext());
        }
    }

    public static boolean isActive() {
        return active;
    }
}
