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
    private final View target;
    private final AdModel adModel;
    private final List<Pair<Float, Float>> points = new ArrayList<>();
    private boolean autoDownload;
    private String actionValue;
    private int actionType;
    private float slideThreshold;
    private ClickListener clickListener;

    public TouchHelper(LottieView lottieView, View target, AdModel adModel) {
        this.lottieView = lottieView;
        this.target = target;
        this.adModel = adModel;
    }

    public void setAutoDownload(boolean autoDownload) {
        this.autoDownload = autoDownload;
    }

    public void setActionValue(String actionValue) {
        this.actionValue = actionValue;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public void setSlideThreshold(float slideThreshold) {
        this.slideThreshold = slideThreshold;
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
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

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The same rule as the view's own listener: a gesture's track is down, moves, then up.
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            clearPoints();
            addPoint(new Pair<>(event.getRawX(), event.getRawY()));
        } else if (action == MotionEvent.ACTION_MOVE) {
            addPoint(new Pair<>(event.getRawX(), event.getRawY()));
        } else if (action == MotionEvent.ACTION_UP) {
            addPoint(new Pair<>(event.getRawX(), event.getRawY()));
            if (clickListener != null) {
                double distance = getDistance();
                if (isSlideValid(distance)) {
                    int clickType = actionType == 1 || actionType == 2 ? 1 : -1;
                    clickListener.onSlideClick(lottieView, autoDownload, actionValue, clickType, distance,
                            (int) event.getRawX(), (int) event.getRawY(), (int) event.getX(), (int) event.getY());
                } else {
                    clickListener.onClick(lottieView, autoDownload, actionValue,
                            (int) event.getRawX(), (int) event.getRawY(), (int) event.getX(), (int) event.getY());
                }
            }
        }
        return true;
    }
}
