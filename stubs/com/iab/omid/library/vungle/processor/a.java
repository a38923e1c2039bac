// Stand-in for the Open Measurement SDK's view-tree processor interface.
package com.iab.omid.library.vungle.processor;

import android.view.View;

import org.json.JSONObject;

public interface a {
    interface a_2 {
        void a(View view, a processor, JSONObject state, boolean allViews);
    }

    JSONObject a(View view);

    void a(View view, JSONObject jsonObject, a.a_2 callback, boolean b, boolean b2);
}
