// Stand-in for the vivo ad SDK's simple clickable ad text.
package com.vivo.ad.view;

import android.content.Context;

public class SimpleBaseView extends ClickBaseView {
    public SimpleBaseView(Context context) {
        super(context);
    }
}
