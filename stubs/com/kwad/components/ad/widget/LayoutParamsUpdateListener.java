// Stand-in for the Kuaishou ad SDK's animator listener that writes each animated value into a view's layout params.
package com.kwad.components.ad.widget;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

public abstract class LayoutParamsUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final View view;

    public LayoutParamsUpdateListener(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        onUpdateLayoutParams(params, animation.getAnimatedValue());
        view.setLayoutParams(params);
    }

    public abstract void onUpdateLayoutParams(ViewGroup.LayoutParams params, Object value);
}
