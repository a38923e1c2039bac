// Stand-in for the Pangle UGeno SDK's widget registry: the built-in widgets by type name.
package com.bytedance.adsdk.ugeno.tree;

import android.view.View;

import com.bytedance.adsdk.lottieview.LottieAdView;
import com.bytedance.adsdk.lottieview.LottieContainer;
import com.bytedance.adsdk.ugeno.widget.f.RoundImageTint;
import com.bytedance.adsdk.ugeno.widget.u.DrawableTextView;
import com.bytedance.adsdk.ugeno.yoga.widget.YogaViewComponent;

import java.util.HashMap;
import java.util.Map;

public class ReportTask {
    private static final Map<String, WidgetFactory<? extends View>> FACTORIES = new HashMap<>();

    static {
        register(YogaViewComponent.class.getSimpleName(), YogaViewComponent::new);
        register(DrawableTextView.class.getSimpleName(), DrawableTextView::new);
        register(RoundImageTint.class.getSimpleName(), RoundImageTint::new);
        register(LottieContainer.class.getSimpleName(), LottieContainer::new);
        register(LottieAdView.class.getSimpleName(), LottieAdView::new);
    }

    private static <T extends View> void register(String type, WidgetFactory<T> factory) {
        FACTORIES.put(type, factory);
    }

    @SuppressWarnings("unchecked")
    public static WidgetFactory<View> getFactory(String type) {
        return type == null ? null : (WidgetFactory<View>) FACTORIES.get(type);
    }
}
