// Stand-in for the vivo ad SDK's clickable ad button base (the install text it shows).
package com.vivo.mobilead.unified.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class BaseClickAdView extends TextView {

    public BaseClickAdView(Context context) {
        this(context, null);
    }

    public BaseClickAdView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseClickAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setInstallText(String text) {
        setText(text);
    }
}
