// Stand-in for the vivo ad SDK's plain clickable ad text.
package com.vivo.ad.view;

import android.content.Context;

public class PlainBaseView extends ClickBaseView {
    public PlainBaseView(Context context) {
        super(context);
    }
}
