// Stand-in for the GDT SDK's navigation bar laid over a landing page's web view.
package com.qq.e.comm.plugin.webview;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class WebNavBar extends FrameLayout {

    public interface NavCallback {
        void onForward();

        void onBack();

        void onShow();

        void onDismiss();
    }

    private final ExtendedWebView webView;
    private NavCallback listener;

    public WebNavBar(Context context, ExtendedWebView webView) {
        super(context);
        this.webView = webView;
    }

    public void setListener(NavCallback listener) {
        this.listener = listener;
    }

    public void show() {
        if (getVisibility() != View.VISIBLE) {
            setVisibility(View.VISIBLE);
            if (listener != null) {
                listener.onShow();
            }
        }
    }

    public void hide() {
        if (getVisibility() == View.VISIBLE) {
            setVisibility(View.GONE);
            if (listener != null) {
                listener.onDismiss();
            }
        }
    }
}
