// Stand-in for the GDT SDK's full-screen icon resources (base64 images).
package com.qq.e.comm.plugin.fs.ui.resource;

public class IconResources {

    /** A plain white 16 x 16 square in place of the countdown icon. */
    public static final String countdownIcon = "iVBORw0KGgoAAAANSUhEUgAAABAAAAAQCAYAAAAf8/9hAAAAFklEQVR4nGP4TyFgGDVg1IBRA4aLAQBdePwur/3haQAAAABJRU5ErkJggg==";
}
