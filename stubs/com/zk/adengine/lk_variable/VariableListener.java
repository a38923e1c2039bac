// Stand-in for the Zk ad engine's VariableListener.
package com.zk.adengine.lk_variable;

public interface VariableListener {
    void onVariableChanged(String text, String text2);
}
