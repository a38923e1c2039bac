// Stand-in for the vivo ad SDK's ad close button.
package com.vivo.ad.view;

import android.content.Context;
import android.util.AttributeSet;

public class AdCloseView extends AdGifView {
    public AdCloseView(Context context) {
        this(context, null);
    }

    public AdCloseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdCloseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Sizes and labels the view from the button config. */
    public void setDataToView(com.vivo.ad.model.AdButtonInfo buttonInfo) {
        setContentDescription(buttonInfo.getText());
        setLayoutParams(new android.view.ViewGroup.LayoutParams(buttonInfo.getWidth(getContext(), 16),
                buttonInfo.getHeight(getContext(), 16)));
    }
}
