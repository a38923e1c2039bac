// Stand-in for the vivo union SDK's JumpRegistry.
package com.vivo.unionsdk;

public class JumpRegistry {
    private static final JumpRegistry INSTANCE = new JumpRegistry();

    public static JumpRegistry getInstance() {
        return INSTANCE;
    }
    public boolean isRegistered(String text, int value) {
        return false;
    }
}
