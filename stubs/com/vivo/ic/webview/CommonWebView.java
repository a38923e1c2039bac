// Stand-in for the vivo common library's web view (JavaScript on, cookie access switch).
package com.vivo.ic.webview;

import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.WebView;

public class CommonWebView extends WebView {
    protected boolean isCookieAccess;

    public CommonWebView(Context context, boolean showProgress) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
    }

    @Override
    public void loadUrl(String url) {
        CookieManager.getInstance().setAcceptThirdPartyCookies(this, isCookieAccess);
        super.loadUrl(url);
    }

    private boolean clicked;
    private com.vivo.mobilead.unified.base.callback.LightComponentsListener webCallBack;

    @Override
    public boolean onTouchEvent(android.view.MotionEvent event) {
        if (event.getAction() == android.view.MotionEvent.ACTION_UP) {
            clicked = true;
        }
        return super.onTouchEvent(event);
    }

    public boolean isClick() {
        return clicked;
    }

    public void setWebCallBack(com.vivo.mobilead.unified.base.callback.LightComponentsListener callBack) {
        this.webCallBack = callBack;
    }
}
