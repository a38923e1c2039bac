// Stand-in for the GDT dynamic-layout animation group on older systems (same playback, built separately).
package com.qq.e.dl.animation;

public class ValueAnimatorNode extends ValueNode {

    private ValueAnimatorNode(Builder builder) {
        super(builder);
    }

    public static class ValueAnimatorBuilder extends Builder {

        public ValueAnimatorBuilder(String name) {
            super(name);
        }

        @Override
        public ValueNode build() {
            return new ValueAnimatorNode(this);
        }
    }
}
