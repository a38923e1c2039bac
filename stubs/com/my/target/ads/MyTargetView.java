// Stand-in for the myTarget SDK's MyTargetView class (the project only names it, its sizes and listener).
package com.my.target.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class MyTargetView extends FrameLayout {
    public MyTargetView(Context context) {
        super(context);
    }

    public static final class AdSize {
    }

    public interface MyTargetViewListener {
    }
}
