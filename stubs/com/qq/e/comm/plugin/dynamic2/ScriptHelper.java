// Stand-in for the GDT SDK's script helper a dynamic ad script keeps on its container.
package com.qq.e.comm.plugin.dynamic2;

public class ScriptHelper {
}
