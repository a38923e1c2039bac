/*
 * Provides a layout component that draws a ring-shaped progress arc. setAttribute maps named
 * attributes onto setters of its RingView, and Factory creates the component for the layout
 * system. RingView keeps a start, end, sweep and middle angle. It draws a full track arc, adds
 * triangular end markers when direction is 1, and draws a progress arc that either starts at the
 * start angle (direction 2) or is centred on the middle angle. Each setter stores its value and
 * calls postInvalidate, so the next onDraw uses it.
 */
package com.qq.e.comm.plugin.dynamic;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.Pair;
import android.view.View;

import com.common.decrypt_string;
import com.qq.e.dl.AdContext;
import com.qq.e.dl.layout.BaseComponent;
import com.qq.e.dl.layout.Component;
import com.qq.e.dl.layout.ComponentView;
import com.qq.e.dl.layout.component.ComponentModel;
import com.qq.e.dl.value.ActionValue;
import com.qq.e.dl.value.ValueParser;

import org.json.JSONArray;

public class RingComponent extends BaseComponent<RingComponent.RingView> {

    public RingComponent(AdContext adContext) {
        super(adContext);
    }

    @Override
    public boolean setAttribute(String attrName, ActionValue actionValue) {
        int i = -1;
        // The first switch matches the name's hash code and then confirms it with equals, turning
        // the name into an index; the second switch applies the value by that index.
        switch (attrName.hashCode()) {
            case -1640131257:
                if (attrName.equals(decrypt_string.decrypt(new int[]{2189, 255, 232, 227, 233, 232, 255, 223, 236, 227, 234, 232}))) {
                    i = 2;
                    break;
                }
                break;
            case -968653863:
                if (attrName.equals(decrypt_string.decrypt(new int[]{55067, 107, 105, 116, 124, 105, 126, 104, 104, 125}))) {
                    i = 0;
                    break;
                }
                break;
            case 1573:
                if (attrName.equals(decrypt_string.decrypt(new int[]{2717, 172, 171}))) {
                    i = 3;
                    break;
                }
                break;
            case 1575:
                if (attrName.equals(decrypt_string.decrypt(new int[]{36440, 105, 96}))) {
                    i = 5;
                    break;
                }
                break;
            case 1576:
                if (attrName.equals(decrypt_string.decrypt(new int[]{15327, 238, 230}))) {
                    i = 4;
                    break;
                }
                break;
            case 109780401:
                if (attrName.equals(decrypt_string.decrypt(new int[]{60569, 234, 237, 224, 245, 252}))) {
                    i = 1;
                    break;
                }
                break;
        }
        switch (i) {
            case 0:
                this.view.setProgress(actionValue.getFloat());
                return true;
            case 1:
                this.view.setDirection(actionValue.getInt());
                return true;
            case 2:
                // A non-array value is ignored but still reported as handled; missing array
                // entries default to 0 and 360 degrees.
                if ((actionValue.getValue() instanceof JSONArray)) {
                    JSONArray jSONArray = (JSONArray) actionValue.getValue();
                    this.view.setAngleRange((float) jSONArray.optDouble(0, 0.0), (float) jSONArray.optDouble(1, 360.0));
                }
                return true;
            case 3:
                this.view.setBackgroundColor(ValueParser.getColor(actionValue));
                return true;
            case 4:
                this.view.setProgressColor(ValueParser.getColor(actionValue));
                return true;
            case 5:
                this.view.setStrokeWidth(actionValue.getDimension().toPixels());
                return true;
            default:
                // Unrecognised names go to BaseComponent so that common attributes still apply.
                return super.setAttribute(attrName, actionValue);
        }
    }

    @Override
    public RingView createView(AdContext adContext) {
        return new RingView(adContext.getContext());
    }

    public static class RingView extends View implements ComponentView<RingComponent> {

        // start angle, end angle, sweep angle, middle angle
        private final float[] angles = {0f, 360f, 360f, 180f};

        /**
         * Reused on every draw; onDraw recomputes it as the square the arcs are drawn in.
         */
        private final RectF rect = new RectF();

        /**
         * paint and path are shared by all draw helpers, which is why each helper resets paint
         * first.
         */
        private final Paint paint = new Paint();
        private final Path path = new Path();

        private RingComponent owner;

        private float progress;

        private int progressColor;
        private int strokeWidth;
        private int direction;
        private int trackColor;

        public RingView(Context context) {
            super(context);
        }

        @Override
        public void setComponent(RingComponent ringComponent) {
            this.owner = ringComponent;
        }

        private void drawTrack(Canvas canvas) {
            paint.reset();
            paint.setAntiAlias(true);
            paint.setDither(true);
            paint.setColor(trackColor);
            paint.setStyle(Paint.Style.STROKE);
            // Direction 1 gives the track flat ends so that the triangle markers sit cleanly at
            // the arc ends; other directions use round caps.
            paint.setStrokeCap(isButtCap() ? Paint.Cap.BUTT : Paint.Cap.ROUND);
            paint.setStrokeWidth(strokeWidth);
            canvas.drawArc(rect, angles[0], angles[2], false, paint);
        }

