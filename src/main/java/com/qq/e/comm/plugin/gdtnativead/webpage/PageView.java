/*
 * Wraps an AdWebView for one page. At construction it registers a JS processor whose close and
 * click actions go to the current listener. It also sets a page listener that sends load errors to
 * PageLoadable.load and finished pages to expose, makes the background transparent and hides the
 * view. show() calls page.close() and then page.checkLoadError(), and makes the view visible only
 * if that check passes. dismiss() fades a visible view out over 700 ms, then hides it and restores
 * full alpha. destroy() tears down the web view and then the page.
 */
package com.qq.e.comm.plugin.gdtnativead.webpage;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.e.comm.plugin.deeplink.JsBridge;
import com.qq.e.comm.plugin.web.WebPageBase;
import com.qq.e.comm.plugin.webview.AdWebView;

/**
 * Wraps the page web view, forwards its events to the page and fades it out on dismiss.
 */
public class PageView implements PageViewContract {

    private final AdWebView webView;
    /**
     * True only between a successful show() and the end of the fade started by dismiss(); dismiss
     * does nothing while it is false.
     */
    private boolean visible;
    private final PageLoadable page;
    private PageHandler.Listener listener;
    /**
     * The fade in progress, or null once it has ended.
     */
    private ObjectAnimator alphaAnimator;


    public PageView(PageLoadable page, AdWebView webView) {
        this.page = page;
        this.webView = webView;
        initView(page);
    }

    private void registerJsBridge(final AdInfo3 ad) {
        JsBridge bridge = webView.getJsBridge();
        if (bridge == null) {
            return;
        }
        // This listener is fixed at registration, but notifyClose and notifyClicked read the
        // listener field at call time, so a listener set later through setListener still receives
        // the events.
        final PageActionHandler decoderState = new PageActionHandler(ad, new PageHandler.Listener() {
            @Override
            public void onClose() {
                notifyClose();
            }

            @Override
            public void onClick(View view, String s) {
                notifyClicked(view, s);
            }
        });
        // Registers the handler with the bridge under a fixed processor name.
        bridge.addProcessor(decrypt_string.decrypt(new int[]{9214, 136, 151, 154, 155, 145, 173, 155, 140, 136, 151, 157, 155}), decoderState);
    }

    private void bindWebViewClient() {
        webView.setPageListener(new WebPageBase() {
            @Override
            public void onReceivedError(int i, String str, String str2) {
                super.onReceivedError(i, str, str2);
                if (page != null) {
                    // Passes the third callback argument to page.load as the URL to report and
                    // load again.
                    page.load(str2);
                }
            }


            @Override
            public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
                super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
                // Used as the URL when the request or its URL is unavailable;
                // WebResourceRequest.getUrl exists only from API 21.
                String str = decrypt_string.decrypt(new int[]{24818});
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && webResourceRequest != null) {
                    Uri url = webResourceRequest.getUrl();
                    if (url != null) {
                        str = url.toString();
                    }
                }
                if (page != null) {
                    page.load(str);
                }
            }


            @Override
            public void onPageFinished(String str) {
                super.onPageFinished(str);
                if (page != null) {
                    // A finished page counts as exposed unless an error was recorded first.
                    page.expose();
                }
            }
        });
    }

    private void initView(PageLoadable iPage) {
        registerJsBridge(iPage.getAd());
        bindWebViewClient();
        View view = getView();
        if (view != null) {
            // Color 0 is fully transparent.
            view.setBackgroundColor(0);
        }
        hide();
    }

    private void hide() {
        View view = getView();
        if (view != null) {
            // INVISIBLE hides the view but keeps its layout space.
            view.setVisibility(View.INVISIBLE);
        }
        visible = false;
    }

    @Override
    public View getView() {
        return webView.getView();
    }

    public void notifyClicked(View view, String str) {
        PageHandler.Listener aVar = listener;
        if (aVar != null) {
            aVar.onClick(view, str);
        }
    }

    @Override
    public void setListener(PageHandler.Listener aVar) {
        listener = aVar;
    }

    public void notifyClose() {
        PageHandler.Listener aVar = listener;
        if (aVar != null) {
            aVar.onClose();
        }
    }

    @Override
    public void destroy() {
        webView.destroy();
        if (page != null) {
            page.destroy();
        }
    }

    @Override
    public void dismiss() {
        if (getView() != null) {
            if (!visible) {
                return;
            }
            alphaAnimator = ObjectAnimator.ofFloat(getView(), View.ALPHA, 0.0f);
            alphaAnimator.setDuration(700);
            alphaAnimator.addListener(new AnimatorListenerAdapter() {

                @Override
                public void onAnimationEnd(Animator animator) {
                    super.onAnimationEnd(animator);
                    View view = getView();
                    if (view != null) {
                        // Restores full alpha before hiding, so the next show() starts opaque.
                        view.setAlpha(1.0f);
                        hide();
                    }
                    alphaAnimator = null;
                }
            });
            alphaAnimator.start();
        }
    }

    @Override
    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    @Override
    public boolean show() {
        if (page == null) {
            return false;
        }
        // close() runs before the check, so every show attempt sends the close call even when show
        // returns false.
        page.close();
        if (!page.checkLoadError()) {
            return false;
        }
        View view = getView();
        if (view != null) {
            if (alphaAnimator != null) {
                // Cancelling an animator also runs its end listener, which resets alpha and hides
                // the view; the lines below then make it visible again, so a half-faded view is
                // shown fully opaque.
                alphaAnimator.cancel();
            }
            view.setVisibility(View.VISIBLE);
            visible = true;
            return true;
        }
        return false;
    }
}
