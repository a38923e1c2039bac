// Stand-in for the Zk ad engine's ParticleGenerator.
package com.zk.adengine.lk_view;

import java.util.List;

public class ParticleGenerator {
    public void createPaint() {
    }

    public void update(List list, ParticleView particleView) {
    }
}
