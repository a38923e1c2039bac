// Stand-in for the Pangle downloader's ln_2.
package com.ss.android.socialbase.appdownloader;

import android.content.Context;

public class ln_2 {
    public void ln(String p0) {
    }

    public void u(boolean p0) {
    }

    public void f(boolean p0) {
    }

    public void it(CharSequence p0) {
    }

    public ln_2(Context p0, String p1) {
    }

    public ln_2() {
    }
}
