// Stand-in for the Zk ad engine's Particle.
package com.zk.adengine.lk_view;

public class Particle {
    public Object bounds;

    public Object paint;

    public Object x;

    public Object y;

    public Object width;

    public Object height;
}
