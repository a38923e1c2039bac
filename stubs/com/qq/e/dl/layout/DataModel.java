// Stand-in for the GDT dynamic-layout gesture listener: told when a gesture starts, progresses, fires and ends.
package com.qq.e.dl.layout;

import com.qq.e.dl.gesture.ActionEvent;

public interface DataModel {

    void onStart(Component target, ActionEvent action);

    void onProgress(Component target, ActionEvent action, float progress);

    boolean onDispatch(Component target, ActionEvent action);

    void onEnd(Component target, ActionEvent action);
}
