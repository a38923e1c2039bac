// Stand-in for the GDT SDK's build signature constants.
package com.qq.e.comm.constants;

public class Sig {

    public static final String ASSET_PLUGIN_SIG = null;
}
