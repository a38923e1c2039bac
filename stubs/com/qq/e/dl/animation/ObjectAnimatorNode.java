// Stand-in for the GDT dynamic-layout animation group built from object animators.
package com.qq.e.dl.animation;

public class ObjectAnimatorNode extends ValueNode {

    private ObjectAnimatorNode(Builder builder) {
        super(builder);
    }

    public static class ObjectAnimatorBuilder extends Builder {

        public ObjectAnimatorBuilder(String name) {
            super(name);
        }

        @Override
        public ValueNode build() {
            return new ObjectAnimatorNode(this);
        }
    }
}
