// Stand-in for the GDT dynamic-layout host hook told of a component's view level.
package com.qq.e.dl;

import android.view.View;

public interface LevelNotifier {

    void notifyLevel(View view, int level);
}
