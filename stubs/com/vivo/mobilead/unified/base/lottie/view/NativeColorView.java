// Stand-in for the vivo ad SDK's native view filled with one colour.
package com.vivo.mobilead.unified.base.lottie.view;

import android.content.Context;
import android.view.View;

public class NativeColorView extends View {

    public NativeColorView(Context context) {
        super(context);
    }

    public void setFillColor(int color) {
        setBackgroundColor(color);
    }

    public void applyAlpha(float alpha) {
        setAlpha(alpha);
    }
}
