// Stand-in for the GDT SDK's ad style switches (which countdown the ad's status bar shows).
package com.qq.e.comm.plugin.ad;

public class AdStyle {
    public boolean labelCountdown;
    public boolean countdown;

    public boolean showsLabelCountdown() {
        return labelCountdown;
    }

    public boolean showsCountdown() {
        return countdown;
    }
}
