// Stand-in for the Zk ad engine's one-argument function type.
package com.zk.adengine.lk_sdk.interfaces;

public interface Function2<A, B> {
    B apply(A input);
}
