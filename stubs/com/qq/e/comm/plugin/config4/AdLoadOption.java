// Stand-in for the GDT SDK's load option that a click request carries along.
package com.qq.e.comm.plugin.config4;

public class AdLoadOption {
}
