/*
 * A plain view that adds only three decoded tag fields to its base class and marks it as an
 * S1View. It has no click or touch handling of its own.
 */
package com.vivo.mobilead.unified.base.view.click;

import android.content.Context;

import com.common.decrypt_string;
import com.vivo.ad.view.PlainBaseView;
import com.vivo.mobilead.nnative.viewcallback.S1View;

public class PlainAdView extends PlainBaseView implements S1View {
    private String primaryTag;
    private String secondaryTag;
    private String extraTag;
    public PlainAdView(Context context) {
        super(context);
        this.primaryTag = decrypt_string.decrypt(new int[]{35783, 246});
        this.secondaryTag = decrypt_string.decrypt(new int[]{34913, 83});
        this.extraTag = decrypt_string.decrypt(new int[]{23395, 87});
    }
}
