// Stand-in for the vivo ad SDK's slide tracker of an interactive animation view.
package com.vivo.mobilead.unified.base.lottie;

import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;

import com.vivo.ad.model.AdModel;
import com.vivo.ad.model.RectParams;
import com.vivo.mobilead.unified.base.lottie.view.LottieView;

import java.util.ArrayList;
import java.util.List;

public class TouchHelper implements View.OnTouchListener {
    /** The view's SWIPE_THREAD. */
    private static final int SWIPE_THREAD = 24;
    private final LottieView lottieView;
    private final View target;
    private final AdModel adModel;
    private final List<Pair<Float, Float>> points = new ArrayList<>();
    private boolean autoDownload;
    private String actionValue;
    private int actionType;
    private float slideThreshold;
    private ClickListener clickListener;
    private float downX, downY;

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
        // The same rule as the view's own listener: a swipe is a straight down-to-up move of more
        // than SWIPE_THREAD raw pixels, reported only when the track is a valid slide; a tap is
        // reported only for swipe types and inside the material rectangle.
        if (actionType == 5) {
            return false;
        } else if (actionType == 3) {
            if (adModel.getInteractionType() != 2) {
                return false;
            }
        }
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            downX = event.getRawX();
            downY = event.getRawY();
            clearPoints();
            addPoint(new Pair<>(downX, downY));
        } else if (action == MotionEvent.ACTION_UP) {
            float upX = event.getRawX();
            float upY = event.getRawY();
            addPoint(new Pair<>(upX, upY));
            double dis = Math.sqrt(Math.pow(upX - downX, 2) + Math.pow(upY - downY, 2));
            if (dis > SWIPE_THREAD) {
                if (!lottieView.isClickActionEnabled()) {
                    return true;
                }
                double distance = getDistance();
                if (isSlideValid(distance) && clickListener != null) {
                    int clickType = actionType == 1 || actionType == 2 ? 1 : -1;
                    clickListener.onSlideClick(lottieView, autoDownload, actionValue, clickType, distance,
                            (int) event.getRawX(), (int) event.getRawY(), (int) event.getX(), (int) event.getY());
                }
            } else {
                if (!lottieView.isSwipeEnabled()) {
                    return true;
                }
                RectParams material = LottieView.getMaterialModel(lottieView);
                if (material != null) {
                    float x = event.getX();
                    float y = event.getY();
                    if (y < material.getTop() || y > lottieView.getComMeasuredHeight()
                            || y > material.getHeight() + material.getTop()
                            || x < material.getLeft() || x > lottieView.getComMeasuredWidth()
                            || x > material.getWidth() + material.getLeft()) {
                        return true;
                    }
                }
                if (clickListener != null) {
                    clickListener.onClick(lottieView, autoDownload, actionValue,
                            (int) event.getRawX(), (int) event.getRawY(), (int) event.getX(), (int) event.getY());
                }
            }
        } else if (action == MotionEvent.ACTION_MOVE) {
            addPoint(new Pair<>(event.getRawX(), event.getRawY()));
        }
        return true;
    }
}
