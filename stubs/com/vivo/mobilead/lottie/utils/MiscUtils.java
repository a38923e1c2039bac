// Stand-in for the vivo ad SDK's Lottie helpers (clamping, key path resolving).
package com.vivo.mobilead.lottie.utils;

import com.vivo.mobilead.lottie.content.Content;
import com.vivo.mobilead.lottie.model.KeyPath;

import java.util.List;

public class MiscUtils {
    public static int clamp(int number, int min, int max) {
        return Math.max(min, Math.min(max, number));
    }

    /** A content that the key path ends at is added to the accumulator. */
    public static void resolveKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator,
                                      KeyPath currentPartialKeyPath, Content content) {
        // Unlike Lottie, the content's name is not appended first.
        if (keyPath.fullyResolvesTo(content.getName(), depth)) {
            accumulator.add(currentPartialKeyPath);
        }
    }
}
