// Stand-in for the Open Measurement SDK's view-tree processor interface.
package com.iab.omid.library.kidoznet.walker;

import android.view.View;

import org.json.JSONObject;

public interface ViewWalker {
    interface Callback2 {
        void visit(View view, ViewWalker walker, JSONObject state);
    }

    JSONObject getBounds(View view);

    void walk(View view, JSONObject state, ViewWalker.Callback2 callback, boolean groupByZ);
}
