// Stand-in for the GDT SDK's per-ad info cache kept in its registry.
package com.qq.e.comm.plugin.core.cache;

public class AdInfoCache extends XteaState {
}
