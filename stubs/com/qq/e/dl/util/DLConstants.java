// Stand-in for the GDT dynamic-layout constants.
package com.qq.e.dl.util;

public class DLConstants {

    /** Source tag of reports from the layout builder. */
    public static final String SOURCE = "dl";
}
