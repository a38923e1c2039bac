// Stand-in for the GDT SDK's full-screen page listener (events of the page and its web view).
package com.qq.e.comm.plugin.fs.card;

import com.qq.e.comm.plugin.chain.ClickRequest;

public interface PageListener {

    void onClick(ClickRequest request, boolean fromTouch);

    void onAdClick(ClickRequest request, boolean fromTouch);

    void onPageFinished();

    void onShow();

    void onClose();

    void onRestart();

    void onBack();

    void onRetry();
}
