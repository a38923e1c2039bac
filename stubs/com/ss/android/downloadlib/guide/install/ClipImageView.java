// Stand-in for the Pangle downloader's ClipImageView.
package com.ss.android.downloadlib.guide.install;

import android.graphics.Bitmap;

public class ClipImageView {
    public void setBackgroundColor(int p0) {
    }

    public void setImageBitmap(Bitmap p0) {
    }

    public void setRoundRadius(Object p0) {
    }
}
