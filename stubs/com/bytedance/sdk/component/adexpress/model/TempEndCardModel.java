// Stand-in for the Pangle ad SDK class TempEndCardModel (members from its callers).
package com.bytedance.sdk.component.adexpress.model;

public class TempEndCardModel {
    public TempEndCardModel() {
    }
}
