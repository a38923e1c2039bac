// Stand-in for the vivo ad SDK's Lottie paint.
package com.vivo.mobilead.lottie.animation;

import android.graphics.Paint;

public class LPaint extends Paint {
    public LPaint(int flags) {
        super(flags);
    }
}
