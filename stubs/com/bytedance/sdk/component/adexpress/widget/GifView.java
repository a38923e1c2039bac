// Stand-in for the Pangle express SDK's GIF view: an ImageView that shows (and plays) image data.
package com.bytedance.sdk.component.adexpress.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bytedance.adsdk.drawable.decode.DrawableFactory;

import java.nio.ByteBuffer;

public class GifView extends ImageView {
    private boolean loop;

    public GifView(Context context) {
        super(context);
    }

    public void setData(byte[] data, boolean loop) {
        this.loop = loop;
        Drawable drawable = data == null ? null : DrawableFactory.create(ByteBuffer.wrap(data));
        if (drawable != null) {
            setImageDrawable(drawable);
        }
    }

    public void setGifData(byte[] data, boolean loop) {
        setData(data, loop);
    }
}