        private void drawProgress(Canvas canvas) {
            paint.reset();
            paint.setAntiAlias(true);
            paint.setDither(true);
            paint.setColor(progressColor);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeWidth(strokeWidth);
            // Example with a 30 to 150 degree range: sweep is 120 and middle is 90. Progress 0.5
            // gives 60 degrees, drawn from 60 to 120 when centred, or from 30 to 90 when reversed.
            float anglesSwept = angles[2] * progress;
            float startAngle = isReversed() ? angles[0] : angles[3] - anglesSwept / 2;
            canvas.drawArc(rect, startAngle, anglesSwept, false, paint);
        }

        private void drawIndicator(Canvas canvas, float size, float lineWidth) {
            paint.reset();
            paint.setAntiAlias(true);
            paint.setDither(true);
            // The markers switch to the progress colour only once progress reaches 1.
            paint.setColor(progress >= 1 ? progressColor : trackColor);
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(1);
            buildTriangle(path, size, lineWidth, angles[0], true);
            canvas.drawPath(path, paint);
            buildTriangle(path, size, lineWidth, angles[1], false);
            canvas.drawPath(path, paint);
        }

        private void buildTriangle(Path p, float size, float lineWidth, double angle, boolean fromBegin) {
            // Points are built relative to the rect centre: base corners lie on the radial line at
            // size plus and minus lineWidth, and the tip is offset by lineWidth along the tangent.
            // For the start marker the tip points toward lower angles and for the end marker
            // toward higher ones, so both point away from the arc.
            angle = angle * Math.PI / 180;
            final float mCos = (float) Math.cos(angle);
            final float mSin = (float) Math.sin(angle);

            final float cos = size * mCos;
            final float sin = size * mSin;

            final float cosBigger = (size + lineWidth) * mCos;
            final float sinBigger = (size + lineWidth) * mSin;

            final float cosSmaller = (size - lineWidth) * mCos;
            final float sinSmaller = (size - lineWidth) * mSin;

            // Example at angle 0 with size 34 and lineWidth 6: the start tip is at (34, -6) from
            // the centre, and the base corners are at (40, 0) and (28, 0).
            final float left = fromBegin ? cos + lineWidth * mSin : cos - lineWidth * mSin;
            final float top = fromBegin ? sin - lineWidth * mCos : sin + lineWidth * mCos;

            float centerX = rect.centerX();
            float centerY = rect.centerY();
            p.reset();
            p.moveTo(left + centerX, top + centerY);
            p.lineTo(cosBigger + centerX, sinBigger + centerY);
            p.lineTo(cosSmaller + centerX, sinSmaller + centerY);
            p.close();
        }

        public void setProgress(float progress) {
            this.progress = progress;
            postInvalidate();
        }

        public void setAngleRange(float angleBegin, float angleEnd) {
            angles[0] = angleBegin;
            angles[1] = angleEnd;
            // Sweep and middle are derived here so that the draw code does not recompute them; an
            // end below the begin gives a negative sweep.
            angles[2] = angleEnd - angleBegin;
            angles[3] = angleBegin + angles[2] / 2;
            postInvalidate();
        }

        public void setProgressColor(int progressColor) {
            this.progressColor = progressColor;
            postInvalidate();
        }

        public void setStrokeWidth(int width) {
            strokeWidth = width;
            postInvalidate();
        }

        public void setDirection(int direction) {
            this.direction = direction;
            postInvalidate();
        }

        @Override
        public void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            // The inset of 1.5 times the stroke width leaves room for the stroke and the markers.
            // Example: a 100 by 80 view with stroke 4 gives lineWidth 6, size 68, a rect from 6 to
            // 74, and radius 34, which is the ring's centreline radius.
            float lineWidth = strokeWidth * 1.5f;
            float size = (float) Math.min(getWidth(), getHeight()) - lineWidth * 2;
            float radius = size / 2;
            rect.top = lineWidth;
            rect.left = lineWidth;
            rect.bottom = rect.right = size + lineWidth;
            drawTrack(canvas);
            if (isButtCap()) {
                drawIndicator(canvas, radius, lineWidth);
            }
            // A progress of zero or below draws no progress arc, only the track and any markers.
            if (progress > 0F) {
                drawProgress(canvas);
            }
        }

        @Override
        public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // setComponent must have run before measuring, because owner is dereferenced here.
            // When adjusted specs exist, the second measure overrides the first.
            final ComponentModel<RingView> componentModel = owner.getModel();
            final Pair<Integer, Integer> pair = componentModel.computeMeasureSpecs(widthMeasureSpec, heightMeasureSpec);
            super.onMeasure(pair.first, pair.second);
            final Pair<Integer, Integer> imagePair = componentModel.getExactMeasureSpecs(widthMeasureSpec, heightMeasureSpec);
            if (imagePair != null) {
                super.onMeasure(imagePair.first, imagePair.second);
            }
        }

        @Override
        public void setBackgroundColor(int color) {
            // The background colour is used as the track colour and is not passed to View, so the
            // view itself gets no background fill.
            this.trackColor = color;
            postInvalidate();
        }

        private boolean isReversed() {
            // Direction 2 draws progress from the start angle; any other value centres it on the
            // middle angle.
            return direction == 2;
        }

        private boolean isButtCap() {
            return direction == 1;
        }
    }

    public static class Factory implements Component.ComponentCreator {

        @Override
        public Component create(final AdContext context) {
            return new RingComponent(context);
        }
    }

}
