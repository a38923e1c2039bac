// Stand-in for the GDT SDK's mask component of the dynamic templates: a plain frame at the node's box.
package com.qq.e.comm.plugin.dynamic;

import android.content.Context;
import android.widget.FrameLayout;

import com.qq.e.dl.AdContext;
import com.qq.e.dl.layout.BaseComponent;
import com.qq.e.dl.layout.Component;
import com.qq.e.dl.layout.ComponentView;

public class MaskComponent extends BaseComponent<MaskComponent.MaskComponentView> {

    public MaskComponent(AdContext context) {
        super(context);
    }

    @Override
    public MaskComponentView createView(AdContext context) {
        return new MaskComponentView(context.getContext());
    }

    public static class Factory implements Component.ComponentCreator {
        @Override
        public Component create(AdContext context) {
            return new MaskComponent(context);
        }
    }

    public static class MaskComponentView extends FrameLayout implements ComponentView<MaskComponent> {

        public MaskComponentView(Context context) {
            super(context);
        }

        @Override
        public void setComponent(MaskComponent component) {
        }
    }
}
