// Stand-in for the GDT SDK's image component of the dynamic templates: a plain frame at the node's box.
package com.qq.e.comm.plugin.dynamic;

import android.content.Context;
import android.widget.FrameLayout;

import com.qq.e.dl.AdContext;
import com.qq.e.dl.layout.BaseComponent;
import com.qq.e.dl.layout.Component;
import com.qq.e.dl.layout.ComponentView;

public class ImageWidget extends BaseComponent<ImageWidget.ImageWidgetView> {

    public ImageWidget(AdContext context) {
        super(context);
    }

    @Override
    public ImageWidgetView createView(AdContext context) {
        return new ImageWidgetView(context.getContext());
    }

    public static class Factory implements Component.ComponentCreator {
        @Override
        public Component create(AdContext context) {
            return new ImageWidget(context);
        }
    }

    public static class ImageWidgetView extends FrameLayout implements ComponentView<ImageWidget> {

        public ImageWidgetView(Context context) {
            super(context);
        }

        @Override
        public void setComponent(ImageWidget component) {
        }
    }
}
