// Stand-in for the Open Measurement SDK's view-tree processor interface.
package com.iab.omid.library.fyber.processor;

import android.view.View;

import org.json.JSONObject;

public interface a {
    interface a_2 {
        void a(View view, a processor, JSONObject state, boolean allViews);
    }

    JSONObject getViewData(View view);

    void walkRootViews(View rootView, JSONObject parent, a.a_2 callback, boolean includeGhost, boolean allViews);
}
