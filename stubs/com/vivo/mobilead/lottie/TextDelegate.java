// Stand-in for the Lottie engine's text replacement delegate of the vivo ad SDK.
package com.vivo.mobilead.lottie;

import com.vivo.ad.view.LottieAnimationView2;

import java.util.HashMap;
import java.util.Map;

public class TextDelegate {
    private final LottieAnimationView2 animationView;
    private final Map<String, String> texts = new HashMap<>();
    private boolean cacheText = true;

    public TextDelegate(LottieAnimationView2 animationView) {
        this.animationView = animationView;
    }

    public void setCacheText(boolean cacheText) {
        this.cacheText = cacheText;
    }

    public void setText(String input, String output) {
        texts.put(input, output);
        animationView.invalidate();
    }

    public String getText(String input) {
        // cacheText is never read here, unlike Lottie.
        String text = texts.get(input);
        return text != null ? text : input;
    }
}
