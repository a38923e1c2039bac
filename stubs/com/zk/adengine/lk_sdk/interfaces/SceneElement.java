// Stand-in for the Zk ad engine's SceneElement.
package com.zk.adengine.lk_sdk.interfaces;

public class SceneElement {
}
