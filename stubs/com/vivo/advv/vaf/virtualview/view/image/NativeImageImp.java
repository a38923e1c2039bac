// Stand-in for the vivo virtual-view engine's native image view.
package com.vivo.advv.vaf.virtualview.view.image;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.File;

public class NativeImageImp extends ImageView {

    public NativeImageImp(Context context) {
        super(context);
    }

    /** Shows the image given as bytes (or, without bytes, as a file). */
    public void decode2Src(byte[] data, File file) {
        setImageBitmap(data != null ? BitmapFactory.decodeByteArray(data, 0, data.length)
                : file != null ? BitmapFactory.decodeFile(file.getPath()) : null);
    }
}
