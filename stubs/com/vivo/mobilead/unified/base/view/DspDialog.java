// Stand-in for the vivo ad SDK's DSP reward retain dialog.
package com.vivo.mobilead.unified.base.view;

import android.content.Context;

import com.vivo.ad.model.AdModel;
import com.vivo.mobilead.unified.base.view.dialog.DialogBase;

public class DspDialog extends DialogBase<AdModel> {
    public final int sceneType;
    public long longKey;

    public DspDialog(Context context, int sceneType) {
        super(context);
        this.sceneType = sceneType;
    }

    public void setLongKey(long key) {
        this.longKey = key;
    }

    public void setShowTime(long key) {
        setLongKey(key);
    }
}
