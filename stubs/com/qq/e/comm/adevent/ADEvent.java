// Stand-in for the GDT SDK's ADEvent class (an event type and its parameters).
package com.qq.e.comm.adevent;

public class ADEvent {

    private final int type;
    private final Object[] params;

    public ADEvent(int type, Object... params) {
        this.type = type;
        this.params = params;
    }

    public int getType() {
        return type;
    }

    /**
     * The parameter at index when it is of the given class, otherwise null.
     */
    public <T> T getParam(int index, Class<T> clazz) {
        if (params == null || index < 0 || index >= params.length || !clazz.isInstance(params[index])) {
            return null;
        }
        return clazz.cast(params[index]);
    }

    /**
     * The first parameter of the given class, or null when there is none.
     */
    public <T> T getParam(Class<T> clazz) {
        if (params != null) {
            for (Object param : params) {
                if (clazz.isInstance(param)) {
                    return clazz.cast(param);
                }
            }
        }
        return null;
    }
}
