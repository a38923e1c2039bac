// Stand-in for the vivo ad SDK's rounded, clickable ad image.
package com.vivo.mobilead.unified.base.view.image;

import android.content.Context;

import com.vivo.ad.view.AdGifView;

import java.io.File;

public class RoundedImageView extends AdGifView {

    public RoundedImageView(Context context, int radius) {
        super(context, radius);
    }

    public void loadImage(byte[] data, File file) {
        setImageData(data, file);
    }
}
