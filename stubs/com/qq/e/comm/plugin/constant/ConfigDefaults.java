// Stand-in for the GDT SDK's defaults of its remote settings.
package com.qq.e.comm.plugin.constant;

public class ConfigDefaults {

    /** The button colour switch is off unless the setting turns it on. */
    public static final int COLOR_SWITCH = 0;
}
