/*
 * Basic countdown bar that counts the maximum exposure duration from ExposureStats. It makes the
 * bar visible with a three-part text, showing the whole seconds in the middle, and hides the bar
 * when the countdown ends.
 */
package com.qq.e.comm.plugin.fs.countdown;

import android.view.View;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.e.comm.plugin.fs.launch.ExposureStats;
import com.qq.e.comm.plugin.ui2.IconTextBar;

public class CountdownView extends BaseCountdownView {

    public CountdownView(IconTextBar actionButton, AdInfo3 ad) {
        super(actionButton);
    }

    @Override
    public int getCountdownMillis() {
        return ExposureStats.getMaxMillis();
    }

    @Override
    public void onCountdownEnd() {
        bar.setVisibility(View.GONE);
    }

    @Override
    public void onCountdownStart() {
        if (bar.getVisibility() != View.VISIBLE) {
            bar.setVisibility(View.VISIBLE);
        }
        // Seconds come from integer division, which truncates. Example: 5999ms shows as 5.
        bar.setLabelTexts(decrypt_string.decrypt(new int[]{11414}), String.valueOf(getCountdownMillis() / 1000),
                decrypt_string.decrypt(new int[]{23641, 75147, 67671, 69558, 68906, 117172}));
    }
}
