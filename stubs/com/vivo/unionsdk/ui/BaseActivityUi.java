// Stand-in for the vivo union SDK's dialog-style page, drawn over a translucent host activity.
package com.vivo.unionsdk.ui;

import android.app.Activity;

import java.util.Map;

public abstract class BaseActivityUi extends BasePage {
    public final String pkgName;

    public BaseActivityUi(Activity activity, Map<String, String> params) {
        super(activity, params);
        this.pkgName = activity.getPackageName();
    }

    public int getUiType() {
        return 0;
    }
}
