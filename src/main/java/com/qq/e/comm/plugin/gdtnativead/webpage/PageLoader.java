/*
 * Tracks the load state of an ad's web page and turns view events into calls on its PageEventSink.
 * The view calls load when an error occurs and expose when a page finishes. reloadPage starts a
 * fresh load of the sink's page id and resets the flags. checkLoadError decides whether the page
 * may be shown, and destroy and close send the closing calls. Each interface method reads the
 * current flags and passes them as booleans to a public worker method. A view must be set with
 * setView before any URL reaches the web view.
 */
package com.qq.e.comm.plugin.gdtnativead.webpage;

import android.text.TextUtils;

import com.common.decrypt_string;
import com.qq.ads.comm.plugin.util.Logger2;
import com.qq.e.comm.plugin.adinfo.AdInfo3;

public class PageLoader implements PageLoadable {
    private static final String TAG = "b";
    private boolean exposed;
    /**
     * Set when requestLoad reports an error URL; while it is set, further errors are ignored and
     * checkError refuses the page.
     */
    private boolean loading;
    private boolean loaded;
    /**
     * Set only when startLoad hands a URL to the view; destroy uses it to decide whether to report
     * focus lost.
     */
    private boolean started;
    private boolean closed;
    private final PageEventSink tracker;
    private PageViewContract view;

    public PageLoader(PageEventSink tracker) {
        this.tracker = tracker;
    }

    @Override
    public AdInfo3 getAd() {
        return tracker.getAd();
    }

    @Override
    public void load(String url) {
        requestLoad(url, isLoading(), isLoaded());
    }

    /**
     * z is the exposed flag, so nothing is loaded while the current page counts as exposed; an
     * empty URL is skipped as well.
     */
    public void startLoad(String url, boolean z) {
        if (TextUtils.isEmpty(url)) {
            Logger2.logWithoutThrowable(TAG, decrypt_string.decrypt(new int[]{39998, 82, 81, 95, 90, 18, 30, 107, 76, 82, 30, 87, 77, 123, 83, 78, 74, 71}));
            return;
        }
        if (z) {
            Logger2.logMessage(TAG, decrypt_string.decrypt(new int[]{53856, 12, 15, 1, 4, 76, 64, 8, 1, 19, 64, 12, 15, 1, 4, 5, 4, 90}) + z);
            return;
        }
        // Clears the state of the previous load, so errors and finish events of the new page are
        // judged afresh.
        exposed = false;
        loaded = false;
        loading = false;
        if (view != null) {
            // onOpen records the start time that onClose later reports as a duration; without a
            // view, the flags are still reset but nothing is opened or loaded.
            tracker.onOpen();
            started = true;
            view.loadUrl(url);
        }
    }

    /**
     * z is the loading flag, so only the first error of a load is reported and retried; later
     * errors return at once.
     */
    public void requestLoad(String str, boolean z, boolean z2) {
        if (z) {
            return;
        }
        tracker.reportUrl(str);
        loading = true;
        if (z2 || view == null) {
            return;
        }
        view.loadUrl(str);
        loaded = true;
    }


    /**
     * z is the loading flag, so a page that finishes after an error is not marked exposed. The
     * first clean finish calls onClose, which reports the time since onOpen; repeated finishes
     * only keep exposed true.
     */
    public void markExposed(boolean z) {
        if (z) {
            return;
        }
        if (!exposed) {
            tracker.onClose();
        }
        exposed = true;
    }


    /**
     * With z as loading and z2 as exposed: an error reports event 9001 and refuses; an exposed
     * page reports focus gained and may be shown; any other case reports 9000 and refuses.
     */
    public boolean checkError(boolean z, boolean z2) {
        if (z) {
            Logger2.logWithoutThrowable(TAG, decrypt_string.decrypt(new int[]{43701, 198, 221, 218, 194, 157, 156, 153, 149, 216, 226, 208, 215, 227, 220, 208, 194, 231, 208, 214, 208, 220, 195, 208, 209, 240, 199, 199, 218, 199, 149, 136, 149, 193, 199, 192, 208}));
            tracker.reportEvent(9001);
            return false;
        }
        if (z2) {
            tracker.onFocusGained();
            return true;
        }
        Logger2.logWithoutThrowable(TAG, decrypt_string.decrypt(new int[]{15889, 98, 121, 126, 102, 57, 56, 61, 49, 124, 89, 112, 98, 93, 126, 112, 117, 116, 117, 49, 44, 49, 119, 112, 125, 98, 116}));
        tracker.reportEvent(9000);
        return false;
    }


    @Override
    public void reloadPage() {
        startLoad(tracker.getPageId(), isExposed());
    }


    @Override
    public boolean checkLoadError() {
        return checkError(isLoading(), isExposed());
    }


    @Override
    public void expose() {
        markExposed(isLoading());
    }


    @Override
    public void destroy() {
        // Reports hide only when the page has neither finished nor failed.
        if (!exposed && !loading) {
            tracker.onHide();
        }
        // Reports focus lost when a load was started and close() was never called.
        if (started && !closed) {
            tracker.onFocusLost();
        }
    }


    @Override
    public void close() {
        closed = true;
        tracker.onShow();
    }

    @Override
    public void setView(PageViewContract view) {
        this.view = view;
    }

    public boolean isExposed() {
        return exposed;
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isLoaded() {
        return loaded;
    }
}
