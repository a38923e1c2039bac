// Stand-in for the GDT dynamic-layout switch that lets a media refresh keep its current content.
package com.qq.e.comm.plugin.dl;

public class AdReportParams {

    /** No setting here asks a refresh to keep the old content, so refreshes rebuild. */
    public static boolean shouldSkipRebuild() {
        return false;
    }
}
