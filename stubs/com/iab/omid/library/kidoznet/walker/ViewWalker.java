// Stand-in for the Open Measurement SDK's view-tree processor interface.
package com.iab.omid.library.kidoznet.walker;

import android.view.View;

import org.json.JSONObject;

public interface ViewWalker {
    interface Callback2 {
        void visit(View view, ViewWalker walker, JSONObject state);
    }

    JSONObject getBounds(View paramView);

    void walk(View paramView, JSONObject paramJSONObject, ViewWalker.Callback2 paramCallback2, boolean paramBoolean);
}
