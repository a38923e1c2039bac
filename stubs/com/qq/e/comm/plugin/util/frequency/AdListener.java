// Stand-in for the GDT SDK's play tracker listener (told when a tracker's preload ratio changes).
package com.qq.e.comm.plugin.util.frequency;

public interface AdListener {
    void onLoadRequested(Tracker tracker, double ratio);
}
