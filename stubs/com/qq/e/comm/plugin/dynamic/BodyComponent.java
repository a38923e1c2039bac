// Stand-in for the GDT SDK's body component of a landing-page layout: a plain frame above the landing page.
package com.qq.e.comm.plugin.dynamic;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.dl.AdContext;
import com.qq.e.dl.layout.BaseComponent;
import com.qq.e.dl.layout.Component;
import com.qq.e.dl.layout.ComponentView;

public class BodyComponent extends BaseComponent<BodyComponent.BodyView> {

    private BodyComponent(AdContext context) {
        super(context);
    }

    @Override
    public BodyView createView(AdContext context) {
        return new BodyView(context.getContext());
    }

    public static class BodyComponentBuilder implements Component.ComponentCreator {
        @Override
        public Component create(AdContext context) {
            return new BodyComponent(context);
        }
    }

    public static class BodyView extends FrameLayout implements ComponentView<BodyComponent> {
        private BodyComponent owner;

        public BodyView(Context context) {
            super(context);
        }

        @Override
        public void setComponent(BodyComponent component) {
            this.owner = component;
        }

        /** The landing page below was closed; a plain frame keeps showing what it holds. */
        public void onClosed() {
        }

        @Override
        public void onVisibilityChanged(View changedView, int visibility) {
            if (owner != null) {
                owner.notifyLevelChanged(changedView, visibility);
            }
        }
    }
}
