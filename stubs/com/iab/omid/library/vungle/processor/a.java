// Stand-in for the Open Measurement SDK's a.
package com.iab.omid.library.vungle.processor;

import android.view.View;
import org.json.JSONObject;

public interface a {
    public static class a_2 {
    }

    JSONObject a(View view);

    void a(View view, JSONObject json, a.a_2 callback, boolean ignoredFlag, boolean flag);
}
