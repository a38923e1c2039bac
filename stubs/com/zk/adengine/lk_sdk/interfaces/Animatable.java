// Stand-in for the Zk ad engine's Animatable.
package com.zk.adengine.lk_sdk.interfaces;

import com.zk.adengine.lk_sdk.LayoutEngine;

public interface Animatable {
    void setExtraTranslation(float floatValue, float floatValue2);

    LayoutEngine getEngineUtil();

    void onPropertyChanged(String text);

    void resize(float floatValue, float floatValue2);

    void dismissImmediately();

    void dismiss();

    void setActive(float floatValue);

    void setVisibility(float floatValue);

    void start();

    void setExtraRotation(float floatValue);

    void setExtraRotationX(float floatValue);

    void setExtraRotationY(float floatValue);
}
