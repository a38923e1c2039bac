// Stand-in for the GDT SDK's view of a native ad's web page.
package com.qq.e.comm.plugin.gdtnativead.webpage;

public interface PageViewContract {

    void loadUrl(String url);

    /**
     * The page's view, when it has one.
     */
    default android.view.View getView() {
        return null;
    }

    default void setListener(PageHandler.Listener listener) {
    }

    /**
     * Shows the page; false when it cannot be shown.
     */
    default boolean show() {
        return false;
    }

    default void dismiss() {
    }

    default void destroy() {
    }
}
