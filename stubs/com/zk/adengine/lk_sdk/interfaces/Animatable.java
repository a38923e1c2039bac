// Stand-in for the Zk ad engine's Animatable.
package com.zk.adengine.lk_sdk.interfaces;

import com.zk.adengine.lk_sdk.LayoutEngine;

public interface Animatable extends SceneElement {
    void setExtraTranslation(float x, float y);

    LayoutEngine getEngineUtil();

    void onPropertyChanged(String name);

    void resize(float x, float y);

    default void dismissImmediately() {
    }

    default void dismiss() {
    }

    void setActive(float active);

    void setVisibility(float visibility);

    default void start() {
    }

    void setExtraRotation(float angle);

    void setExtraRotationX(float angle);

    void setExtraRotationY(float angle);
}
