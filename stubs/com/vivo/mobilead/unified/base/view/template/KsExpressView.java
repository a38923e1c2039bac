// Stand-in for the vivo ad SDK's native express view hosting a Kuaishou feed view.
package com.vivo.mobilead.unified.base.view.template;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.nativead.NativeExpressAdAdapter;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;

public class KsExpressView extends VivoNativeExpressView {
    public KsExpressView(Context context, View feedView, NativeExpressAdAdapter adapter) {
        super(context);
        addView(feedView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));
    }
}
