/*
 * Builds and drives a status bar view whose label color, stroke, corner radius and optional
 * countdown are set through named attributes. The component creates a hidden StatusView with zero
 * stroke and radius, and applies a wrap-content literal to one dimension attribute. setAttribute
 * then routes each recognized name to a view setter and hands any other name to the base class.
 * The countdown flavor is picked once from the ad info, and later integer values update it. The
 * label color is buffered in the view and only reaches the bar while it is marked shown, and two
 * specific events hide the whole view.
 */
package com.qq.e.comm.plugin.dl;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.ad.AdStyle;
import com.qq.e.comm.plugin.fs.countdown.AnimatedCountdownView;
import com.qq.e.comm.plugin.fs.countdown.BaseCountdownView;
import com.qq.e.comm.plugin.fs.countdown.CountdownView;
import com.qq.e.comm.plugin.fs.countdown.LabelCountdownView;
import com.qq.e.comm.plugin.fs.countdown.SuffixCountdownView;
import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.e.comm.plugin.ui2.IconTextBar;
import com.qq.e.dl.AdContext;
import com.qq.e.dl.layout.BaseComponent;
import com.qq.e.dl.layout.Component;
import com.qq.e.dl.layout.ComponentView;
import com.qq.e.dl.value.ActionValue;
import com.qq.e.dl.value.ExpressionParser;
import com.qq.e.dl.value.ValueParser;

import org.json.JSONObject;

public class AdStatus extends BaseComponent<AdStatus.StatusView> {

    private AdStatus(AdContext context) {
        super(context);
    }

    public static class Creator implements Component.ComponentCreator {
        @Override
        public Component create(AdContext adContext) {
            return new AdStatus(adContext);
        }
    }

    @Override
    public void onEvent(String event, JSONObject data) {
        // The base class handles the event first, and the hide check below only adds to that
        // handling.
        super.onEvent(event, data);
        // Either of these two events hides the view.
        if ((event.equals(decrypt_string.decrypt(new int[]{40130, 161, 174, 173, 177, 167, 148, 171, 166, 167, 173, 131, 183, 182, 173}))
                || event.equals(decrypt_string.decrypt(new int[]{17459, 80, 95, 92, 64, 86, 101, 90, 87, 86, 92})))
                && getView() != null) {
            // GONE also removes the bar from layout. onVisibilityChanged then reports the change
            // to the component.
            getView().setVisibility(View.GONE);
        }
    }

