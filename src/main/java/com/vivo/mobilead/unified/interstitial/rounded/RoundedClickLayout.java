/*
 * A RelativeLayout that clips its drawing, children included, to a rounded rectangle and turns
 * taps into ad-click callbacks. onTouchEvent stores the position and time of each gesture in a
 * TouchInfo and copies the lift-off coordinates into the public click fields. The platform click
 * that follows runs onClick, which builds click info from those fields and passes it to the
 * listener set through setOnADWidgetClickListener. The touch-time and touch-state getters read the
 * same TouchInfo.
 */
package com.vivo.mobilead.unified.interstitial.rounded;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.vivo.mobilead.listener.ClickStatusCallback;
import com.vivo.mobilead.model.AdConvertInfo;
import com.vivo.mobilead.model.ClickMode;
import com.vivo.mobilead.model.TouchInfo;
import com.vivo.mobilead.unified.base.callback.ADWidgetClickable;
import com.vivo.mobilead.unified.base.callback.DownloadListener2;
import com.vivo.mobilead.util.ClickReporter;

public class RoundedClickLayout extends RelativeLayout implements View.OnClickListener, ClickStatusCallback, ADWidgetClickable {

    private final TouchInfo touchInfo;

    /**
     * Eight values, an x and y radius for each corner, in the order Path.addRoundRect expects
     * (top-left, top-right, bottom-right, bottom-left); the default is 5 px for every corner.
     */
    private float[] radii = new float[]{5, 5, 5, 5, 5, 5, 5, 5};

    /**
     * The path and bounds are reused and reset on each draw instead of being allocated per frame.
     */
    private Path path = new Path();

    private RectF bounds = new RectF();

    /**
     * When this is null, onClick does nothing, so no click is reported.
     */
    public DownloadListener2 clickListener;

    private int radius = 5;

    /**
     * Screen coordinates of the last ACTION_UP, read by onClick.
     */
    public int clickRawX;
    public int clickRawY;
    /**
     * The same point relative to this view.
     */
    public int clickX;
    public int clickY;

    public RoundedClickLayout(Context context) {
        this(context, null);
    }

    public RoundedClickLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedClickLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchInfo = new TouchInfo();

        // A background, even a transparent one, stops the view group being flagged to skip its own
        // draw, so the overridden draw() that does the clipping is called.
        ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
        setBackground(colorDrawable);
    }

    @Override
    public void draw(Canvas canvas) {
        // clip the whole view, children included, to the rounded outline
        bounds.set(0, 0, getMeasuredWidth(), getMeasuredHeight());
        path.reset();
        path.addRoundRect(bounds, radii, Path.Direction.CCW);
        canvas.save();
        canvas.clipPath(path);
        super.draw(canvas);
    }

    @Override
    public long getTouchTime() {
        return touchInfo.getTouchTime();
    }

    @Override
    public boolean isClicked() {
        return touchInfo.isClick();
    }

    @Override
    public boolean isTouchable() {
        return touchInfo.isTouch();
    }

    @Override
    public void onClick(View v) {
        if (clickListener != null) {

            // Starts from an empty info so the listener still gets an object when create throws;
            // errors in create, binding or reporting are swallowed and the listener is called
            // anyway.
            AdConvertInfo adConvertInfo = new AdConvertInfo();
            try {
                // Uses the coordinates stored at the last ACTION_UP, with the click mode value.
                adConvertInfo = AdConvertInfo.create(clickRawX, clickRawY, clickX, clickY, false, ClickMode.CLICK.value);
                adConvertInfo.bindView(v);
                ClickReporter.report(v, adConvertInfo);
            } catch (Throwable e) {
            }
            clickListener.onAdClick(v, adConvertInfo);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchInfo.setStartCoordinate(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_UP:
                clickRawX = (int) event.getRawX();
                clickRawY = (int) event.getRawY();
                clickX = (int) event.getX();
                clickY = (int) event.getY();

                touchInfo.setEndCoordinate(event.getX(), event.getY());
                // Marks the view as touched with the current wall-clock time, which getTouchTime
                // later returns.
                touchInfo.setTouch(true, System.currentTimeMillis());
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture is also marked as touched, but the end coordinate and click
                // fields keep their earlier values.
                touchInfo.setTouch(true, System.currentTimeMillis());
                break;
        }
        // The superclass detects the click and calls onClick after ACTION_UP is handled, so the
        // click fields are already set by then.
        return super.onTouchEvent(event);
    }

    @Override
    public void setOnADWidgetClickListener(DownloadListener2 clickListener) {
        this.clickListener = clickListener;
        // A null listener detaches the click handler and makes the view unclickable; setting a
        // handler makes the view clickable again.
        if (clickListener == null) {
            setOnClickListener(null);
            setClickable(false);
        } else {
            setOnClickListener(this);
        }
    }

    /**
     * The array is stored as given and needs eight values for addRoundRect; the new corners apply
     * on the next draw.
     */
    public void setRadius(float[] radii) {
        this.radii = radii;
        requestLayout();
    }

    public void setRadius(int radius) {
        this.radius = radius;
        // For example, setRadius(12) fills all eight entries with 12, so every corner is a
        // circular arc of 12 px.
        this.radii = new float[]{radius, radius, radius, radius, radius, radius, radius, radius};
        requestLayout();
    }
}
