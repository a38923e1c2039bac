/*
 * A layout component whose view is a draggable floating container, given two default dimensions
 * when it is built. It claims several attribute names without acting on them, passes ad info
 * straight to the view, and sends all other attributes to the base class. Visibility changes of
 * the view are forwarded to the attached component.
 */
package com.qq.e.comm.plugin.dynamic;

import android.content.Context;
import android.view.View;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.fs.floating.FloatingDragView;
import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.e.dl.AdContext;
import com.qq.e.dl.layout.BaseComponent;
import com.qq.e.dl.layout.Component;
import com.qq.e.dl.layout.ComponentView;
import com.qq.e.dl.value.ActionValue;
import com.qq.e.dl.value.ExpressionParser;

public class ProgressComponent extends BaseComponent<ProgressComponent.ComponentContainerView> {
    public static class ComponentFactory implements Component.ComponentCreator {
        @Override
        public Component create(AdContext engine) {
            return new ProgressComponent(engine);
        }
    }

    public static class ComponentContainerView extends FloatingDragView implements ComponentView {
        private Component component;

        public ComponentContainerView(Context context) {
            super(context);
        }

        @Override
        public void setComponent(Component component) {
            this.component = component;
        }

        @Override
        public void onVisibilityChanged(View changedView, int visibility) {
            // Nothing is forwarded until setComponent has attached a component.
            if (this.component != null) {
                this.component.notifyLevelChanged(changedView, visibility);
            }
        }
    }

    private ProgressComponent(AdContext engine) {
        super(engine);
        // The two default dimension values, 124 and 40, are applied in the constructor, before any
        // attribute is set.
        this.dimensions.applyAttribute(decrypt_string.decrypt(new int[]{44401, 66}), ExpressionParser.parseLiteral(124));
        this.dimensions.applyAttribute(decrypt_string.decrypt(new int[]{11828, 0}), ExpressionParser.parseLiteral(40));
    }

    @Override
    public boolean setAttribute(String action, ActionValue actionValue) {
        boolean handled = true;
        // These names return true, so the base class never handles them, yet nothing is changed.
        if (action.equals(decrypt_string.decrypt(new int[]{5498, 73}))
                || action.equals(decrypt_string.decrypt(new int[]{20552, 113}))
                || action.equals(decrypt_string.decrypt(new int[]{61902, 255, 254}))
                || action.equals(decrypt_string.decrypt(new int[]{15572, 229, 229}))
                || action.equals(decrypt_string.decrypt(new int[]{20402, 131, 128}))
                || action.equals(decrypt_string.decrypt(new int[]{43887, 91}))) {
            // accepted without applying anything
        } else if (action.equals(decrypt_string.decrypt(new int[]{37010, 243, 246, 223, 253, 246, 247, 254}))) {
            // The value is cast to AdInfo3, so any other type throws ClassCastException here.
            view.setAdInfo((AdInfo3) actionValue.getValue());
        } else {
            // For names not listed above, the result is whatever the base class reports.
            handled = super.setAttribute(action, actionValue);
        }
        return handled;
    }

    @Override
    public ComponentContainerView createView(AdContext engine) {
        return new ComponentContainerView(engine.getContext());
    }
}
