// Stand-in for the GDT SDK's plugin component of the dynamic templates: a plain frame at the node's box.
package com.qq.e.comm.plugin.dynamic;

import android.content.Context;
import android.widget.FrameLayout;

import com.qq.e.dl.AdContext;
import com.qq.e.dl.layout.BaseComponent;
import com.qq.e.dl.layout.Component;
import com.qq.e.dl.layout.ComponentView;

public class PluginComponent extends BaseComponent<PluginComponent.PluginComponentView> {

    public PluginComponent(AdContext context) {
        super(context);
    }

    @Override
    public PluginComponentView createView(AdContext context) {
        return new PluginComponentView(context.getContext());
    }

    public static class Factory implements Component.ComponentCreator {
        @Override
        public Component create(AdContext context) {
            return new PluginComponent(context);
        }
    }

    public static class PluginComponentView extends FrameLayout implements ComponentView<PluginComponent> {

        public PluginComponentView(Context context) {
            super(context);
        }

        @Override
        public void setComponent(PluginComponent component) {
        }
    }
}
