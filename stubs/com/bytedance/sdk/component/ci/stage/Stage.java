// Stand-in for the Pangle image loader's base pipeline stage.
package com.bytedance.sdk.component.ci.stage;

public abstract class Stage implements RequestAction {
}
