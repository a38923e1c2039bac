// Stand-in for the GDT SDK's process state holder (the state code its init report carries).
package com.qq.e.comm.plugin.report2;

public class StateManager {

    private static final StateManager INSTANCE = new StateManager();

    private volatile int state;

    public static StateManager getInstance() {
        return INSTANCE;
    }

    public int getState() {
        return state;
    }
}
