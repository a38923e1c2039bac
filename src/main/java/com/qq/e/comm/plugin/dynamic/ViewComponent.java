/*
 * Provides a layout component whose view is an ActionTextView wrapping a PlainText child, with
 * text that follows the ad's action state. setAttribute collects ad info and styling into an
 * ActionTextView.Params object and a five-slot text array. flush hands both to the view only once
 * both the ad info and the status text have been set; after the first flush, progress and
 * background changes go straight to the view. createView must run before setAttribute, because
 * several attribute names are forwarded to the PlainText that createView creates. ComponentBinder
 * releases and lays out that PlainText along with this component, and ComponentHost measures
 * itself with specs supplied by the binder.
 */
package com.qq.e.comm.plugin.dynamic;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.adinfo.ActionTextProvider;
import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.e.comm.plugin.view.ActionTextView;
import com.qq.e.dl.AdContext;
import com.qq.e.dl.layout.BaseComponent;
import com.qq.e.dl.layout.Component;
import com.qq.e.dl.layout.ComponentView;
import com.qq.e.dl.layout.TransformAttributes;
import com.qq.e.dl.layout.component.ComponentModel;
import com.qq.e.dl.text.PlainText;
import com.qq.e.dl.j.ImageLoader;
import com.qq.e.dl.value.ActionValue;
import com.qq.e.dl.value.ValueParser;

import org.json.JSONObject;

public class ViewComponent extends BaseComponent<ViewComponent.ComponentHost> {
    /**
     * Staging area for styling and ad info until flush hands it to the view.
     */
    private final ActionTextView.Params data;

    /**
     * Slot 0 holds the status text; slots 1 to 4 hold the download, downloading, install and open
     * texts from the ad's ActionTextProvider.
     */
    private final String[] values;
    /**
     * Bit 1 is set by the ad-info attribute and bit 2 by the status-text attribute; flush needs
     * both.
     */
    private int flags;
    /**
     * Becomes true at the first flush and is never reset in this class. From then on, progress and
     * background colors bypass data and go to the view.
     */
    private boolean flushed;
    private PlainText binding;

    private ViewComponent(AdContext ctx) {
        super(ctx);
        this.values = new String[5];
        this.data = new ActionTextView.Params();
        this.flags = 0;
    }

    // Hands the collected texts to the view once both the ad info (bit 1) and the status text (bit 2) have arrived.
    private void flush() {
        // flags XOR 3 is zero only when flags is exactly 3, meaning both bits are set. With only 1
        // or 2, nothing happens and the values wait. Resetting flags to 0 means a later flush
        // needs both attributes to be set again.
        if ((this.flags ^ 3) == 0) {
            this.data.setTexts(this.values);
            this.view.bindData(this.data);
            this.flags = 0;
            this.flushed = true;
        }

    }

    @Override
    public void release() {
        // Skips handing data to the view once this component has been released.
        if (!this.lifecycle.isDestroyed()) {
            this.flush();
        }

        super.release();
    }

    @Override
    public ComponentBinder createModel() {
        // The binder receives both this component and its view; ComponentHost.onMeasure later
        // reads it back through getModel.
        return new ComponentBinder(this, this.view);
    }

