/*
 * Strokes shape paths with one shared Paint whose alpha, width, dash effect and color filter are
 * refreshed from keyframe animations on every draw. setContents must run before drawing: it splits
 * the following path contents into PathGroup entries, each tied to a simultaneous trim path or to
 * none. draw then either strokes a group's combined path in one call or, when the group has a trim
 * path, measures all its sub-paths and strokes only the part of each that falls inside the trim
 * window. Every animation change reaches onValueChanged, which invalidates the drawable so the
 * next frame uses the new values.
 */
package com.vivo.mobilead.lottie.content;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;

import com.common.decrypt_string;
import com.vivo.mobilead.lottie.L;
import com.vivo.mobilead.lottie.LottieDrawable;
import com.vivo.mobilead.lottie.LottieProperty;
import com.vivo.mobilead.lottie.animation.LPaint;
import com.vivo.mobilead.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.vivo.mobilead.lottie.animation.keyframe.FloatKeyframeAnimation;
import com.vivo.mobilead.lottie.animation.keyframe.IntegerKeyframeAnimation;
import com.vivo.mobilead.lottie.animation.keyframe.ValueCallbackKeyframeAnimation;
import com.vivo.mobilead.lottie.model.KeyPath;
import com.vivo.mobilead.lottie.model.animatable.AnimatableFloatValue;
import com.vivo.mobilead.lottie.model.animatable.AnimatableIntegerValue;
import com.vivo.mobilead.lottie.model.content.ShapeTrimPath;
import com.vivo.mobilead.lottie.model.layer.BaseLayer;
import com.vivo.mobilead.lottie.utils.MiscUtils;
import com.vivo.mobilead.lottie.utils.Utils;
import com.vivo.mobilead.lottie.value.LottieValueCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements stroke rendering as draw call wrapper that sets stroke specific properties on the
 * Paint.
 * <p>
 * For trim path rendering, it will create a 1 stroke path per shape in a group.
 * For each shape, it will apply trim path.
 */

