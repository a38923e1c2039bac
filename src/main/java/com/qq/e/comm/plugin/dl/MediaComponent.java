/*
 * Hosts a FrameLayout whose child media view is chosen by a type string set through one attribute.
 * Each rebuild clears the children and unregisters the previous content from the context's
 * strategy. It then adds a centered square child sized to the smaller of two dimensions. One of
 * three type values selects the content class. Two of them also put a background view underneath,
 * and one also activates the strategy. A rebuild follows every applyStaticValues, and every
 * refreshContent unless AdReportParams.shouldSkipRebuild() says to skip.
 */
package com.qq.e.comm.plugin.dl;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.dl.media.ActivatedMediaView;
import com.qq.e.comm.plugin.dl.media.LayeredMediaView;
import com.qq.e.comm.plugin.dl.media.MediaBackgroundView;
import com.qq.e.comm.plugin.dl.media.MediaContent;
import com.qq.e.comm.plugin.dl.media.StandaloneMediaView;
import com.qq.e.dl.AdContext;
import com.qq.e.dl.layout.BaseComponent;
import com.qq.e.dl.layout.Component;
import com.qq.e.dl.layout.ComponentView;
import com.qq.e.dl.value.ActionValue;

public class MediaComponent extends BaseComponent<MediaComponent.MediaView> {
    public static class Creator implements Component.ComponentCreator {
        @Override
        public Component create(AdContext adContext) {
            return new MediaComponent(adContext);
        }
    }

    /**
     * This is null until the matching attribute arrives. A null type matches no branch in rebuild,
     * so the view stays empty.
     */
    private String type;

    public MediaComponent(AdContext adContext) {
        super(adContext);
    }

    @Override
    public void refreshContent() {
        super.refreshContent();
        // When the flag is set, the refresh keeps the current children and the registered content.
        if (!AdReportParams.shouldSkipRebuild()) {
            MediaView.rebuild(view);
        }
    }

    @Override
    public void applyStaticValues() {
        super.applyStaticValues();
        MediaView.rebuild(view);
    }

    @Override
    public MediaView createView(AdContext context) {
        return new MediaView(context.getContext());
    }

    @Override
    public boolean setAttribute(String name, ActionValue value) {
        if (name.equals(decrypt_string.decrypt(new int[]{639, 11, 8, 22, 12, 11, 43, 6, 15, 26}))) {
            // The value is stored through toString(), so the rebuild compares it as a plain
            // string.
            type = value.toString();
            return true;
        }
        return super.setAttribute(name, value);
    }

    public static class MediaView extends FrameLayout implements ComponentView<MediaComponent> {
        private MediaComponent component;
        private MediaContent content;

        public MediaView(Context context) {
            this(context, null);
        }

        public MediaView(Context context, AttributeSet attrs) {
            this(context, attrs, 0);
        }


        public MediaView(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);

        }

        @Override
        public void setComponent(MediaComponent component) {
            this.component = component;
        }

        /**
         * This relies on setComponent having been called, because it reads the component's
         * context, dimensions and type.
         */
        private void rebuild() {
            this.removeAllViews();
            if (this.content != null) {
                // The old content is unregistered before it is dropped, so the strategy only keeps
                // the content currently on screen.
                component.getContext().getStrategy().unregister(content);
                this.content = null;
            }
            int size1 = component.getDimensions().getBase();
            int size2 = component.getDimensions().getSize();
            // For example, base 300 and size 200 give a 200x200 square centered in the frame.
            int size = Math.min(size1, size2);
            LayoutParams params = new LayoutParams(size, size);
            params.gravity = Gravity.CENTER;
            if (decrypt_string.decrypt(new int[]{64680, 204, 199, 221, 202, 196, 205, 233, 218, 218, 199, 223}).equals(getType(component))) {
                // The background is added first, so FrameLayout draws the content above it.
                this.addView(new MediaBackgroundView(getContext(), size), params);
                this.content = new LayeredMediaView(getContext(), size);
                component.getContext().getStrategy().register(this.content);
                this.addView((View) this.content, params);

            } else if (decrypt_string.decrypt(new int[]{58309, 246, 161}).equals(getType(component))) {
                this.content = new StandaloneMediaView(getContext(), size);
                component.getContext().getStrategy().register(this.content);
                this.addView((View) this.content, params);

            } else if (decrypt_string.decrypt(new int[]{36980, 16, 27, 1, 22, 24, 17, 56, 29, 26, 17}).equals(getType(component))) {
                this.addView(new MediaBackgroundView(getContext(), size), params);
                this.content = new ActivatedMediaView(getContext(), size);
                component.getContext().getStrategy().register(this.content);
                // Only this type activates the strategy, and it does so right after registering
                // the content.
                component.getContext().getStrategy().activate();
                this.addView((View) this.content, params);
            }
        }

        public static void rebuild(MediaView view) {
            view.rebuild();
        }

        @Override
        public void onVisibilityChanged(View changedView, int visibility) {
            if (component != null) {
                component.notifyLevelChanged(changedView, visibility);
            }
        }
    }

    /**
     * This returns null before the type attribute has been set.
     */
    public static String getType(MediaComponent media) {
        return media.type;
    }

}
