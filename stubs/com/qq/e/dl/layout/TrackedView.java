// Stand-in for the GDT dynamic-layout root view that carries an exposure tracker.
package com.qq.e.dl.layout;

import com.qq.e.dl.layout.widget.ViewTracker;

public interface TrackedView {

    void setTracker(ViewTracker tracker);
}
