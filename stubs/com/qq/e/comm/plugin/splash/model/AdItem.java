// Stand-in for the GDT SDK's splash load result item (its type and the result info).
package com.qq.e.comm.plugin.splash.model;

public class AdItem {
    public int type;
    public Info info;

    public static class Info {
        public int code;
    }
}
