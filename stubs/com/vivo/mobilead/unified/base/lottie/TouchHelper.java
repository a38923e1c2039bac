// Stand-in for the vivo ad SDK's slide tracker of an interactive animation view.
package com.vivo.mobilead.unified.base.lottie;

import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;

import com.vivo.ad.model.AdModel;
import com.vivo.mobilead.unified.base.lottie.view.LottieView;

import java.util.ArrayList;
import java.util.List;

public class TouchHelper implements View.OnTouchListener {
    private final LottieView lottieView;
    private final List<Pair<Float, Float>> points = new ArrayList<>();
    private float slideThreshold;

    public TouchHelper(LottieView lottieView, View target, AdModel adModel) {
        this.lottieView = lottieView;
    }

    // The view's own listener reads these from the view itself.
    public void setAutoDownload(boolean autoDownload) {
    }

    public void setActionValue(String actionValue) {
    }

    public void setActionType(int actionType) {
    }

    public void setClickListener(ClickListener clickListener) {
    }

    public void setSlideThreshold(float slideThreshold) {
        this.slideThreshold = slideThreshold;
    }

    public void clearPoints() {
        points.clear();
    }

    public void addPoint(Pair<Float, Float> point) {
        points.add(point);
    }

    /** Length of the path through the recorded points. */
    public double getDistance() {
        double distance = 0;
        for (int i = 1; i < points.size(); i++) {
            Pair<Float, Float> a = points.get(i - 1);
            Pair<Float, Float> b = points.get(i);
            distance += Math.hypot(b.first - a.first, b.second - a.second);
        }
        return distance;
    }

    public boolean isSlideValid(double distance) {
        return distance >= slideThreshold;
    }

    /** Touches on the root go to the animation view's own listener, unchanged. */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return lottieView.getNativeView().dispatchTouchEvent(event);
    }
}
