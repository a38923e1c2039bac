// Stand-in for the GDT SDK's per-ad state cache kept in its registry.
package com.qq.e.comm.plugin.core.cache;

public class StateCache extends XteaState {
}
