// Stand-in for the GDT SDK's native ad web page handler (what the page asks of the ad).
package com.qq.e.comm.plugin.gdtnativead.webpage;

import android.view.View;

public class PageHandler {

    public interface Listener {
        void onClose();

        void onClick(View view, String url);
    }
}
