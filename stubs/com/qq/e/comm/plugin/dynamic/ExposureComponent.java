// Stand-in for the GDT SDK's exposure component of the dynamic templates: a plain frame at the node's box.
package com.qq.e.comm.plugin.dynamic;

import android.content.Context;
import android.widget.FrameLayout;

import com.qq.e.dl.AdContext;
import com.qq.e.dl.layout.BaseComponent;
import com.qq.e.dl.layout.Component;
import com.qq.e.dl.layout.ComponentView;

public class ExposureComponent extends BaseComponent<ExposureComponent.ExposureComponentView> {

    public ExposureComponent(AdContext context) {
        super(context);
    }

    @Override
    public ExposureComponentView createView(AdContext context) {
        return new ExposureComponentView(context.getContext());
    }

    public static class Factory implements Component.ComponentCreator {
        @Override
        public Component create(AdContext context) {
            return new ExposureComponent(context);
        }
    }

    public static class ExposureComponentView extends FrameLayout implements ComponentView<ExposureComponent> {

        public ExposureComponentView(Context context) {
            super(context);
        }

        @Override
        public void setComponent(ExposureComponent component) {
        }
    }
}
