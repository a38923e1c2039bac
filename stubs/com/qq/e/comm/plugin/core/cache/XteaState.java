// Stand-in for the GDT SDK's base of the per-key objects its registry keeps.
package com.qq.e.comm.plugin.core.cache;

public class XteaState {
}
