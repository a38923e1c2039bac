// Stand-in for the GDT SDK's web view layout callbacks.
package com.qq.e.comm.plugin.webview;

public class LayoutEvents {

    public interface LayoutListener {
        void onLayoutComplete();
    }
}
