// Stand-in for the GDT SDK's listener of a native ad's web page (its load, focus and close events).
package com.qq.e.comm.plugin.gdtnativead.webpage;

import com.qq.e.comm.plugin.adinfo.AdInfo3;

public interface PageEventSink {

    AdInfo3 getAd();

    String getPageId();

    void reportEvent(int eventId);

    void reportUrl(String url);

    void onOpen();

    void onShow();

    void onHide();

    void onClose();

    void onFocusLost();

    void onFocusGained();
}
