// Stand-in for the GDT trajectory matcher: mean cosine of the step directions of two resampled paths, in [-1, 1].
package com.qq.e.dl.gesture;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public class PathSimilarity {

    private static final int SAMPLES = 32;

    /** The drawn path is compared forwards and backwards (and mirrored when asked); the best score counts. */
    public static double computeBidirectionalSimilarity(List<PointF> template, List<PointF> drawn, boolean mirrored) {
        if (template == null || drawn == null || template.size() < 2 || drawn.size() < 2) {
            return -1;
        }
        List<PointF> a = resample(template);
        List<PointF> b = resample(drawn);
        List<PointF> reversed = new ArrayList<>(b);
        java.util.Collections.reverse(reversed);
        double best = Math.max(score(a, b, false), score(a, reversed, false));
        if (mirrored) {
            best = Math.max(best, Math.max(score(a, b, true), score(a, reversed, true)));
        }
        return best;
    }

    private static double score(List<PointF> a, List<PointF> b, boolean mirror) {
        double sum = 0;
        int n = 0;
        for (int i = 1; i < a.size(); i++) {
            float ax = a.get(i).x - a.get(i - 1).x, ay = a.get(i).y - a.get(i - 1).y;
            float bx = b.get(i).x - b.get(i - 1).x, by = b.get(i).y - b.get(i - 1).y;
            if (mirror) {
                bx = -bx;
            }
            double la = Math.hypot(ax, ay), lb = Math.hypot(bx, by);
            if (la == 0 || lb == 0) {
                continue;
            }
            sum += (ax * bx + ay * by) / (la * lb);
            n++;
        }
        return n == 0 ? -1 : sum / n;
    }

    private static List<PointF> resample(List<PointF> path) {
        double length = 0;
        for (int i = 1; i < path.size(); i++) {
            length += Math.hypot(path.get(i).x - path.get(i - 1).x, path.get(i).y - path.get(i - 1).y);
        }
        List<PointF> out = new ArrayList<>(SAMPLES);
        double step = length / (SAMPLES - 1);
        out.add(new PointF(path.get(0).x, path.get(0).y));
        double carried = 0;
        for (int i = 1; i < path.size() && out.size() < SAMPLES; i++) {
            PointF p = path.get(i - 1), q = path.get(i);
            double d = Math.hypot(q.x - p.x, q.y - p.y);
            while (step > 0 && carried + d >= step && out.size() < SAMPLES) {
                double t = (step - carried) / d;
                float x = (float) (p.x + t * (q.x - p.x)), y = (float) (p.y + t * (q.y - p.y));
                out.add(new PointF(x, y));
                p = new PointF(x, y);
                d = Math.hypot(q.x - p.x, q.y - p.y);
                carried = 0;
            }
            carried += d;
        }
        PointF last = path.get(path.size() - 1);
        while (out.size() < SAMPLES) {
            out.add(new PointF(last.x, last.y));
        }
        return out;
    }
}
