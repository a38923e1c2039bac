/*
 * A Runnable that reports a type-8 click for its presenter's ad and closes the banner, or only
 * logs if the presenter has already been released.
 */
package com.qq.e.comm.plugin.countdown.view;

import com.common.decrypt_string;
import com.qq.ads.comm.plugin.util.Logger2;

public class DeferredLoadTask implements Runnable {
    public final CountdownPresenter presenter;

    public DeferredLoadTask(CountdownPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        String str;
        // A released presenter is left alone, so the click is never reported after the banner is
        // gone.
        if (this.presenter.isDestroyed()) {
            str = decrypt_string.decrypt(new int[]{1834, 87644, 84476, 86032, 90437, 102092, 87291, 84396, 96147, 87761, 129062, 100595, 104166, 87292, 92834, 100032, 87426, 96147, 87761});
        } else {
            CountdownPresenter countdownPresenter = this.presenter;
            // The ad's position id picks the slot whose click event receives the request.
            CountdownPresenter.reportAndClose(countdownPresenter, CountdownPresenter.getAd(countdownPresenter).getPosId());
            return;
        }
        Logger2.logMessage(CountdownPresenter.getTag(), str);
    }
}
