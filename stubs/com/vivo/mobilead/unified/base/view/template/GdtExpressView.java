// Stand-in for the vivo ad SDK's native express view wrapping a GDT express ad.
package com.vivo.mobilead.unified.base.view.template;

import android.content.Context;

import com.qq.e.ads.nativ.NativeExpressADView;
import com.vivo.mobilead.unified.nativead.NativeExpressAdAdapter;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;

public class GdtExpressView extends VivoNativeExpressView {
    private final NativeExpressADView expressView;

    public GdtExpressView(Context context, NativeExpressADView expressView, String token, String positionId,
                          String requestId, NativeExpressAdAdapter adapter) {
        super(context);
        this.expressView = expressView;
    }

    @Override
    public void destroy() {
        expressView.destroy();
        super.destroy();
    }
}
