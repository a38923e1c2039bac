// Stand-in for the Open Measurement SDK's a.
package com.iab.omid.library.fyber.processor;

import android.view.View;
import org.json.JSONObject;

public interface a {
    public static class a_2 {
    }

    JSONObject getViewData(View view);

    void walkRootViews(View rootView, JSONObject parent, a.a_2 callback, boolean includeGhost, boolean allViews);
}
