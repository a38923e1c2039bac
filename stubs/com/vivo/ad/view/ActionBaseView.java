// Stand-in for the vivo ad SDK's ad action button.
package com.vivo.ad.view;

import android.content.Context;

public class ActionBaseView extends ClickBaseView {
    public ActionBaseView(Context context) {
        super(context);
    }
}