public abstract class StrokeContent
        implements DrawingContent, KeyPathElementContent, BaseKeyframeAnimation.AnimationListener {
    /**
     * Scratch objects reused by draw, getBounds and drawTrimmedPath, so their contents are only
     * meaningful within one call.
     */
    private final PathMeasure pathMeasure = new PathMeasure();
    private final Path path = new Path();
    private final Path tempPath = new Path();
    private final RectF bounds = new RectF();
    /**
     * Filled by setContents; while empty, draw strokes nothing.
     */
    private final List<PathGroup> pathGroups = new ArrayList<>();
    /**
     * Style, cap, join and miter are set once in the constructor; alpha, width, path effect and
     * color filter are overwritten during draw.
     */
    public final Paint paint = new LPaint(Paint.ANTI_ALIAS_FLAG);
    private final LottieDrawable drawable;
    private final BaseKeyframeAnimation<?, Integer> opacityAnimation;
    private final BaseKeyframeAnimation<?, Float> widthAnimation;
    private final List<BaseKeyframeAnimation<?, Float>> dashAnimations;
    private final BaseKeyframeAnimation<?, Float> dashOffsetAnimation;
    /**
     * Null unless a color-filter callback was added; not final because addValueCallback can
     * replace or clear it.
     */
    private BaseKeyframeAnimation<ColorFilter, ColorFilter> colorFilterAnimation;
    public final BaseLayer layer;
    /**
     * Same length as dashAnimations and rewritten in place on each draw.
     */
    private final float[] dashPattern;

    public StrokeContent(LottieDrawable drawable, BaseLayer layer, Paint.Cap cap, Paint.Join join, float miterLimit, AnimatableIntegerValue opacity,
                  AnimatableFloatValue width, List<AnimatableFloatValue> dashPattern, AnimatableFloatValue offset) {
        this.drawable = drawable;
        this.layer = layer;

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(cap);
        paint.setStrokeJoin(join);
        paint.setStrokeMiter(miterLimit);

        opacityAnimation = opacity.createAnimation();
        widthAnimation = width.createAnimation();
        // The dash offset is optional; without it dashes start at offset 0.
        if (offset == null) {
            dashOffsetAnimation = null;
        } else {
            dashOffsetAnimation = offset.createAnimation();
        }
        this.dashAnimations = new ArrayList<>(dashPattern.size());
        this.dashPattern = new float[dashPattern.size()];
        for (int i = 0; i < dashPattern.size(); i++) {
            this.dashAnimations.add(dashPattern.get(i).createAnimation());
        }

        // Each animation is registered with the layer and also gets this as update listener, so
        // any value change leads to onValueChanged.
        layer.addAnimation(opacityAnimation);
        layer.addAnimation(widthAnimation);
        for (int i = 0; i < this.dashAnimations.size(); i++) {
            layer.addAnimation(this.dashAnimations.get(i));
        }
        if (dashOffsetAnimation != null) {
            layer.addAnimation(dashOffsetAnimation);
        }

        opacityAnimation.addUpdateListener(this);
        widthAnimation.addUpdateListener(this);
        for (int i = 0; i < dashPattern.size(); i++) {
            this.dashAnimations.get(i).addUpdateListener(this);
        }
        if (dashOffsetAnimation != null) {
            dashOffsetAnimation.addUpdateListener(this);
        }
    }

    /**
     * Shared by every animation this content listens to; any change simply schedules a redraw.
     */
    @Override
    public void onValueChanged() {
        drawable.invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        String traceName = decrypt_string.decrypt(new int[]{ 32795,72,111,105,116,112,126,88,116,117,111,126,117,
                111,56,127,105,122,108 } );
        L.beginSection(traceName);
        // A matrix that collapses an axis leaves nothing visible, so drawing is skipped; each
        // early return closes the trace section first so begin and end calls stay paired.
        if (Utils.hasZeroScaleAxis(parentMatrix)) {
            L.endSection(traceName);
            return;
        }
        // Combines parent alpha (0 to 255) with opacity in percent: parentAlpha 255 and opacity 50
        // give 255/255*50/100*255 = 127.5, truncated to 127; the clamp keeps results inside
        // Paint's 0 to 255 range.
        final int alpha = (int) ((parentAlpha / 255f *
                ((IntegerKeyframeAnimation) opacityAnimation).getIntValue()
                / 100f) * 255);
        paint.setAlpha(MiscUtils.clamp(alpha, 0, 255));
        // The animated width is multiplied by the matrix scale, so the stroke thickens with zoom.
        paint.setStrokeWidth(((FloatKeyframeAnimation) widthAnimation).getFloatValue() * Utils.getScale(parentMatrix));
        if (paint.getStrokeWidth() <= 0) {
            // Android draws a hairline stroke for 0, After Effects doesn't.
            L.endSection(traceName);
            return;
        }
        // Dash intervals are scaled with the same matrix scale as the width.
        applyDashPatternIfNeeded(parentMatrix);
        if (colorFilterAnimation != null) {
            paint.setColorFilter(colorFilterAnimation.getValue());
        }
        for (int i = 0; i < pathGroups.size(); i++) {
            StrokeContent.PathGroup pathGroup = pathGroups.get(i);

            // Groups with a trim path are drawn sub-path by sub-path; groups without one are
            // merged and stroked in a single drawPath.
            if (pathGroup.shape != null) {
                drawTrimmedPath(canvas, pathGroup, parentMatrix);
            } else {
                String traceName2 = decrypt_string.decrypt(new int[]{ 31795,96,71,65,
                        92,88,86,112,92,93,71,86,93,71,16,81,70,90,95,87,99,82,71,91 } );
                L.beginSection(traceName2);
                path.reset();
                // Sub-paths are added in reverse list order, the same order drawTrimmedPath walks
                // them.
                for (int j = pathGroup.paths.size() - 1; j >= 0; j--) {
                    path.addPath(pathGroup.paths.get(j).getPath(), parentMatrix);
                }
                L.endSection(traceName2);
                String traceName3 = decrypt_string.decrypt(new int[]{
                        37674,121,94,88,69,65,79,105,69,68,94,79,68,94,9,78,88,75,93,122,75,94,66 } );
                L.beginSection(traceName3);
                canvas.drawPath(path, paint);
                L.endSection(traceName3);
            }
        }
        L.endSection(traceName);
    }

    /**
     * Unions every group's paths under the parent matrix, then grows the box by half the animated
     * stroke width on each side, since a stroke reaches that far past its path. For path bounds 0
     * to 10 and width 4 the box becomes -2 to 12, and -3 to 13 after the padding.
     */
    @Override
    public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        String traceName = decrypt_string.decrypt(new int[]{ 35821,190,153,159,130,134,
                136,174,130,131,153,136,131,153,206,138,136,153,175,130,152,131,137,158 } );
        L.beginSection(traceName);
        path.reset();
        for (int i = 0; i < pathGroups.size(); i++) {
            StrokeContent.PathGroup pathGroup = pathGroups.get(i);
            for (int j = 0; j < pathGroup.paths.size(); j++) {
                path.addPath(pathGroup.paths.get(j).getPath(), parentMatrix);
            }
        }
        path.computeBounds(bounds, false);
        float width = ((FloatKeyframeAnimation) widthAnimation).getFloatValue();
        bounds.set(bounds.left - width / 2f, bounds.top - width / 2f, bounds.right + width / 2f,
                bounds.bottom + width / 2f);
        outBounds.set(bounds);
        // Add padding to account for rounding errors.
        outBounds.set(outBounds.left - 1, outBounds.top - 1, outBounds.right + 1,
                outBounds.bottom + 1);
        L.endSection(traceName);
    }

    // Trim path requires separating the shapes into draw calls for each sub shape:
    // each sub path is copied to a temporary path, trimmed to the part that is needed
    // and drawn on its own.
    private void drawTrimmedPath(
            Canvas canvas, PathGroup pathGroup, Matrix parentMatrix) {
        String trimPath = decrypt_string.decrypt(new int[]{ 34256,131,164,162,191,
                187,181,147,191,190,164,181,190,164,243,177,160,160,188,169,132,162,185,189,128,177,164,184 } );
        L.beginSection(trimPath);
        // draw only calls this for groups with a trim path; the check guards any other caller.
        if (pathGroup.shape == null) {
            L.endSection(trimPath);
            return;
        }
        path.reset();
        for (int i = pathGroup.paths.size() - 1; i >= 0; i--) {
            path.addPath(pathGroup.paths.get(i).getPath(), parentMatrix);
        }
        // The combined path is measured only for its total length: the first contour's length plus
        // that of each further contour reached by nextContour.
        pathMeasure.setPath(path, false);
        float totalLength = pathMeasure.getLength();

        while (pathMeasure.nextContour()) {
            totalLength += pathMeasure.getLength();
        }
        // Offset is in degrees, so 360 shifts the window by the whole length, while start and end
        // are percentages. With total 200, start 10, end 60 and offset 0, the window runs from 20
        // to 120.
        float offsetLength = pathGroup.shape.getOffset().getValue() * totalLength / 360f;
        float startLength =
                totalLength * pathGroup.shape.getStart().getValue() / 100f + offsetLength;
        float endLength =
                totalLength * pathGroup.shape.getEnd().getValue() / 100f + offsetLength;
        float currentLength = 0;
        // Walks the sub-paths in the same reverse order, with currentLength as the distance
        // covered before the current one; each sub-path is copied and transformed so trimming
        // leaves the source path unchanged.
        for (int i = pathGroup.paths.size() - 1; i >= 0; i--) {
            tempPath.set(pathGroup.paths.get(i).getPath());
            tempPath.transform(parentMatrix);
            pathMeasure.setPath(tempPath, false);
            float length = pathMeasure.getLength();
            // When the window runs past the total length, the excess wraps to the beginning: this
            // branch draws the part of the sub-path lying in the wrapped range from 0 to endLength
            // - totalLength.
            if (endLength > totalLength && endLength - totalLength < currentLength + length &&
                    currentLength < endLength - totalLength) {
                float startValue = 0;
                if (startLength > totalLength) {
                    startValue = (startLength - totalLength) / length;
                }
                float endValue = Math.min((endLength - totalLength) / length, 1);
                Utils.applyTrimPathIfNeeded(tempPath, startValue, endValue, 0);

                canvas.drawPath(tempPath, paint);
            } else if (currentLength + length < startLength || currentLength > endLength) {
                // Do nothing
            } else if (currentLength + length <= endLength && startLength < currentLength) {
                // Reached when the sub-path lies wholly inside the window, so it is drawn
                // untrimmed; sub-paths wholly before or after the window fall into the empty
                // branch above and are skipped.
                canvas.drawPath(tempPath, paint);
            } else {
                // Partial overlap: the window is turned into fractions of this sub-path.
                // Continuing the example with two sub-paths of length 100, the first gets 0.2 to 1
                // and the second 0 to (120-100)/100 = 0.2.
                float startValue = startLength < currentLength ? 0 :
                        (startLength - currentLength) / length;
                float endValue = endLength > currentLength + length ? 1 :
                        (endLength - currentLength) / length;

                Utils.applyTrimPathIfNeeded(tempPath, startValue, endValue, 0);

                canvas.drawPath(tempPath, paint);
            }
            // Advanced for every sub-path, drawn or not, so later sub-paths are compared against
            // the right distances.
            currentLength += length;
        }
        L.endSection(trimPath);
    }

    private void applyDashPatternIfNeeded(Matrix parentMatrix) {
        String DashPatternPath = decrypt_string.decrypt(new int[]{
                40229,118,81,87,74,78,64,102,74,75,81,64,75,81,6,68,85,85,73,92,97,68,86,77,117,68,81,81,64,87,75 } );
        L.beginSection(DashPatternPath);
        // With no dash pattern the paint's path effect is left as it is.
        if (dashAnimations.isEmpty()) {
            L.endSection(DashPatternPath);
            return;
        }
        float scale = Utils.getScale(parentMatrix);
        for (int i = 0; i < dashAnimations.size(); i++) {
            dashPattern[i] = dashAnimations.get(i).getValue();
            // Even entries are dash lengths held to at least 1 and odd entries are gaps held to at
            // least 0.1, so no interval reaches zero; a gap of 0 becomes 0.1 before scaling.
            if (i % 2 == 0) {
                if (dashPattern[i] < 1f) {
                    dashPattern[i] = 1f;
                }
            } else {
                if (dashPattern[i] < 0.1f) {
                    dashPattern[i] = 0.1f;
                }
            }
            // Scaled like the width so dashes keep their proportions under zoom; at scale 2 a dash
            // of 1 becomes 2.
            dashPattern[i] *= scale;
        }
        float offset = dashOffsetAnimation == null ? 0f : dashOffsetAnimation.getValue() * scale;
        // A new effect is built each time because the values in dashPattern may have changed.
        paint.setPathEffect(new DashPathEffect(dashPattern, offset));
        L.endSection(DashPatternPath);
    }

    @Override
    public void resolveKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath) {
        MiscUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> void addValueCallback(
            T property, LottieValueCallback<T> callback) {
        // Only opacity, stroke width and color filter are handled; any other property is ignored.
        if (property == LottieProperty.OPACITY) {
            opacityAnimation.setValueCallback((LottieValueCallback<Integer>) callback);
        } else if (property == LottieProperty.STROKE_WIDTH) {
            widthAnimation.setValueCallback((LottieValueCallback<Float>) callback);
        } else if (property == LottieProperty.COLOR_FILTER) {
            if (callback == null) {
                colorFilterAnimation = null;
            } else {
                // The callback animation is registered and listened to like the constructor's
                // animations, so its value changes also trigger a redraw.
                colorFilterAnimation = new ValueCallbackKeyframeAnimation<>((LottieValueCallback<ColorFilter>) callback);
                colorFilterAnimation.addUpdateListener(this);
                layer.addAnimation(colorFilterAnimation);
            }
        }
    }

    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
        // Trim path individually applies to all the content before it until the next trim path.
        TrimPathContent trimPathContentBefore = null;
        // Scans contentsBefore from end to start and overwrites on every match, so the
        // simultaneous trim path nearest the start of the list is kept; individually applied trim
        // paths are not used here.
        for (int i = contentsBefore.size() - 1; i >= 0; i--) {
            Content content = contentsBefore.get(i);
            if (content instanceof TrimPathContent) {
                TrimPathContent tempTp = ((TrimPathContent) content);
                if (tempTp.getType() ==
                        ShapeTrimPath.Type.SIMULTANEOUSLY) {
                    trimPathContentBefore = tempTp;
                }
            }
        }
        if (trimPathContentBefore != null) {
            // Listening to the trim path makes its changes invalidate the drawable through
            // onValueChanged.
            trimPathContentBefore.addListener(this);
        }
        StrokeContent.PathGroup pathGroup = null;
        // Scanning contentsAfter backwards, each simultaneous trim path closes the open group and
        // starts a new one; path contents join the open group, and paths met before any such trim
        // path form a group using trimPathContentBefore, which may be null for an untrimmed group.
        for (int i = contentsAfter.size() - 1; i >= 0; i--) {
            Content content = contentsAfter.get(i);
            if (content instanceof TrimPathContent && ((TrimPathContent) content).getType() ==
                    ShapeTrimPath.Type.SIMULTANEOUSLY) {
                TrimPathContent trimPath = (TrimPathContent) content;
                if (pathGroup != null) {
                    pathGroups.add(pathGroup);
                }
                pathGroup = new StrokeContent.PathGroup(trimPath);
                trimPath.addListener(this);
            } else if (content instanceof PathContent) {
                if (pathGroup == null) {
                    pathGroup = new StrokeContent.PathGroup(trimPathContentBefore);
                }
                pathGroup.paths.add((PathContent) content);
            }
        }
        // The last open group is stored here, since the loop only stores a group when a later trim
        // path replaces it.
        if (pathGroup != null) {
            pathGroups.add(pathGroup);
        }
    }

    /**
     * One stroke unit: the paths drawn together and the trim path applied to them, or null for
     * none.
     */
    public static final class PathGroup {
        private final List<PathContent> paths = new ArrayList<>();
        private final TrimPathContent shape;

        private PathGroup(TrimPathContent shape) {
            this.shape = shape;
        }
    }
}
