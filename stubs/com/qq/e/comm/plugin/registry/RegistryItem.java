// Stand-in for the GDT SDK's registry item base type (components the registry builds by reflection).
package com.qq.e.comm.plugin.registry;

public interface RegistryItem {
}
