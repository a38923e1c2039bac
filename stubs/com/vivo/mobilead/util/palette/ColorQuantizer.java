// Stand-in for the vivo ad SDK's palette colour quantizer (median cut over 5-bit colours).
package com.vivo.mobilead.util.palette;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;
import java.util.PriorityQueue;

final class ColorQuantizer {

    private final List<Palette.Swatch> quantizedColors = new ArrayList<>();
    private final float[] tempHsl = new float[3];

    ColorQuantizer(int[] pixels, int maxColors, Palette.Filter[] filters) {
        final int[] hist = new int[1 << 15];
        for (int pixel : pixels) {
            hist[quantize(pixel)]++;
        }
        final List<Integer> colors = new ArrayList<>();
        for (int color = 0; color < hist.length; color++) {
            if (hist[color] > 0 && !shouldIgnore(approximate(color), filters)) {
                colors.add(color);
            }
        }
        if (colors.size() <= maxColors) {
            for (int color : colors) {
                quantizedColors.add(new Palette.Swatch(approximate(color), hist[color]));
            }
            return;
        }
        PriorityQueue<List<Integer>> boxes = new PriorityQueue<>(maxColors,
                (a, b) -> Integer.compare(volume(b), volume(a)));
        boxes.offer(colors);
        while (boxes.size() < maxColors) {
            List<Integer> box = boxes.poll();
            if (box == null || box.size() < 2) {
                if (box != null) {
                    boxes.offer(box);
                }
                break;
            }
            final int shift = longestDimension(box);
            box.sort((a, b) -> Integer.compare((a >> shift) & 0x1f, (b >> shift) & 0x1f));
            int total = 0;
            for (int color : box) {
                total += hist[color];
            }
            int split = 0;
            for (int count = 0; split < box.size() - 1; split++) {
                count += hist[box.get(split)];
                if (count >= total / 2) {
                    break;
                }
            }
            boxes.offer(new ArrayList<>(box.subList(0, split + 1)));
            boxes.offer(new ArrayList<>(box.subList(split + 1, box.size())));
        }
        for (List<Integer> box : boxes) {
            long r = 0, g = 0, b = 0;
            int population = 0;
            for (int color : box) {
                final int count = hist[color];
                population += count;
                r += (long) ((color >> 10) & 0x1f) * count;
                g += (long) ((color >> 5) & 0x1f) * count;
                b += (long) (color & 0x1f) * count;
            }
            final int rgb = approximate((int) (r / population) << 10 | (int) (g / population) << 5 | (int) (b / population));
            if (!shouldIgnore(rgb, filters)) {
                quantizedColors.add(new Palette.Swatch(rgb, population));
            }
        }
    }

    List<Palette.Swatch> getQuantizedColors() {
        return quantizedColors;
    }

    private boolean shouldIgnore(int rgb, Palette.Filter[] filters) {
        if (filters == null) {
            return false;
        }
        ColorMath.rgbToHsl(Color.red(rgb), Color.green(rgb), Color.blue(rgb), tempHsl);
        for (Palette.Filter filter : filters) {
            if (!filter.isAllowed(rgb, tempHsl)) {
                return true;
            }
        }
        return false;
    }

    private static int volume(List<Integer> box) {
        int volume = 1;
        for (int shift = 0; shift <= 10; shift += 5) {
            volume *= range(box, shift) + 1;
        }
        return volume;
    }

    private static int longestDimension(List<Integer> box) {
        int best = 10;
        for (int shift = 5; shift >= 0; shift -= 5) {
            if (range(box, shift) > range(box, best)) {
                best = shift;
            }
        }
        return best;
    }

    private static int range(List<Integer> box, int shift) {
        int min = 0x1f, max = 0;
        for (int color : box) {
            int value = (color >> shift) & 0x1f;
            min = Math.min(min, value);
            max = Math.max(max, value);
        }
        return max - min;
    }

    private static int quantize(int pixel) {
        return ((Color.red(pixel) >> 3) << 10) | ((Color.green(pixel) >> 3) << 5) | (Color.blue(pixel) >> 3);
    }

    private static int approximate(int color) {
        int r = (color >> 10) & 0x1f, g = (color >> 5) & 0x1f, b = color & 0x1f;
        return Color.rgb((r << 3) | (r >> 2), (g << 3) | (g >> 2), (b << 3) | (b >> 2));
    }
}
