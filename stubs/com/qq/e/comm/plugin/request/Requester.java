// Stand-in for the GDT SDK's ad click requester bound to a view.
package com.qq.e.comm.plugin.request;

import android.view.View;

public class Requester {
    private View.OnClickListener clickListener;

    public void setClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }

    /** Clicks on the view go to the click listener, when the view is clickable. */
    public void bindView(View view, int index, boolean clickable) {
        if (clickable) {
            view.setOnClickListener(clickListener);
        }
    }
}
