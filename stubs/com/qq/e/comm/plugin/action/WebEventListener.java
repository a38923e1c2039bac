// Stand-in for the GDT SDK's listener of actions a web page asks for.
package com.qq.e.comm.plugin.action;

public interface WebEventListener {
    void onAction(ActionInfo action);
}