    @Override
    public StatusView createView(AdContext context) {
        final StatusView view = new StatusView(context.getContext());
        view.setVisibility(View.GONE);
        view.setStrokeWidth(0);
        view.setCornerRadius(0);
        this.dimensions.applyAttribute(decrypt_string.decrypt(new int[]{58775, 164}),
                ExpressionParser.parseLiteral(ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public boolean setAttribute(String name, ActionValue value) {
        if (name.equals(decrypt_string.decrypt(new int[]{29397, 163, 188, 177, 176, 186, 133, 185, 180, 172, 129, 188, 184, 176}))) {
            // This only has an effect after initCountdown has created a countdown that has not
            // finished yet.
            this.view.updateCountdown(value.getInt());

        } else if (name.equals(decrypt_string.decrypt(new int[]{53191, 166, 163, 138, 168, 163, 162, 171}))) {
            // The value's object must be an AdInfo3. A null object passes the cast, and
            // initCountdown then returns without doing anything.
            this.view.initCountdown((AdInfo3) value.getObject());

        } else if (name.equals(decrypt_string.decrypt(new int[]{31413, 132, 131}))) {
            this.view.setBackgroundColor(ValueParser.getColor(value));

        } else if (name.equals(decrypt_string.decrypt(new int[]{31074, 83, 91}))) {
            this.view.setStrokeColor(ValueParser.getColor(value));

        } else if (name.equals(decrypt_string.decrypt(new int[]{59364, 213, 220}))) {
            // The distance is resolved against the screen width and height, so relative distances
            // become pixels.
            this.view.setStrokeWidth(value.getDistance().resolve(dimensions.getScreenWidth(), dimensions.getScreenHeight()));

        } else if (name.equals(decrypt_string.decrypt(new int[]{7592, 154, 152}))) {
            this.view.setCornerRadius(value.getDistance().resolve(dimensions.getScreenWidth(), dimensions.getScreenHeight()));

        } else if (name.equals(decrypt_string.decrypt(new int[]{41233, 38, 35}))) {
            // The distance's raw value is passed as a pixel size and is not resolved against the
            // screen size, unlike stroke width and radius.
            this.view.setLabelSize(TypedValue.COMPLEX_UNIT_PX, value.getDistance().getValue());

        } else if (name.equals(decrypt_string.decrypt(new int[]{41147, 140, 136}))) {
            // This goes through the overridden setter, so the color is stored and only applied
            // while the bar is shown.
            this.view.setLabelTextColor(ValueParser.getColor(value));

        } else if (name.equals(decrypt_string.decrypt(new int[]{
                31135, 236, 234, 239, 239, 240, 237, 235, 203, 250, 231, 235, 220, 240, 243, 240, 237}))) {
            // Any positive integer marks the bar shown. For example, 1 shows it, while 0 or -3
            // mark it not shown.
            this.view.setShown(value.getInt() > 0);

        } else if (name.equals(decrypt_string.decrypt(new int[]{46426, 105}))
                || name.equals(decrypt_string.decrypt(new int[]{4494, 191, 191}))
                || name.equals(decrypt_string.decrypt(new int[]{28303, 190, 189}))
                || name.equals(decrypt_string.decrypt(new int[]{60344, 129}))
                || name.equals(decrypt_string.decrypt(new int[]{34361, 8, 9}))) {
            // Accepted without any effect on this view.

        } else {
            // Names not handled here fall back to the base class, and its result is returned
            // unchanged.
            return super.setAttribute(name, value);
        }
        // True is returned for every name matched above, including the names that have no effect.
        return true;
    }


    public static class StatusView extends IconTextBar implements ComponentView<AdStatus> {
        /**
         * This stays null until initCountdown finds a matching style, and after that it is never
         * replaced.
         */
        private BaseCountdownView countdown;
        private AdStatus component;
        /**
         * Starts as white, so turning shown on before any color has been set applies white.
         */
        private int pendingColor = Color.WHITE;
        private boolean shown = false;

        public StatusView(Context context) {
            super(context);
        }

        @Override
        public void setComponent(AdStatus component) {
            this.component = component;
        }

        /**
         * Visibility changes are forwarded to the component only after setComponent has attached
         * it.
         */
        @Override
        public void onVisibilityChanged(View changedView, int visibility) {
            if (this.component != null) {
                this.component.notifyLevelChanged(changedView, visibility);
            }
        }

        /**
         * The checks run in a fixed order. A label countdown wins, using the suffix variant when
         * the options have a suffix. Next comes the animated countdown, then the plain one. If
         * nothing matches, countdown stays null and a later call can try again.
         */
        public void initCountdown(AdInfo3 adInfo) {
            if (countdown != null) {
                return;
            }
            if (adInfo == null) {
                return;
            }

            AdStyle settings = adInfo.getAdStyle();
            if (settings == null) {
                return;
            }

            if (settings.showsLabelCountdown()) {
                if (adInfo.getCountdownOptions() != null && adInfo.getCountdownOptions().hasSuffix()) {
                    countdown = new SuffixCountdownView(this, adInfo);
                } else {
                    countdown = new LabelCountdownView(this, adInfo);
                }
            } else if (adInfo.usesAnimatedCountdown()) {
                countdown = new AnimatedCountdownView(this, adInfo);
            } else if (settings.showsCountdown()) {
                countdown = new CountdownView(this, adInfo);
            }
        }

        /**
         * Turning on replays the stored color unless it is 0. Turning off leaves the label color
         * as it is.
         */
        public void setShown(boolean shown) {
            this.shown = shown;
            if (shown) {
                if (this.pendingColor != 0) {
                    super.setLabelTextColor(this.pendingColor);
                }
            }
        }

        @Override
        public void setLabelTextColor(int color) {
            // The color is always stored. For example, red set while hidden is kept and then
            // applied by setShown(true).
            this.pendingColor = color;
            if (shown) {
                super.setLabelTextColor(this.pendingColor);
            }
        }

        public void updateCountdown(int second) {
            // Updates arriving before a countdown exists or after it has finished are dropped.
            if (this.countdown != null && !this.countdown.isFinished()) {
                countdown.update(second);
            }
        }
    }

}
