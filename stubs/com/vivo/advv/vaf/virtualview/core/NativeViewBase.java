// Stand-in for the vivo virtual-view engine's node backed by a native Android view.
package com.vivo.advv.vaf.virtualview.core;

import android.view.View;

import com.vivo.advv.vaf.framework.VafContext;

public class NativeViewBase extends ViewBase {
    protected View __mNative;

    public NativeViewBase(VafContext context, ViewCache viewCache) {
        super(context, viewCache);
    }

    public View getNativeView() {
        return __mNative;
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (__mNative != null) {
            __mNative.setVisibility(visibility == 1 ? View.VISIBLE : visibility == 0 ? View.INVISIBLE : View.GONE);
        }
    }
}