    @Override
    public boolean setAttribute(String name, ActionValue actionValue) {
        // Matches on hashCode, then confirms with equals. Indexes 10 to 13 cover short names that
        // are handed to the PlainText's events holder.
        byte index = -1;
        int hash = name.hashCode();
        switch(hash) {
            case 57:
                if (name.equals(decrypt_string.decrypt(new int[]{75, 114}))) {
                    index = 10;
                }
                break;
            case 1567:
                if (name.equals(decrypt_string.decrypt(new int[]{41643, 154, 155}))) {
                    index = 11;
                }
                break;
            case 1568:
                if (name.equals(decrypt_string.decrypt(new int[]{26224, 65, 65}))) {
                    index = 12;
                }
                break;
            case 1569:
                if (name.equals(decrypt_string.decrypt(new int[]{55910, 87, 84}))) {
                    index = 13;
                }
                break;
            case 1573:
                if (name.equals(decrypt_string.decrypt(new int[]{22808, 41, 46}))) {
                    index = 5;
                }
                break;
            case 1598:
                if (name.equals(decrypt_string.decrypt(new int[]{11888, 66, 64}))) {
                    index = 4;
                }
                break;
            case 1636:
                if (name.equals(decrypt_string.decrypt(new int[]{14833, 194, 198}))) {
                    index = 6;
                }
                break;
            case 1754:
                if (name.equals(decrypt_string.decrypt(new int[]{3130, 13, 11}))) {
                    index = 1;
                }
                break;
            case 1755:
                if (name.equals(decrypt_string.decrypt(new int[]{48122, 205, 200}))) {
                    index = 3;
                }
                break;
            case 1756:
                if (name.equals(decrypt_string.decrypt(new int[]{36253, 170, 174}))) {
                    index = 2;
                }
                break;
            case 3683:
                if (name.equals(decrypt_string.decrypt(new int[]{62360, 236, 207}))) {
                    index = 8;
                }
                break;
            case -1169023802:
                if (name.equals(decrypt_string.decrypt(new int[]{18531, 2, 7, 46, 12, 7, 6, 15}))) {
                    index = 0;
                }
                break;
            case 1525876935:
                if (name.equals(decrypt_string.decrypt(new int[]{63251, 99, 97, 124, 81, 97, 81, 116, 80, 127, 97}))) {
                    index = 7;
                }
                break;
            case -1487056351:
                if (name.equals(decrypt_string.decrypt(new int[]{11873, 8, 5, 13, 4, 49, 19, 14, 6, 19, 4, 18, 18}))) {
                    index = 9;
                }
        }

        switch(index) {
            case 0:
                // The attribute's object must be an AdInfo3, or the cast throws
                // ClassCastException. Its four action texts fill slots 1 to 4, and bit 1 is set.
                AdInfo3 adInfo = (AdInfo3)actionValue.getObject();
                ActionTextProvider actionTextProvider = adInfo.getActionTextProvider();
                this.values[1] = actionTextProvider.getDownloadText();
                this.values[2] = actionTextProvider.getDownloadingText();
                this.values[3] = actionTextProvider.getInstallText();
                this.values[4] = actionTextProvider.getOpenText();
                this.data.setAdInfo(adInfo);
                this.flags |= 1;
                return true;
            case 1:
                // The value's string form becomes slot 0, and bit 2 is set.
                this.values[0] = actionValue.toString();
                this.flags |= 2;
                return true;
            case 2:
                // One color serves as both the normal and the highlight text color.
                int color = ValueParser.getColor(actionValue);
                this.data.setTextColor(color);
                this.data.setHighlightTextColor(color);
                return true;
            case 3:
                this.data.setTextSize(actionValue.getInt(new JSONObject[0]));
                return true;
            case 4:
                // The dimension is resolved against the screen width and height taken from
                // this.dimensions.
                this.data.setCornerRadius(actionValue.getDimension().resolve(this.dimensions.getScreenWidth(), this.dimensions.getScreenHeight()));
                return true;
            case 5:
                this.data.setBackgroundColor(ValueParser.getColor(actionValue));
                return true;
            case 6:
                ValueParser.getColorArray(actionValue, this.getContext().getBuilder(), new ValueParser.ResultCallback() {
                    @Override
                    public void onResult(Object[] result) {
                        ViewComponent.this.data.setColors(result);
                    }
                });
                return true;
            case 7:
                this.data.setStrokeColor(ValueParser.getColor(actionValue));
                return true;
            case 8:
                this.data.setStrokeWidth(actionValue.getInt(new JSONObject[0]));
                return true;
            case 9:
                // Before the first flush, the progress is staged in data; afterwards it goes to
                // the view directly.
                if (this.flushed) {
                    this.view.setProgress(actionValue.getInt());
                } else {
                    this.data.setProgress(actionValue.getInt());
                }

                return true;
            case 10:
            case 11:
            case 12:
            case 13:
                // binding is created in createView, so these names need that call to have run
                // first.
                this.binding.getEventsHolder().applyAttribute(name, actionValue);
                return true;

        }

        // Names not matched here go first to BaseComponent, then to the PlainText; true means one
        // of them handled the name.
        return super.setAttribute(name, actionValue) || this.binding.setAttribute(name, actionValue);
    }

