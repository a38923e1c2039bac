// Stand-in for the GDT SDK's splash resource load state.
package com.qq.e.comm.plugin.splash.load;

public class SplashLoadState {
    public int code;

    public int getCode() {
        return code;
    }
}
