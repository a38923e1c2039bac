// Stand-in for the vivo ad SDK's Lottie content that key paths can reach.
package com.vivo.mobilead.lottie.content;

import com.vivo.mobilead.lottie.model.KeyPath;
import com.vivo.mobilead.lottie.value.LottieValueCallback;

import java.util.List;

public interface KeyPathElementContent {
    void resolveKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath);

    <T> void addValueCallback(T property, LottieValueCallback<T> callback);
}
