/*
 * Same countdown as LabelCountdownView, keeping its minimum exposure duration and its end text. At
 * start it leaves the leading text null and places the label in the trailing text after the
 * seconds.
 */
package com.qq.e.comm.plugin.fs.countdown;

import android.view.View;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.e.comm.plugin.ui2.IconTextBar;

public class SuffixCountdownView extends LabelCountdownView {

    public SuffixCountdownView(IconTextBar actionButton, AdInfo3 ad) {
        super(actionButton, ad);
    }

    @Override
    public void onCountdownStart() {
        if (bar.getVisibility() != View.VISIBLE) {
            bar.setVisibility(View.VISIBLE);
        }
        // A null first part leaves the seconds as the leading text, with the label in the text
        // formatted after them.
        bar.setLabelTexts(null, String.valueOf(getCountdownMillis() / 1000), String.format(decrypt_string.decrypt(new int[]{6056, 93818, 82854, 103455, 84031, 141, 219}), label));
    }
}
