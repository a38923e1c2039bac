// Stand-in for the Pangle UGeno SDK's image widget base: shows the image at imageUrl ("src").
package com.bytedance.adsdk.ugeno.widget.image;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.adsdk.ugeno.ImageLoaderFactory;
import com.bytedance.adsdk.ugeno.container.BaseWidget;

public class ImageBase extends BaseWidget<RoundImageView> {
    protected String imageUrl;

    public ImageBase(Context context) {
        super(context);
    }

    @Override
    public RoundImageView createView() {
        return new RoundImageView(context);
    }

    @Override
    public void setAttribute(String key, String value) {
        super.setAttribute(key, value);
        if ("src".equals(key)) {
            imageUrl = value;
        }
    }

    @Override
    public void render() {
        super.render();
        if (!TextUtils.isEmpty(imageUrl)) {
            ImageLoaderFactory.getInstance().getImageLoader().loadImage(dataSource, imageUrl, view, view.getWidth(), view.getHeight());
        }
    }
}
