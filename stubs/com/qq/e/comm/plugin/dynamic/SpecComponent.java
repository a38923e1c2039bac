// Stand-in for the GDT SDK's spec component of the dynamic templates: a plain frame at the node's box.
package com.qq.e.comm.plugin.dynamic;

import android.content.Context;
import android.widget.FrameLayout;

import com.qq.e.dl.AdContext;
import com.qq.e.dl.layout.BaseComponent;
import com.qq.e.dl.layout.Component;
import com.qq.e.dl.layout.ComponentView;

public class SpecComponent extends BaseComponent<SpecComponent.SpecComponentView> {

    public SpecComponent(AdContext context) {
        super(context);
    }

    @Override
    public SpecComponentView createView(AdContext context) {
        return new SpecComponentView(context.getContext());
    }

    public static class Factory implements Component.ComponentCreator {
        @Override
        public Component create(AdContext context) {
            return new SpecComponent(context);
        }
    }

    public static class SpecComponentView extends FrameLayout implements ComponentView<SpecComponent> {

        public SpecComponentView(Context context) {
            super(context);
        }

        @Override
        public void setComponent(SpecComponent component) {
        }
    }
}
