// Stand-in for the Zk ad engine's ParticleGenerator: particles drift down and fade out.
package com.zk.adengine.lk_view;

import android.graphics.Paint;

import java.util.Iterator;
import java.util.List;

public class ParticleGenerator {
    private static final float FALL_STEP = 5f;
    private static final int FADE_STEP = 15;

    public Paint createPaint() {
        Paint paint = new Paint();
        paint.setAlpha(255);
        return paint;
    }

    public void update(List<Particle> particles, ParticleView view) {
        for (Iterator<Particle> it = particles.iterator(); it.hasNext(); ) {
            Particle particle = it.next();
            int alpha = particle.paint.getAlpha() - FADE_STEP;
            if (alpha <= 0) {
                it.remove();
                continue;
            }
            particle.paint.setAlpha(alpha);
            particle.y += FALL_STEP;
            particle.bounds.offsetTo((int) particle.x, (int) particle.y);
        }
    }
}
