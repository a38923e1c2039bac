// Stand-in for the GDT SDK's video controller loader (its load callback contract).
package com.qq.e.comm.plugin.video;

public class PackageNameProbe {

    public interface Callback {

        void onError(int code);

        void onLoaded(VideoController controller);
    }
}
