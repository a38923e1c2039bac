// Stand-in for the vivo ad SDK's Lottie key path (the names from the root to a content).
package com.vivo.mobilead.lottie.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class KeyPath {
    private final List<String> keys;

    public KeyPath(String... keys) {
        this.keys = new ArrayList<>(Arrays.asList(keys));
    }

    /** Whether the path's key at this depth is the given name or the wildcard. */
    public boolean matches(String name, int depth) {
        // No "**" globstar here, unlike Lottie.
        return depth < keys.size() && (keys.get(depth).equals(name) || keys.get(depth).equals("*"));
    }

    /** Whether the name at this depth is the path's last key. */
    public boolean fullyResolvesTo(String name, int depth) {
        return depth == keys.size() - 1 && matches(name, depth);
    }
}
