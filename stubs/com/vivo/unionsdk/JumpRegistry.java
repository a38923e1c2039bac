// Stand-in for the vivo union SDK's registry of pending account-app jumps.
package com.vivo.unionsdk;

import java.util.HashSet;
import java.util.Set;

public class JumpRegistry {
    private static final JumpRegistry INSTANCE = new JumpRegistry();
    private final Set<String> registered = new HashSet<String>();

    public static JumpRegistry getInstance() {
        return INSTANCE;
    }

    public synchronized void register(String pkgName, int jumpType) {
        registered.add(pkgName + "#" + jumpType);
    }

    public synchronized boolean isRegistered(String pkgName, int jumpType) {
        return registered.contains(pkgName + "#" + jumpType);
    }
}
