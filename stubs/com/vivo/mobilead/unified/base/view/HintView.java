// Stand-in for the vivo ad SDK's short hint text of the reward video.
package com.vivo.mobilead.unified.base.view;

import android.content.Context;
import android.widget.TextView;

public class HintView extends TextView {
    public HintView(Context context) {
        super(context);
        setVisibility(GONE);
    }

    public void showHint(String text) {
        setText(text);
        setVisibility(VISIBLE);
    }

    public void hideHint() {
        setVisibility(GONE);
    }
}
