/*
 * Provides a layout component that drives a progress-style view, ColorHost, from named attributes.
 * The layout engine gets instances through Factory and builds the view in createView, which sets a
 * maximum of 100 and two default colors. It then feeds attributes through setAttribute, which
 * routes each recognised name to a setter on the view and passes every other name to
 * BaseComponent. Colors resolved through callbacks are applied only when those callbacks run.
 * ColorHost reports visibility changes to its owning component, and onLevelChanged answers by
 * recoloring the background.
 */
package com.qq.e.comm.plugin.dynamic;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.view.BaseView;
import com.qq.e.dl.AdContext;
import com.qq.e.dl.layout.BaseComponent;
import com.qq.e.dl.layout.Component;
import com.qq.e.dl.layout.ComponentView;
import com.qq.e.dl.j.ImageLoader;
import com.qq.e.dl.value.ActionValue;
import com.qq.e.dl.value.ExpressionParser;
import com.qq.e.dl.value.ValueParser;

public class ColorComponent extends BaseComponent<ColorComponent.ColorHost> {
    private ColorComponent(AdContext ctx) {
        super(ctx);
    }

    @Override
    public boolean setAttribute(String name, ActionValue actionValue) {

        // Matches on hashCode first and confirms with equals, so a different name that shares a
        // hash keeps index -1 and falls to the default branch.
        byte index = -1;
        switch (name.hashCode()) {
            case 1823658654: {
                if (name.equals(decrypt_string.decrypt(new int[]{19787, 41, 42, 57, 25, 36, 62, 37, 47, 14, 37, 42, 41, 39, 46}))) {
                    index = 4;
                }
                break;
            }
            case 632070269: {
                if (name.equals(decrypt_string.decrypt(new int[]{63979, 155, 153, 132, 140, 153, 142, 152, 152, 172, 153, 138, 143, 130, 142, 133, 159}))) {
                    index = 5;
                }
                break;
            }
            case 939293290:
                if (name.equals(decrypt_string.decrypt(new int[]{21352, 10, 9, 26, 42, 15, 58, 9, 12, 1, 29, 27}))) {
                    index = 3;
                }
                break;
            case -1780721904:
                if (name.equals(decrypt_string.decrypt(new int[]{34372, 38, 37, 54, 7, 43, 40, 43, 54}))) {
                    index = 2;
                }
                break;

            case -1001078227:
                if (name.equals(decrypt_string.decrypt(new int[]{28497, 33, 35, 62, 54, 35, 52, 34, 34}))) {
                    index = 0;
                }
                break;
            case -968653863:
                if (name.equals(decrypt_string.decrypt(new int[]{35592, 120, 122, 103, 111, 122, 109, 123, 123, 110}))) {
                    index = 1;
                }
        }

        // index selects the view setter. Handled names return true; any unmatched name returns
        // whatever super.setAttribute returns.
        switch (index) {
            case 0:
                this.view.setProgress(actionValue.getInt());
                break;
            case 1:
                this.view.setProgressPercent(actionValue.getFloat());
                break;
            case 2:
                this.applyColorAsync(actionValue);
                break;
            case 3:
                this.view.setCornerRadius((float) actionValue.getDimension().getValue());
                break;
            case 4:
                // Any value above 0 turns animation on; 0 or a negative value turns it off.
                this.view.setAnimated(actionValue.getInt() > 0);
                break;
            case 5:
                // The colors reach the view only when the callback runs, not before this method
                // returns.
                ValueParser.getColorArray(actionValue, this.getContext().getBuilder(), new ValueParser.ResultCallback() {
                    @Override
                    public void onResult(Object[] result) {
                        ColorComponent.this.view.setColors(result);
                    }
                });
                break;
            default:
                return super.setAttribute(name, actionValue);

        }
        return true;
    }

    @Override
    public ColorHost createView(AdContext context) {
        ColorHost view = new ColorComponent.ColorHost(context.getContext());
        // A maximum of 100 matches the 0..100 scale that setProgressPercent produces.
        view.setMax(100);

        view.setProgressColor(ValueParser.getColor(ExpressionParser.parse(decrypt_string.decrypt(new int[]{62624, 131, 150, 150, 230, 230, 230, 230, 230, 230}))));
        view.setBackgroundColor(ValueParser.getColor(ExpressionParser.parse(decrypt_string.decrypt(new int[]{11210, 233, 249, 249, 140, 140, 140, 140, 140, 140}))));
        return view;
    }

    @Override
    public void loadUrl(String colorString) {
        // A null or empty string skips loading and leaves the current progress color unchanged.
        if (!TextUtils.isEmpty(colorString)) {
            ImageLoader.loadImage(this.getContext().getBuilder(), colorString, new ImageLoader.LoadCallback() {
                @Override
                public void onLoaded(int color) {
                    ColorComponent.this.view.setProgressColor(color);
                }
            });
        }
    }

    /**
     * Has the same effect as index 2 in setAttribute: the resolved color becomes the progress
     * color when the callback fires.
     */
    public void applyColorAsync(ActionValue actionValue) {
        ValueParser.getColorAsync(actionValue, getContext().getBuilder(), new ValueParser.ColorCallback() {
            @Override
            public void onColor(int color) {
                ColorComponent.this.view.setProgressColor(color);
            }
        });
    }


    /**
     * Recolors the background, not the progress, when notifyLevelChanged reports back.
     */
    @Override
    public void onLevelChanged(int color) {
        this.view.setBackgroundColor(color);
    }

    public static class ColorHost extends BaseView implements ComponentView<ColorComponent> {
        /**
         * Stays null until setComponent runs, so visibility changes before then are not forwarded.
         */
        private ColorComponent owner;

        public ColorHost(Context context) {
            super(context);
            setAnimated(true);
        }

        @Override
        public void setComponent(ColorComponent component) {
            this.owner = component;
        }

        // Maps a fraction to the 0..100 progress range.
        public void setProgressPercent(float percent) {
            // Truncates rather than rounds: 0.375 gives 37 and 0.999 gives 99.
            super.setProgress((int) (percent * 100.0F));
        }

        @Override
        public void onVisibilityChanged(View changedView, int visibility) {
            if (this.owner != null) {
                this.owner.notifyLevelChanged(changedView, visibility);
            }

        }
    }

    /**
     * The component's constructor is private, so this factory is how other classes obtain a
     * ColorComponent.
     */
    public static class Factory implements Component.ComponentCreator {
        @Override
        public Component create(AdContext ctx) {
            return new ColorComponent(ctx);
        }
    }
}
