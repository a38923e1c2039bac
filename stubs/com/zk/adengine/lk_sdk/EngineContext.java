// Stand-in for the Zk ad engine's EngineContext.
package com.zk.adengine.lk_sdk;

public class EngineContext {
    public Object context;

    public Object touchActionListener;

    public Object uiThread;

    public Object uiHandler;

    public Object scale;

    public Object recordPressure;

    public void setVariable(String text, String text2) {
    }

    public Object clickables;

    public Object touchDisabled;
}
