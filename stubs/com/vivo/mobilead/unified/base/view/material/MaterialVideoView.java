// Stand-in for the vivo ad SDK's video material view of the native templates (holds the bound ad and its play settings).
package com.vivo.mobilead.unified.base.view.material;

import android.content.Context;
import android.widget.FrameLayout;

import com.vivo.ad.model.AdModel;

public class MaterialVideoView extends FrameLayout {
    private AdModel adModel;
    private String sourceAppend;
    private String scene;
    private Boolean audioFocus;

    public MaterialVideoView(Context context) {
        super(context);
    }

    public void bindData(AdModel adModel, String sourceAppend, String scene, Boolean audioFocus) {
        this.adModel = adModel;
        this.sourceAppend = sourceAppend;
        this.scene = scene;
        this.audioFocus = audioFocus;
    }

    public void bind(AdModel adModel, String sourceAppend, String scene, Boolean audioFocus) {
        bindData(adModel, sourceAppend, scene, audioFocus);
    }

    public void bindVideo(AdModel adModel, String sourceAppend, String scene, Boolean audioFocus) {
        bindData(adModel, sourceAppend, scene, audioFocus);
    }
}
