// Stand-in for the GDT SDK's countdown options of an ad (the text after the seconds).
package com.qq.e.comm.plugin.ad;

import android.text.TextUtils;

public class CountdownOptions {
    public String suffix;

    public boolean hasSuffix() {
        return !TextUtils.isEmpty(suffix);
    }
}
