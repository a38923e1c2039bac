/*
 * Builds a colour palette from a bitmap. Builder shrinks the bitmap, optionally crops it to a clip
 * region, and hands the pixels and filters to ColorQuantizer. It then wraps the resulting swatches
 * in a Palette. The Palette picks the most populous swatch as dominant when it is constructed.
 * generate() then walks the targets in list order, scoring each eligible swatch against the
 * target's saturation, lightness and population weights and keeping the best. Exclusive targets
 * mark their chosen colour as used, so later targets in the same pass skip it. Swatch holds one
 * colour with its pixel count and lazily works out title and body text colours that contrast with
 * it.
 */
package com.vivo.mobilead.util.palette;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.util.Log;
import android.util.SparseBooleanArray;

import com.common.decrypt_string;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Palette {

    // Skips colors that are near white, near black, or in the 10-37 hue range with low saturation.
    public static final Filter defaultFilter = new Filter() {
        @Override
        public boolean isAllowed(int rgb, float[] hsl) {
            // The array is read as hue at index 0, saturation at index 1 and lightness at index 2,
            // the order Swatch.getHsl returns. A colour passes only when all three checks reject
            // nothing.
            return !isNearWhite(hsl) && !isNearBlack(hsl) && !isInHueRange(hsl);
        }

        private boolean isNearWhite(float[] hsl) {
            // The bound is inclusive: lightness 0.95 is already treated as near white.
            return hsl[2] >= 0.95f;
        }

        private boolean isNearBlack(float[] hsl) {
            return hsl[2] <= 0.05f;
        }

        private boolean isInHueRange(float[] hsl) {
            // For example, hue 20 with saturation 0.5 is rejected, while hue 20 with saturation
            // 0.9 passes because saturation is above 0.82.
            return hsl[0] >= 10f && hsl[0] <= 37f && hsl[1] <= 0.82f;
        }
    };

    /**
     * The list and the targets are stored as passed in. findDominantSwatch and findBestSwatch
     * iterate them directly.
     */
    private final List<Swatch> swatches;
    private final List<Target> targets;

    /**
     * Filled by generate() with one entry per target. The value is null when no swatch was
     * eligible for that target.
     */
    private final Map<Target, Swatch> mSelectedSwatches;
    /**
     * Keyed by RGB int. It holds only colours claimed by exclusive targets during one generate()
     * pass, and isEligible rejects any colour found here.
     */
    private final SparseBooleanArray mUsedColors;
    private final Swatch mDominantSwatch;

    public Palette(List<Swatch> swatches, List<Target> targets) {
        this.swatches = swatches;
        this.targets = targets;

        mUsedColors = new SparseBooleanArray();
        mSelectedSwatches = new HashMap<>();
        // Must run after swatches is assigned because it iterates that list. It is null when the
        // list is empty.
        mDominantSwatch = findDominantSwatch();
    }

    public int getDominantColor(int defaultColor) {
        return mDominantSwatch != null ? mDominantSwatch.getRgb() : defaultColor;
    }

    public void generate() {
        // Target order matters: an exclusive target earlier in the list claims its colour before
        // later targets are scored.
        for (int i = 0, count = targets.size(); i < count; i++) {
            Target target = targets.get(i);
            // Weights are normalised before selectSwatch, so generateScore sees the normalised
            // values.
            target.normalizeWeights();

            mSelectedSwatches.put(target, selectSwatch(target));
        }
        // Clearing at the end lets a later generate() call start with no colours claimed.
        mUsedColors.clear();
    }

    private Swatch selectSwatch(Target target) {
        Swatch swatch = findBestSwatch(target);
        // Non-exclusive targets leave the colour available, so several targets can end up with the
        // same swatch.
        if (swatch != null && target.isExclusive()) {
            mUsedColors.append(swatch.getRgb(), true);
        }
        return swatch;
    }

    private Swatch findBestSwatch(Target target) {
        float maxScore = 0;
        Swatch maxScoreSwatch = null;
        for (int i = 0, count = swatches.size(); i < count; i++) {
            Swatch swatch = swatches.get(i);
            if (isEligible(swatch, target)) {
                float score = generateScore(swatch, target);
                // The null check takes the first eligible swatch even if its score is 0. Because
                // the comparison is strict, a tie keeps the earlier swatch.
                if (maxScoreSwatch == null || score > maxScore) {
                    maxScoreSwatch = swatch;
                    maxScore = score;
                }
            }
        }
        return maxScoreSwatch;
    }

    private float generateScore(Swatch swatch, Target target) {
        final float[] hsl = swatch.getHsl();

        // The fallback of 1 keeps the divisor nonzero. The dominant population is the largest, so
        // the population ratio below stays in 0..1.
        final int maxPopulation = mDominantSwatch != null ? mDominantSwatch.getPopulation() : 1;

        float saturationScore = 0;
        float luminanceScore = 0;
        float populationScore = 0;

        if (target.getSaturationWeight() > 0) {
            // Closeness to the target is 1 minus the absolute difference. For example, weight 0.5,
            // target saturation 1.0 and swatch saturation 0.8 give 0.5 * 0.8 = 0.4.
            saturationScore = target.getSaturationWeight() * (1f - Math.abs(hsl[1] - target.getTargetSaturation()));
        }
        if (target.getLightnessWeight() > 0) {
            luminanceScore = target.getLightnessWeight() * (1f - Math.abs(hsl[2] - target.getTargetLightness()));
        }
        if (target.getPopulationWeight() > 0) {
            // For example, 300 pixels against a dominant 1200 with weight 0.2 give 0.2 * 0.25 =
            // 0.05.
            populationScore = target.getPopulationWeight() * (swatch.getPopulation() / (float) maxPopulation);
        }

        return saturationScore + luminanceScore + populationScore;
    }

    private boolean isEligible(Swatch swatch, Target target) {
        final float[] hsl = swatch.getHsl();
        // All four range bounds are inclusive, and a colour already claimed by an exclusive target
        // is rejected whatever its HSL values.
        return hsl[1] >= target.getMinimumSaturation() && hsl[1] <= target.getMaximumSaturation() &&
                hsl[2] >= target.getMinimumLightness() && hsl[2] <= target.getMaximumLightness() &&
                !mUsedColors.get(swatch.getRgb());
    }

    private Swatch findDominantSwatch() {
        // Starting at Integer.MIN_VALUE guarantees the first swatch is taken. The strict
        // comparison keeps the earliest swatch on equal populations.
        int maxPop = Integer.MIN_VALUE;
        Swatch maxSwatch = null;
        for (int i = 0, count = swatches.size(); i < count; i++) {
            Swatch swatch = swatches.get(i);
            if (swatch.getPopulation() > maxPop) {
                maxSwatch = swatch;
                maxPop = swatch.getPopulation();
            }
        }
        return maxSwatch;
    }

    public interface Filter {

        /**
         * Return true to keep the colour. Builder hands every registered filter to ColorQuantizer.
         */
        boolean isAllowed(int rgb, float[] hsl);
    }

    public interface GenerateListener {

        /**
         * When called from generateAsync, this runs in onPostExecute and receives null if
         * generation threw.
         */
        void onGenerated(Palette palette);
    }

    public static final class Swatch {

        private final int red;
        private final int blue;
        private final int green;
        private final int rgb;
        private final int population;

        /**
         * Guards generateTextColors so the contrast search runs only once per swatch.
         */
        private boolean colorsGenerated;
        private int bodyTextColor;
        private int titleTextColor;

        /**
         * Allocated on first use and then reused by every getHsl call.
         */
        private float[] hsl;

        public Swatch(int color, int population) {
            this.red = Color.red(color);
            this.green = Color.green(color);
            this.blue = Color.blue(color);
            this.rgb = color;
            this.population = population;
        }

        public int getRgb() {
            return rgb;
        }

        public float[] getHsl() {
            if (hsl == null) {
                hsl = new float[3];
            }
            // Recomputed from the stored channels on every call into the same array, so every
            // caller gets the same instance.
            ColorMath.rgbToHsl(red, green, blue, hsl);
            return hsl;
        }

        public int getPopulation() {
            return population;
        }

        // Picks white-based text colors if they give enough contrast, else black-based, else a mix.
        private void generateTextColors() {
            if (!colorsGenerated) {
                // Title text needs contrast 4.5 and body text needs 3. A result of -1 is treated
                // as no alpha reaching that ratio.
                int lightTitleAlpha = ColorMath.calculateMinimumAlpha(Color.WHITE, this.rgb, 4.5f);
                int lightBodyAlpha = ColorMath.calculateMinimumAlpha(Color.WHITE, this.rgb, 3f);

                // White is used only when both title and body reach their ratio with white.
                // Otherwise black is tried as a pair.
                if (lightBodyAlpha != -1 && lightTitleAlpha != -1) {
                    titleTextColor = ColorMath.setAlphaComponent(Color.WHITE, lightTitleAlpha);
                    bodyTextColor = ColorMath.setAlphaComponent(Color.WHITE, lightBodyAlpha);
                    colorsGenerated = true;
                    return;
                }

                int darkTitleAlpha = ColorMath.calculateMinimumAlpha(Color.BLACK, this.rgb, 4.5f);
                int darkBodyAlpha = ColorMath.calculateMinimumAlpha(Color.BLACK, this.rgb, 3f);

                if (darkBodyAlpha != -1 && darkTitleAlpha != -1) {
                    titleTextColor = ColorMath.setAlphaComponent(Color.BLACK, darkTitleAlpha);
                    bodyTextColor = ColorMath.setAlphaComponent(Color.BLACK, darkBodyAlpha);
                    colorsGenerated = true;
                    return;
                }

                // When neither colour works for both, each text colour independently takes white
                // if white worked for it, otherwise black.
                titleTextColor = (lightTitleAlpha != -1)
                        ? ColorMath.setAlphaComponent(Color.WHITE, lightTitleAlpha)
                        : ColorMath.setAlphaComponent(Color.BLACK, darkTitleAlpha);
                bodyTextColor = (lightBodyAlpha != -1)
                        ? ColorMath.setAlphaComponent(Color.WHITE, lightBodyAlpha)
                        : ColorMath.setAlphaComponent(Color.BLACK, darkBodyAlpha);
                colorsGenerated = true;
            }
        }

        public int getTitleTextColor() {
            generateTextColors();
            return titleTextColor;
        }

        public int getBodyTextColor() {
            generateTextColors();
            return bodyTextColor;
        }

        @Override
        public String toString() {
            // Calling the text-colour getters here triggers generateTextColors if it has not run
            // yet.
            return new StringBuilder(Swatch.class.getSimpleName())
                    .append(decrypt_string.decrypt(new int[]{11579, 27, 96, 105, 124, 121, 1, 27, 24}))
                    .append(Integer.toHexString(getRgb()))
                    .append(']')
                    .append(decrypt_string.decrypt(new int[]{59088, 240, 139, 152, 131, 156, 234, 240}))
                    .append(Arrays.toString(getHsl()))
                    .append(']')
                    .append(decrypt_string.decrypt(new int[]{37309, 157, 230, 237, 210, 205, 200, 209, 220, 201, 212, 210,
                    211, 135, 157}))
                    .append(population)
                    .append(']')
                    .append(decrypt_string.decrypt(new int[]{61713, 49, 74, 69, 120, 101, 125, 116, 49, 69, 116, 105, 101,
                    43, 49, 50}))
                    .append(Integer.toHexString(getBodyTextColor()))
                    .append(']')
                    .append(decrypt_string.decrypt(new int[]{4138, 10, 113, 104, 69, 78, 83, 10, 126, 79, 82, 94, 16,
                    10, 9}))
                    .append(Integer.toHexString(getTitleTextColor()))
                    .append(']')
                    .toString();
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || Swatch.class != o.getClass()) return false;

            Swatch swatch = (Swatch) o;
            // Only rgb and population are compared; HSL and text colours derive from rgb. hashCode
            // uses the same two fields, keeping it consistent with equals.
            return population == swatch.population && rgb == swatch.rgb;
        }

        @Override
        public int hashCode() {
            return 31 * rgb + population;
        }
    }

    public static final class Builder {
        private final List<Swatch> swatches;
        private final Bitmap bitmap;

        private final List<Target> targets = new ArrayList<>();

        /**
         * Passed to ColorQuantizer as the upper limit on the number of swatches produced.
         */
        private int maxColors = 16;
        private int maxDimension = -1;
        /**
         * While maxArea is positive, scaleBitmap scales by area and never consults maxDimension.
         */
        private int maxArea = 12544;
        private final List<Filter> filters = new ArrayList<>();
        private Rect clipRegion;

        public Builder(Bitmap bitmap) {
            // Rejects null and recycled bitmaps up front, because generate later reads the
            // bitmap's pixels.
            if (bitmap == null || bitmap.isRecycled()) {
                throw new IllegalArgumentException(decrypt_string.decrypt(new int[]{4936, 10, 33, 60, 37, 41, 56, 104, 33, 59, 104,
                        38, 39, 60, 104, 62, 41, 36, 33, 44}));
            }

            // The default filter is registered first, so near-white, near-black and the
            // low-saturation hue band are excluded unless filters change.
            filters.add(defaultFilter);

            this.bitmap = bitmap;
            this.swatches = null;

            // The order here is the order generate() scores targets, so it decides which target
            // claims a shared colour first.
            targets.add(Target.LIGHT_VIBRANT);
            targets.add(Target.VIBRANT);
            targets.add(Target.DARK_VIBRANT);
            targets.add(Target.LIGHT_MUTED);
            targets.add(Target.MUTED);
            targets.add(Target.DARK_MUTED);
        }

        public Palette generate() {
            List<Swatch> swatches;

            if (bitmap != null) {
                // Either a smaller copy or the same instance when no scaling is needed. The
                // reference comparison below depends on this.
                final Bitmap bitmap = scaleBitmap(this.bitmap);
                final Rect region = this.clipRegion;

                // The clip region is mapped into the scaled bitmap's coordinates. For example, at
                // scale 0.5, left 11 becomes floor 5 and right 31 becomes ceil 16, clamped to the
                // scaled width.
                if (bitmap != this.bitmap && region != null) {
                    // The width ratio is applied to both axes, since scaleBitmap uses one ratio
                    // for width and height.
                    double scale = (double) bitmap.getWidth() / (double) this.bitmap.getWidth();
                    region.left = (int) Math.floor(region.left * scale);
                    region.top = (int) Math.floor(region.top * scale);
                    region.right = Math.min((int) Math.ceil(region.right * scale), bitmap.getWidth());
                    region.bottom = Math.min((int) Math.ceil(region.bottom * scale), bitmap.getHeight());
                }

                final int[] pixels = getCroppedPixels(bitmap);

                final ColorQuantizer quantizer = new ColorQuantizer(pixels, maxColors,
                        filters.isEmpty() ? null : filters.toArray(new Filter[filters.size()]));

                // Only the scaled copy is recycled, after its pixels are copied out; the caller's
                // bitmap is left alone.
                if (bitmap != this.bitmap) {
                    bitmap.recycle();
                }

                swatches = quantizer.getQuantizedColors();
            } else {
                swatches = this.swatches;
            }

            final Palette p = new Palette(swatches, targets);
            // generate() runs before returning so target selections are already filled when the
            // caller receives the palette.
            p.generate();
            return p;
        }

        public AsyncTask<Bitmap, Void, Palette> generateAsync(final GenerateListener listener) {
            if (listener == null) {
                throw new IllegalArgumentException(decrypt_string.decrypt(new int[]{28958, 114, 119, 109, 106, 123, 112, 123,
                        108, 62, 125, 127, 112, 62, 112, 113, 106, 62, 124, 123, 62, 112, 107, 114,
                        114}));
            }

            AsyncTask<Bitmap, Void, Palette> task = new AsyncTask<Bitmap, Void, Palette>() {
                @Override
                public Palette doInBackground(Bitmap... params) {
                    try {
                        // Runs generate() on a worker thread. Any exception is logged and turned
                        // into a null result that still reaches the listener.
                        return generate();
                    } catch (Exception e) {
                        Log.e(decrypt_string.decrypt(new int[]{13316, 84, 101, 104, 97, 112, 112, 97}),
                                decrypt_string.decrypt(new int[]{40883, 246, 203, 208, 214, 195, 199, 218, 220, 221, 147, 199,
                                        219, 193, 220, 196, 221, 147, 215, 198, 193, 218, 221, 212, 147, 210, 192, 202,
                                        221, 208, 147, 212, 214, 221, 214, 193, 210, 199, 214}), e);
                        return null;
                    }
                }

                @Override
                public void onPostExecute(Palette colorExtractor) {
                    // AsyncTask delivers this on the main thread.
                    listener.onGenerated(colorExtractor);
                }
            };

            // The thread-pool executor lets several palette tasks run in parallel instead of on
            // AsyncTask's default serial executor.
            return task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, bitmap);
        }

        private int[] getCroppedPixels(Bitmap bitmap) {
            final int width = bitmap.getWidth();
            final int height = bitmap.getHeight();

            final int[] pixels = new int[width * height];
            // The stride equals the width, so row r starts at index r * width in the array.
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);

            if (clipRegion == null) {
                return pixels;
            } else {
                // Need to crop pixels
                final int regionWidth = clipRegion.width();
                final int regionHeight = clipRegion.height();
                int[] cropped = new int[regionWidth * regionHeight];

                for (int row = 0; row < regionHeight; row++) {
                    // Each row is copied from offset (row + top) * width + left. For example,
                    // width 100, top 10 and left 5 start row 0 at index 1005.
                    System.arraycopy(pixels, ((row + clipRegion.top) * width) + clipRegion.left, cropped,
                            row * regionWidth, regionWidth);
                }

                return cropped;
            }
        }

        // Downscales by area if a max area is set, otherwise by the longest side.
        private Bitmap scaleBitmap(Bitmap bitmap) {
            double scaleRatio = -1;

            if (maxArea > 0) {
                final int actualArea = bitmap.getWidth() * bitmap.getHeight();
                if (actualArea > maxArea) {
                    // The square root shrinks both sides equally so the area lands near maxArea.
                    // For example, 400x400 is 160000 pixels; against 12544 the ratio is 0.28,
                    // giving 112x112.
                    scaleRatio = Math.sqrt(maxArea / (double) actualArea);
                }
            } else if (maxDimension > 0) {
                final int maxDimension = Math.max(bitmap.getWidth(), bitmap.getHeight());
                if (maxDimension > this.maxDimension) {
                    // For example, a limit of 100 on a 400x200 bitmap gives ratio 0.25, producing
                    // 100x50.
                    scaleRatio = this.maxDimension / (double) maxDimension;
                }
            }

            // The -1 sentinel survives when the bitmap is already within the limit, and the
            // original bitmap is returned unscaled.
            if (scaleRatio <= 0) {
                return bitmap;
            }

            // Rounding up keeps both sides at least one pixel. The false flag asks for unfiltered
            // scaling.
            return Bitmap.createScaledBitmap(bitmap,
                    (int) Math.ceil(bitmap.getWidth() * scaleRatio),
                    (int) Math.ceil(bitmap.getHeight() * scaleRatio), false);
        }
    }
}
