// Stand-in for the GDT SDK's video scale modes.
package com.qq.e.comm.plugin.video2;

public enum ScaleType {
    DEFAULT, FIT_SCREEN, CENTER_CROP
}
