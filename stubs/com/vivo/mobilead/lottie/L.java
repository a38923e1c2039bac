// Stand-in for the vivo ad SDK's Lottie trace helper: sections go to the system trace.
package com.vivo.mobilead.lottie;

import android.os.Trace;

public class L {
    public static void beginSection(String section) {
        Trace.beginSection(section);
    }

    public static void endSection(String section) {
        Trace.endSection();
    }
}
