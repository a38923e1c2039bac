// Stand-in for the GDT SDK's dynamic script engine (its native JS runtime is not shipped).
package com.qq.e.comm.dynamic;

public abstract class DynamicEngine {

    /**
     * No script runtime is available here, so no engine is made and callers take their
     * no-engine path.
     */
    public static DynamicEngine create(int type) {
        return null;
    }

    public abstract void register(String name, Class<?> type, Object bridge);

    public abstract Object evaluate(String script) throws Throwable;

    public abstract byte[] loadResource(String url) throws Throwable;

    public abstract void loadBytes(byte[] bytes) throws Throwable;

    public abstract void release();
}
