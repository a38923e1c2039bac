// Stand-in for the GDT SDK's view-level hook of the dynamic templates: the host keeps no per-level state.
package com.qq.e.comm.plugin.dynamic;

import android.view.View;

import com.qq.e.dl.LevelNotifier;

public class CipherUtils implements LevelNotifier {

    @Override
    public void notifyLevel(View view, int level) {
    }
}
