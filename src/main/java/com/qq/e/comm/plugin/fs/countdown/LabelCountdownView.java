/*
 * Countdown bar that counts the minimum exposure duration and keeps the bar visible both at start
 * and at end. The label comes from the first element of RewardVideoUtils.getLabelPair for the ad.
 * At start it sets three parts: a text formatted with the label, the whole seconds, and a fixed
 * trailing text. At end it replaces them with a single formatted string.
 */
package com.qq.e.comm.plugin.fs.countdown;

import android.view.View;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.e.comm.plugin.fs.launch.ExposureStats;
import com.qq.e.comm.plugin.rewardvideo.RewardVideoUtils;
import com.qq.e.comm.plugin.ui2.IconTextBar;

import java.util.Locale;

public class LabelCountdownView extends BaseCountdownView {

    /**
     * Public so that SuffixCountdownView can place the label in its own layout.
     */
    public final String label;

    public LabelCountdownView(IconTextBar actionButton, AdInfo3 ad) {
        super(actionButton);
        this.label = RewardVideoUtils.getLabelPair(ad).first;
    }

    @Override
    public int getCountdownMillis() {
        return ExposureStats.getMinMillis();
    }

    @Override
    public void onCountdownEnd() {
        // Visibility is set only when needed, in case the bar was hidden before the countdown
        // ended.
        if (bar.getVisibility() != View.VISIBLE) {
            bar.setVisibility(View.VISIBLE);
        }
        // Replaces the three-part countdown text with one string built from the label.
        bar.setLabelTextString(String.format(decrypt_string.decrypt(new int[]{39501, 129568, 118737, 72186, 116186, 104, 62}), label));
    }

    @Override
    public void onCountdownStart() {
        if (bar.getVisibility() != View.VISIBLE) {
            bar.setVisibility(View.VISIBLE);
        }
        // Whole seconds come from the minimum exposure time divided by 1000 and truncated.
        bar.setLabelTexts(String.format(Locale.getDefault(), decrypt_string.decrypt(new int[]{20936, 237, 187, 69070, 73542}), label),
                String.valueOf(getCountdownMillis() / 1000), decrypt_string.decrypt(new int[]{56391, 107925, 100425, 102294, 113017}));
    }
}
