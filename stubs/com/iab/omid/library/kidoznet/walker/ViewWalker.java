// Stand-in for the Open Measurement SDK's ViewWalker.
package com.iab.omid.library.kidoznet.walker;

import ads.listener.Callback2;
import android.view.View;
import org.json.JSONObject;

public interface ViewWalker {
    public static class Callback2 {
    }

    JSONObject getBounds(View paramView);

    void walk(View paramView, JSONObject paramJSONObject, ViewWalker.Callback2 paramCallback2, boolean paramBoolean);
}
