// Stand-in for the Zk ad engine's Particle.
package com.zk.adengine.lk_view;

import android.graphics.Paint;
import android.graphics.Rect;

public class Particle {
    public Rect bounds;

    public Paint paint;

    public float x;

    public float y;

    public float width;

    public float height;
}
