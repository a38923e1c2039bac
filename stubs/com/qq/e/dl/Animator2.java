// Stand-in for the GDT dynamic-layout host animator (the primary or secondary one a render context holds).
package com.qq.e.dl;

import com.qq.e.dl.gesture.ActionEvent;
import com.qq.e.dl.layout.Component;
import com.qq.e.dl.layout.DataModel;

public interface Animator2 {

    void bind(Component component, ActionEvent event, DataModel listener);

    void start();

    void stop();
}
