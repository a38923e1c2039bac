// Stand-in for the GDT SDK's list component of the dynamic templates: a plain frame at the node's box.
package com.qq.e.comm.plugin.dynamic;

import android.content.Context;
import android.widget.FrameLayout;

import com.qq.e.dl.AdContext;
import com.qq.e.dl.layout.BaseComponent;
import com.qq.e.dl.layout.Component;
import com.qq.e.dl.layout.ComponentView;

public class ListComponent extends BaseComponent<ListComponent.ListComponentView> {

    public ListComponent(AdContext context) {
        super(context);
    }

    @Override
    public ListComponentView createView(AdContext context) {
        return new ListComponentView(context.getContext());
    }

    public static class Factory implements Component.ComponentCreator {
        @Override
        public Component create(AdContext context) {
            return new ListComponent(context);
        }
    }

    public static class ListComponentView extends FrameLayout implements ComponentView<ListComponent> {

        public ListComponentView(Context context) {
            super(context);
        }

        @Override
        public void setComponent(ListComponent component) {
        }
    }
}
