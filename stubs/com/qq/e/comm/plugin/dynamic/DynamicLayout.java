// Stand-in for the GDT SDK's dynamic ad layout switches and its event callback.
package com.qq.e.comm.plugin.dynamic;

public class DynamicLayout {

    /** When set, video ads also run their own progress timer; off unless a setting turns it on. */
    public static boolean forceTimer;

    public interface Callback {
    }
}
