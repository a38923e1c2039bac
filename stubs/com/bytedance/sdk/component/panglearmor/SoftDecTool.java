// Stand-in for the Pangle SDK's SoftDecTool.
package com.bytedance.sdk.component.panglearmor;

public class SoftDecTool {
    public static android.content.SharedPreferences getSharedPreferences(String name) {
        return null;
    }
}