    @Override
    public ViewComponent.ComponentHost createView(AdContext context) {
        // The PlainText's view becomes the inner TextView of the host.
        this.binding = new PlainText(context);
        this.binding.attachView();
        return new ViewComponent.ComponentHost(context.getContext(), this.binding.getView());
    }

    @Override
    public void loadUrl(String colorString) {
        // A null or empty string skips loading. The loaded color goes to the view once flushed,
        // and into data before that.
        if (!TextUtils.isEmpty(colorString)) {
            ImageLoader.loadImage(this.getContext().getBuilder(), colorString, new ImageLoader.LoadCallback() {
                @Override
                public void onLoaded(int color) {
                    if (ViewComponent.this.flushed) {
                        ViewComponent.this.view.setBackgroundColor(color);
                    } else {
                        ViewComponent.this.data.setBackgroundColor(color);
                    }
                }
            });
        }
    }

    @Override
    public void clearBinding() {
        // Flushes after the base class clears its binding, which hands data to the view only if
        // both bits are set.
        super.clearBinding();
        this.flush();
    }

    @Override
    public void onLevelChanged(int color) {
        // Uses the same flushed split as loadUrl for the background color.
        if (this.flushed) {
            this.view.setBackgroundColor(color);
        } else {
            this.data.setBackgroundColor(color);
        }

    }

    public static class Factory implements Component.ComponentCreator {
        public Factory() {
        }

        @Override
        public ViewComponent create(AdContext ctx) {
            return new ViewComponent(ctx);
        }
    }

    public static class ComponentHost extends ActionTextView implements ComponentView<ViewComponent> {
        private ViewComponent owner;

        public ComponentHost(Context ctx, TextView textView) {
            super(ctx, textView);
        }

        @Override
        public void setComponent(ViewComponent component) {
            this.owner = component;
        }

        @Override
        public void bindData(ActionTextView.Params data) {
            super.bindData(data);
        }

        @Override
        public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // owner must already be set through setComponent, because the specs come from its
            // binder. The view is measured with the binder's specs, and measured a second time
            // only when getReMeasureSpecs returns a Pair.
            ComponentBinder helper = (ComponentBinder)this.owner.getModel();
            Pair sizePair = helper.getMeasureSpecs(widthMeasureSpec, heightMeasureSpec);
            super.onMeasure((Integer)sizePair.first, (Integer)sizePair.second);
            Pair customReserve = helper.getReMeasureSpecs(widthMeasureSpec, heightMeasureSpec);
            if (customReserve != null) {
                super.onMeasure((Integer)customReserve.first, (Integer)customReserve.second);
            }

        }

        @Override
        public void onVisibilityChanged(View changedView, int visibility) {
            if (this.owner != null) {
                this.owner.notifyLevelChanged(changedView, visibility);
            }

        }
    }

    public static class ComponentBinder extends ComponentModel<ViewComponent.ComponentHost> {
        public ComponentBinder(ViewComponent component, ViewComponent.ComponentHost view) {
            super(component, view);
        }

        @Override
        public void onReleaseBinding() {
            // Releases the PlainText's model before this binder's own release.
            this.getBinding().getModel().onReleaseBinding();
            super.onReleaseBinding();
        }

        @Override
        public void onLayoutBinding(int width, int height) {
            // After the base layout, updates the PlainText view's padding only when setScreenSize
            // on its events holder returns true. The left, top, right and bottom values come from
            // getWidth, getOffset, getHeight and getScale, in that order. A null child view skips
            // the update.
            super.onLayoutBinding(width, height);
            Component component = this.getBinding();
            View childView = component.getView();
            if (childView != null) {
                TransformAttributes attributes = component.getEventsHolder();
                if (attributes.setScreenSize(width, height)) {
                    childView.setPadding(attributes.getWidth(), attributes.getOffset(), attributes.getHeight(), attributes.getScale());
                }

            }
        }

        /**
         * Reads the component's binding field, which is null until createView has run.
         */
        public PlainText getBinding() {
            return ((ViewComponent)this.component).binding;
        }
    }
}
