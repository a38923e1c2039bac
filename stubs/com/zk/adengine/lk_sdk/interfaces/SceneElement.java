// Stand-in for the Zk ad engine's marker for elements that a scene can hold.
package com.zk.adengine.lk_sdk.interfaces;

public interface SceneElement {
}
