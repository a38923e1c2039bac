// Stand-in for the GDT dynamic-layout action callback: told the action string a layout fired.
package com.qq.e.dl.action;

public interface ActionCallback {

    void onAction(String action);
}
