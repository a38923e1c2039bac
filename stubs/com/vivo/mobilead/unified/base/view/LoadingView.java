// Stand-in for the vivo ad SDK's loading text of a reward video.
package com.vivo.mobilead.unified.base.view;

import android.content.Context;
import android.widget.TextView;

public class LoadingView extends TextView {
    public LoadingView(Context context) {
        super(context);
    }

    public void showText(String text) {
        setText(text);
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
