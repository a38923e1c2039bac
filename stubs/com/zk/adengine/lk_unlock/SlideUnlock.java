// Stand-in for the Zk ad engine's SlideUnlock.
package com.zk.adengine.lk_unlock;

public class SlideUnlock extends com.zk.adengine.lk_sdk.interfaces.Clickable {
}
