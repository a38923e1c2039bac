// Stand-in for the GDT SDK's ad load parameters.
package com.qq.e.comm.plugin.ad;

public class LoadParams {

    public static final LoadParams DEFAULT = new LoadParams();
}
